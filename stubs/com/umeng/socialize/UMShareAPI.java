// Stand-in for com.umeng.socialize.UMShareAPI of the UMeng share SDK (not served by any
// registry). No WeChat/QQ app is reachable here: a profile request (sign-in) reports onStart and
// then onCancel on the main thread, unless a test handed in a profile (setTestUserInfo); revoking
// an authorisation completes with no data, as the SDK does when nothing is stored.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static volatile Map<String, String> testUserInfo;
    private static volatile SHARE_MEDIA lastPlatform;

    private UMShareConfig shareConfig = new UMShareConfig();

    /** For tests only: the profile (openid, name, iconurl, unionid...) later sign-ins return; null = cancelled. */
    public static void setTestUserInfo(Map<String, String> userInfo) {
        testUserInfo = userInfo;
    }

    /** For tests: the platform the last profile request asked. */
    public static SHARE_MEDIA lastPlatform() {
        return lastPlatform;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            ContextUtil.setContext(app != null ? app : context);
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.shareConfig = config;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No platform activity is ever started, so there is no result to hand on.
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        lastPlatform = platform;
        if (listener == null) {
            return;
        }
        final Map<String, String> info = testUserInfo;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onStart(platform));
        handler.post(() -> {
            if (info != null) {
                listener.onComplete(platform, UMAuthListener.ACTION_GETINFO, new HashMap<>(info));
            } else {
                listener.onCancel(platform, UMAuthListener.ACTION_GETINFO);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onStart(platform));
        handler.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, null));
    }
}
