/*
 * Holds two static flags shared by the single-device login dialog.
 */
package com.dorlalio.kfpt.onlineschool.ui.singledevice;

public class SingleDeviceControll {

    /** 是否显示， 防止多次弹窗 */
    public static boolean isDialogShowing = false;
    /** 是否是单点登录后 */
    public static boolean isAfterSingleDeviceLogin = false;
}
