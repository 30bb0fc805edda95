/*
 * Runs the login screen, which offers four ways to start a session: phone number plus a texted
 * code, account plus password, WeChat authorization through the share SDK, and one-tap login
 * through the JVerification SDK. Click, focus and text listeners keep the login button and the
 * code button in step with the fields and with login_flg, which selects the form. Requests go out
 * through httpHelper, and MyHandler routes each reply by message code to a parse method. The parse
 * methods store the returned token in UserData, may open a binding page under request 88,
 * broadcast "change" and "xinxiwanshan", and close the page. The login button and the WeChat entry
 * refuse to act until bAgreeYSXY is true, and only the agreement checkbox's listener sets that
 * flag.
 */
package com.dorlalio.kfpt.ui.others;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Alert_Black;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_Login;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.ui.singledevice.SingleDeviceControll;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Login extends BaseActivity {
    private String TAG = "Activity_Login";
    private TextView titleName;
    private TextView tv_time, tv_login;
    private EditText ed_phone, ed_code;
    /**
     * Created in initData as a 60-second countdown with one-second ticks. It is started only from
     * get_code, after the server accepts a code request.
     */
    private TimeCount time; //验证码计时
    private TextView tv_zhucetishi, tv_shopname;
    /**
     * Holds "1" while the code countdown runs and "0" otherwise. TimeCount sets it on each tick
     * and clears it on finish. While it is "1", the phone field's text watcher skips all of its
     * updates.
     */
    private String if_start_time = "0";
    private LinearLayout ly_QQ, ly_weixin;
    private View view_phone, view_yam;
    /**
     * ARGB colour ints. lan marks the active tab, the focused underline and the usable code
     * button; hui and hei hold the same grey; bai is white; line is the idle underline colour.
     */
    private int lan = 0xff0287FF;
    private int hui = 0xff999999;
    private int bai = 0xffffffff;
    private int line = 0xffD6D6D6;
    private int hei = 0xff999999;
    private TextView tv_yinsi, tv_xieyi, tv_dianhua;
    private LinearLayout ly_duanxian, ly_yanzhengma, ly_zhanghaomima, ly_zhanghao, ly_login_forget;
    /**
     * Selects the form. "0" means phone plus texted code and "1" means account plus password. The
     * login button's checks and login_http both branch on it, and the account field's focus
     * listener refreshes the button only when it is "1".
     */
    private String login_flg = "0";
    private TextView tv_duanxin, tv_zhanghao, tv_forget, tv_register;
    private View view_duanxin, view_zhanghao, view_ed_zhanghao, view_ed_mima;
    private EditText ed_zhanghao, ed_mima;
    private LinearLayout rl_shoujiyanzhen;
    private TextView tv_content;
    private Button cancel, yes;
    /**
     * The authorization callback fills these profile values and shangchuan_info uploads them.
     * gender is never filled from the callback, so it is sent as an empty string.
     */
    private String id = "";
    private String name = "";
    private String iconurl = "";
    private String unionID = "";
    private String gender = "";
    private String type = "";
    private Intent intent;
    /**
     * get_shangchuan fills these from a successful upload reply. get_login also passes them to the
     * phone-binding page, where on the other routes they are still empty.
     */
    private String tempid = "";
    private String is_band_mobile = "";
    private String oldid = "";
    private String token = "";
    /**
     * Mirrors the agreement checkbox. While it is false, the login button and the WeChat entry
     * open the consent dialog instead of acting.
     */
    boolean bAgreeYSXY = false;
    private CheckBox cb_xieyi;
    RelativeLayout rl_yijiandenglu;
    /**
     * The loading dialog is shared by every request. Each new request replaces the reference, and
     * MyHandler dismisses it when any reply message arrives.
     */
    private Dialog dialog;
    Dialog_Alert_Black dialog_alert_black;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates into the base class's view field. get_jiaoyan later uses that view's window
        // token to hide the keyboard.
        view = inflater.inflate(R.layout.activity_login, null);
    }

    @Override
    protected void findViewById() {
        // The back arrow goes through finishPage, so the single-device flag is cleared and handled
        // the same way as after a successful login.
        findViewById(R.id.imgBack).setOnClickListener(obj -> {
            finishPage();
        });
        titleName = (TextView) findViewById(R.id.titleName);
        tv_time = (TextView) findViewById(R.id.tv_time);
        ed_phone = (EditText) findViewById(R.id.ed_phone);
        ed_code = (EditText) findViewById(R.id.ed_code);
        tv_login = (TextView) findViewById(R.id.tv_login);
        ly_QQ = (LinearLayout) findViewById(R.id.ly_QQ);
        ly_weixin = (LinearLayout) findViewById(R.id.ly_weixin);
        tv_zhucetishi = (TextView) findViewById(R.id.tv_zhucetishi);
        tv_shopname = (TextView) findViewById(R.id.tv_shopname);
        view_phone = findViewById(R.id.view_phone);
        view_yam = findViewById(R.id.view_yam);
        tv_yinsi = (TextView) findViewById(R.id.tv_yinsi);
        ly_yanzhengma = (LinearLayout) findViewById(R.id.ly_yanzhengma);
        rl_shoujiyanzhen = (LinearLayout) findViewById(R.id.rl_shoujiyanzhen);
        cancel = (Button) findViewById(R.id.cancel);
        yes = (Button) findViewById(R.id.yes);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
        tv_dianhua = (TextView) findViewById(R.id.tv_dianhua);
        ly_zhanghao = (LinearLayout) findViewById(R.id.ly_zhanghao);
        tv_zhanghao = (TextView) findViewById(R.id.tv_zhanghao);
        view_zhanghao = findViewById(R.id.view_zhanghao);
        ly_duanxian = (LinearLayout) findViewById(R.id.ly_duanxian);
        tv_duanxin = (TextView) findViewById(R.id.tv_duanxin);
        view_duanxin = findViewById(R.id.view_duanxin);
        ly_zhanghaomima = (LinearLayout) findViewById(R.id.ly_zhanghaomima);
        ed_zhanghao = (EditText) findViewById(R.id.ed_zhanghao);
        view_ed_zhanghao = findViewById(R.id.view_ed_zhanghao);
        ed_mima = (EditText) findViewById(R.id.ed_mima);
        view_ed_mima = findViewById(R.id.view_ed_mima);
        ly_login_forget = (LinearLayout) findViewById(R.id.ly_login_forget);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        tv_register = (TextView) findViewById(R.id.tv_register);
        rl_yijiandenglu = (RelativeLayout) findViewById(R.id.rl_yijiandenglu);
        cb_xieyi = (CheckBox) findViewById(R.id.cb_xieyi);

    }

    @Override
    protected void setListener() {
        // Keeps bAgreeYSXY equal to the checkbox state. This listener also fires when
        // showXieYiWindow ticks the box from code, which is how accepting the dialog grants
        // agreement.
        cb_xieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bAgreeYSXY = true;
                } else {
                    bAgreeYSXY = false;
                }
            }
        });
        // Only emptiness is checked here. A number that is not 11 digits still sends a request;
        // the length only changes the button's look. TimeCount disables this button during the
        // countdown.
        tv_time.setOnClickListener(v -> {
            if (Utils.isEmpty(ed_phone.getText().toString())) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else {
                dialog = Dialog_Factory.loadDialogBlack(this, "发送中");
                code_http();
            }
        });
        // Switches to the phone-plus-code form. It recomputes whether login is usable from the
        // phone and code fields only, because the account form may have left the button enabled.
        ly_duanxian.setOnClickListener(v ->
        {
            login_flg = "0";
            if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString())) {
                tv_login.setBackgroundResource(R.drawable.shap_banyuan_hui);
                tv_login.setTextColor(hei);
                tv_login.setEnabled(false);
            } else {
                tv_login.setBackgroundResource(R.drawable.shap_money);
                tv_login.setTextColor(bai);
                tv_login.setEnabled(true);

            }
            tv_duanxin.setTextColor(lan);
            tv_zhanghao.setTextColor(hui);
            view_duanxin.setBackgroundColor(lan);
            view_zhanghao.setBackgroundColor(bai);
            ly_yanzhengma.setVisibility(View.VISIBLE);
            tv_zhucetishi.setVisibility(View.VISIBLE);
            ly_zhanghaomima.setVisibility(View.GONE);
            ly_login_forget.setVisibility(View.GONE);
            ed_phone.setFocusable(true);
            ed_zhanghao.setSelected(true);
        });
        // On focus, this underline turns blue and the code field's underline turns idle. The login
        // button is then re-derived from the phone and code fields.
        ed_phone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                view_phone.setBackgroundColor(lan);
                view_yam.setBackgroundColor(line);
                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString())) {
                    tv_login.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_login.setTextColor(hei);
                    tv_login.setEnabled(false);
                } else {
                    tv_login.setBackgroundResource(R.drawable.shap_money);
                    tv_login.setTextColor(bai);
                    tv_login.setEnabled(true);

                }
            }
        });
        // Outside a countdown, an 11-character trimmed phone number turns the code button blue and
        // any other length turns it grey; for example, 10 digits stay grey. While if_start_time is
        // "1", nothing here runs, so the countdown look is kept and this field does not refresh
        // the login button.
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (if_start_time.equals("0")) {
                    if (ed_phone.getText().toString().trim().length() == 11) {
                        tv_time.setTextColor(lan);
                        tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);
                    } else {
                        tv_time.setTextColor(hui);
                        tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
                    }
                    if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString())) {
                        tv_login.setBackgroundResource(R.drawable.shap_banyuan_hui);
                        tv_login.setTextColor(hei);
                        tv_login.setEnabled(false);
                    } else {
                        tv_login.setBackgroundResource(R.drawable.shap_money);
                        tv_login.setTextColor(bai);
                        tv_login.setEnabled(true);

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Re-derives the login button from both phone-form fields on every edit. This keeps it
        // disabled while either the phone or the code is empty.
        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString())) {
                    tv_login.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_login.setTextColor(hei);
                    tv_login.setEnabled(false);
                } else {
                    tv_login.setBackgroundResource(R.drawable.shap_money);
                    tv_login.setTextColor(bai);
                    tv_login.setEnabled(true);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the phone field's focus listener. It also resets this underline to the idle
        // colour when focus leaves, which the phone field's listener does not do.
        ed_code.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                view_yam.setBackgroundColor(lan);
                view_phone.setBackgroundColor(line);
                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString())) {
                    tv_login.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_login.setTextColor(hei);
                    tv_login.setEnabled(false);
                } else {
                    tv_login.setBackgroundResource(R.drawable.shap_money);
                    tv_login.setTextColor(bai);
                    tv_login.setEnabled(true);

                }
            } else {
                view_yam.setBackgroundColor(line);
            }
        });
        // Switches to the account-plus-password form. It shows the forget and register row, hides
        // the code row, and recomputes the login button from the account and password fields only.
        ly_zhanghao.setOnClickListener(v -> {
            login_flg = "1";
            tv_duanxin.setTextColor(hui);
            tv_zhanghao.setTextColor(lan);
            view_duanxin.setBackgroundColor(bai);
            view_zhanghao.setBackgroundColor(lan);
            ly_yanzhengma.setVisibility(View.GONE);
            ly_zhanghaomima.setVisibility(View.VISIBLE);
            ly_login_forget.setVisibility(View.VISIBLE);
            tv_zhucetishi.setVisibility(View.GONE);
            ed_zhanghao.setSelected(true);
            ed_zhanghao.setFocusable(true);
            if (Utils.isEmpty(ed_zhanghao.getText().toString()) || Utils.isEmpty(ed_mima.getText().toString())) {
                tv_login.setBackgroundResource(R.drawable.shap_banyuan_hui);
                tv_login.setTextColor(hei);
                tv_login.setEnabled(false);
            } else {
                tv_login.setBackgroundResource(R.drawable.shap_money);
                tv_login.setTextColor(bai);
                tv_login.setEnabled(true);

            }
        });
        // Highlights the account underline on focus. The login button is refreshed only when
        // login_flg is "1", whereas the password field's listener refreshes it in either mode.
        ed_zhanghao.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                view_ed_zhanghao.setBackgroundColor(lan);
                view_ed_mima.setBackgroundColor(line);
                if (login_flg.equals("1")) {
                    if (Utils.isEmpty(ed_zhanghao.getText().toString()) || Utils.isEmpty(ed_mima.getText().toString())) {
                        tv_login.setBackgroundResource(R.drawable.shap_banyuan_hui);
                        tv_login.setTextColor(hei);
                        tv_login.setEnabled(false);
                    } else {
                        tv_login.setBackgroundResource(R.drawable.shap_money);
                        tv_login.setTextColor(bai);
                        tv_login.setEnabled(true);

                    }
                }
            }
        });
        ed_mima.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                view_ed_mima.setBackgroundColor(lan);
                view_ed_zhanghao.setBackgroundColor(line);
                if (Utils.isEmpty(ed_zhanghao.getText().toString()) || Utils.isEmpty(ed_mima.getText().toString())) {
                    tv_login.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_login.setTextColor(hei);
                    tv_login.setEnabled(false);
                } else {
                    tv_login.setBackgroundResource(R.drawable.shap_money);
                    tv_login.setTextColor(bai);
                    tv_login.setEnabled(true);

                }
            }
        });
        // Every edit that leaves exactly 11 characters fires a checkAccount request. For example,
        // typing the 11th digit sends one request, and deleting a 12th character back to 11 sends
        // another.
        ed_zhanghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed_zhanghao.getText().toString().length() == 11) {
                    jiaoyan_http(ed_zhanghao.getText().toString());
                }
                if (Utils.isEmpty(ed_zhanghao.getText().toString()) || Utils.isEmpty(ed_mima.getText().toString())) {
                    tv_login.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_login.setTextColor(hei);
                    tv_login.setEnabled(false);
                } else {
                    tv_login.setBackgroundResource(R.drawable.shap_money);
                    tv_login.setTextColor(bai);
                    tv_login.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Re-derives the login button from the account and password fields on every password edit.
        ed_mima.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utils.isEmpty(ed_zhanghao.getText().toString()) || Utils.isEmpty(ed_mima.getText().toString())) {
                    tv_login.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_login.setTextColor(hei);
                    tv_login.setEnabled(false);
                } else {
                    tv_login.setBackgroundResource(R.drawable.shap_money);
                    tv_login.setTextColor(bai);
                    tv_login.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Without agreement, the consent dialog opens and nothing is sent. In phone mode both
        // fields must be non-empty. In account mode only the account is checked, so an empty
        // password is still encrypted and sent.
        tv_login.setOnClickListener(v -> {
            if (!bAgreeYSXY) {
                showXieYiWindow();
            } else {
                if (login_flg.equals("0")) {
                    if (Utils.isEmpty(ed_phone.getText().toString())) {
                        Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else if (Utils.isEmpty(ed_code.getText().toString())) {
                        Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog = Dialog_Factory.loadDialogBlack(this, "登陆中..");
                        login_http();
                    }
                } else {
                    if (Utils.isEmpty(ed_zhanghao.getText().toString())) {
                        Toast.makeText(this, "请输入正确的账号", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog = Dialog_Factory.loadDialogBlack(this, "登陆中..");
                        login_http();
                    }
                }
            }
        });
        // type is set to "2" before starting, and Other_Way("2") takes the WeChat branch.
        ly_weixin.setOnClickListener(v -> {
            if (!bAgreeYSXY) {
                showXieYiWindow();
            } else {
                type = "2";
                Other_Way("2");
            }

        });
        // Pre-fills the forgot-password page with the account text only when it is exactly 11
        // characters long. Otherwise the page opens with no phone extra.
        tv_forget.setOnClickListener(v -> {
            intent = new Intent(this, Activity_ForgetPassword.class);
            if (ed_zhanghao.getText().toString().length() == 11) {
                intent.putExtra("phone", ed_zhanghao.getText().toString());
            }
            startActivity(intent);
        });
        tv_register.setOnClickListener(v -> {
            intent = new Intent(this, Activity_Register.class);
            startActivity(intent);
        });
        cancel.setOnClickListener(v -> {
            rl_shoujiyanzhen.setVisibility(View.GONE);
        });
        // This is the accept button of the overlay that get_jiaoyan shows. It hides the overlay
        // and hands the account text to the page for accounts without a password.
        yes.setOnClickListener(v -> {
            rl_shoujiyanzhen.setVisibility(View.GONE);
            intent = new Intent(this, Activity_HasPhone_NoPass.class);
            intent.putExtra("tel", ed_zhanghao.getText().toString());
            startActivity(intent);
        });
        tv_xieyi.setOnClickListener(v -> {
            intent = new Intent(this, Activity_XieYi.class);
            intent.putExtra("flag", "xy");
            startActivity(intent);
        });
        tv_yinsi.setOnClickListener(v -> {
            intent = new Intent(this, Activity_XieYi.class);
            intent.putExtra("flag", "yinsi");
            startActivity(intent);
        });
        // The "" + prefix turns a null number into text before the emptiness check, so the check
        // never receives null.
        tv_dianhua.setOnClickListener(v -> {
            if (!Utils.isEmpty("" + UserData.get_shopphone(this))) {
                Utils.toCall(this, UserData.get_shopphone(this));
            }

        });
        // Not gated by bAgreeYSXY. The SDK's own page carries the privacy checkbox that
        // set_yijian_logintheme configures.
        rl_yijiandenglu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                yijian_login();
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("登录");
        tv_dianhua.setText("客服电话" + UserData.get_shopphone(this));
        tv_shopname.setText("欢迎来到" + UserData.getShopName(this));
        // 60 * 1000 ms in total with a 1000 ms interval gives one tick per second for a minute.
        time = new TimeCount(60 * 1000, 1000);
        // The handler and the HTTP helper are built here. Every request method calls httpHelper,
        // so requests need this step to have run first.
        mMyHandler = new MyHandler(this);
        httpHelper = new MyHttpUtils(this, mMyHandler);
        // Starts on the phone-plus-code form, which matches login_flg's initial "0".
        tv_duanxin.setTextColor(lan);
        tv_zhanghao.setTextColor(hui);
        view_duanxin.setBackgroundColor(lan);
        view_zhanghao.setBackgroundColor(bai);
        ly_yanzhengma.setVisibility(View.VISIBLE);
        tv_zhucetishi.setVisibility(View.VISIBLE);
        ly_zhanghaomima.setVisibility(View.GONE);
        ly_login_forget.setVisibility(View.GONE);
        // Any "bangdingwancheng" broadcast closes this page through activity_guanbi. onDestroy
        // unregisters the receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bangdingwancheng");
        registerReceiver(activity_guanbi, intentFilter);
    }

    /**
     * Encrypts the phone number with MyRSAUtil_Normal and adds a timestamp in seconds. For
     * example, 1234567890123 ms divided by 1000 gives 1234567890. Any exception is dropped without
     * logging, so no request goes out in that case.
     */
    private void code_http() {
        try {
            Map<String, String> map1 = new HashMap<>();
            map1.put("tel", MyRSAUtil_Normal.encryptPassword(ed_phone.getText().toString()));
            String str_timestamp = Utils.dateToStamp(Utils.getCurrentTime());
            long timestamp = Long.parseLong(str_timestamp) / 1000;//单位是秒
            map1.put("timestamp", "" + timestamp);
            httpHelper.httpUtils_5("sms/getSmsCode", map1);
        } catch (Exception e) {
        }
    }

    /**
     * Handles a code-request reply. Only an errcode of "0" starts the countdown. The confirmation
     * alert is skipped while the activity is finishing, and any other code shows the server's msg
     * text as a toast.
     */
    private void get_code(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String jiance = jsonObject.getString("errcode");
            if (jiance.equals("0") || jiance == "0") {
                time.start();
                if (!isFinishing()) {
                    dialog_alert_black = new Dialog_Alert_Black();
                    dialog_alert_black.dialog(this, "发送成功");
                }
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Phone mode posts the encrypted number and the plain code to Login/Login2. Account mode posts
     * the encrypted account and the encrypted password to User/passLogin. Both modes add a
     * timestamp in seconds.
     */
    private void login_http() {
        try {
            Map<String, String> map1 = new HashMap<>();
            if (login_flg.equals("0")) {
                map1.put("tel", MyRSAUtil_Normal.encryptPassword(ed_phone.getText().toString()));
                map1.put("code", ed_code.getText().toString());
                String str_timestamp = Utils.dateToStamp(Utils.getCurrentTime());
                long timestamp = Long.parseLong(str_timestamp) / 1000;//单位是秒
                map1.put("timestamp", "" + timestamp);
                httpHelper.httpUtils("Login/Login2", map1);
            } else {
                map1.put("tel", MyRSAUtil_Normal.encryptPassword(ed_zhanghao.getText().toString()));
                map1.put("password", MyRSAUtil_Normal.encryptPassword(ed_mima.getText().toString()));
                String str_timestamp = Utils.dateToStamp(Utils.getCurrentTime());
                long timestamp = Long.parseLong(str_timestamp) / 1000;//单位是秒
                map1.put("timestamp", "" + timestamp);
                httpHelper.httpUtils("User/passLogin", map1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Handles a login reply. It parses errcode first with JSONObject, and only on "0" maps the
     * whole reply onto Entity_Login with Gson. A missing errcode throws JSONException, which is
     * only logged.
     */
    private void get_login(String jsonArray) {
        //解析json
        try {
            JSONObject jsonObject = new JSONObject(jsonArray);
            String jiance = jsonObject.getString("errcode");
            if (jiance.equals("0") || jiance == "0") {
                Entity_Login info = new Gson().fromJson(jsonArray, new TypeToken<Entity_Login>() {
                }.getType());
                // Records whether any binding page was opened. That suppresses the "xinxiwanshan"
                // broadcast below.
                boolean b_bang_mobile = false;//是否已跳转绑定页面
                // When is_band_wechat is "0", the token is saved before the binding page opens,
                // and the page receives the reply's own tempid and token. The "" + prefix turns a
                // null value into text, so the check never sees null.
                if (!Utils.isEmpty("" + info.getData().getIs_band_wechat())) {//是否绑定微信
                    if (info.getData().getIs_band_wechat().equals("0")) {
                        UserData.setUserToken(this, info.getData().getToken());
                        intent = new Intent(this, Activity_BnagDing_QQWeiXin.class);
                        intent.putExtra("flag", "login");
                        intent.putExtra("tempid", info.getData().getTempid());
                        intent.putExtra("token", info.getData().getToken());
                        startActivity(intent);
                        b_bang_mobile = true;
                    }
                }
                // Unlike the WeChat case, this passes the activity's tempid and token fields
                // rather than the reply's. It waits on request 88, which onActivityResult checks.
                if (!Utils.isEmpty("" + info.getData().getIs_band_mobile())) {//是否绑定手机
                    if (info.getData().getIs_band_mobile().equals("0")) {
                        intent = new Intent(this, Activity_BangDing_ShouJi.class);
                        intent.putExtra("tempid", tempid);
                        intent.putExtra("token", token);
                        startActivityForResult(intent, 88);
                        b_bang_mobile = true;
                    }
                }
                // Runs even when a binding page was just opened. With a non-empty token, the token
                // is stored, "change" is broadcast and this page closes in every case, while
                // "xinxiwanshan" goes out only when no binding page was opened.
                if (!Utils.isEmpty("" + info.getData().getToken())) {
                    UserData.setUserToken(this, info.getData().getToken());
                    Toast.makeText(this, "登陆成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction("change");
                    sendBroadcast(intent);
                    if (!b_bang_mobile) {
                        Intent intent1 = new Intent();
                        intent1.setAction("xinxiwanshan");
                        sendBroadcast(intent1);
                    }
                    finishPage();
                }
            } else if (jiance.equals("10004") || jiance.equals("10003") || jiance.equals("10002") || jiance.equals("10005")) {
                // 这些错误码不提示
            } else {
                // Any errcode other than "0" and the four silent codes shows the server's msg text
                // as a toast.
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * When the static flag says this page was opened by the single-device check, MainActivity is
     * started with jump=home before finishing. The flag is cleared on both branches, so only the
     * next such opening sets it again.
     */
    private void finishPage() {
        if (SingleDeviceControll.isAfterSingleDeviceLogin) {//是因为单端登录而打开本页面
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("jump", "home");
            startActivity(intent);
            SingleDeviceControll.isAfterSingleDeviceLogin = false;
            finish();
        } else {
            SingleDeviceControll.isAfterSingleDeviceLogin = false;
            finish();
        }
    }

    /**
     * "1" asks the share SDK for QQ profile data; every other value asks for WeChat. Both use
     * authListener for the result.
     */
    private void Other_Way(String type) {

        UMShareAPI mUMShareAPI = UMShareAPI.get(this);
        if (type.equals("1")) {
            mUMShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
        } else {
            mUMShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        }

    }

    /**
     * Receives the share SDK's authorization result. Only onComplete continues the flow, while
     * errors and cancellation end with a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param share_media 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i(TAG, "微信授权开始");
        }

        /**
         * @desc 授权成功的回调
         * @param share_media 平台名称
         * @param i 行为序列，主要用于(入参)透传回调
         * @param map 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.i(TAG, "微信授权成功2");
            // A null map ends the flow silently. Otherwise openid, name, iconurl and unionid are
            // copied into fields before the upload; a missing key leaves the field null.
            if (map != null) {
                id = map.get("openid");
                name = map.get("name");
                iconurl = map.get("iconurl");
                unionID = map.get("unionid");
                Log.i(TAG, "微信授权成功");
                shangchuan_info();
            }
        }

        /**
         * @desc 授权失败的回调
         * @param share_media 平台名称
         * @param i 行为序列，主要用于(入参)透传回调
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(Activity_Login.this, "授权失败:" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param share_media 平台名称
         * @param i 行为序列，主要用于(入参)透传回调
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(Activity_Login.this, "取消授权", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 88 is the phone-binding page. A RESULT_OK from it closes this page; other
        // results leave it open.
        if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                this.finish();
            }
        }
        // Every result is forwarded so the share SDK can finish the authorization and call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the authorized profile with login_type fixed at "2" and a timestamp in seconds. The
     * values go unencrypted, unlike the phone and password requests.
     */
    private void shangchuan_info() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("openid", id);
            map.put("unionid", unionID);
            map.put("name", name);
            map.put("gender", gender);
            map.put("iconurl", iconurl);
            map.put("login_type", "2");
            String str_timestamp = Utils.dateToStamp(Utils.getCurrentTime());
            long timestamp = Long.parseLong(str_timestamp) / 1000;//单位是秒
            map.put("timestamp", "" + timestamp);
            httpHelper.httpUtils_2("User/appLoginUpload", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the upload reply. A non-"0" errcode does nothing at all, with no toast and no
     * navigation.
     */
    private void get_shangchuan(String jsonArray) {
        try {
            JSONObject jsonObject = new JSONObject(jsonArray);
            String jiance = jsonObject.getString("errcode");
            if (jiance.equals("0") || jiance == "0") {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                // optString yields "" for a missing tempid or is_band_mobile. A missing token
                // throws JSONException instead, which skips everything after it.
                tempid = jsonObject1.optString("tempid");
                is_band_mobile = jsonObject1.optString("is_band_mobile");
                token = jsonObject1.getString("token");
                if (!Utils.isEmpty(token)) {
                    UserData.setUserToken(this, token);
                }
                // Only the exact value "0" opens the binding page. Any other value, including an
                // empty one, takes the else branch, which stores the token, broadcasts and closes
                // the page.
                if (is_band_mobile.equals("0")) {//跳转绑定手机号页面
                    intent = new Intent(this, Activity_BangDing_ShouJi.class);
                    intent.putExtra("tempid", tempid);
                    intent.putExtra("token", token);
                    startActivityForResult(intent, 88);
                } else {
                    Intent intent1 = new Intent();
                    intent1.setAction("xinxiwanshan");
                    sendBroadcast(intent1);
                    UserData.setUserToken(this, jsonObject1.getString("token"));
                    Intent intent = new Intent();
                    intent.setAction("change");
                    sendBroadcast(intent);
                    finish();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server about an 11-character account, with type "1", the encrypted number and a
     * timestamp in seconds. It is triggered from the account field's watcher.
     */
    private void jiaoyan_http(String zhanghao_phone) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("tel", MyRSAUtil_Normal.encryptPassword(zhanghao_phone));
            map.put("type", "1");
            String str_timestamp = Utils.dateToStamp(Utils.getCurrentTime());
            long timestamp = Long.parseLong(str_timestamp) / 1000;//单位是秒
            map.put("timestamp", "" + timestamp);
            httpHelper.httpUtils_4("User/checkAccount", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On errcode "0", reads data.set_pass. When it is "0", the keyboard is hidden and an overlay
     * naming the account offers to set a password. Any other value, or a non-zero errcode, leaves
     * the screen unchanged.
     */
    private void get_jiaoyan(String jsonArray) {
        try {
            JSONObject jsonObject = new JSONObject(jsonArray);
            String jiance = jsonObject.getString("errcode");
            if (jiance.equals("0") || jiance == "0") {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                String set_pass = jsonObject1.getString("set_pass");
                if (set_pass.toString().equals("0")) {//0未设置密码
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                    tv_content.setText("   您的账号(" + ed_zhanghao.getText().toString() + ")已在平台注册，但未设置密码，是否前去设置密码。");
                    rl_shoujiyanzhen.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the custom page theme before starting the SDK's login page, because the config must
     * be set before the page is built.
     */
    private void yijian_login() {
        set_yijian_logintheme();
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                Log.e("token", "" + content);
                // 6000 passes content to send_phonetoken as the login token. 6002 is ignored, and
                // every other code shows a toast telling the user to pick another way.
                if (code == 6000) {
                    send_phonetoken(content);
                } else if (code == 6002) {
                } else {
                    Utils.showtoast(Activity_Login.this, "免短信验证登录服务暂不可用，请更换登录方式");
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {

            }
        });
    }

    /**
     * Builds the one-tap page's config: a close image in the top-right corner, two agreement
     * links, and fixed sizes and offsets for the logo, number, button, privacy line and slogan.
     */
    private void set_yijian_logintheme() {
        ImageView img = new ImageView(this);
        RelativeLayout.LayoutParams layoutParamss = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Margins are converted by dp2Pix. At density 2.0, for example, 10 dp becomes (int)(20 +
        // 0.5) = 20 px and 20 dp becomes 40 px.
        layoutParamss.setMargins(0, dp2Pix(this, 10f), dp2Pix(this, 20f), 0);
        layoutParamss.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParamss.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        img.setLayoutParams(layoutParamss);
        img.setImageResource(R.drawable.ig_guanbi_yijiandenglu);

        List<PrivacyBean> xieyis = new ArrayList<>();
        // replace removes every backslash from the stored URLs. For example, the stored text a\/b
        // becomes a/b.
        xieyis.add(new PrivacyBean("《用户协议》", UserData.getXieyi(this).replace("\\", ""), "、"));
        xieyis.add(new PrivacyBean("《隐私协议》", UserData.getYSXieyi(this).replace("\\", ""), ""));
        // The privacy box starts unchecked, and the hint toast built here is supplied for when the
        // user tries to log in without ticking it.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder().setNavColor(Color.WHITE).setNavReturnImgPath("ig_guanbilingqu_youhuiquan").setNavTransparent(false).setLogoWidth(103).setLogoHeight(12).setLogoHidden(false).setLogoImgPath("ig_yijiandenglu_button_logo").setLogoOffsetY(40).setNumberColor(Color.BLACK).setNumberSize(30).setNumFieldOffsetY(70)
                //-----------登录按钮---
                .setLogBtnText("本机号码登录").setLogBtnTextColor(Color.WHITE).setLogBtnTextSize(15).setLogBtnImgPath("ig_yijiandenglu_button_bg").setLogBtnWidth(255).setLogBtnHeight(37).setLogBtnOffsetY(130)
                //-----------隐私----
                .setAppPrivacyColor(0xFF666666, 0xFF409EFF).setCheckedImgPath("ig_yijiandenglu_button_xieyi_select").setUncheckedImgPath("ig_yijiandenglu_button_xieyi_unselect").setPrivacyTextSize(12).setPrivacyCheckboxSize(17).setPrivacyState(false).setPrivacyTextCenterGravity(true).setPrivacyOffsetY(65)
                //-----------slogan---
                .setSloganOffsetY(260).setSloganTextColor(0xFF666666).setSloganTextSize(13).setDialogTheme(300, 300, 0, 0, false).addCustomView(img, true, new JVerifyUIClickCallback() {
            @Override public void onClicked(Context context, View view) {
            }
        }).setPrivacyOffsetX(10).setPrivacyText("登录即同意", "并使用本机号码登录").enableHintToast(true, Toast.makeText(this, "请先勾选服务协议", Toast.LENGTH_SHORT)).setPrivacyNameAndUrlBeanList(xieyis).build());
    }

    /**
     * Shows a confirm dialog. Accepting ticks the checkbox, whose listener then sets bAgreeYSXY;
     * declining changes nothing, and the blocked action is not retried.
     */
    private void showXieYiWindow() {
        Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
        entity_dialog.setStr_content("您未同意隐私协议条款，是否同意？");
        entity_dialog.setStr_cancel_btn("暂不同意");
        entity_dialog.setStr_ok_btn("同意");
        Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(this, entity_dialog);
        dialg_common_confirm.dialog();
        dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
            @Override
            public void ok() {
                cb_xieyi.setChecked(true);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Converts dp to pixels with the display density, adding 0.5 before truncation to round. If
     * the resources cannot be read, the dp value is returned unchanged.
     */
    private int dp2Pix(final Context context, final float dp) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * scale + 0.5f);
    }

    //发送验证token
    private void send_phonetoken(String token) {
        // Removes newlines and spaces from the SDK token before posting it to user/oneClicklogin
        // with a timestamp in seconds.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("loginToken", token.replace("\n", "").replace(" ", ""));
            String str_timestamp = Utils.dateToStamp(Utils.getCurrentTime());
            long timestamp = Long.parseLong(str_timestamp) / 1000;//单位是秒
            map.put("timestamp", "" + timestamp);
            httpHelper.httpUtils("user/oneClicklogin", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes this page when the "bangdingwancheng" broadcast registered in initData arrives.
     */
    private BroadcastReceiver activity_guanbi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Activity_Login.this.finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Clears the SDK's pre-login cache. A later visit to this screen then starts one-tap login
        // without the cached state.
        JVerificationInterface.clearPreLoginCache();
        // The "" + prefix turns a null helper into text for the check. Pending requests for this
        // page are then cancelled so no reply reaches a destroyed activity.
        if (!Utils.isEmpty(httpHelper + "")) {
            httpHelper.cancel(this);
        }
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, for example if initData did not run. That case is ignored.
        try {
            unregisterReceiver(activity_guanbi);
        } catch (IllegalArgumentException e) {
        }
        // Removes the WeChat authorization stored by the share SDK, so the next WeChat login asks
        // again.
        UMShareAPI.get(Activity_Login.this).deleteOauth(Activity_Login.this, SHARE_MEDIA.WEIXIN, authListener);
        super.onDestroy();
    }

    private MyHandler mMyHandler;
    private MyHttpUtils httpHelper = null;
    /**
     * Counts multi-finger presses across gestures. It resets only after ChangeStoreActivity has
     * been opened.
     */
    private int double_finger_click_num = 0;

    /**
     * Holds the activity through a WeakReference. For each message it dismisses the shared loading
     * dialog and routes msg.obj to the parse method for its code.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_Login> mWeakReference;

        public MyHandler(Activity_Login activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_Login mainActivity = mWeakReference.get();
            // A cleared reference concatenates to the text "null" rather than passing null to the
            // check.
            if (!Utils.isEmpty(mainActivity + "")) {
                // Dismissal happens before routing and for every code, including unknown ones, so
                // each reply ends the current loading dialog.
                Dialog_Factory.dialogDismiss(Activity_Login.this, dialog);
                // 201 goes to get_login, 202 to get_shangchuan, 204 to get_jiaoyan and 205 to
                // get_code; other codes are ignored.
                switch (msg.what) {
                    case 201:
                        get_login(msg.obj.toString());
                        break;
                    case 202:
                        get_shangchuan(msg.obj.toString());
                        break;
                    case 204:
                        get_jiaoyan(msg.obj.toString());
                        break;
                    case 205:
                        get_code(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Drives the code button's countdown. Each tick disables the button and marks if_start_time as
     * "1"; finishing re-enables it and restores its look from the phone number's length.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() { //计时结束时调用
            // Clearing the flag lets the phone watcher recolour the button again on later edits.
            if_start_time = "0";
            tv_time.setText("获取验证码");
            tv_time.setEnabled(true);
            if (ed_phone.getText().toString().trim().length() == 11) {
                tv_time.setTextColor(lan);
                tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);
            } else {
                tv_time.setTextColor(hui);
                tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时回调
            if_start_time = "1";
            // Shows whole seconds left, truncated. For example, 42900 ms remaining divided by 1000
            // gives 42, shown in brackets.
            tv_time.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            tv_time.setEnabled(false);
            tv_time.setBackgroundResource(R.drawable.shap_banyuan_hui);
            tv_time.setTextColor(hui);
        }

    }

    @Override
    public void onClick(View v) {
    }

    /*
    双指事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // super runs first, so the views receive every event as usual; this method only counts
        // presses and then returns false.
        super.dispatchTouchEvent(event);
        int action = event.getAction();
        // getAction keeps the pointer index bits. Only raw values 5 (index 0) and 0x105 (index 1)
        // match, so a third finger at index 2, with raw value 0x205, is not counted.
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_2_DOWN) {
            double_finger_click_num++;
        }
        // After ten counted presses, ChangeStoreActivity opens only while
        // BaseApplication.isQieHuanInfo is true. Otherwise the count keeps growing and fires on
        // the first press after the flag turns true.
        if (double_finger_click_num >= 10 && BaseApplication.isQieHuanInfo) {
            Intent intent = new Intent();
            intent.setClass(this, ChangeStoreActivity.class);
            startActivity(intent);
            double_finger_click_num = 0;
        }
        return false;
    }
}
