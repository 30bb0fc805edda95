package com.dorlalio.kfpt.xqlive.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlalio.kfpt.AppTestSupport;

import java.util.List;

/** The texts a screen shows, for the XiaoQi and live-room job tests. */
public final class XqTexts {
    private XqTexts() {
    }

    /** Waits until the screen shows the text; the failure names what it shows instead. */
    public static void waitShown(View root, String text) {
        try {
            com.dorlalio.kfpt.AppTestSupport.waitFor(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
    }

    /** Taps the shown text as a finger would: the nearest view around it that takes clicks. */
    public static void tap(View root, String text) {
        texts(root);
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap at \"" + text + "\"");
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts shown under a view laid out at most 5000 px tall (AppTestSupport.texts). */
    public static List<String> texts(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.layout(root, 5000);
        return AppTestSupport.texts(root);
    }
}
