/*
 * Binds a phone number to an account identified by the "tempid" and "token" extras of the
 * launching intent. The user types a phone number and requests an SMS code (code_http); when the
 * reply arrives, get_code starts a 60 s resend countdown in TimeCount. The user then types the
 * code and submits it (bangding), and get_bangding handles the reply. Both requests report back
 * through MyHandler, which dismisses the loading dialog and dispatches on msg.what. Text watchers
 * enable the buttons only while the inputs meet length rules. On a successful bind the screen
 * stores a token and broadcasts; if it closes without binding, onDestroy clears the stored user
 * token.
 */
package com.dorlalio.kfpt.ui.others;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Alert_Black;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */
public class Activity_BangDing_ShouJi extends BaseActivity {

    private TextView titleName; // title 名字
    private ImageView imgBack; // 返回
    private EditText ed_phone;//手机号
    private EditText ed_code;//验证码

    private View view_shouji;
    private View view_yzm;
    private TextView tv_bt;//按钮
    private TextView tv_time;//验证码发送
    private TextView tv_phone;//客服电话

    private TextView tv_xieyi;
    private TextView tv_shopname;

    /**
     * Stays "0" until a successful bind sets it to "1"; onDestroy uses it to decide whether to
     * clear the stored token.
     */
    private String if_banging_success = "0";

    private int lan = 0XFF0287FF;//蓝色
    private int hui = 0XFF999999;//灰色
    private int bai = 0XFFFFFFFF;//白色
    private int line = 0XFFD6D6D6;
    /**
     * Holds the same value as hui; used for the disabled submit text.
     */
    private int hei = 0XFF999999;//灰色

    private Gson gson = new Gson();
    private TimeCount time;
    private MyHttpUtils httpHelper = null;
    private MyHandler mMyHandler;

    /**
     * The launching intent, kept so that bangding can read its "tempid" and "token" extras;
     * getStringExtra yields null when an extra is absent.
     */
    private Intent intent;

