package com.dorlalio.kfpt.walk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.AppTestSupport;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.ScreenProbe;
import com.dorlalio.kfpt.ui.others.Activity_Splash;

import java.time.Duration;

import org.robolectric.Robolectric;

import server.AppServer;

/** Exploration helper (not committed): from the start to MainActivity by touch, then tabs and followed screens. */
public final class Walker {
    private Walker() {
    }

    public static void idle(int ms) {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity the screen asked for, if any (null if none). */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Splash, consent, guide, by touch, to MainActivity (signed in first if login). Pictures s*_ of each. */
    public static Activity toMain(AppServer server, boolean login) throws Exception {
        AppTestSupport.deviceId();
        if (login) AppTestSupport.login(server);
        Activity current = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        int n = 0;
        long end = System.currentTimeMillis() + 60000;
        while (!current.getClass().getSimpleName().equals("MainActivity") && System.currentTimeMillis() < end) {
            idle(300);
            ScreenProbe.shot(current, "s" + (n++) + "_" + current.getClass().getSimpleName());
            if (current instanceof com.dorlalio.kfpt.ui.others.Activity_YinSiXieYi) {
                ScreenProbe.tap(current.findViewById(R.id.cb_xieyi));
                ScreenProbe.tap(current.findViewById(R.id.tv_bt));
            } else if (current instanceof com.dorlalio.kfpt.ui.others.Activity_Daohang) {
                for (int i = 0; i < 3; i++) {
                    View page = ((com.dorlalio.kfpt.ui.others.Activity_Daohang) current).getSupportFragmentManager().getFragments().get(i).getView();
                    idle(300);
                    ScreenProbe.shot(current, "s" + (n++) + "_guide" + i);
                    if (i < 2) {
                        RecyclerView list = page.findViewById(R.id.recyclerview);
                        ScreenProbe.tap(list.getChildAt(1).findViewById(R.id.tv_textview));
                    } else ScreenProbe.tap(page.findViewById(R.id.tv_btn));
                }
            }
            Activity next = follow(current);
            if (next != null) current = next;
        }
        idle(3000);
        return current;
    }

    /** Taps MainActivity's tab i (0 home, 1 question bank, 2 learn centre, 3 forum, 4 information, 5 mine). */
    public static void tab(Activity main, int i) {
        RecyclerView tabs = (RecyclerView) ((ViewGroup) main.findViewById(R.id.ly_allviews)).getChildAt(1);
        ScreenProbe.tap(tabs.getChildAt(i));
        idle(2000);
    }

    /** Taps the view by touch; pictures the screen it opens (or the same screen) as name; answers that screen. */
    public static Activity open(Activity from, View v, String name) throws Exception {
        ScreenProbe.tap(v);
        idle(1500);
        Activity next = follow(from);
        if (next != null) idle(1500);
        Activity shown = next != null ? next : from;
        ScreenProbe.shot(shown, name + (next != null ? "_" + next.getClass().getSimpleName() : ""));
        return shown;
    }
}
