package com.learn.base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application: keeps the application context for the library code
 * (SPUtils, RetrofitUtil, ...) that has no Context of its own.
 */
public class BaseApp extends Application {

    /**
     * Set in onCreate; null before the application has been created.
     */
    public static Context mContext;

    /**
     * SharedPreferences file of the session (token, base URLs, store id); the app's UserData writes the same file.
     */
    public static final String APP_NAME = "qkyxt";

    /**
     * SharedPreferences file of app-wide switches (dialogs not to show again, ...).
     */
    public static final String SP_APP = "sp_app";

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }
}
