// Stand-in for cn.jiguang.verifysdk.api.JVerificationInterface of the JVerification one-tap
// sign-in SDK (not served by any registry). No carrier gateway is reachable here, so loginAuth
// shows no page and reports failure (6001) to the VerifyListener on the main thread; only a test
// may set another result (setTestResult).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static volatile int testCode = 6001;
    private static volatile String testContent = "fetch loginToken failed";
    private static volatile String testOperator = "";

    private static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** For tests only: the result later loginAuth calls report (6000 = token in content, 6002 = cancelled). */
    public static void setTestResult(int code, String content, String operator) {
        testCode = code;
        testContent = content;
        testOperator = operator;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener == null) {
            return;
        }
        final int code = testCode;
        final String content = testContent;
        final String operator = testOperator;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, content, operator));
    }

    public static void clearPreLoginCache() {
    }
}
