/*
 * Checks that a session ends once the same account logs in on another device. The test logs in
 * through Activity_Login, logs in again with a plain OkHttp call to the same route, then opens
 * MainActivity, whose own request meets the replaced session. It waits for
 * ActivitySingleDeviceDialog to be started, then checks the code in that intent, that the stored
 * token is gone, that a tuichu_change broadcast went out, and what the dialog shows.
 * SingleDeviceControll.isDialogShowing is a static flag, so the test resets it at the start and
 * checks that cancelling clears it.
 */
package com.dorlalio.kfpt.ui.others;

import static com.dorlalio.kfpt.AppTestSupport.deviceId;
import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.onlineschool.ui.singledevice.ActivitySingleDeviceDialog;
import com.dorlalio.kfpt.onlineschool.ui.singledevice.SingleDeviceControll;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;
import com.dorlalio.kfpt.tools.Utils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** A session replaced by a sign-in on another device ends at the app's next OkGo request (LoginManager.token_pass). */
@RunWith(RobolectricTestRunner.class)
public class SessionLossTest {
    private static final String TEL = "13800000000";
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

    /** The same account signs in on another device (the server's login route, as any client calls it). */
    private static void signInElsewhere() throws Exception {
        // Phone and password are encrypted with MyRSAUtil_Normal, the way the app sends them. The
        // timestamp is in whole seconds, so 1700000000123 ms is sent as "1700000000".
        FormBody login = new FormBody.Builder()
                .add("tel", MyRSAUtil_Normal.encryptPassword(TEL))
                .add("password", MyRSAUtil_Normal.encryptPassword("test1234"))
                .add("timestamp", "" + System.currentTimeMillis() / 1000).build();
        // The response body is closed unread, because only the login's effect on the server
        // matters.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/User/passLogin").post(login).build())
                .execute().close();
    }

    /**
     * getNextStartedActivity removes each intent from the queue, so this drains the queue and
     * discards other screens. It returns the first intent for ActivitySingleDeviceDialog, or null
     * once the queue is empty.
     */
    private static Intent startedDialog(Application app) {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (ActivitySingleDeviceDialog.class.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void signInElsewhereEndsTheSessionAtMainsUserInfoRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        deviceId();
        // The static flag can survive from an earlier test in the same JVM, so it is reset to
        // start from a known state.
        SingleDeviceControll.isDialogShowing = false;
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        login.findViewById(R.id.ly_zhanghao).performClick();
        ((EditText) login.findViewById(R.id.ed_zhanghao)).setText(TEL);
        ((EditText) login.findViewById(R.id.ed_mima)).setText("test1234");
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        ShadowToast.reset();
        login.findViewById(R.id.tv_login).performClick();
        // Waits for the success toast itself rather than for any toast, so the token check below
        // runs only after the session was stored.
        waitFor(() -> "登陆成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Utils.isEmpty(UserData.getUserToken(app)));

        signInElsewhere();
        // Clearing both records means startedDialog and the broadcast check see only what
        // MainActivity triggers, not what the login screen did.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).clearBroadcastIntents();
        Robolectric.buildActivity(MainActivity.class).setup();
        // A one-element array lets the lambda hand out the found intent, because lambdas can only
        // capture effectively final locals.
        Intent[] dialog = new Intent[1];
        waitFor(() -> (dialog[0] = startedDialog(app)) != null);

        // The code travels as an int extra. A missing extra yields the default 0 and fails this
        // check.
        assertEquals(10003, dialog[0].getIntExtra("code", 0));
        assertTrue(Utils.isEmpty(UserData.getUserToken(app)));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(b -> "tuichu_change".equals(b.getAction())));
        // The dialog is built from the captured intent, so its text comes from the same extras.
        ActivitySingleDeviceDialog shown = Robolectric.buildActivity(ActivitySingleDeviceDialog.class, dialog[0]).setup().get();
        assertTrue(((TextView) shown.findViewById(R.id.tv_content)).getText().toString().contains("其他设备"));
        assertEquals("去登录", ((TextView) shown.findViewById(R.id.yes)).getText().toString());
        shown.findViewById(R.id.cancel).performClick();
        // Cancelling must clear the static flag again.
        assertFalse(SingleDeviceControll.isDialogShowing);
    }
}
