// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity of the UMeng WeChat share
// module (not served by any registry): the activity WeChat calls back into. No share or sign-in
// is ever pending here, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
