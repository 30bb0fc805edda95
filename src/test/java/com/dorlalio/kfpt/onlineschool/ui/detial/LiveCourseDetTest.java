/*
 * Opens course details the way the app does, through JumpManager.toCourse from a bare host
 * activity, and checks them against a local AppServer. A live course, type "2", can be booked, and
 * it stays booked when its detail is opened again. A recorded course, type "1", shows its length.
 * The server and the kfpt.base_url property live for the whole class.
 */
package com.dorlalio.kfpt.onlineschool.ui.detial;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.text;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Course details against the server stand-in: a live course is booked from its detail, a recorded one shows its length. */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseDetTest {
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

    /**
     * toCourse only starts an intent; the intent Robolectric caught on the host is then built into
     * the detail activity.
     */
    private static ActivityKeChengDet open(String id, String type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpManager().toCourse(host, id, type);
        return Robolectric.buildActivity(ActivityKeChengDet.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aLiveCourseIsBookedFromItsDetail() {
        deviceId();
        AppTestSupport.login(server);
        ActivityKeChengDet det = open("203", "2");
        waitFor(() -> "立即预约".equals(text(det, R.id.tv_buy)));
        assertEquals("2027-01-01 00:00", text(det, R.id.tv_info));
        // Lets the fast-click window pass, so the booking tap is not ignored.
        AppTestSupport.tapGuard();
        det.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> "已预约".equals(text(det, R.id.tv_buy)));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // the booking is the server's: the detail opened again shows it
        ActivityKeChengDet again = open("203", "2");
        // A new activity instance loads its state from the server again, so this wait fails if the
        // booking was kept only in the first screen.
        waitFor(() -> "已预约".equals(text(again, R.id.tv_buy)));
    }

    @Test
    public void aRecordedCourseShowsItsLength() {
        deviceId();
        // This test calls deviceId but not login, so the recorded detail must load without a
        // signed-in user.
        ActivityKeChengDet det = open("201", "1");
        waitFor(() -> "时长2160分钟".equals(text(det, R.id.tv_info)));
    }
}
