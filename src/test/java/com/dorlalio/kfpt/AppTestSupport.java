package com.dorlalio.kfpt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Shared by the Robolectric job tests. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The device's id, which the app's Retrofit requests send (RequestInterceptor); Robolectric's settings start without it. */
    public static void deviceId() {
        resetClickGuards();
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ANDROID_ID, "a1b2c3");
    }

    /** Runs the main looper until done holds (the server's answers arrive on okhttp threads), for 15 s at most. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits out the app's double-tap guards (up to a second, kept across tests) so that the next tap counts. */
    public static void tapGuard() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs in through the server as the app's password log-in does and stores the token where Activity_Login stores it. */
    public static String login(AppServer server, String tel, String password) {
        try {
            FormBody form = new FormBody.Builder().add("tel", MyRSAUtil_Normal.encryptPassword(tel))
                    .add("password", MyRSAUtil_Normal.encryptPassword(password))
                    .add("timestamp", "" + System.currentTimeMillis() / 1000).build();
            String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/User/passLogin").post(form).build())
                    .execute().body().string();
            String token = new JSONObject(body).getJSONObject("data").getString("token");
            UserData.setUserToken(RuntimeEnvironment.getApplication(), token);
            resetClickGuards();
            return token;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The seeded user 13800000000 / test1234. */
    public static String login(AppServer server) {
        return login(server, "13800000000", "test1234");
    }

    /**
     * The app's double-tap guards keep the last tap's time in static fields, which outlive a test while Robolectric
     * starts each test's clock anew: a tap of an earlier test would swallow this test's first taps.
     */
    private static void resetClickGuards() {
        for (Class<?> c : new Class<?>[] {com.dorlalio.kfpt.tools.Utils.class, com.dorlalio.kfpt.base.BaseActivity.class}) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField("lastClickTime");
                f.setAccessible(true);
                f.setLong(null, 0);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
