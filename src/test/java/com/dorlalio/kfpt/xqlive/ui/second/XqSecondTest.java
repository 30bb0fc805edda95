package com.dorlalio.kfpt.xqlive.ui.second;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.tap;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.texts;
import static com.dorlalio.kfpt.xqlive.ui.XqTexts.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.xqlive.ui.ActivityXQLive;

import java.util.List;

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

import server.AppServer;

/** A XiaoQi category's second page, and the "more" list of the home page's live module, with the server's courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class XqSecondTest {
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
    public void categoryPageRecommendsTheCategorysCourses() {
        deviceId();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as a home module of jump type "group" opens it, with its subcategory
        Intent open = new Intent(host, ActivityXQLiveSecond.class).putExtra("id", "2351").putExtra("title", "口腔助理医师");
        ActivityXQLiveSecond second = Robolectric.buildActivity(ActivityXQLiveSecond.class, open).setup().get();
        View screen = second.getWindow().getDecorView();
        waitShown(screen, "精品系列课");
        tap(screen, "精品系列课");
        waitShown(screen, "小七专栏：口腔诊所经营");
        List<String> shown = texts(screen);
        assertFalse(shown.toString(), shown.contains("小七专栏：正畸病例精讲"));
    }

    @Test
    public void moreListShowsTheLiveCoursesOfEachCategory() {
        deviceId();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityXQLive xq = Robolectric.buildActivity(ActivityXQLive.class, new Intent(host, ActivityXQLive.class)).setup().get();
        waitShown(xq.getWindow().getDecorView(), "小七直播：口腔种植入门");
        xq.findViewById(R.id.tv_liveall).performClick();
        Intent more = shadowOf(xq).getNextStartedActivity();
        assertEquals("livecourse", more.getStringExtra("stamp"));
        ActivityMoreData list = Robolectric.buildActivity(ActivityMoreData.class, more).setup().get();
        View screen = list.getWindow().getDecorView();
        waitShown(screen, "小七直播：口腔种植入门");
        // the tab of the second category lists its own live course
        tap(screen, "口腔助理医师");
        waitShown(screen, "小七直播：诊所营销实战");
        assertFalse(texts(screen).contains("小七专栏：口腔诊所经营"));
    }
}
