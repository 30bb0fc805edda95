/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password
 * entered twice. The code button sends the encrypted phone number through MyHttpUtils, and a
 * successful reply starts a 60-second TimeCount that keeps the button disabled. The submit button
 * runs findpass, which checks the fields and then posts the phone, password, code and timestamp.
 * MyHttpUtils is built in initData with MyHandler, and replies come back as handler messages 201
 * and 202, which close the shared loading dialog and go to the matching parser. Text watchers
 * enable the submit button only while all four fields are non-empty, and enable the code button
 * only once the phone field has at least 11 characters.
 */
package com.dorlalio.kfpt.ui.others;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

//忘记密码Activity
public class Activity_ForgetPassword extends BaseActivity {
    private TextView titleName;//标题
    private ImageView imgBack;//返回键
    private EditText ed_phone, ed_code, ed_mima1, ed_mima2;
    private View view_phone, view_yam, view_mima1, view_mima2;
    /**
     * ARGB colour ints; lan marks the focused field's underline and the text of an enabled code
     * button.
     */
    private int lan = 0xff0287ff;//蓝色
    private int hui = 0xff999999;//灰色
    private int bai = 0xffffffff;//白色
    /**
     * Underline colour for the three fields that do not have focus.
     */
    private int line = 0xffD6D6D6;//灰色水平线
    private TextView tv_bt, tv_time;
    /**
     * Text colour of the disabled submit button; it is the same value as hui.
     */
    private int hei = 0xff999999;//黑色无法点击
    /**
     * Created in initData and started only after a successful code reply.
     */
    private TimeCount time;
    private Intent intent;
    /**
     * Stays null until initData runs; onDestroy uses it to cancel requests.
     */
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;
    private Gson gson = new Gson();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates the layout into the inherited view field; every id looked up in findViewById
        // must exist in this layout.
        view = inflater.inflate(R.layout.activity_forget, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        ed_phone = (EditText) findViewById(R.id.ed_phone);//输入手机号码
        ed_code = (EditText) findViewById(R.id.ed_code);//验证码
        ed_mima1 = (EditText) findViewById(R.id.ed_mima1);//密码
        ed_mima2 = (EditText) findViewById(R.id.ed_mima2);//确认密码
        view_phone = findViewById(R.id.view_phone);
        view_yam = findViewById(R.id.view_yam);
        view_mima1 = findViewById(R.id.view_mima1);
        view_mima2 = findViewById(R.id.view_mima2);
        tv_bt = (TextView) findViewById(R.id.tv_bt);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener((view) -> finish());
        // Checks only the length, so any 11 or more characters pass; the loading dialog goes into
        // the inherited dialog field, which MyHandler dismisses when the reply arrives.
        tv_time.setOnClickListener((view) -> {

            if (ed_phone.getText().toString().length() < 11) {
                Toast.makeText(Activity_ForgetPassword.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog = Dialog_Factory.loadDialogBlack(Activity_ForgetPassword.this, "加载中..");
            code_http();
        });
        // findpass repeats every check, because the watchers only test for empty fields and not
        // for valid ones.
        tv_bt.setOnClickListener((view) -> {

            findpass();
        });
        // On gaining focus, each field paints its own underline blue and resets the other three;
        // losing focus does nothing, because the next field to gain focus repaints all four.
        ed_phone.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                view_phone.setBackgroundColor(lan);
                view_yam.setBackgroundColor(line);
                view_mima1.setBackgroundColor(line);
                view_mima2.setBackgroundColor(line);

            }

        });
        ed_code.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                view_phone.setBackgroundColor(line);
                view_yam.setBackgroundColor(lan);
                view_mima1.setBackgroundColor(line);
                view_mima2.setBackgroundColor(line);


            }

        });
        ed_mima1.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                view_phone.setBackgroundColor(line);
                view_yam.setBackgroundColor(line);
                view_mima1.setBackgroundColor(lan);
                view_mima2.setBackgroundColor(line);


            }

        });
        ed_mima2.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                view_phone.setBackgroundColor(line);
                view_yam.setBackgroundColor(line);
                view_mima1.setBackgroundColor(line);
                view_mima2.setBackgroundColor(lan);


            }

        });
        // The phone watcher handles both buttons; the other three watchers handle only the submit
        // button. Each one reads the current text of all fields instead of the charSequence
        // argument.
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString()) || Utils.isEmpty(ed_mima2.getText().toString())) {
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hei);
                    tv_bt.setEnabled(false);


                } else {
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                    tv_bt.setTextColor(bai);
                    tv_bt.setEnabled(true);
                }
                // Example: at 10 characters the code button is grey and disabled, and typing the
                // 11th enables it; during a countdown, onTick disables it again on the next tick.
                if (ed_phone.getText().toString().length() < 11) {
                    tv_time.setTextColor(hui);
                    tv_time.setEnabled(false);
                    tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
                } else {
                    tv_time.setTextColor(lan);
                    tv_time.setEnabled(true);
                    tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Same all-fields-non-empty rule as above, so a change in any field updates the submit
        // button.
        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString()) || Utils.isEmpty(ed_mima2.getText().toString())) {
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hei);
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
                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString()) || Utils.isEmpty(ed_mima2.getText().toString())) {
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hei);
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
                if (Utils.isEmpty(ed_phone.getText().toString()) || Utils.isEmpty(ed_code.getText().toString()) || Utils.isEmpty(ed_mima1.getText().toString()) || Utils.isEmpty(ed_mima2.getText().toString())) {
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hei);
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

    }

    @Override
    protected void initData() {
        titleName.setText("找回密码");
        intent = getIntent();
        // Pre-fills the phone from the "phone" extra; if the extra is missing, the field stays
        // empty.
        ed_phone.setText(intent.getStringExtra("phone"));
        // Runs for 60000 ms in total and ticks every 1000 ms.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        mMyHandler = new MyHandler(this);
        // The handler goes to MyHttpUtils so that replies come back to this activity as messages.
        httpUtils = new MyHttpUtils(this, mMyHandler);
    }

    /**
     * Runs the checks in order and stops at the first one that fails, showing its toast. The code
     * needs at least 4 characters and the password at least 6, so "12345" fails and "123456"
     * passes. An empty confirmation field is caught by the equality check.
     */
    private void findpass() {
        if (Utils.isEmpty(ed_phone.getText().toString())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ed_phone.getText().toString().length() < 11) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Utils.isEmpty(ed_phone.getText().toString())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Utils.isEmpty(ed_code.getText().toString())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ed_code.getText().toString().length() < 4) {
            Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Utils.isEmpty(ed_mima1.getText().toString())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ed_mima1.getText().toString().length() < 6) {
            Toast.makeText(this, "密码过短", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ed_mima1.getText().toString().equals(ed_mima2.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // MyHandler dismisses this dialog when the 201 reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(Activity_ForgetPassword.this, "注册中..");
        forgetpass_http();
    }

    //忘记密码
    private void forgetpass_http() {
        // The phone and the password are RSA-encrypted with MyRSAUtil_Normal, while the code goes
        // as plain text; the map is what goes to httpUtils under "User/findPassword".
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("tel", MyRSAUtil_Normal.encryptPassword(ed_phone.getText().toString()));
            map.put("password", MyRSAUtil_Normal.encryptPassword(ed_mima1.getText().toString()));
            map.put("code", ed_code.getText().toString());
            // Turns the millisecond stamp into seconds by integer division, so 1234567890123
            // becomes 1234567890.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            // Serialises the map to JSON, encrypts it with MyRSAUtil and stores it Base64-encoded
            // in params under "marvel".
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()) , Base64.DEFAULT), new boolean[0]);
            httpUtils.httpUtils("User/findPassword", map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles message 201. An errcode of "0" means success: the activity shows a toast and closes.
     * Any other code shows the server's msg. If the JSON is malformed or a key is missing, the
     * exception is printed and nothing is shown.
     */
    private void get_forgetpass(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Toast.makeText(this, "找回密码成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取验证码
     */
    private void code_http() {
        // Sends only the encrypted phone and a seconds timestamp, using httpUtils_2 instead of
        // httpUtils. Exceptions are dropped without any log.
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("tel", MyRSAUtil_Normal.encryptPassword(ed_phone.getText().toString()));
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()) , Base64.DEFAULT), new boolean[0]);
            httpUtils.httpUtils_2("sms/getSmsCode", map);
        } catch (Exception e) {
        }
    }

    /**
     * Handles message 202. On success it starts the countdown before showing the alert. On failure
     * the countdown never starts, so the code button stays usable.
     */
    private void get_code(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                time.start();    //开始计时
                // Skips the alert if the activity is already closing.
                if (!isFinishing()) {
                    Dialog_Alert_Black dialog_alert_black = new Dialog_Alert_Black();
                    dialog_alert_black.dialog(Activity_ForgetPassword.this, "发送成功");
                }
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {

        // Asks httpUtils to cancel this activity's requests before the base class tears down.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

    /**
     * Left empty; every click is handled by the lambdas set in setListener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * An inner class, so it drives this activity's tv_time and reads ed_phone directly.
     */
    class TimeCount extends CountDownTimer
    {
        public TimeCount(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            // Restores the label first; the block below then sets the enabled state again using
            // the same 11-character rule as the phone watcher, so a phone number edited during the
            // countdown still ends in the right state.
            tv_time.setText("获取验证码");
            tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
            tv_time.setEnabled(true);
            if (ed_phone.getText().toString().length() < 11) {
                tv_time.setTextColor(hui);
                tv_time.setEnabled(false);
                tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
            } else {
                tv_time.setTextColor(lan);
                tv_time.setEnabled(true);
                tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);
            }
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Integer division drops the remainder, so 45500 ms left shows as "重新发送(45)". The
            // button is disabled again on every tick.
            tv_time.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            tv_time.setEnabled(false);
            tv_time.setBackgroundResource(R.drawable.shap_banyuan_hui);
            tv_time.setTextColor(hui);

        }
    }

    /**
     * Holds the activity only through a WeakReference, but it reaches the views and dialog through
     * the outer instance.
     */
    private class MyHandler extends Handler {
        //弱引用，防止内存泄漏
        private WeakReference<Activity_ForgetPassword> mWeakReference;

        public MyHandler(Activity_ForgetPassword activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // Dismisses the shared loading dialog before dispatching, so both request kinds
                // use one dialog field; a message with any other what value only dismisses the
                // dialog.
                Dialog_Factory.dialogDismiss(Activity_ForgetPassword.this, dialog);
                switch (msg.what) {
                    case 201:
                        //找回密码
                        get_forgetpass(msg.obj.toString());
                        break;
                    case 202:
                        //获取验证码
                        get_code(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