    private TextView tv_ys_xieyi;//隐私权条款

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_bangdingshouji, null);

    }

    @Override
    protected void findViewById(){
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        ed_phone = (EditText) findViewById(R.id.ed_phone);//手机
        ed_code = (EditText) findViewById(R.id.ed_code);//验证码
        view_yzm =  findViewById(R.id.view_yzm);
        view_shouji =  findViewById(R.id.view_shouji);
        tv_bt = (TextView) findViewById(R.id.tv_bt);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
        tv_shopname = (TextView) findViewById(R.id.tv_shopname);
        tv_ys_xieyi = (TextView) findViewById(R.id.tv_ys_xieyi);

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        tv_phone.setOnClickListener(v -> {
            if(!Utils.isEmpty(UserData.get_shopphone(this) + "")){
                Utils.toCall(this,UserData.get_shopphone(this));
            }
        });

        tv_xieyi.setOnClickListener(v -> {
            Intent intent = new Intent(this, Activity_XieYi.class);
            intent.putExtra("flag","xy");
            startActivity(intent);
        });

        tv_ys_xieyi.setOnClickListener(v -> {
            Intent intent = new Intent(this, Activity_XieYi.class);
            intent.putExtra("flag","yinsi");
            startActivity(intent);
        });

        // The blue underline follows the focused field, and the other field's underline goes back
        // to the line colour.
        ed_phone.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                view_shouji.setBackgroundColor(lan);
                view_yzm.setBackgroundColor(line);
            }
        });
        ed_code.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                view_shouji.setBackgroundColor(line);
                view_yzm.setBackgroundColor(lan);
            }
        });

        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only when both fields are non-empty and the phone has at least
                // 11 characters; for example, a 10-digit phone with a code typed leaves it
                // disabled.
                if(!Utils.isEmpty(ed_phone.getText().toString()) &&
                        !Utils.isEmpty(ed_code.getText().toString()) &&
                        ed_phone.getText().toString().length() >= 11) {
                    tv_bt.setEnabled(true);
                    tv_bt.setTextColor(bai);
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                } else {
                    tv_bt.setEnabled(false);
                    tv_bt.setTextColor(hei);
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                }

                // The code button follows the phone length alone: it is enabled at 11 or more
                // characters, whatever the code field holds.
                if(ed_phone.getText().toString().length() < 11){
                    tv_time.setTextColor(hui);
                    tv_time.setEnabled(false);
                    tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
                }else {
                    tv_time.setEnabled(true);
                    tv_time.setTextColor(lan);
                    tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher checks only that both fields are non-empty, without the
                // 11-character phone rule of the phone watcher.
                if(!Utils.isEmpty(ed_phone.getText().toString()) &&
                        !Utils.isEmpty(ed_code.getText().toString())) {
                    tv_bt.setEnabled(true);
                    tv_bt.setTextColor(bai);
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                } else {
                    tv_bt.setEnabled(false);
                    tv_bt.setTextColor(hei);
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tv_time.setOnClickListener(v -> {
            // Only emptiness is checked here; the phone watcher already keeps this button disabled
            // below 11 characters.
            if(Utils.isEmpty(ed_phone.getText().toString())){
                Toast.makeText(Activity_BangDing_ShouJi.this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
            }else {
                // Stored in the inherited dialog field so that MyHandler can dismiss it when the
                // reply arrives.
                dialog = Dialog_Factory.loadDialogBlack(this, "发送中");
                code_http();
            }
        });

        tv_bt.setOnClickListener(v -> {
            if(Utils.isNotFastClick()){    //防连点
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
                bangding();
            }
        });

    }

    @Override
    protected void initData() {
        titleName.setText("绑定手机号");
        tv_phone.setText("客服电话"+UserData.get_shopphone(this));
        tv_shopname.setText("欢迎来到"+UserData.getShopName(this));
        tv_shopname.setText(UserData.getShopName(this));
        intent = getIntent();
        // The resend countdown lasts 60000 ms and ticks every 1000 ms.
        time = new TimeCount(60000, 1000);
        mMyHandler = new MyHandler(this);
        httpHelper = new MyHttpUtils(this, mMyHandler);

    }

    /**
     * 获取验证码接口
     */
    private void code_http(){
        try {
            Map<String, String> params = new HashMap<>();
            // The phone is sent encrypted with MyRSAUtil_Normal.encryptPassword, not as plain
            // digits.
            params.put("tel", MyRSAUtil_Normal.encryptPassword(ed_phone.getText().toString()));
            // The stamp from Utils.dateToStamp is divided by 1000 with integer division; for
            // example, 1700000123456 becomes 1700000123.
            params.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000));
            httpHelper.httpUtils_2("sms/getSmsCode", params);
        } catch (Exception e) {
        }
    }

    /**
     * 获取验证码
     */
    private void get_code(String str){
        try {
            JSONObject response=new JSONObject(str);

            String rs = response.getString("errcode");
            // An errcode of "0" means the SMS was sent: the countdown starts and the button
            // switches to its disabled look; any other code shows the server's msg.
            if (rs.equals("0") || rs == "0") {
                time.start();
                tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
                // The dialog is skipped while the activity is finishing, since its window may
                // already be going away.
                if (!isFinishing()) {
                    new Dialog_Alert_Black().dialog(this,"发送成功");
                }
            } else {
                Toast.makeText(this, response.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定手机号接口
     */
    private void bangding(){
        try {
            Map<String, String> params = new HashMap<>();
            // The phone is encrypted as for the SMS request, while the code is sent as typed; the
            // invite field is always sent empty.
            params.put("tel", MyRSAUtil_Normal.encryptPassword(ed_phone.getText().toString()));
            params.put("code", ed_code.getText().toString());
            params.put("tempid", intent.getStringExtra("tempid"));
            params.put("token", intent.getStringExtra("token"));
            params.put("invite", "");
            params.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000));
            httpHelper.httpUtils("User/appBindPhone", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定手机号
     */
    private void get_bangding(String str){
        try {
            JSONObject response=new JSONObject(str);

            String rs = response.getString("errcode");
            if (rs.equals("0") || rs == "0") {
                // The flag is set first so that onDestroy keeps the token even though finish
                // follows.
                if_banging_success = "1";
                Intent intent = new Intent();
                intent.setAction("xinxiwanshan"); //设定的Action
                sendBroadcast(intent); //发送广播

                // If a user token is already stored, it is stored again and "change" is broadcast;
                // otherwise the token is taken from data.token of the reply. optString gives an
                // empty string when that key is missing.
                if(!Utils.isEmpty("" + UserData.getUserToken(this))){
                    UserData.setUserToken(this, UserData.getUserToken(this));
                    Intent intent3 = new Intent();
                    intent3.setAction("change"); //设定的Action
                    sendBroadcast(intent3); //发送广播

                    // finish only marks the activity to close, so execution still continues to the
                    // shared broadcast, result and finish below.
                    finish();
                }else {
                    String token = response.getJSONObject("data").optString("token");
                    if(!Utils.isEmpty("" + token)){
                        UserData.setUserToken(this, token);
                    }
                }
                Intent intent2 = new Intent();
                intent2.setAction("change"); //设定的Action
                sendBroadcast(intent2); //发送广播

                Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();

                // The result carries the "change" intent with RESULT_OK back to the caller.
                setResult(RESULT_OK, intent2);

                finish();
            } else {
                Utils.showtoast(this, response.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Each time this screen is destroyed it revokes the WEIXIN authorization through
        // UMShareAPI, with authListener as the callback.
        UMShareAPI.get(this).deleteOauth(Activity_BangDing_ShouJi.this, SHARE_MEDIA.WEIXIN, authListener);
        if(!Utils.isEmpty("" + httpHelper)){
            // Cancels any outstanding requests made through httpHelper for this activity.
            httpHelper.cancel(this);
        }

        // When the screen closes without a successful bind, the stored user token is cleared, so
        // the login is not kept without a bound phone.
        if(if_banging_success.equals("0")){     //手机绑定失败
            UserData.setUserToken(this,"");
        }

        super.onDestroy();
    }

    /**
     * Drives the resend countdown on tv_time while a code request is cooling down.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() { // 计时完毕时触发
            tv_time.setText("获取验证码");
            tv_time.setEnabled(true);
            // Once the countdown ends, the same 11-character rule as the phone watcher decides
            // whether the button is enabled again.
            if(ed_phone.getText().toString().length() < 11){
                tv_time.setTextColor(hui);
                tv_time.setEnabled(false);
                tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
            }else {
                tv_time.setEnabled(true);
                tv_time.setTextColor(lan);
                tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程显示
            // Seconds are computed with integer division, so 59999 ms left shows 59.
            tv_time.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            tv_time.setEnabled(false);
            tv_time.setBackgroundResource(R.drawable.shap_banyuan_hui);
            tv_time.setTextColor(hui);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 内部类 handler
     */
    private class MyHandler extends Handler {

        /**
         * Holds the activity only weakly, so queued replies do not keep it reachable on their own.
         */
        private WeakReference<Activity_BangDing_ShouJi> mWeakReference;

        public MyHandler(Activity_BangDing_ShouJi activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // The loading dialog is dismissed for every reply before dispatch. Code 201 is
                // handled as the bind reply and 202 as the SMS-code reply.
                Dialog_Factory.dialogDismiss(Activity_BangDing_ShouJi.this, dialog);   //隐藏dialog
                switch (msg.what) {
                    case 201:
                        get_bangding(msg.obj.toString());
                        break;
                    case 202:
                        get_code(msg.obj.toString());
                        break;

                }
            }
        }
    }

    /**
     * Passed to deleteOauth in onDestroy; of its callbacks, only onStart does anything, dismissing
     * the loading dialog.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Dialog_Factory.dialogDismiss(Activity_BangDing_ShouJi.this, dialog);   //隐藏dialog

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

}
