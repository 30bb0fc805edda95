// Stand-in for cn.jiguang.verifysdk.api.JVerifyUIClickCallback of the JVerification one-tap
// sign-in SDK (not served by any registry): click on a custom view of the authorisation page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
