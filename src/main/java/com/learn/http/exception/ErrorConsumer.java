/*
 * Abstract RxJava error handler. It converts any failure that is not a runtime exception into an
 * ApiException, passes it to the subclass's error(), and then reacts to session codes. Code 10002
 * only signs the user out. Codes 10003 to 10005 also open a single-device dialog activity that
 * carries the code and message. Signing out clears the "share_data" preferences, blanks the
 * relogin flag and broadcasts "tuichu_change".
 */
package com.learn.http.exception;

import android.content.Intent;

import com.learn.base.BaseApp;
import com.learn.base.data.sp.SPUtils;

import io.reactivex.functions.Consumer;

/**
 * 功能： 网络请求错误时调用
 */
public abstract class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable e) throws Exception {
        ApiException exception;
        if (e instanceof ApiException) {
            exception = (ApiException) e;
        } else if (e instanceof RuntimeException) {
            throw new RuntimeException(e);
        } else {
            exception = ApiException.handleException(e);
        }

        // Called before the session handling, so the subclass sees the error before any sign-out
        // or dialog.
        error(exception);

        handleOneDevException(exception);
    }

    private void handleOneDevException(ApiException apiException) {
        int code = Integer.valueOf(apiException.getCode());
        switch (code) {
            case 10002:
                exitAccount();
                break;
            case 10003:
            case 10004:
            case 10005:
                // 退出当前登录并弹出单设备提示页
                exitAccount();

                try {
                    Class<?> diaClass = Class.forName("com.dorlalio.kfpt.onlineschool.ui.singledevice.ActivitySingleDeviceDialog");
                    Intent intent = new Intent(BaseApp.mContext, diaClass);
                    intent.putExtra("code", code);
                    intent.putExtra("msg", apiException.getErrorMsg());
                    // Lets startActivity work when the context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp.mContext.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
                break;
        }
    }

    private void exitAccount() {
        SPUtils.clear("share_data");
        // 清除重新登录标识
        SPUtils.put(BaseApp.APP_NAME, "if_relogin", "");

        Intent intent = new Intent();
        intent.setAction("tuichu_change");
        BaseApp.mContext.sendBroadcast(intent);
    }

    protected abstract void error(ApiException e);
}
