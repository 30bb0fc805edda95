// Stand-in for com.jdpaysdk.author.JDPayAuthor of the JD Pay SDK (not served by any registry). No
// JD Pay app is reachable here, so author() answers the activity at once, on the main thread, the
// way the SDK does: onActivityResult with result code 1024 and extra "jdpay_Result" =
// {"payStatus":"JDP_PAY_CANCEL"} (unpaid); only a test may set another status (setTestPayStatus).
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class JDPayAuthor {
    public static final int JDPAY_REQUEST_CODE = 1024;
    public static final int JDPAY_RESULT = 1024;
    public static final String JDPAY_RESULT_KEY = "jdpay_Result";

    private static volatile String testPayStatus = "JDP_PAY_CANCEL";

    /** For tests only: the payStatus later payments report (JDP_PAY_SUCCESS, JDP_PAY_FAIL, JDP_PAY_CANCEL). */
    public static void setTestPayStatus(String payStatus) {
        testPayStatus = payStatus == null ? "JDP_PAY_CANCEL" : payStatus;
    }

    public void author(final Activity activity, String orderId, String merchant, String appId, String signData, String extraInfo) {
        final JSONObject result = new JSONObject();
        try {
            result.put("payStatus", testPayStatus);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent();
            data.putExtra(JDPAY_RESULT_KEY, result.toString());
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, JDPAY_REQUEST_CODE, JDPAY_RESULT, data);
            } catch (ReflectiveOperationException e) {
                Log.e("JDPayAuthor", "cannot deliver the pay result", e);
            }
        });
    }
}
