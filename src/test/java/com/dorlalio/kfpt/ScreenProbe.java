/*
 * Inspects a laid-out view tree as a user would see it. faults walks shown views through check,
 * reporting two cases: zero-size controls or non-empty groups, and controls lying outside the root
 * view with no scrolling ancestor. A control is a view with a click listener, non-empty text or a
 * drawable. tap sends a down and an up touch through the root view and tells whether the pressed
 * state reached the target. describe formats one view for messages, and shot writes a PNG and a
 * text dump (via dump, then faults) under target/screens.
 */
package com.dorlalio.kfpt;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The layout walk's eyes: what a screen shows where, and the controls a user cannot see or reach. */
public final class ScreenProbe {
    private ScreenProbe() {
    }

    /** Shown controls and texts that are 0 px, or lie off the screen outside any scrolling parent. */
    public static List<String> faults(View root) {
        List<String> out = new ArrayList<>();
        // The root view's width and height are the bounds the off-screen test compares against.
        check(root, root.getRootView(), out);
        return out;
    }

    private static void check(View v, View screen, List<String> out) {
        if (!v.isShown()) return;
        // A zero-size view is reported only when it is a control or a group with children, and is
        // never descended into, so its children are not reported one by one.
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            if (isControl(v) || (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)) out.add("0 px: " + describe(v));
            return;
        }
        // getGlobalVisibleRect is false when no part of the group is visible, so such a group is
        // skipped with all its children.
        if (v instanceof ViewGroup && !v.getGlobalVisibleRect(new Rect())) return;
        // A control with any scrolling ancestor is exempt, since the user can scroll it into view.
        if (isControl(v) && !scrolls(v)) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // One pixel of slack on the right and bottom: on a 1080 px wide screen, a control at x
            // 540 and 541 px wide ends at 1081 and passes, one 542 px wide fails. A control inside
            // the bounds but wholly clipped is reported too.
            if (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > screen.getWidth() + 1 || at[1] + v.getHeight() > screen.getHeight() + 1
                    || !v.getGlobalVisibleRect(new Rect())) out.add("off screen: " + describe(v));
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(((ViewGroup) v).getChildAt(i), screen, out);
    }

    /**
     * A TextView with empty text counts only if it has a click listener.
     */
    private static boolean isControl(View v) {
        return v.hasOnClickListeners() || (v instanceof TextView && ((TextView) v).getText().length() > 0)
                || (v instanceof ImageView && ((ImageView) v).getDrawable() != null);
    }

    /**
     * Walks every ancestor up to the root; the first one of the listed types answers true.
     */
    private static boolean scrolls(View v) {
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View pv = (View) p;
            if (pv instanceof android.widget.ScrollView || pv instanceof android.widget.HorizontalScrollView || pv instanceof android.widget.AdapterView
                    || pv instanceof androidx.recyclerview.widget.RecyclerView || pv instanceof androidx.core.widget.NestedScrollView
                    || pv instanceof androidx.viewpager.widget.ViewPager || pv instanceof android.webkit.WebView) return true;
        }
        return false;
    }

    /**
     * Taps the view's centre as a finger does, through its window. Answers whether the touch reached it: while the
     * finger is down, the view, a row holding it or a part of it shows pressed (not a view lying over it).
     */
    public static boolean tap(View v) {
        View root = v.getRootView();
        int[] at = new int[2];
        // Window coordinates, as the event goes through the root: a view at 100,200 and 300 x 50
        // is touched at 250,225.
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Views inside a scrolling container set their pressed state only after the tap timeout,
        // so 200 ms of looper time pass before reading it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        boolean reached = pressed(v);
        // An ancestor showing pressed also counts, so a row that takes the touch for its child is
        // a reach.
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) reached |= ((View) p).isPressed();
        // The up event uses the same down time so the two form one gesture; idling then runs the
        // click posted by the view.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return reached;
    }

    /**
     * True if the view or any descendant is pressed; the search stops at the first hit.
     */
    private static boolean pressed(View v) {
        if (v.isPressed()) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (pressed(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** Class, id, place on screen, size and text of a view. */
    public static String describe(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // A view without an id gets an empty id field; otherwise its resource entry name.
        String id = v.getId() == View.NO_ID ? "" : safeName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // For example: TextView tv_bt @0,1600 1080x120 "OK" [tap].
        return v.getClass().getSimpleName() + " " + id + " @" + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + text
                + (v.hasOnClickListeners() ? " [tap]" : "");
    }

    /**
     * An id with no resource entry throws Resources.NotFoundException, a RuntimeException, and is
     * shown as # and its number.
     */
    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }

    /** Writes target/screens/name.png (the screen as drawn) and name.txt (every view and its place, then the faults). */
    public static void shot(View root, String name) {
        try {
            File dir = new File("target/screens");
            dir.mkdirs();
            // createBitmap rejects a zero size, so a root not yet laid out gives a 1 x 1 picture
            // instead.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            try (PrintWriter w = new PrintWriter(new File(dir, name + ".txt"))) {
                dump(root, "", w);
                for (String f : faults(root)) w.println("FAULT " + f);
            }
        } catch (java.io.IOException e) {
            // I/O failures become AssertionError, so callers need not declare IOException.
            throw new AssertionError(e);
        }
    }

    /**
     * A gone view is left out with its subtree; an invisible one, or one under a hidden parent, is
     * written with (hidden); each level indents two spaces.
     */
    private static void dump(View v, String indent, PrintWriter w) {
        if (v.getVisibility() == View.GONE) return;
        w.println(indent + (v.isShown() ? "" : "(hidden) ") + describe(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", w);
    }
}
