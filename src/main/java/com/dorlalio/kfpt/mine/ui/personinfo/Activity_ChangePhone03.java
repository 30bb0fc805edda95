/*
 * Confirms a phone change with an SMS code. initData reads the "code" and "phone" extras, starts a
 * 60-second resend countdown and binds MyHttpUtils to MyHandler. The code field enables the submit
 * button once it holds four characters. Submit and resend each show the loading dialog and send a
 * request. MyHandler dismisses that dialog and routes message 201 to get_huanbang and 202 to
 * get_code. TimeCount controls whether the resend view is enabled, and a successful resend
 * restarts it.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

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

public class Activity_ChangePhone03 extends BaseActivity {

    private Intent intent;

    private TextView titleName;

    private ImageView imgBack;

    /**
     * ARGB colours: hui greys out the disabled button and resend text, bai is the enabled button
     * text, and lan is the resend text once the countdown ends.
     */
    private int lan = 0xff0287ff;
    private int hui = 0xff999999;
    private int bai = 0xFFFFFFFF;
    private int line = 0xffd6d6d6;

    /**
     * Resend countdown; it is started in initData and again after each successful code request,
     * and keeps tv_time disabled until onFinish.
     */
    private TimeCount time;

    private Gson gson = new Gson();

    private EditText ed_code;
    private TextView tv_bt;
    private TextView tv_tel;
    private TextView tv_time;

    /**
     * Both are filled from the launching intent's "code" and "phone" extras and are sent with the
     * change request, with phone encrypted first.
     */
    private String oldcode = "";
    private String phone = "";

    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_changephone03, null);
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);

        ed_code = findViewById(R.id.ed_code);
        tv_bt = findViewById(R.id.tv_bt);
        tv_tel = findViewById(R.id.tv_tel);
        tv_time = findViewById(R.id.tv_time);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());

        tv_bt.setOnClickListener(view -> {
            // The dialog stored here is the one MyHandler dismisses when any reply arrives.
            dialog = Dialog_Factory.loadDialogBlack(Activity_ChangePhone03.this,"加载中..");
            huanbang_http();
        });

        tv_time.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(Activity_ChangePhone03.this,"加载中..");
            code_http();
        });

        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span. Under four characters the
                // button is disabled and greyed, and four or more enables it, so typing 123 keeps
                // it off and 1234 turns it on.
                if(ed_code.getText().toString().length() < 4)
                {
                    tv_bt.setEnabled(false);
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_hui);
                    tv_bt.setTextColor(hui);
                }
                else
                {
                    tv_bt.setEnabled(true);
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                    tv_bt.setTextColor(bai);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initData() {
        // The timer runs 60000 ms in total with a tick every 1000 ms; starting it here greys out
        // resend as soon as the screen opens.
        time = new TimeCount(60000, 1000);
        time.start();

        titleName.setText("更换绑定");
        mMyHandler = new MyHandler(Activity_ChangePhone03.this);
        httpUtils = new MyHttpUtils(Activity_ChangePhone03.this, mMyHandler);

        // Stays disabled until the TextWatcher sees four characters.
        tv_bt.setEnabled(false);

        intent = getIntent();
        oldcode = intent.getStringExtra("code");
        phone = intent.getStringExtra("phone");
        tv_tel.setText("您的手机号："+phone);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds the change request from the previous code, the encrypted phone, the typed code and a
     * timestamp in seconds.
     */
    private void huanbang_http(){
        try {
            Map<String, String> maps = new HashMap<>();
            maps.put("oldcode", oldcode);
            maps.put("tel", MyRSAUtil_Normal.encryptPassword(phone));
            maps.put("code", ed_code.getText().toString());
            // The millisecond string from dateToStamp is parsed and divided by 1000 with integer
            // division, so 12345678 ms becomes 12345.
            maps.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("User/changePhone", maps);
        }catch (Exception e){

        }
    }

    private void get_huanbang(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            // On errcode "0" it shows a success toast and opens Activity_XinXiWanShan without
            // finishing this screen. Any other errcode shows the server's msg.
            if(errcode.equals("0") || errcode == "0")
            {
                Toast.makeText(this, "换绑成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, Activity_XinXiWanShan.class));
            }
            else
            {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new SMS code for the same encrypted phone; MyHandler routes message 202 to
     * get_code.
     */
    private void code_http(){
        try {

            Map<String, String> maps = new HashMap<>();
            maps.put("tel", MyRSAUtil_Normal.encryptPassword(phone));
            maps.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_2("sms/getSmsCode", maps);
        }catch (Exception e){

        }

    }

    private void get_code(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if(errcode.equals("0") || errcode == "0")
            {
                // The alert is skipped if the activity is already finishing, but the countdown is
                // restarted either way.
                if(!isFinishing()){
                    new Dialog_Alert_Black().dialog(Activity_ChangePhone03.this,"发送成功");
                }
                time.start();
            }
            else
            {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 定义一个倒计时类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores tv_time to its clickable, lan-coloured state so a new code can be requested.
         */
        @Override
        public void onFinish() {
            tv_time.setText("获取验证码");
            tv_time.setEnabled(true);
            tv_time.setTextColor(lan);
            tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_time.setBackgroundResource(R.drawable.shap_banyuan_hui);
            tv_time.setTextColor(hui);
            tv_time.setEnabled(false);

            tv_time.setText("重新发送(" + millisUntilFinished / 1000 + ")");//第一个参数为还剩多少时间,一般是毫秒,现在转为秒
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks MyHttpUtils to cancel requests tied to this activity.
        if (!Utils.isEmpty(httpUtils + ""))
            httpUtils.cancel(Activity_ChangePhone03.this);
    }

    /**
     * Holds the activity through a WeakReference but calls its methods directly when a reply
     * arrives.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ChangePhone03> mWeakReference;

        public MyHandler(Activity_ChangePhone03 activity) {
            super();
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first dismisses the loading dialog; what values other than 201 and 202
            // do nothing further.
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                Dialog_Factory.dialogDismiss(Activity_ChangePhone03.this, dialog);
                switch (msg.what) {
                    case 201:
                        get_huanbang(msg.obj.toString());
                        break;
                    case 202:
                        get_code(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
