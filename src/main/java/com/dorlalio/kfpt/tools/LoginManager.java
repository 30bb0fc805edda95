/*
 * Reacts to login state carried in server JSON. token_pass reads errcode and msg and passes them
 * to handleSingleDevice. For codes 10002 to 10005, unless SingleDeviceControll.isDialogShowing is
 * set, handleSingleDevice clears UserData and SPUtils, broadcasts "tuichu_change" and opens
 * ActivitySingleDeviceDialog through the application context. exit_login performs the same
 * clearing and broadcast, but with the caller's context and no dialog. one_dev_jump walks a
 * "types" array and, for each code, either broadcasts or opens MainActivity with a "jump" extra.
 */
package com.dorlalio.kfpt.tools;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.learn.base.BaseApp;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.onlineschool.ui.singledevice.ActivitySingleDeviceDialog;
import com.dorlalio.kfpt.onlineschool.ui.singledevice.SingleDeviceControll;
import com.dorlalio.kfpt.ui.others.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {


    /**
     * 判断token是否过期
     * @param json
     */
    public void token_pass(Context context, String json){
        // If errcode or msg is missing, getString throws JSONException. The exception is only
        // printed, so nothing is cleared or shown.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            String msg = jsonObject.getString("msg");
            handleSingleDevice(errcode,msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * token过期后相应的提示
     */
    private void handleSingleDevice(String errcode,String msg) {

        // 如果 code 是以下4个之一，就清除登录数据并显示报错对话框
        if (errcode.equals("10002") || errcode.equals("10003") || errcode.equals("10004") || errcode.equals("10005")){

            //如果对话框已经在显示就不需要弹出
            if (SingleDeviceControll.isDialogShowing == false){

                //清除UserData缓存
                UserData.resetUserData(BaseApp.mContext);
                //清除SP中的数据
                SPUtils.clear(BaseApp.mContext);
                // 发送退出登录广播
                Intent intent = new Intent();
                // The same action is sent by exit_login and by code "2" in one_dev_jump, so
                // receivers handle all three logout paths alike.
                intent.setAction("tuichu_change");
                BaseApp.mContext.sendBroadcast(intent);
                // 显示报错提示对话框
                Intent it = new Intent(BaseApp.mContext, ActivitySingleDeviceDialog.class);
                // 从非Activity的Context启动需要新任务栈
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Integer.valueOf cannot throw here, because errcode has already matched one of
                // four digit strings. The dialog receives the code as an int.
                it.putExtra("code",Integer.valueOf(errcode));
                it.putExtra("msg",msg);
                // The application context is used rather than the context passed to token_pass, so
                // the dialog can open no matter which screen received the response.
                BaseApp.mContext.startActivity(it);
            }
        }
    }


    /**
     * 退出登录
     */
    public void exit_login(Context context) {
        //清除UserData缓存
        UserData.resetUserData(context);
        //清除SP中的数据
        SPUtils.clear(context);

        // The context passed in here is used for both the clearing and the broadcast.
        Intent intent = new Intent();
        intent.setAction("tuichu_change");
        context.sendBroadcast(intent);
    }

    public void one_dev_jump(Context context, String jsonObject) {
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject);
            // getJSONArray throws when "types" is absent. That exception is caught below and
            // nothing happens.
            JSONArray types = jsonObject1.getJSONArray("types");
            if (types != null && types.length() > 0) {
                // Codes are handled in array order, and each matching code acts on its own. For
                // example, ["2","3"] logs out and then opens MainActivity with jump "home".
                for (int i = 0; i < types.length(); i++) {
                    // toString lets a numeric 2 and a string "2" match alike.
                    String code = types.get(i).toString();
                    Log.e("dashebei", i + "-" + code);
                    // Code "1" only broadcasts the "change" action; no data is cleared.
                    if (code.equals("1")) {
                        Intent intent = new Intent();
                        intent.setAction("change");
                        context.sendBroadcast(intent);
                    }
                    if (code.equals("2")) {
                        Log.e("dashebei", "22222");
                        //清除UserData缓存
                        UserData.resetUserData(context);
                        //清除SP中的数据
                        SPUtils.clear(context);
                        Intent intent = new Intent();
                        intent.setAction("tuichu_change");
                        context.sendBroadcast(intent);
                        Log.e("dashebei", "33333");
                    }
                    if (code.equals("3")) {
                        Intent intent = new Intent();
                        // Codes 3, 5, 6 and 8 all open "home", 4 opens "ques" and 7 opens
                        // "newfound". These intents add no NEW_TASK flag, so the context is
                        // expected to be an Activity.
                        intent.setClass(context, MainActivity.class);
                        intent.putExtra("jump", "home");
                        context.startActivity(intent);
                    }
                    if (code.equals("4")) {
                        Intent intent = new Intent();
                        intent.setClass(context, MainActivity.class);
                        intent.putExtra("jump", "ques");
                        context.startActivity(intent);
                    }
                    if (code.equals("5")) {
                        Intent intent = new Intent();
                        intent.setClass(context, MainActivity.class);
                        intent.putExtra("jump", "home");
                        context.startActivity(intent);
                    }
                    if (code.equals("6")) {
                        Intent intent = new Intent();
                        intent.setClass(context, MainActivity.class);
                        intent.putExtra("jump", "home");
                        context.startActivity(intent);
                    }
                    if (code.equals("7")) {
                        Intent intent = new Intent();
                        intent.setClass(context, MainActivity.class);
                        intent.putExtra("jump", "newfound");
                        context.startActivity(intent);
                    }
                    if (code.equals("8")) {
                        Intent intent = new Intent();
                        intent.setClass(context, MainActivity.class);
                        intent.putExtra("jump", "home");
                        context.startActivity(intent);
                    }
                }

            }
        } catch (Exception e) {
            // Any exception stops the loop at that code, but actions already taken for earlier
            // codes are kept.
            e.printStackTrace();
        }
    }
}
