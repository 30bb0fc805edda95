// Stand-in for com.umeng.socialize.utils.ContextUtil of the UMeng share SDK (not served by any
// registry): the application context the SDK was handed (UMShareAPI.get / UMConfigure.init).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context sContext;

    public static void setContext(Context context) {
        if (context != null) {
            sContext = context;
        }
    }

    public static Context getContext() {
        if (sContext == null) {
            try {
                sContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return sContext;
    }
}
