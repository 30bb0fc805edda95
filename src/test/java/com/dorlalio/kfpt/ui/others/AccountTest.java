/*
 * Robolectric tests for registering and resetting a password, starting from the login screen's
 * links. The helpers type into fields, request an SMS code and read it back from the server, and
 * tap a view then return the toast that the server's reply brings. follow checks the target of the
 * started intent and builds that screen. Each test ends by signing in with the password through
 * the login screen, so a change only counts once the server accepts it.
 */
package com.dorlalio.kfpt.ui.others;

import static com.dorlalio.kfpt.ui.others.LaunchChainTest.next;
import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.Utils;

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

/** Registering and resetting a password from Activity_Login's links, with SMS codes from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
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
    public void device() {
        deviceId();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the screen's code button and waits until the server sent a code and the countdown runs. */
    private static String smsCode(Activity screen, String tel) {
        // Tapping tv_time asks the server to send a code to tel.
        screen.findViewById(R.id.tv_time).performClick();
        // The wait needs both conditions: the server has recorded a code, and the button is
        // disabled, meaning the countdown started before the code is typed.
        waitFor(() -> server.smsCode(tel) != null && !screen.findViewById(R.id.tv_time).isEnabled());
        return server.smsCode(tel);
    }

    /** Taps the view and waits for the toast the server's answer brings. */
    private static String tapForToast(Activity screen, int id) {
        // Resetting drops earlier toasts, so the wait below only ends on a toast raised by this
        // tap.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Activity_Login in password mode: the toast of signing in with the account and password. */
    private static String passwordLogin(String tel, String password) {
        // The stored token is emptied before each sign-in, so any token found afterwards comes
        // from this sign-in.
        UserData.setUserToken(RuntimeEnvironment.getApplication(), "");
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        login.findViewById(R.id.ly_zhanghao).performClick();
        type(login, R.id.ed_zhanghao, tel);
        type(login, R.id.ed_mima, password);
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        return tapForToast(login, R.id.tv_login);
    }

    /**
     * Taps the link and fails if no activity started. It asserts that the intent targets the given
     * screen, then builds that screen from the intent so its extras carry over.
     */
    private static <T extends Activity> T follow(Activity from, int link, Class<T> screen) {
        from.findViewById(link).performClick();
        Intent intent = next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void registeredAccountCanSignInWithItsPassword() {
        String tel = "13700000001";
        Activity_Register register = follow(Robolectric.buildActivity(Activity_Login.class).setup().get(),
                R.id.tv_register, Activity_Register.class);
        type(register, R.id.ed_phone, tel);
        type(register, R.id.ed_code, smsCode(register, tel));
        type(register, R.id.ed_mima1, "newpass77");
        // The submit button must be enabled once the phone, code and password are filled in.
        assertTrue(register.findViewById(R.id.tv_bt).isEnabled());
        assertEquals("注册成功", tapForToast(register, R.id.tv_bt));
        // A successful registration closes the screen.
        assertTrue(register.isFinishing());

        assertEquals("登陆成功", passwordLogin(tel, "newpass77"));
        // The sign-in must have stored a non-empty token.
        assertFalse(Utils.isEmpty(UserData.getUserToken(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void forgottenPasswordIsReplacedWithAnSmsCode() {
        String tel = "13800000000";
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        login.findViewById(R.id.ly_zhanghao).performClick();
        type(login, R.id.ed_zhanghao, tel);
        Activity_ForgetPassword forget = follow(login, R.id.tv_forget, Activity_ForgetPassword.class);
        // The forgot-password screen receives the number typed on the login screen.
        assertEquals(tel, ((EditText) forget.findViewById(R.id.ed_phone)).getText().toString());
        type(forget, R.id.ed_code, smsCode(forget, tel));
        type(forget, R.id.ed_mima1, "changed88");
        type(forget, R.id.ed_mima2, "changed88");
        assertEquals("找回密码成功", tapForToast(forget, R.id.tv_bt));
        assertTrue(forget.isFinishing());

        // The old password test1234 must now be rejected, and only the new one accepted.
        assertEquals("账号或密码错误", passwordLogin(tel, "test1234"));
        assertEquals("登陆成功", passwordLogin(tel, "changed88"));
    }
}
