// Stand-in for com.lzy.okgo.utils.OkLogger (OkGo 3, not served): logcat output under the tag "OkGo".
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {

    private static final String TAG = "OkGo";

    private OkLogger() {
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void printStackTrace(Throwable t) {
        if (t != null) {
            Log.w(TAG, Log.getStackTraceString(t));
        }
    }
}
