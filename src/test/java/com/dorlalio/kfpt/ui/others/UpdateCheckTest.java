package com.dorlalio.kfpt.ui.others;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.onlineschool.ui.detial.ActivityKeChengDet;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/**
 * The daily update check: MainActivity offers the server's newer version, and the APK download passes its md5 check;
 * a later start of the same day shows the popup ad instead.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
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

    /** Utils.isNotFastClick ignores a tap within 500 ms of the one before, in any test class: let that window pass. */
    @Before
    @After
    public void tapWindow() throws InterruptedException {
        Thread.sleep(500);
    }

    @Test
    public void newerVersionIsOfferedAndItsDownloadPassesTheMd5Check() {
        deviceId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V4.7.0", ((TextView) offer.findViewById(R.id.tv_up_title)).getText().toString());

        offer.findViewById(R.id.ok).performClick();
        Intent toUpdate = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Update.class.getName(), toUpdate.getComponent().getClassName());
        Activity_Update update = Robolectric.buildActivity(Activity_Update.class, toUpdate).setup().get();
        waitFor(update::isFinishing);
        String install = RuntimeEnvironment.getApplication().getPackageName() + ".base.Service_Update_Apk";
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> install.equals(i.getAction())));
    }

    @Test
    public void laterStartOfTheDayShowsThePopupAdWhoseTapOpensTheCourse() {
        deviceId();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View ad = main.findViewById(R.id.ly_guanggao);
        waitFor(() -> ad.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.ig_guanggao).performClick();
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityKeChengDet.class.getName(), course.getComponent().getClassName());
        assertEquals("201", course.getStringExtra("id"));
        assertEquals(View.GONE, ad.getVisibility());
    }
}
