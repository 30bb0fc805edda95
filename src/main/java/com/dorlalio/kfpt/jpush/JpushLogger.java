/*
 * Static wrappers around android.util.Log that forward each message at its own level while
 * LOG_ENABLE is true; because the flag is a compile-time constant, setting it false turns every
 * method into a no-op.
 */
package com.dorlalio.kfpt.jpush;

import android.util.Log;

public class JpushLogger {

    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String msg) {
        // The i level ignores the tag argument and always logs under a fixed tag.
        if (LOG_ENABLE)
            Log.i("信息", msg);
    }

    public static void v(String tag, String msg) {
        if (LOG_ENABLE)
            Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (LOG_ENABLE)
            Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (LOG_ENABLE)
            Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (LOG_ENABLE)
            Log.e(tag, msg);
    }

}
