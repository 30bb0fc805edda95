/*
 * Opens Activity_Special under Robolectric against one AppServer per class and checks that its
 * ListView holds the server's two specials, reading the first adapter item as a ListsBean.
 */
package com.dorlalio.kfpt.onlineschool.ui.special;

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

/** The list of all specials against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SpecialListTest {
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
    public void specialsAreListed() {
        deviceId();
        Activity_Special all = Robolectric.buildActivity(Activity_Special.class).setup().get();
        android.widget.ListView list = all.findViewById(R.id.listview);
        // The adapter null check keeps the wait false, instead of throwing, until the screen has
        // set its adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        com.dorlalio.kfpt.entity.Entity_ZhuanTiList.DataBean.ListsBean first = (com.dorlalio.kfpt.entity.Entity_ZhuanTiList.DataBean.ListsBean) list.getAdapter().getItem(0);
        assertEquals("口腔医学人文专栏", first.getName());
        // The count arrives as a String, so it is compared with "3" rather than a number.
        assertEquals("3", first.getCount());
    }
}
