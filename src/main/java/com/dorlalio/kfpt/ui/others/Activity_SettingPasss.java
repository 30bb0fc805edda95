/*
 * Runs a screen that sets or changes the account password using an SMS verification code. initData
 * reads the "type" and "tel" intent extras and creates the 60-second countdown and the MyHandler
 * and MyHttpUtils pair, so both requests depend on it having run first. Tapping tv_time sends a
 * code request, and tapping tv_bt sends the code and the encrypted new password; each tap first
 * opens the inherited loading dialog. Replies come back through MyHandler, which closes that
 * dialog and passes what 202 to get_code and what 201 to get_settingpass. onDestroy cancels the
 * countdown and the pending requests.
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

public class Activity_SettingPasss extends BaseActivity {
    /**
     * Packed ARGB colours, each with alpha 0xff: lan marks the focused underline and the active
     * code label, hui the disabled state, bai the enabled button text, and line the unfocused
     * underlines.
     */
    private int lan=0xff0287ff,hui=0xff999999,bai=0xffffffff,line=0xffd6d6d6;
    private TextView titleName;
    private ImageView imgBack;


    private TextView tv_phone,tv_time,tv_bt,tv_title2;
    private EditText ed_code,ed_mima1,ed_mima2;
    private View view_yam,view_mima1,view_mima2;


    private Gson gson = new Gson();
    private String tel = "", type = "";
    private Intent intent;
    private MyHandler mMyHandler; //接收子线程传回来的数据
    /**
     * Stays null until initData builds it, so code_http and settingpass_http must not run before
     * that.
     */
    private MyHttpUtils httpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates into the view field inherited from BaseActivity; the ids looked up in
        // findViewById must exist in this layout.
        view=inflater.inflate(R.layout.activity_shezhimima,null);
    }

    @Override
    protected void findViewById() {
        titleName=(TextView)findViewById(R.id.titleName);
        imgBack=(ImageView)findViewById(R.id.imgBack);

        tv_phone=(TextView)findViewById(R.id.tv_phone);     //手机号
        tv_time=(TextView)findViewById(R.id.tv_time);       //获取验证码
        tv_bt=(TextView)findViewById(R.id.tv_bt);           //确定
        tv_title2=(TextView)findViewById(R.id.tv_title2);   //设置密码
        ed_code=(EditText)findViewById(R.id.ed_code);       //验证码
        ed_mima1=(EditText)findViewById(R.id.ed_mima1);     //密码1
        ed_mima2=(EditText)findViewById(R.id.ed_mima2);     //密码2
        view_yam=findViewById(R.id.view_yam);         //验证码下
        view_mima1=findViewById(R.id.view_mima1);     //密码1下
        view_mima2=findViewById(R.id.view_mima2);     //密码2下
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());

        //验证码
        ed_code.setOnFocusChangeListener((v, hasFocus) -> {
            // Only the focused field's underline turns lan and the other two reset to line, so
            // exactly one underline is highlighted at a time.
            if(hasFocus){
                view_yam.setBackgroundColor(lan);
                view_mima1.setBackgroundColor(line);
                view_mima2.setBackgroundColor(line);

                // Same enable rule as the text watchers: the confirm button works only when all
                // three fields are non-empty. For example, code "1234", first password "abc" and
                // an empty second password leave it grey and disabled.
                if(Utils.isEmpty(ed_mima2.getText().toString())
                        || Utils.isEmpty(ed_code.getText().toString())
                        || Utils.isEmpty(ed_mima1.getText().toString())) {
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

        ed_mima1.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                view_yam.setBackgroundColor(line);
                view_mima1.setBackgroundColor(lan);
                view_mima2.setBackgroundColor(line);

                if(Utils.isEmpty(ed_mima2.getText().toString())
                        || Utils.isEmpty(ed_code.getText().toString())
                        || Utils.isEmpty(ed_mima1.getText().toString())) {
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

        ed_mima2.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                view_yam.setBackgroundColor(line);
                view_mima1.setBackgroundColor(line);
                view_mima2.setBackgroundColor(lan);

                if(Utils.isEmpty(ed_mima2.getText().toString())
                        || Utils.isEmpty(ed_code.getText().toString())
                        || Utils.isEmpty(ed_mima1.getText().toString())) {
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


        // onTextChanged runs after every edit, so the button state tracks typing live; the focus
        // listeners repeat the check when focus moves.
        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(Utils.isEmpty(ed_mima2.getText().toString())
                        || Utils.isEmpty(ed_code.getText().toString())
                        || Utils.isEmpty(ed_mima1.getText().toString())) {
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
            public void afterTextChanged(Editable s) {

            }
        });

        ed_mima1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(Utils.isEmpty(ed_mima2.getText().toString())
                        || Utils.isEmpty(ed_code.getText().toString())
                        || Utils.isEmpty(ed_mima1.getText().toString())) {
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
            public void afterTextChanged(Editable s) {

            }
        });

        ed_mima2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(Utils.isEmpty(ed_mima2.getText().toString())
                        || Utils.isEmpty(ed_code.getText().toString())
                        || Utils.isEmpty(ed_mima1.getText().toString())) {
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
            public void afterTextChanged(Editable s) {

            }
        });

        //获取验证码
        tv_time.setOnClickListener(v -> {
            // Replaces the inherited dialog field, which the handler closes when a reply arrives.
            // If code_http throws while building the request, the exception is caught inside it
            // and no reply is dispatched.
            dialog= Dialog_Factory.loadDialogBlack(Activity_SettingPasss.this,"加载中..");
            code_http();
        });

        //确定
        tv_bt.setOnClickListener(v -> {
            // Only a mismatch is checked here, because the button can only be enabled when both
            // password fields are non-empty. Example: "abc" and "abd" show the toast and send
            // nothing.
            if(!ed_mima2.getText().toString().equals(ed_mima1.getText().toString())){
                Toast.makeText(this,"两次输入的密码不一致",Toast.LENGTH_SHORT).show();
                return;
            }

            dialog= Dialog_Factory.loadDialogBlack(Activity_SettingPasss.this,"加载中..");
            settingpass_http();
        });
    }
    @Override
    protected void initData() {
        intent=getIntent();
        // The caller must pass a "type" extra. "havepass" selects the change-password titles, and
        // any other value selects the set-password titles.
        if(intent.getStringExtra("type").equals("havepass")){
            titleName.setText("修改密码");
            tv_title2.setText("修改密码");
        }else{
            titleName.setText("设置密码");
            tv_title2.setText("设置密码");
        }
        // Counts down 60000 ms with a tick every 1000 ms, so the label runs from about 60 down to
        // 1 before onFinish re-enables it.
        time = new TimeCount(60000,1000);
        tv_phone.setText("请输入手机  "+intent.getStringExtra("tel")+"  收到的验证码");

        //初始化
        mMyHandler = new MyHandler(this);
        // The handler keeps only a weak reference to this activity, and httpUtils gets both the
        // activity and the handler to post replies to.
        httpUtils = new MyHttpUtils(this, mMyHandler);
    }

    @Override
    public void onClick(View v) {
        // Uses the same request path as the confirm button but skips the password-match check.
        dialog= Dialog_Factory.loadDialogBlack(Activity_SettingPasss.this,"加载中..");
        settingpass_http();
    }



    @Override
    protected void onDestroy() {
        //退出activity前关闭倒计时
        if (time != null) {
            // Cancelling stops any further onTick or onFinish calls from touching the views of a
            // destroyed activity.
            time.cancel();//关闭定时器处理
            time = null;
        }
        // Concatenation turns the reference into a string before the emptiness test; cancel is
        // then given this activity.
        if(!Utils.isEmpty(httpUtils+"")) {
            httpUtils.cancel(Activity_SettingPasss.this);
        }
        super.onDestroy();
    }

    //60秒倒计时
    TimeCount time;
    /**
     * Inner class, so its callbacks write straight into the outer activity's tv_time and colour
     * fields.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the clickable code label and its enabled background once the 60 seconds
            // have passed.
            tv_time.setText("获取验证码");
            tv_time.setEnabled(true);
            tv_time.setTextColor(lan);
            tv_time.setBackgroundResource(R.drawable.shap_yzm_enable);
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Integer division truncates. With 42500 ms left, 42500 / 1000 = 42, so the label
            // reads "重新发送(42)".
            tv_time.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            //防止计时过程中重复点击
            tv_time.setEnabled(false);
            // Both calls repeat on every tick, so the label stays grey and disabled for the whole
            // countdown.
            tv_time.setTextColor(hui);
        }
    }

    /**
     * 功能：获取验证码
     */
    private void code_http() {
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<String, String>();
            // Long.parseLong throws on a non-numeric stamp, and the outer catch swallows that.
            // Dividing by 1000 drops the sub-second part, for example 12345 becomes 12.
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", "" + timestamp);
            String dataenc = gson.toJson(map);
            // The map is turned into JSON, RSA-encrypted through MyRSAUtil and Base64-encoded;
            // Base64.DEFAULT inserts line breaks into long output.
            String marvelenc = Base64.encodeToString(MyRSAUtil.encrypt(dataenc.getBytes()), Base64.DEFAULT);
            params.put("marvel", marvelenc, new boolean[0]);
            httpUtils.httpUtils_2("User/sendOldSmsCode", map);
        } catch (Exception e) {

        }
    }
    private void get_code(String json){
        try {
            // 根据服务器返回值，解析
            JSONObject jsonObject=new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            // Success means errcode "0"; a missing errcode or msg key makes getString throw, which
            // is caught and only printed.
            if (errcode.equals("0") || errcode == "0") {
                // The countdown starts only after the server confirms the send, so a failed send
                // leaves tv_time tappable for an immediate retry.
                time.start();//开始计时
                tv_time.setTextColor(hui);
                tv_time.setBackgroundResource(R.drawable.shap_yzm_false);
                // Showing a dialog on a finishing activity can fail with a bad window token, so
                // the success notice is skipped in that case.
                if(!Activity_SettingPasss.this.isFinishing()) {
                    new Dialog_Alert_Black().dialog(Activity_SettingPasss.this,"发送成功");
                }

            } else {
                Toast.makeText(Activity_SettingPasss.this,jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 功能：设置变更密码
     */
    private void settingpass_http(){
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<String, String>();
            map.put("code", ed_code.getText().toString());
            // Only the first password field is sent, first encrypted through MyRSAUtil_Normal; the
            // code goes in as typed. The match check on tv_bt guarantees both fields are equal.
            map.put("password", MyRSAUtil_Normal.encryptPassword(ed_mima1.getText().toString()));
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", "" + timestamp);
            String dataenc = gson.toJson(map);
            String marvelenc = Base64.encodeToString(MyRSAUtil.encrypt(dataenc.getBytes()), Base64.DEFAULT);
            params.put("marvel", marvelenc, new boolean[0]);
            httpUtils.httpUtils("User/setPassword", map);

        }catch (Exception e){}
    }
    private void get_settingpass(String json){
        try {
            // 根据服务器返回值，解析
            JSONObject jsonObject=new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            // On success the activity closes itself; on failure it stays open with the server's
            // msg shown, so the user can correct the input and retry.
            if (errcode.equals("0") || errcode == "0") {
                // Reads the "type" extra again to choose the success toast, so the same
                // precondition as in initData applies.
                if(intent.getStringExtra("type").equals("havepass")){
                    Toast.makeText(this, "修改密码成功", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "设置密码成功", Toast.LENGTH_SHORT).show();
                }
                finish();

            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**内部类--接受子线程传回来的数据*/
    private class MyHandler extends Handler {
        //持有Activity的弱引用
        private WeakReference<Activity_SettingPasss> mWeakReference;

        public MyHandler(Activity_SettingPasss activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The weak reference lets the activity be collected if a reply arrives after it has
            // gone away.
            final Activity_SettingPasss mActivity = mWeakReference.get();
            if (!Utils.isEmpty(mActivity + "")) {
                // The dialog is closed for every message before dispatch, including what values
                // that match no case.
                Dialog_Factory.dialogDismiss(Activity_SettingPasss.this,dialog);
                switch (msg.what) {
                    // 201 carries the password reply and 202 the code reply; msg.obj is turned
                    // into a string and parsed as JSON by the matching method.
                    case 201:
                        get_settingpass(msg.obj.toString());//设置变更密码
                        break;
                    case 202:
                        get_code(msg.obj.toString());//获取验证码
                        break;
                }
            }
        }
    }
}
