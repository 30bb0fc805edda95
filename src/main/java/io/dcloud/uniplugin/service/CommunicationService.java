package io.dcloud.uniplugin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.uniplugin.aidl.ICommunicationAidl;
import io.dcloud.uniplugin.aidl.UniCallBack;
import io.dcloud.uniplugin.aidl.UniCallBackRefersh;

/**
 * Bridge between the app and the uni-app mini-programs. MainActivity binds to it and registers
 * the UniCallBack that carries share, pay and jump requests from CommonModule to the app; the app
 * hands pay, share and login results back through ICommunicationAidl, and they go to the JS
 * callbacks CommonModule stored. All state lives in getInstance(), so CommonModule and the bound
 * service see the same callbacks.
 */
public class CommunicationService extends Service {
    private static final String TAG = "CommonModule";
    private static CommunicationService instance;

    public UniCallBack mAppUniCallBack;
    public UniCallBackRefersh mAppUniCallBackRefersh;
    public UniJSCallback mLoginUniJSCallback;
    public UniJSCallback mShareUniJSCallback;
    public UniJSCallback mPayUniJSCallback;

    public static synchronized CommunicationService getInstance() {
        if (instance == null) {
            instance = new CommunicationService();
        }
        return instance;
    }

    private final ICommunicationAidl.Stub mBinder = new ICommunicationAidl.Stub() {
        @Override
        public void setPayResult(boolean isSuccess, String msg) {
            UniJSCallback callback = getInstance().mPayUniJSCallback;
            getInstance().mPayUniJSCallback = null;
            invoke(callback, isSuccess, msg);
            Log.i(TAG, "支付结果" + isSuccess);
        }

        @Override
        public void setShareResult(boolean isSuccess, String msg) {
            UniJSCallback callback = getInstance().mShareUniJSCallback;
            getInstance().mShareUniJSCallback = null;
            invoke(callback, isSuccess, msg);
            Log.i(TAG, "分享结果" + isSuccess);
        }

        @Override
        public void setToken(String token, String id) {
            UniJSCallback callback = getInstance().mLoginUniJSCallback;
            getInstance().mLoginUniJSCallback = null;
            if (callback != null) {
                JSONObject data = new JSONObject();
                data.put("token", token);
                data.put("id", id);
                callback.invoke(data);
            }
        }

        @Override
        public void setCallBack(UniCallBack callBack) {
            getInstance().mAppUniCallBack = callBack;
        }

        @Override
        public void setCallBackRefersh(UniCallBackRefersh callBack) {
            getInstance().mAppUniCallBackRefersh = callBack;
        }
    };

    private static void invoke(UniJSCallback callback, boolean isSuccess, String msg) {
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("isSuccess", isSuccess);
            data.put("msg", msg);
            callback.invoke(data);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (CommunicationService.class) {
            if (instance == null) {
                instance = this;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
