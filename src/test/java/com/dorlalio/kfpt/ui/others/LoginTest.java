/*
 * Drives the login screen under Robolectric against one AppServer shared by the class, whose
 * address reaches the app through the kfpt.base_url system property. Each test builds
 * Activity_Login and fills in one mode's fields, then calls login, which ticks the terms box, taps
 * login and blocks until any toast appears. The assertions then read the latest toast, the stored
 * user token, the application's broadcast log and whether the screen is finishing. deviceId() runs
 * before every test, and the SMS code the server issued is looked up by phone number.
 */
package com.dorlalio.kfpt.ui.others;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.Utils;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Activity_Login's password and SMS-code modes against the server stand-in's seeded account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String TEL = "13800000000";
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        // Set before any activity is built, so every screen in this class sends its requests to
        // this server.
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps later test classes from reaching a server that is already
        // stopped.
        System.clearProperty("kfpt.base_url");
    }

    @Before
    public void device() {
        deviceId();
    }

    /** Agrees to the terms, taps login and waits for the server's answer (a toast). */
    private static void login(Activity_Login screen) {
        ((CheckBox) screen.findViewById(R.id.cb_xieyi)).setChecked(true);
        // Reset first, so that the wait below sees only a toast raised by this tap and not one
        // left from an earlier step.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_login).performClick();
        // The reply arrives later, and the wait ends on any toast, success or error, so both
        // outcomes finish the wait and the caller decides which one it expected.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Scans the broadcasts the application has sent so far for the given action. It returns true
     * on the first match and false if none was sent.
     */
    private static boolean broadcast(String action) {
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) return true;
        }
        return false;
    }

    /**
     * Tapping ly_zhanghao switches the screen to account-and-password mode before the phone number
     * and the given password are typed in.
     */
    private static Activity_Login passwordMode(String password) {
        Activity_Login screen = Robolectric.buildActivity(Activity_Login.class).setup().get();
        screen.findViewById(R.id.ly_zhanghao).performClick();
        ((EditText) screen.findViewById(R.id.ed_zhanghao)).setText(TEL);
        ((EditText) screen.findViewById(R.id.ed_mima)).setText(password);
        // Runs 200 ms of posted main-looper work, so the mode switch and text changes settle
        // before login is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return screen;
    }

    @Test
    public void passwordLoginStoresTheSessionAndClosesTheScreen() {
        Activity_Login screen = passwordMode("test1234");
        login(screen);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // A non-empty token shows the session was saved, the change broadcast notifies other
        // screens, and finishing closes the login screen.
        assertFalse(Utils.isEmpty(UserData.getUserToken(screen)));
        assertTrue(broadcast("change"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        Activity_Login screen = passwordMode("wrong999");
        login(screen);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // On a rejected password nothing is stored, nothing is broadcast and the screen stays open
        // for another try.
        assertTrue(Utils.isEmpty(UserData.getUserToken(screen)));
        assertFalse(broadcast("change"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void smsCodeLoginStoresTheSession() {
        Activity_Login screen = Robolectric.buildActivity(Activity_Login.class).setup().get();
        ((EditText) screen.findViewById(R.id.ed_phone)).setText(TEL);
        screen.findViewById(R.id.tv_time).performClick();
        // Both conditions are needed: the server has issued a code for this number, and the send
        // button is disabled, which shows the app handled the reply.
        waitFor(() -> server.smsCode(TEL) != null && !screen.findViewById(R.id.tv_time).isEnabled());
        ((EditText) screen.findViewById(R.id.ed_code)).setText(server.smsCode(TEL));
        login(screen);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // A null code after the successful login shows the server consumed it, so it cannot be
        // used twice.
        assertEquals("the server used the code up", null, server.smsCode(TEL));
        assertFalse(Utils.isEmpty(UserData.getUserToken(screen)));
        assertTrue(screen.isFinishing());
    }
}
