// Stand-in for com.umeng.socialize.UMShareConfig of the UMeng share SDK (not served by any
// registry): share/sign-in options handed to UMShareAPI.setShareConfig.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }

    public boolean isNeedAuthOnGetUserInfo() {
        return needAuthOnGetUserInfo;
    }
}
