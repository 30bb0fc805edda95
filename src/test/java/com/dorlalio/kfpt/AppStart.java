/*
 * Starts an AppServer, points the app at it through the kfpt.base_url system property, then drives
 * the app from Activity_Splash, building each activity the current one asks for until a screen
 * named MainActivity is current or 60 s pass. On every pass userTaps makes the consent and guide
 * taps. After the loop it lets the main looper run about six more seconds, prints the screen's
 * texts with printTexts and draws its decor view into a 1080 x 1920 PNG. The server is stopped in
 * finally, so a failure anywhere still shuts it down.
 */
package com.dorlalio.kfpt;

import static com.dorlalio.kfpt.AppTestSupport.layout;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlalio.kfpt.ui.others.Activity_Splash;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

/**
 * The host's part of a start (README "Start the app"): the server stand-in, then Activity_Splash under Robolectric;
 * every screen the app starts is started in turn until MainActivity shows, and on a first start the user's taps are
 * made (accept the consent, pick an exam direction and a source in the guide). Prints that Activity and its texts
 * and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static AppServer server;

    /** Before the test: Robolectric creates the Application, which reads the base URL, before each test method. */
    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        try {
            // Runs before the splash activity is built, so the reset static state and ANDROID_ID
            // are in place for its first requests.
            AppTestSupport.deviceId();
            Activity current = Robolectric.buildActivity(Activity_Splash.class).setup().get();
            // A 60 000 ms deadline; if MainActivity never shows, the loop simply ends and the rest
            // runs on whatever screen is current, without failing.
            long end = System.currentTimeMillis() + 60000;
            while (!current.getClass().getSimpleName().equals("MainActivity") && System.currentTimeMillis() < end) {
                // Advancing the looper clock 100 ms per pass lets posted delays fire, and the 20
                // ms sleep below gives okhttp threads real time to answer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Runs on every pass, so a screen that stays current is tapped again on the next
                // pass.
                userTaps(current);
                // getNextStartedActivity consumes the intent; null means the current screen has
                // not asked for another yet.
                Intent next = shadowOf(current).getNextStartedActivity();
                if (next != null) {
                    System.out.println("started " + next.getComponent().getShortClassName());
                    // The intent is passed to the new activity so its extras reach it; the
                    // previous activity is not finished here.
                    current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                }
                Thread.sleep(20);
            }
            // 60 passes of 100 ms give 6 s of looper time, plus about 1.2 s of real time, for the
            // main screen's loads to finish before it is printed.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            System.out.println("current activity: " + current.getClass().getName());
            View root = current.getWindow().getDecorView();
            printTexts(root);
            // Fixed 1080 x 1920 px whatever the emulated display is, matching the bitmap below.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path, resolved against the working directory; FileOutputStream throws if
            // target does not exist.
            File png = new File("target/app-start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * On the consent screen ticks cb_xieyi and taps tv_bt; on the guide taps the second row of
     * each of the first two pages' lists, then tv_btn on the third page; any other screen gets no
     * taps.
     */
    private static void userTaps(Activity screen) {
        if (screen instanceof com.dorlalio.kfpt.ui.others.Activity_YinSiXieYi) {
            ((android.widget.CheckBox) screen.findViewById(R.id.cb_xieyi)).setChecked(true);
            screen.findViewById(R.id.tv_bt).performClick();
        } else if (screen instanceof com.dorlalio.kfpt.ui.others.Activity_Daohang) {
            java.util.List<androidx.fragment.app.Fragment> pages =
                    ((com.dorlalio.kfpt.ui.others.Activity_Daohang) screen).getSupportFragmentManager().getFragments();
            for (int i = 0; i < 2; i++) {
                androidx.recyclerview.widget.RecyclerView list = pages.get(i).getView().findViewById(R.id.recyclerview);
                // Without a layout the list has no row children and getChildAt(1) would be null.
                layout(list, 1920);
                list.getChildAt(1).findViewById(R.id.tv_textview).performClick();
            }
            pages.get(2).getView().findViewById(R.id.tv_btn).performClick();
        }
    }

    /**
     * An invisible or gone view is skipped with its whole subtree; only non-empty texts are
     * printed, depth first.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
