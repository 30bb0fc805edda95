/*
 * Exposes uni-app JS methods that pass calls from the uni-app side to the native host through the
 * CommunicationService singleton. Login starts the native login activity directly. Share, pay and
 * the page methods forward the options to the registered mAppUniCallBack, or to
 * mAppUniCallBackRefersh for close-or-refresh, over calls that can throw RemoteException. For
 * login, share and pay the JS callback is stored on the singleton so the native side can answer
 * later, and a newer callback replaces the stored one. Each method does nothing but log when
 * mUniSDKInstance is null.
 */
package io.dcloud.uniplugin;

import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.uniplugin.service.CommunicationService;

public class CommonModule extends UniModule {
    /**
     * The same tag is used by the logs in WXPayEntryActivity, so one log filter shows both sides
     * of a payment.
     */
    static String TAG = "CommonModule";

    /**
     * uiThread = true makes the uni-app runtime run these methods on the main thread.
     */
    @UniJSMethod(uiThread = true)
    public void uniAsyncLogin(JSONObject options, UniJSCallback mLoginUniJSCallback) {
        if (mUniSDKInstance != null) {
            Intent intent = new Intent();
            // The activity is named by a string, so renaming that class won't be caught at compile
            // time.
            intent.setClassName(mUniSDKInstance.getContext(), "com.dorlalio.kfpt.ui.others.Activity_Login");
            mUniSDKInstance.getContext().startActivity(intent);
            // A null callback leaves any earlier stored callback in place.
            if (mLoginUniJSCallback != null) {
                CommunicationService.getInstance().mLoginUniJSCallback = mLoginUniJSCallback;
            }
        }
    }

    @UniJSMethod(uiThread = true)
    public void uniAsyncShare(JSONObject options, UniJSCallback mShareUniJSCallback) {
        Log.i(TAG, "接收到uniapp调用uniAsyncShare函数");
        if (mUniSDKInstance != null) {
            try {
                Log.i(TAG, "调用原生share开始");
                if(CommunicationService.getInstance().mAppUniCallBack!= null){
                    // The whole options object is sent as its JSON text; if no host callback is
                    // registered, only a log line is written.
                    CommunicationService.getInstance().mAppUniCallBack.share(options.toString());
                    Log.i(TAG, "调用原生share成功");
                }else{
                    Log.i(TAG, "调用原生share失败");
                }
            } catch (RemoteException e) {}
            // The callback is stored even when the share call was skipped or threw.
            if (mShareUniJSCallback != null) {
                CommunicationService.getInstance().mShareUniJSCallback = mShareUniJSCallback;
            }
        }
    }

    @UniJSMethod(uiThread = true)
    public void uniAsyncPay(JSONObject options, UniJSCallback mPayUniJSCallback) {
        Log.i(TAG, "uniAsyncPay");
        if (mUniSDKInstance != null) {
            try {
                Log.i(TAG, "调用原生Pay开始");
                if(CommunicationService.getInstance().mAppUniCallBack!= null){
                    // Like share, the full JSON text is forwarded and the JS callback is stored
                    // whether or not this call went through.
                    CommunicationService.getInstance().mAppUniCallBack.pay(options.toString());
                    Log.i(TAG, "调用原生Pay成功"+options.toString());
                }else{
                    Log.i(TAG, "调用原生Pay失败");
                }
            } catch (RemoteException e) {}
            if (mPayUniJSCallback != null) {
                CommunicationService.getInstance().mPayUniJSCallback = mPayUniJSCallback;
            }
        }
    }

    @UniJSMethod(uiThread = true)
    public void uniSyncCloseAndSwitchTab(JSONObject options, UniJSCallback callback) {
        Log.i(TAG, "uniSyncCloseAndSwitchTab");
        if (mUniSDKInstance != null) {
            try {
                Log.i(TAG, "刷新或关闭页面开始");
                if(CommunicationService.getInstance().mAppUniCallBack!= null){
                    // Only the "type" field is forwarded, and fastjson's getString gives null when
                    // it is absent. The JS callback here is neither stored nor called.
                    CommunicationService.getInstance().mAppUniCallBack.jump(options.getString("type"));
                    Log.i(TAG, "刷新或关闭页面成功" +  options.getString("type"));
                }else{
                    Log.i(TAG, "刷新或关闭页面失败");
                }
            } catch (RemoteException e) {}
        }
    }

    @UniJSMethod(uiThread = true)
    public void uniSyncCloseOrRefresh(JSONObject options, UniJSCallback callback) {
        Log.i(TAG, "uniSyncCloseOrRefresh");
        if (mUniSDKInstance != null) {
            try {
                Log.i(TAG, "回原生界面开始");
                // This uses a separate host callback, mAppUniCallBackRefersh, which can be
                // registered or null independently of mAppUniCallBack.
                if(CommunicationService.getInstance().mAppUniCallBackRefersh!= null){
                    CommunicationService.getInstance().mAppUniCallBackRefersh.close_refresh_page(options.getString("type"));
                    Log.i(TAG, "回原生界面成功" +  options.getString("type"));
                }else{
                    Log.i(TAG, "回原生界面失败");
                }
            } catch (RemoteException e) {}
        }
    }

    @UniJSMethod(uiThread = true)
    public void uniSyncPageJump(JSONObject options, UniJSCallback callback) {
        Log.i(TAG, "uniSyncPageJump");
        if (mUniSDKInstance != null) {
            try {
                Log.i(TAG, "uniSyncPageJump回原生界面开始");
                if(CommunicationService.getInstance().mAppUniCallBack!= null){
                    // The full options JSON is forwarded, though only its "type" field is logged.
                    CommunicationService.getInstance().mAppUniCallBack.jump_course(options.toString());
                    Log.i(TAG, "uniSyncPageJump回原生界面成功" +  options.getString("type"));
                }else{
                    Log.i(TAG, "uniSyncPageJump回原生界面失败");
                }
            } catch (RemoteException e) {}
        }
    }

    @UniJSMethod(uiThread = true)
    public void uniSyncClose(JSONObject options, UniJSCallback callback) {
        Log.i(TAG, "uniSyncClose");
        if (mUniSDKInstance != null) {
            try {
                Log.i(TAG, "uniSyncClose回原生界面开始");
                if(CommunicationService.getInstance().mAppUniCallBack!= null){
                    // jump_type receives the whole options JSON text, not just one field.
                    CommunicationService.getInstance().mAppUniCallBack.jump_type(options.toString());
                    Log.i(TAG, "uniSyncClose回原生界面成功");
                }else{
                    Log.i(TAG, "uniSyncClose回原生界面失败");
                }
            } catch (RemoteException e) {}
        }
    }
}
