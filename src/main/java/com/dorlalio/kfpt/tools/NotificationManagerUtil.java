/*
 * On Android N and later, checks whether the app's notifications are turned off and, if so, offers
 * confirm dialogs that can open this app's notification settings page. Two flags in the
 * BaseApp.SP_APP preferences hold the state between calls. "isShowOpenNotice" records that the
 * first dialog has been shown, and "isShowNoTipDialog" decides whether the follow-up dialog keeps
 * appearing. The caller builds the object with an Activity and calls checkNoticePermission.
 * Choosing "no" on the first dialog leads straight to the follow-up dialog, and its "don't remind"
 * choice stops all later prompts.
 */
package com.dorlalio.kfpt.tools;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import com.learn.base.BaseApp;
import com.learn.base.data.sp.SPUtils;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm.AlertListener;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm.Entity_Dialog;

/**
 * 通知权限
 * */
public class NotificationManagerUtil {

    private Activity activity;
    public NotificationManagerUtil(Activity activity) {
        this.activity = activity;
    }


    /**
     * Below API 24 nothing happens, because areNotificationsEnabled only exists from Android N
     * onward.
     */
    public void checkNoticePermission() {
        // 1. 检查通知权限
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(activity.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!notificationManager.areNotificationsEnabled()) {
                // The default false means the very first check shows the first dialog.
                Boolean isShowOpenNotice = (Boolean) SPUtils.get(BaseApp.SP_APP, "isShowOpenNotice", false);
                if (!isShowOpenNotice) {
                    showNotificationPermissionDialog();
                } else {
                    // The default true keeps the follow-up dialog showing until the user picks
                    // "don't remind" once.
                    Boolean isShowNoTipDialog = (Boolean) SPUtils.get(BaseApp.SP_APP, "isShowNoTipDialog", true);
                    if (isShowNoTipDialog) {
                        choseNextOpenDialog();
                    }
                }
            }
        }

    }


    private void showNotificationPermissionDialog() {
        // The flag is stored before the dialog is shown, so later checks skip this dialog
        // whichever button is pressed.
        SPUtils.put(BaseApp.SP_APP, "isShowOpenNotice", true);
        Entity_Dialog d = new Entity_Dialog();
        d.setStr_title("通知权限");
        d.setStr_content("通知权限未开启，是否前往设置页面开启？");
        d.setStr_ok_btn("是");
        d.setStr_cancel_btn("否");
        Dialg_Common_Confirm dialog = new Dialg_Common_Confirm(activity, d);
        dialog.dialog();
        dialog.setOnAlertListener(new AlertListener() {
            @Override
            public void ok() {
                openNotificationSettings();
            }

            @Override
            public void cancel() {
                choseNextOpenDialog();
            }
        });
    }


    /**
     * 暂未开启通知权限的操作
     */
    private void choseNextOpenDialog() {
        Entity_Dialog d = new Entity_Dialog();
        d.setStr_title("通知权限");
        d.setStr_content("通知权限未开启，是否前往设置页面开启？");
        d.setStr_ok_btn("是");
        d.setStr_cancel_btn("否，且不在提示");

        Dialg_Common_Confirm dialog = new Dialg_Common_Confirm(activity, d);
        dialog.dialog();
        dialog.setOnAlertListener(new AlertListener() {
            @Override
            public void ok() {
                SPUtils.put(BaseApp.SP_APP, "isShowNoTipDialog", true);
                openNotificationSettings();
            }

            @Override
            public void cancel() {
                // From now on checkNoticePermission shows no dialog, unless a later "yes" on this
                // dialog sets the flag true again.
                SPUtils.put(BaseApp.SP_APP, "isShowNoTipDialog", false);
            }
        });
    }


    /**
     * 跳转到通知设置页面
     */
    private void openNotificationSettings() {
        // The package-name extra makes the settings screen open on this app's own notification
        // page.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        activity.startActivity(intent);
    }

}
