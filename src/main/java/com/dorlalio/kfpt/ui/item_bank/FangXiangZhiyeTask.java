/*
 * Applies the second direction choice after pausing for 200 ms. With no login token, it stores "2"
 * locally and returns the button's text as the result. With a token, it shows a loading dialog and
 * lets save_http send the change, and get_save finishes the screen.
 */
package com.dorlalio.kfpt.ui.item_bank;

import android.app.Activity;
import android.content.Intent;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.tools.Utils;

class FangXiangZhiyeTask implements Runnable {

    final Activity_FangXiang activity;
    FangXiangZhiyeTask(Activity_FangXiang activity1) {
        this.activity = activity1;
    }
    @Override
    public void run() {
        try {
            // This task is posted to the main looper, so this sleep holds the UI thread for 200
            // ms.
            Thread.sleep(200);
            if(Utils.isEmpty(UserData.getUserToken(activity))){
                //没登录
                UserData.set_fangxiang(activity,"2");
                activity. intent=new Intent();
                activity.intent.putExtra("fangxiang",activity.tv_zhiye.getText().toString());
                activity.setResult(Activity.RESULT_OK,activity.intent);
                activity.finish();
            }else{
                activity.dialog= Dialog_Factory.loadDialogBlack(activity,"加载中..");
                activity.save_http();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
