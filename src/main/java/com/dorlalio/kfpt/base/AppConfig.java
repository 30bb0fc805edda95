/*
 * Process-wide singleton whose chainable setters seed server URLs and ids into UserData or SPUtils
 * preferences. Most setters write only when the stored value is empty, so the first saved value
 * survives later launches. setTestEnvironment must come before setBaseUrl, because setBaseUrl uses
 * the flag to decide whether to wipe saved http: addresses. Calendar and event ids are stored as
 * decimal strings and read back as longs, giving -1 when nothing is stored.
 */
package com.dorlalio.kfpt.base;

import android.text.TextUtils;

import com.learn.base.BaseApp;
import com.learn.base.data.sp.SPUtils;
import com.dorlalio.kfpt.tools.Utils;

public class AppConfig {

    private AppConfig() {
    }

    private static AppConfig mInstance;

    /**
     * Creates the instance lazily; the second null check inside the class lock stops two threads
     * that both saw null from each creating one.
     */
    public static AppConfig getInstance() {
        if (mInstance == null) {
            synchronized (AppConfig.class) {
                if (mInstance == null) {
                    mInstance = new AppConfig();
                }
            }
        }
        return mInstance;
    }

    private boolean isTestEnvironment = false;


    public AppConfig setTestEnvironment(boolean testEnvironment) {
        this.isTestEnvironment = testEnvironment;
        return mInstance;
    }

    /**
     * Blanking all three URLs lets the next setBaseUrl seed them again.
     */
    public void clearBaseUrl() {
        UserData.setMainURL(BaseApplication.context, "");
        UserData.setShangChengURL(BaseApplication.context, "");
        UserData.setTiKuURL(BaseApplication.context, "");
    }

    public AppConfig setBaseUrl(String baseUrl) {
        //不是测试环境，且之前保存的是http的地址
        if (!isTestEnvironment && (UserData.getMainURL(BaseApplication.context)+"").contains("http:")) {
            //此方法是清理缓存中保存baseurl地址
            clearBaseUrl();
        }
        // Seeding runs only while the shop URL is empty. A base B stores B as the shop URL, B +
        // "api/" as the main URL and B + "tkapi/".
        if (Utils.isEmpty(UserData.getShangChengURL(BaseApplication.context) + "")) {
            UserData.setShangChengURL(BaseApplication.context, baseUrl);
            UserData.setMainURL(BaseApplication.context, baseUrl + "api/");
            UserData.setTiKuURL(BaseApplication.context, baseUrl + "tkapi/");
        }
        return mInstance;
    }

    public AppConfig setErpBaseUrl(String erpBaseUrl) {
        // Follows the same first-write rule, storing the value under "erp_base_url" in the
        // APP_NAME preferences.
        if (Utils.isEmpty(SPUtils.get(BaseApp.APP_NAME, "erp_base_url", "").toString())) {
            SPUtils.put(BaseApp.APP_NAME, "erp_base_url", erpBaseUrl);
        }
        return mInstance;
    }

    public AppConfig setWebPrefix(String webPrefix) {
        if (Utils.isEmpty(UserData.getWebPrefix(BaseApplication.context) + "")) {
            UserData.setWebPrefix(BaseApplication.context, webPrefix);
        }
        return mInstance;
    }

    public AppConfig setDianpuId(String dianpuId) {
        if (Utils.isEmpty(UserData.getDianpuID(BaseApplication.context) + "")) {
            UserData.setDianpuID(BaseApplication.context, dianpuId);
        }
        return mInstance;
    }

    public AppConfig setWeChatId(String weChatId) {
        // Unlike the setters above, this one and setJiDongId overwrite the stored value on every
        // call.
        UserData.setWeiXinID(BaseApplication.context, weChatId);
        return mInstance;
    }

    public AppConfig setJiDongId(String jiDongId) {
        UserData.setJiDongID(BaseApplication.context, jiDongId);
        return mInstance;
    }

    /**
     * 线下中心网址
     */
    public static String strOfflineCenterURL = "https://www.offline-center.example/pages/consultant/treasure/faceList";


    public void setCalendarId(long id) {
        // Nothing is saved while BaseApp.mContext is still null.
        if (BaseApp.mContext != null) {
            Utils.setDataToShare(BaseApp.mContext, BaseApplication.APP_NAME, "CalendarId", id + "");
        }
    }

    //读取CalendarId
    public long getCalendarId() {
        String id = Utils.getDataFromShare(BaseApp.mContext, BaseApplication.APP_NAME, "CalendarId");
        // An empty or missing value yields -1, while a non-numeric stored value makes
        // Long.parseLong throw NumberFormatException.
        return !TextUtils.isEmpty(id) ? Long.parseLong(id) : -1;
    }


    public void setEventId(long id) {
        if (BaseApp.mContext != null) {
            Utils.setDataToShare(BaseApp.mContext, BaseApplication.APP_NAME, "EventId", id + "");
        }
    }

    //读取EventId
    public long getEventId() {
        String id = Utils.getDataFromShare(BaseApp.mContext, BaseApplication.APP_NAME, "EventId");
        return !TextUtils.isEmpty(id) ? Long.parseLong(id) : -1;

    }
}
