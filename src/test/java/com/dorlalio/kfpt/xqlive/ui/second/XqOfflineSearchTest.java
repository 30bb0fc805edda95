package com.dorlalio.kfpt.xqlive.ui.second;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.texts;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.waitShown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorlalio.kfpt.onlineschool.ui.zhiboroom.RoomSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.AppServer;

/** Offline search: the result page (as the XiaoQi search page opens it) lists only the offline courses that match. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class XqOfflineSearchTest {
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

    @Before
    @After
    public void freshClicks() {
        RoomSupport.freshClicks();
    }

    @Test
    public void searchListsTheMatchingOfflineCourses() {
        deviceId();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityXQLiveOfflineSearchResult result = Robolectric.buildActivity(ActivityXQLiveOfflineSearchResult.class,
                new Intent(host, ActivityXQLiveOfflineSearchResult.class).putExtra("keyword", "上海")).setup().get();
        waitShown(result.getWindow().getDecorView(), "种植修复面授班（上海）");
        List<String> shown = texts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("开课地点：上海市徐汇区漕溪北路2号"));
        assertFalse(shown.toString(), shown.contains("种植外科面授班（北京）"));
    }
}
