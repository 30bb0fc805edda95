// Stand-in for com.just.agentweb.AgentWebConfig (AgentWeb, not served): clears the WebView disk cache.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {

    private AgentWebConfig() {
    }

    public static void clearDiskCache(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        delete(new File(cacheDir, "WebView"));
        delete(new File(cacheDir, "org.chromium.android_webview"));
        delete(new File(cacheDir, "webviewCache"));
    }

    private static void delete(File file) {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
