/*
 * Signs in and opens Activity_ZhiBoMore under Robolectric against one AppServer per class, then
 * checks the two lives in its lv_yugao list, reading the first adapter item as a DataBean.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboall;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** All lives against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ZhiBoMoreTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    @Test
    public void allLivesListTheServersLiveCourses() {
        deviceId();
        AppTestSupport.login(server);
        Activity_ZhiBoMore more = Robolectric.buildActivity(Activity_ZhiBoMore.class).setup().get();
        android.widget.ListView lives = more.findViewById(R.id.lv_yugao);
        // Waits for the adapter and an exact count of two, so the item read next is already
        // loaded.
        waitFor(() -> lives.getAdapter() != null && lives.getAdapter().getCount() == 2);
        com.dorlalio.kfpt.entity.Entity_Home_HotZhiBo.DataBean first = (com.dorlalio.kfpt.entity.Entity_Home_HotZhiBo.DataBean) lives.getAdapter().getItem(0);
        assertEquals("执业医师考前直播冲刺", first.getName());
        // begin_time is compared as the exact string the bean holds, so any change in the format
        // the screen receives fails here.
        assertEquals("2027-01-01 00:00", first.getBegin_time());
    }
}
