/*
 * Adds a fixed set of headers to every outgoing OkHttp call: constant values, the values stored
 * under the "DianPuId" and "token" keys, the device's Android ID and the app version name. It then
 * passes the rebuilt request down the chain.
 */
package com.learn.http.request;

import android.content.Context;
import android.provider.Settings;

import com.learn.base.BaseApp;
import com.learn.base.data.sp.SPUtils;
import com.learn.base.util.AppUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求拦截器
 */

public class RequestInterceptor implements Interceptor {

    public Context context;

    public RequestInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request r = chain.request();
        // headers(...) replaces the whole header set, so any header already on the original
        // request is dropped. Headers.of also rejects a null value, so every map entry must be
        // non-null.
        Request request = r.newBuilder().headers(Headers.of(getHeaders())).build();
        return chain.proceed(request);
    }

    /**
     * 根据自己需要添加请求头
     *
     * @return map
     */
    private Map<String, String> getHeaders() {
        String deviceid = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        Map<String, String> headers = new HashMap<>();
        headers.put("version", "v1");
        headers.put("fromsource", "3");
        headers.put("device", "ypkj");
        headers.put("appid", SPUtils.get(BaseApp.APP_NAME, "DianPuId", "").toString());
        headers.put("token", SPUtils.get(BaseApp.APP_NAME, "token", "").toString());
        headers.put("deviceid", deviceid);
        headers.put("release", AppUtils.getVersionName(context));

        return headers;
    }
}
