/*
 * Builds the HTTP stack for the app's two backends: a new OkHttpClient with a request interceptor,
 * basic logging and 10-second timeouts, wrapped in a Retrofit that uses the custom converter and
 * the RxJava2 call adapter. Base URLs are read from shared preferences on each call, so a changed
 * URL takes effect the next time a Retrofit is built.
 */
package com.learn.http;

import com.learn.base.BaseApp;
import com.learn.base.data.sp.SPUtils;
import com.learn.http.converter.CustomConverterFactory;
import com.learn.http.request.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitUtil {

    private static final String TAG = "HttpUtils";

    public static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(BaseApp.mContext))
                .addNetworkInterceptor(interceptor)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .build();
        return httpClient;
    }

    public static Retrofit getRetrofit() {
        // The "ShangChengURL" key defaults to "", and Retrofit rejects an empty or malformed base
        // URL with IllegalArgumentException, so the key must be set before the first call.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(SPUtils.get(BaseApp.APP_NAME, "ShangChengURL", "").toString()).client(getOkHttpClient()).addConverterFactory(CustomConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        return retrofit;
    }

    public static Retrofit getErpRetrofit() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(SPUtils.get(BaseApp.APP_NAME, "erp_base_url", "").toString())
                .client(getOkHttpClient()).addConverterFactory(CustomConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        return retrofit;
    }

}
