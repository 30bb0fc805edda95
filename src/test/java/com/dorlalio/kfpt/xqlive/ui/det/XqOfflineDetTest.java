/*
 * Opens the offline-course detail and info activities directly from hand-built intents, against a
 * per-class AppServer reached through kfpt.base_url. The first test waits for the venue line of
 * course 2431 and then checks the title, a module, the discount heading and a tag in one snapshot
 * of the screen's texts. It then opens the info page of course 2432. The second test checks that
 * the info page's WebView receives the course details still wrapped in their HTML tags.
 */
package com.dorlalio.kfpt.xqlive.ui.det;

import com.dorlalio.kfpt.AppTestSupport;
import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.texts;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.waitShown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dorlalio.kfpt.R;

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

/** An offline (face-to-face) course's detail page and its info page, started by the host with the id its readers expect. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class XqOfflineDetTest {
    /**
     * Shared by both tests; the class hooks start it before them and stop it after them.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 gives a free port, and the base URL published next is read from the server.
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("kfpt.base_url");
    }

    /**
     * Runs before and after each test, so each one starts with a fresh tap guard.
     */
    @Before
    @After
    public void freshClicks() {
        AppTestSupport.tapGuard();
    }

    @Test
    public void detailShowsTheCourseModulesAndDiscountsAndInfoShowsItsDetails() {
        deviceId();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent carries the id and title extras the detail screen reads, as a host screen
        // would send them.
        Intent open = new Intent(host, ActivityXQOfflineDet.class).putExtra("id", "2431").putExtra("title", "种植外科面授班（北京）");
        ActivityXQOfflineDet det = Robolectric.buildActivity(ActivityXQOfflineDet.class, open).setup().get();
        // The venue line showing is taken as the sign that the course data has loaded, and a
        // single texts snapshot then serves all four checks.
        waitShown(det.getWindow().getDecorView(), "开课地点：北京市海淀区学院路1号");
        List<String> shown = texts(det.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("种植外科面授班（北京）"));
        assertTrue(shown.toString(), shown.contains("三天实操：切开、翻瓣、植入与缝合"));
        assertTrue(shown.toString(), shown.contains("报名优惠"));
        assertTrue(shown.toString(), shown.contains("初训"));

        // A separate activity for course 2432, built in the same test and independent of the
        // detail screen above.
        ActivityXQOfflineDetInfo info = Robolectric.buildActivity(ActivityXQOfflineDetInfo.class,
                new Intent(host, ActivityXQOfflineDetInfo.class).putExtra("id", "2432")).setup().get();
        waitShown(info.getWindow().getDecorView(), "上海 种植-种植修复");
        assertTrue(texts(info.getWindow().getDecorView()).contains("种植修复面授班（上海）"));
        WebView details = info.findViewById(R.id.webview);
        // The details reach the WebView through loadDataWithBaseURL, whose last call the shadow
        // keeps, rather than through a URL load.
        assertTrue(shadowOf(details).getLastLoadDataWithBaseURL().data.contains("上部结构修复全流程"));
    }

    @Test
    public void infoShowsTheDetailsWithTheirMarkup() {
        deviceId();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityXQOfflineDetInfo info = Robolectric.buildActivity(ActivityXQOfflineDetInfo.class,
                new Intent(host, ActivityXQOfflineDetInfo.class).putExtra("id", "2432")).setup().get();
        waitShown(info.getWindow().getDecorView(), "上海 种植-种植修复");
        WebView details = info.findViewById(R.id.webview);
        // The paragraph tags have to survive, so the info page passes markup to the WebView, not
        // text with the tags removed.
        assertTrue(shadowOf(details).getLastLoadDataWithBaseURL().data.contains("<p>上部结构修复全流程</p>"));
    }
}
