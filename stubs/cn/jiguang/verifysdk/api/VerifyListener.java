// Stand-in for cn.jiguang.verifysdk.api.VerifyListener of the JVerification one-tap sign-in SDK
// (not served by any registry): the result of loginAuth (code 6000 = token, 6002 = cancelled).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
