/*
 * Drives the app on a 360 x 740 dp configuration from the splash screen to the signed-in main
 * screen by simulated touches only, failing when a touch does not reach its control. Each screen
 * passes through settle, which runs it for two seconds of looper time, saves a picture named by
 * the static screens counter and asserts that ScreenProbe.faults finds nothing. follow waits for
 * the current screen to ask for the next activity and builds it with that intent. The server is
 * started once before the class and stopped after it.
 */
package com.dorlalio.kfpt;

import static com.dorlalio.kfpt.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Daohang;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.ui.others.Activity_Splash;
import com.dorlalio.kfpt.ui.others.Activity_YinSiXieYi;
import com.dorlalio.kfpt.ui.others.MainActivity;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

/**
 * A first-time user on a 360 x 740 dp phone, by touch only: consent, guide, every tab, sign-in, the signed-in tabs.
 * Each screen on the way shows every control and text it fills at a size, on the screen, and takes the touches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    private static AppServer server;
    /**
     * Counts settle calls for the whole class, so pictures sort in walk order:
     * walk1-Activity_YinSiXieYi, walk2-... and so on.
     */
    private static int screens;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start(0);
        System.setProperty("kfpt.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void everyScreenOnTheWayInShowsItsControlsAndTakesTheirTouches() {
        // Must run before the splash activity is built.
        AppTestSupport.deviceId();
        // The splash screen must ask for the consent screen directly, or started fails on the
        // class.
        Activity consent = follow(Robolectric.buildActivity(Activity_Splash.class).setup().get(), Activity_YinSiXieYi.class);
        // touch with an id settles first, so the consent screen is checked and pictured before its
        // checkbox is tapped.
        touch(consent, R.id.cb_xieyi);
        touch(consent, R.id.tv_bt);
        Activity_Daohang guide = (Activity_Daohang) follow(consent, Activity_Daohang.class);
        for (int page = 0; page < 3; page++) {
            View shown = guide.getSupportFragmentManager().getFragments().get(page).getView();
            settle(guide);
            // settle has drawn the decor view by now, so the list's rows exist and getChildAt(1)
            // is the second one.
            if (page < 2) touch(((RecyclerView) shown.findViewById(R.id.recyclerview)).getChildAt(1).findViewById(R.id.tv_textview));
            else touch(shown.findViewById(R.id.tv_btn));
        }
        MainActivity main = (MainActivity) follow(guide, MainActivity.class);
        // The tab bar is the second child of ly_allviews; the wait holds until its six tab views
        // are bound.
        RecyclerView tabs = (RecyclerView) ((ViewGroup) main.findViewById(R.id.ly_allviews)).getChildAt(1);
        ViewPager pages = main.findViewById(R.id.viewpager);
        waitFor(() -> tabs.getChildCount() == 6);
        // Tabs 2 and 5 are left for after sign-in; touching tab 2 while signed out starts
        // Activity_Login, as below.
        for (int tab : new int[] {0, 1, 3, 4}) {
            touch(tabs.getChildAt(tab));
            // Each tab's index must equal the pager page it selects.
            assertEquals(tab, pages.getCurrentItem());
            settle(main);
        }
        touch(tabs.getChildAt(2));
        Activity_Login login = (Activity_Login) follow(main, Activity_Login.class);
        touch(login, R.id.ly_zhanghao);
        ((EditText) login.findViewById(R.id.ed_zhanghao)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_mima)).setText("test1234");
        touch(login, R.id.cb_xieyi);
        touch(login, R.id.tv_login);
        // A stored token is the sign-in's only visible result; main serves as the context for
        // reading it.
        waitFor(() -> !Utils.isEmpty(UserData.getUserToken(main)));
        // The same tab bar of main is touched, so main must take touches again after the login
        // screen.
        for (int tab : new int[] {2, 5}) {
            touch(tabs.getChildAt(tab));
            assertEquals(tab, pages.getCurrentItem());
            settle(main);
        }
    }

    /** Waits for the screen to start the next one, checks its class and starts it. */
    private static Activity follow(Activity from, Class<? extends Activity> next) {
        Intent started = AppTestSupport.started(from, next);
        return Robolectric.buildActivity(next, started).setup().get();
    }

    /**
     * Lets the screen load and draw (a pager's page slides in as it is drawn), pictures it in target/screens, then
     * checks that no control or text it shows is 0 px or off the screen.
     */
    private static void settle(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // The decor view must already have a non-zero size, since createBitmap rejects zero.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // 20 passes of 100 ms looper time, drawing each time so pager pages slide in; the 20 ms
        // sleep gives network replies real time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(new Canvas(frame));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Pre-increment, so the first picture is walk1.
        ScreenProbe.shot(root, "walk" + ++screens + "-" + screen.getClass().getSimpleName());
        // Expects an empty string, so any fault fails the test with every fault on its own line
        // under the screen's name.
        assertEquals(screen.getClass().getSimpleName(), "", String.join("\n", ScreenProbe.faults(root)));
    }

    private static void touch(Activity screen, int id) {
        settle(screen);
        touch(screen.findViewById(id));
    }

    private static void touch(View control) {
        // The failure message describes the control with its place and size, from before the
        // touch.
        assertTrue("not reached by a touch: " + ScreenProbe.describe(control), ScreenProbe.tap(control));
    }
}
