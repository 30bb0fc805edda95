/*
 * Shows a short toast with the application context in BaseApp.mContext, posting to the main looper
 * when called from another thread. Nothing is shown before that context is set, or for empty text.
 */
package com.learn.base.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.learn.base.BaseApp;

/**
 * 全局 Toast 提示，可在任意线程调用
 */
public class Tips {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        if (BaseApp.mContext == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.mContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(() -> Toast.makeText(BaseApp.mContext, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
