package com.dorlalio.yzjy.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登录入口
 */
public class WXEntryActivity extends WXCallbackActivity {
}
