// Stand-in for com.umeng.commonsdk.UMConfigure of the UMeng common SDK (the share modules it
// serves are not served by any registry): start-up of the UMeng SDKs. It only hands the context
// on to the share stand-in; nothing is reported anywhere.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appkey, String channel) {
        setContext(context);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        setContext(context);
    }

    private static void setContext(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            ContextUtil.setContext(app != null ? app : context);
        }
    }
}
