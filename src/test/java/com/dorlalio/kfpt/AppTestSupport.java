package com.dorlalio.kfpt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared by the Robolectric job tests. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The device's id, which the app's Retrofit requests send (RequestInterceptor); Robolectric's settings start without it. */
    public static void deviceId() {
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
}
