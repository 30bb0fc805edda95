/*
 * Drives a phone-number sign-up screen: the user types a phone number, an SMS code, a password and
 * an optional invite field, and the submit and code buttons are enabled only when the needed input
 * is present. Focus listeners recolour the underline of the focused field, and text watchers
 * recheck the inputs on each keystroke; an 11-character phone number also triggers an account
 * check. Each of the three request methods puts the fields into a map, with the phone passed
 * through encryptPassword and a timestamp added, and hands it to MyHttpUtils, which is built with
 * MyHandler. The handler closes the loading dialog and routes each reply by message code to a
 * parser. A sent code starts a 60-second countdown, an already-registered phone shows an in-page
 * prompt, and a successful sign-up closes the screen.
 */
package com.dorlalio.kfpt.ui.others;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Alert_Black;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.MyRSAUtil;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Register extends BaseActivity {

    /**
     * 标题栏
     */
    private TextView titleName;
    private ImageView imgBack;

    /**
     * 填写信息
     */
    private EditText ed_phone, ed_code, ed_mima1, ed_yqm;
    /**
     * Underline strips under the phone, code, password and invite fields; exactly one gets the
     * highlight colour on focus and the other three get the divider colour.
     */
    private View view_phone, view_yam, view_mima1, view_yqm;
    /**
     * tv_bt submits the sign-up and tv_time requests an SMS code and shows the countdown.
     */
    private TextView tv_bt, tv_time;

    /**
     * 提示弹框
     */
    private LinearLayout rl_shoujiyanzhen;
    private Button yes, cancel;
    private TextView tv_content;

    /**
     * 变量
     */
    private int lan = 0xFF0287FF, hui = 0xFF999999, bai = 0xFFFFFFFF, line = 0xFFd6d6d6;
    /**
     * Countdown started only after a successful code reply; it locks tv_time until it finishes.
     */
    private TimeCount time;
    private MyHandler mMyHandler;
    private Gson gson = new Gson();
    /**
     * Stays null until initData creates it with mMyHandler, so requests made before that point
     * cannot be sent.
     */
    private MyHttpUtils httpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // The inflated root goes into the inherited view field, whose window token get_jiaoyan
        // later uses to hide the keyboard.
        view = inflater.inflate(R.layout.activity_regiter, null);
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);

        ed_phone = findViewById(R.id.ed_phone);
        ed_code = findViewById(R.id.ed_code);
        ed_mima1 = findViewById(R.id.ed_mima1);
        ed_yqm = findViewById(R.id.ed_yqm);
        view_phone = findViewById(R.id.view_phone);
        view_yam = findViewById(R.id.view_yam);
        view_mima1 = findViewById(R.id.view_mima1);
        view_yqm = findViewById(R.id.view_yqm);
        tv_bt = findViewById(R.id.tv_bt);
        tv_time = findViewById(R.id.tv_time);

        rl_shoujiyanzhen = findViewById(R.id.rl_shoujiyanzhen);
        tv_content = findViewById(R.id.tv_content);
        yes = findViewById(R.id.yes);
        cancel = findViewById(R.id.cancel);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());

        // On focus, lan (opaque blue) marks this field's underline and line (light grey) the
        // others, then the submit rule is re-evaluated, so the button state stays right even if
        // focus moves without typing.
        ed_phone.setOnFocusChangeListener((view, hasfocus) -> {
            if (hasfocus) {
                view_phone.setBackgroundColor(lan);
                view_yam.setBackgroundColor(line);
                view_mima1.setBackgroundColor(line);
                view_yqm.setBackgroundColor(line);

                // Submit is allowed only when phone, code and password are all non-empty; the
                // invite field is never checked, so it is optional. Disabled means grey
                // background, hui text and no clicks; enabled means the shap_money background and
                // bai text.
                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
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
        ed_code.setOnFocusChangeListener((view, hasfocus) -> {
            if (hasfocus) {
                view_phone.setBackgroundColor(line);
                view_yam.setBackgroundColor(lan);
                view_mima1.setBackgroundColor(line);
                view_yqm.setBackgroundColor(line);

                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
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
        ed_mima1.setOnFocusChangeListener((view, hasfocus) -> {
            if (hasfocus) {
                view_phone.setBackgroundColor(line);
                view_yam.setBackgroundColor(line);
                view_mima1.setBackgroundColor(lan);
                view_yqm.setBackgroundColor(line);

                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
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
        // Focusing the invite field still tests only the three required fields, matching the other
        // listeners.
        ed_yqm.setOnFocusChangeListener((view, hasfocus) -> {
            if (hasfocus) {
                view_phone.setBackgroundColor(line);
                view_yam.setBackgroundColor(line);
                view_mima1.setBackgroundColor(line);
                view_yqm.setBackgroundColor(lan);

                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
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

        // Confirming the already-registered prompt hides it and closes the sign-up screen; cancel
        // leaves the user on the form to change the number.
        yes.setOnClickListener(view -> {
            rl_shoujiyanzhen.setVisibility(View.GONE);
            finish();
        });
        cancel.setOnClickListener(view -> rl_shoujiyanzhen.setVisibility(View.GONE));
        // The phone watcher does three things on every change: it may start the account check, it
        // re-evaluates submit and it sets whether a code may be requested.
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check fires each time the text is exactly 11 characters, e.g. typing the
                // 11th digit, or editing a digit so the length stays 11; a 10- or 12-character
                // value sends nothing.
                if (ed_phone.getText().toString().length() == 11) {
                    jiaoyan_http(ed_phone.getText().toString());
                }
                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hui);
                    tv_bt.setEnabled(false);
                } else {
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                    tv_bt.setTextColor(bai);
                    tv_bt.setEnabled(true);
                }
                // tv_time is enabled only from 11 characters upward, e.g. 10 characters give a
                // grey, disabled button and 11 give a blue, enabled one. This runs even during a
                // countdown.
                if (ed_phone.getText().toString().length() < 11) {
                    tv_time.setEnabled(false);
                    tv_time.setTextColor(hui);
                    tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
                } else {
                    tv_time.setEnabled(true);
                    tv_time.setTextColor(lan);
                    tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Code and password watchers only re-evaluate the submit rule; they send no request.
        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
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
                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString())) {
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
        // The loading dialog is stored in the inherited dialog field so MyHandler can dismiss it
        // when any reply arrives.
        tv_bt.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(Activity_Register.this, "加载中..");
            register_http();
        });
        // An empty phone gets a toast and no request; this click only happens once tv_time has
        // been enabled by an 11+ character phone or by the countdown ending.
        tv_time.setOnClickListener(view -> {
            if (Utils.isEmpty(ed_phone.getText().toString())) {
                Toast.makeText(Activity_Register.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog = Dialog_Factory.loadDialogBlack(Activity_Register.this, "加载中..");
            code_http();
        });
    }

    @Override
    protected void initData() {
        titleName.setText("注册");

        // 60000 ms in total with a tick every 1000 ms, so the button counts down about sixty
        // seconds before it unlocks.
        time = new TimeCount(60000, 1000);
        mMyHandler = new MyHandler(Activity_Register.this);
        // httpUtils receives mMyHandler, which is where the replies to all three requests are
        // handled.
        httpUtils = new MyHttpUtils(this, mMyHandler);
    }

    /**
     * Empty because every click is wired as a lambda in setListener.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * 获取验证码
     */
    private void code_http() {
        // Builds the code request; any exception, such as a failed encryption or timestamp parse,
        // is caught and no request is sent.
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("tel", MyRSAUtil_Normal.encryptPassword(ed_phone.getText().toString()));
            // The stamp from dateToStamp is parsed as a long and integer-divided by 1000, dropping
            // the last three digits, e.g. 12345678 becomes 12345.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt((gson.toJson(map)).getBytes()), Base64.DEFAULT), new boolean[0]);
            // Only map is handed over, with keys tel and timestamp; the reply is routed by
            // MyHandler to get_code.
            httpUtils.httpUtils_3("sms/getSmsCode", map);
        } catch (Exception e) {
        }
    }

    /**
     * Parses the code reply; errcode "0" counts as success, anything else shows the server's msg
     * as a toast, and malformed JSON only prints a stack trace.
     */
    private void get_code(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String error = jsonObject.getString("errcode");
            if (error.equals("0") || error == "0") {
                // Starting the countdown here, after a confirmed send, keeps tv_time usable if the
                // send fails.
                time.start();
                // Skips the success dialog while the activity is finishing, when a dialog could no
                // longer be shown on it.
                if (!isFinishing()) {
                    new Dialog_Alert_Black().dialog(Activity_Register.this, "发送成功");
                }
            } else {
                Toast.makeText(Activity_Register.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册
     */
    private void register_http() {
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            // Phone and password both go through encryptPassword, while the SMS code and invite
            // are sent as typed; an empty invite is sent as an empty string.
            map.put("tel", MyRSAUtil_Normal.encryptPassword(ed_phone.getText().toString()));
            map.put("password", MyRSAUtil_Normal.encryptPassword(ed_mima1.getText().toString()));
            map.put("code", ed_code.getText().toString());
            map.put("invite", ed_yqm.getText().toString());
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt((gson.toJson(map)).getBytes()), Base64.DEFAULT), new boolean[0]);
            httpUtils.httpUtils("User/register", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On errcode "0" it toasts success and closes the screen; otherwise it shows the server's msg
     * and the form stays open for another try.
     */
    private void get_register(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String error = jsonObject.getString("errcode");
            if (error.equals("0") || error == "0") {
                Toast.makeText(Activity_Register.this, "注册成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(Activity_Register.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 手机号码检验
     *
     * @param phone 手机号码
     */
    private void jiaoyan_http(String phone) {
        // Sends tel, type "2" and timestamp; the reply comes back to get_jiaoyan, which reacts
        // only when the number is already registered.
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("tel", MyRSAUtil_Normal.encryptPassword(phone));
            map.put("type", "2");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt((gson.toJson(map)).getBytes()), Base64.DEFAULT), new boolean[0]);
            httpUtils.httpUtils_2("User/checkAccount", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_jiaoyan(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String error = jsonObject.getString("errcode");
            if (error.equals("0") || error == "0") {
                // data.is_register equal to "1" means the phone already has an account; any other
                // value, or a non-zero errcode, leaves the form as it is.
                JSONObject data = jsonObject.getJSONObject("data");
                String is_register = data.getString("is_register");
                if (is_register.toString().equals("1")) {
                    // The keyboard is hidden first so it does not cover the overlay, which repeats
                    // the typed phone number in its message.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    tv_content.setText("您的账号(" + ed_phone.getText().toString() + ")已在平台注册，前去登录");
                    rl_shoujiyanzhen.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Countdown bound to tv_time; onTick locks it and shows the seconds left, and onFinish
     * restores the label and the enabled state.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长，countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onFinish() {//计时完成时触发
            tv_time.setText("获取验证码");
            tv_time.setEnabled(true);

            // After the countdown, the same 11-character rule as the phone watcher decides whether
            // tv_time is usable again.
            if (ed_phone.getText().toString().length() < 11) {
                tv_time.setEnabled(false);
                tv_time.setTextColor(hui);
                tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
            } else {
                tv_time.setEnabled(true);
                tv_time.setTextColor(lan);
                tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division floors the remaining time, e.g. 59400 ms shows "重新发送(59)".
            tv_time.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            tv_time.setEnabled(false);
            tv_time.setBackgroundResource(R.drawable.shap_banyuan_hui);
            tv_time.setTextColor(hui);
        }
    }

    @Override
    protected void onDestroy() {
        // Before teardown, httpUtils.cancel is called with this activity, so requests started by
        // this screen are dealt with before it is destroyed.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

    /**
     * handler定义
     */
    private class MyHandler extends Handler {
        /**
         * The activity is held only weakly, so a queued message does not keep the screen alive.
         */
        private WeakReference<Activity_Register> mWeakReference;

        public MyHandler(Activity_Register activity) {
            mWeakReference = new WeakReference<Activity_Register>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // The loading dialog is dismissed before dispatch, for every reply code, including
                // ones the switch does not handle.
                Dialog_Factory.dialogDismiss(Activity_Register.this, dialog);
                // 201 goes to the sign-up parser, 202 to the account check and 203 to the SMS code
                // parser; any other code is ignored after the dialog closes.
                switch (msg.what) {
                    case 201://注册
                        get_register(msg.obj.toString());
                        break;
                    case 202://校验
                        get_jiaoyan(msg.obj.toString());
                        break;
                    case 203://发送验证码
                        get_code(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
