// Stand-in for com.lzy.okgo.utils.HttpUtils (OkGo 3, not served): runs code on the main thread.
package com.lzy.okgo.utils;

import android.os.Looper;

import com.lzy.okgo.OkGo;

public class HttpUtils {

    private HttpUtils() {
    }

    /** Runs at once when already on the main thread, otherwise posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }
}
