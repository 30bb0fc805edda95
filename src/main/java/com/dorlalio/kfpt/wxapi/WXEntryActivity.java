package com.dorlalio.kfpt.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * wechat
 */
public class WXEntryActivity extends WXCallbackActivity {

}
