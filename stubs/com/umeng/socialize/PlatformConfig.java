// Stand-in for com.umeng.socialize.PlatformConfig of the UMeng share SDK (not served by any
// registry): the WeChat/QQ app keys the share and sign-in modules use. It keeps them; nothing
// else reads them here.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;
    private static String wxFileProvider;
    private static String qqId;
    private static String qqKey;
    private static String qqFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        qqId = appId;
        qqKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
