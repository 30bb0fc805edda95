/*
 * Converts dp to pixels with the app's density, or the system density before BaseApp.mContext is
 * set.
 */
package com.learn.base.util;

import android.content.res.Resources;

import com.learn.base.BaseApp;

/**
 * 尺寸单位转换
 */
public class UnitConvert {

    public static int dp2px(float dp) {
        float density = BaseApp.mContext != null
                ? BaseApp.mContext.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 28.
        return (int) (dp * density + 0.5f);
    }
}
