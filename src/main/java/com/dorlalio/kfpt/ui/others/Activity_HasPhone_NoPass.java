/*
 * Lets a user whose account already has a bound phone number reset a forgotten password: they
 * request an SMS code, then enter the code and the new password twice and submit. The phone number
 * comes from the launching Intent's "tel" extra and is read again for each request. Both requests
 * go through MyHttpUtils, and their replies come back as Messages to MyHandler, which closes the
 * loading dialog and routes what 202 to get_code and 201 to get_settingpass. A successful code
 * request starts a 60 second TimeCount that keeps the code button disabled, and a successful reset
 * broadcasts "change" and closes the screen.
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
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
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
 *
 * 已经绑定手机号  忘记密码 设置密码
 *
 * */
public class Activity_HasPhone_NoPass extends BaseActivity {
    private TextView titleName;
    private ImageView imgBack;

    /**
     * ARGB colours: lan marks the focused field's underline and the enabled code button text, hui
     * is the disabled text colour, bai is the enabled submit text, and line is the unfocused
     * underline.
     */
    private int lan = 0xff0287ff;
    private int hui = 0xff999999;
    private int bai = 0xffffffff;
    private int line = 0xffd6d6d6;
    private TextView tv_phone;
    private TextView tv_time;      // 获取验证码
    private TextView tv_bt;
    private EditText ed_code;
    private EditText ed_mima1;  // 新密码
    private EditText ed_mima2;  // 再次输入密码
    private View view_yam;
    private View view_mima1;
    private View view_mima2;
    /**
     * Countdown that locks tv_time after a code is sent; it is created in initData and started
     * only by get_code on success.
     */
    private TimeCount time;
    /**
     * Launching Intent, kept so both request builders can read the "tel" extra.
     */
    private Intent intent;
    private String tel = "";
    private Gson gson = new Gson();
    private MyHttpUtils httpUtils = null;
    /**
     * Receives the HTTP replies; it is passed to MyHttpUtils in initData.
     */
    private Activity_HasPhone_NoPass.MyHandler mMyHandler;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shezhimima, null);
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
        tv_phone = findViewById(R.id.tv_phone);
        tv_time = findViewById(R.id.tv_time);
        tv_bt = findViewById(R.id.tv_bt);
        ed_code = findViewById(R.id.ed_code);
        ed_mima1 = findViewById(R.id.ed_mima1);
        ed_mima2 = findViewById(R.id.ed_mima2);
        view_yam = findViewById(R.id.view_yam);
        view_mima1 = findViewById(R.id.view_mima1);
        view_mima2 = findViewById(R.id.view_mima2);
    }

    @Override
    protected void setListener() {
        // 点击事件-----------------------------------------------------------------------------------------------------------------------------------
        imgBack.setOnClickListener(view -> finish());

        // 边框高亮-----------------------------------------------------------------------------------------------------------------------------------
        ed_code.setOnFocusChangeListener((view, b) -> {
            if (b) {
                view_yam.setBackgroundColor(lan);
                view_mima1.setBackgroundColor(line);
                view_mima2.setBackgroundColor(line);
                // Submit is enabled only when Utils.isEmpty reports none of the code, password and
                // confirmation texts empty; otherwise it gets the grey shape, hui text and is
                // disabled.
                if (Utils.isEmpty(ed_mima2.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hui);
                    tv_bt.setEnabled(false);
                } else {
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                    tv_bt.setTextColor(bai);
                    tv_bt.setEnabled(true);
                }
            }
        });

        ed_mima1.setOnFocusChangeListener((view, b) -> {
            if (b) {
                view_yam.setBackgroundColor(line);
                view_mima1.setBackgroundColor(lan);
                view_mima2.setBackgroundColor(line);
                if (Utils.isEmpty(ed_mima2.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hui);
                    tv_bt.setEnabled(false);
                } else {
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                    tv_bt.setTextColor(bai);
                    tv_bt.setEnabled(true);
                }
            }
        });

        ed_mima2.setOnFocusChangeListener((view, b) -> {
            if (b) {
                view_yam.setBackgroundColor(line);
                view_mima1.setBackgroundColor(line);
                view_mima2.setBackgroundColor(lan);
                if (Utils.isEmpty(ed_mima2.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hui);
                    tv_bt.setEnabled(false);
                } else {
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                    tv_bt.setTextColor(bai);
                    tv_bt.setEnabled(true);
                }
            }
        });

        // 文本监听--------------------------------------------------------------------------------------------------------------------------------------------------
        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text watchers repeat the same three-field check on every edit, so the button
                // follows typing as well as focus changes.
                if (Utils.isEmpty(ed_mima2.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hui);
                    tv_bt.setEnabled(false);
                } else {
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                    tv_bt.setTextColor(bai);
                    tv_bt.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed_mima1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (Utils.isEmpty(ed_mima2.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hui);
                    tv_bt.setEnabled(false);
                } else {
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                    tv_bt.setTextColor(bai);
                    tv_bt.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed_mima2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (Utils.isEmpty(ed_mima2.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hui);
                    tv_bt.setEnabled(false);
                } else {
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                    tv_bt.setTextColor(bai);
                    tv_bt.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 获取验证码-----------------------------------------------------------------------------------------------------------------------------------
        tv_time.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(Activity_HasPhone_NoPass.this, "加载中..");
            code_http();
        });

        // 按钮事件-----------------------------------------------------------------------------------------------------------------------------------------
        tv_bt.setOnClickListener(view -> {
            // The two new-password entries must match exactly; on a mismatch only a toast is shown
            // and no request or dialog is started.
            if (!ed_mima2.getText().toString().equals(ed_mima1.getText().toString())) {
                Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog = Dialog_Factory.loadDialogBlack(Activity_HasPhone_NoPass.this, "加载中..");
           settingpass_http();
        });
    }

    @Override
    protected void initData() {
        titleName.setText("设置密码");
        intent = getIntent();
        // 60000 ms total with a 1000 ms tick, so the button counts down from 59 seconds.
        time = new TimeCount(60000, 1000);
        // Displays the target number taken from the "tel" extra inside the prompt text.
        tv_phone.setText("请输入手机  " + intent.getStringExtra("tel") + "  收到的验证码");
        mMyHandler = new Activity_HasPhone_NoPass.MyHandler(this);
        // Requests made through httpUtils report back to mMyHandler, which needs this activity for
        // its weak reference.
        httpUtils = new MyHttpUtils(this,mMyHandler);
    }


    /**
     * Shows the loading dialog and submits the reset request directly; unlike the tv_bt listener
     * it does not compare the two passwords first.
     */
    @Override
    public void onClick(View view) {
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        settingpass_http();
    }

    // 获取验证码--------------------------------------------------------------------------------------------------------------------------------
    private void code_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("tel", MyRSAUtil_Normal.encryptPassword(intent.getStringExtra("tel")));
            // The stamp string is parsed as a long and divided by 1000 with integer division, so
            // "12345678" becomes "12345".
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("sms/getSmsCode", params);
        } catch (Exception e) {
        }
    }
    /**
     * Parses the code-request reply; errcode "0" counts as success.
     */
    private void get_code(String code) {
        try {
            JSONObject object = new JSONObject(code);
            String state = object.getString("errcode");
            if (state.equals("0") || state == "0") {
                // The success dialog is skipped if the activity is already finishing, but the
                // countdown still starts.
                if (!isFinishing()) {
                    new Dialog_Alert_Black().dialog(this,"发送成功");
                }
                time.start();
            } else {
                // On failure the server's "msg" text is shown as a toast and the code button stays
                // available.
                Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 设置密码----------------------------------------------------------------------------------------------------------------------------------
    private void settingpass_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("tel", MyRSAUtil_Normal.encryptPassword(intent.getStringExtra("tel")));
            // Only ed_mima1 is sent; the matching check in the tv_bt listener is what ties it to
            // ed_mima2.
            params.put("password", MyRSAUtil_Normal.encryptPassword(ed_mima1.getText().toString()));
            params.put("code", ed_code.getText().toString());
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("User/findPassword", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Handles the reset reply; on errcode "0" it notifies receivers, confirms with a toast and
     * closes the screen.
     */
    private void get_settingpass(String code) {
        try {
            JSONObject object = new JSONObject(code);
            String state = object.getString("errcode");
            if (state.equals("0") || state == "0") {
                // A new local Intent with action "change" is broadcast, so receivers registered
                // for that action can react to the new password; it shadows the launching-intent
                // field.
                Intent intent = new Intent();
                intent.setAction("change");
                sendBroadcast(intent);

                Toast.makeText(this, "设置密码成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // On failure the server's "msg" is shown and the screen stays open for another
                // try.
                Toast.makeText(this, object.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Asks httpUtils to cancel its work for this activity before the base class tears down.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

    /*** * 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Restores the label, enabled state, enabled shape and lan text colour once the full
            // time has passed.
            tv_time.setText("获取验证码");
            tv_time.setEnabled(true);
            tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);  // 可用样式
            tv_time.setTextColor(lan);  // 可用颜色
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining time is shown in whole seconds by integer division, for example 59400 ms
            // becomes "重新发送(59)".
            tv_time.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            tv_time.setEnabled(false);
            tv_time.setBackgroundResource(R.drawable.shap_banyuan_hui);  // 禁用样式
            tv_time.setTextColor(hui);  // 禁用颜色
        }
    }

    /**
     * Dispatches HTTP replies to the activity by message code, holding the activity only through a
     * WeakReference.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_HasPhone_NoPass> mWeakReference;

        public MyHandler(Activity_HasPhone_NoPass activity) {
            mWeakReference = new WeakReference<Activity_HasPhone_NoPass>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns without handling the message when Utils.isEmpty reports the string form of
            // the referenced activity empty.
            if (Utils.isEmpty(mWeakReference.get() + "")) {
                return;
            }
            // The loading dialog is dismissed before dispatch, so it closes for either reply, and
            // also for a message code with no case.
            Dialog_Factory.dialogDismiss(Activity_HasPhone_NoPass.this,dialog);
            switch (msg.what) {
                // 202 carries the SMS code reply and 201 the password reset reply; msg.obj is
                // turned into a String and parsed as JSON.
                case 202:
                    get_code(msg.obj.toString());
                    break;
                case 201:
                    get_settingpass(msg.obj.toString());
                    break;
            }


        }
    }
}
