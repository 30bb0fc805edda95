/*
 * Runs the last step of account deregistration: it sends an SMS code, collects it, and after a
 * confirmation dialog submits it to the server. initData shows the phone number passed in as the
 * tel extra and keeps the submit button disabled until the code field has text. tv_btn1 requests a
 * code, answered as message 202 to get_code, which starts the 60-second resend countdown. tv_btn2
 * confirms and sends the deregistration request, answered as 203 to get_zhuxiao; on success,
 * stored user data is wiped and Activity_ZhuXiao_Result replaces this screen.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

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
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Alert_Black;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.MyRSAUtil;
import com.dorlalio.kfpt.tools.SPUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ZhuXiao_Info extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private TextView tv_info1;
    private TextView tv_btn1;
    private TextView tv_btn2;
    private EditText et_code;

    private Intent intent;
    private String tel = "";

    /**
     * ARGB text colours: opaque grey marks a disabled button and opaque white an enabled one.
     */
    private int hui = 0xff999999;
    private int bai = 0xffffffff;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_zhuxiao_info, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        tv_info1 = (TextView) findViewById(R.id.tv_info1);
        tv_btn1 = (TextView) findViewById(R.id.tv_btn1);
        tv_btn2 = (TextView) findViewById(R.id.tv_btn2);
        et_code = (EditText) findViewById(R.id.et_code);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        // Every tap opens a wait dialog before sending; MyHandler closes it when any reply
        // arrives.
        tv_btn1.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(Activity_ZhuXiao_Info.this, "加载中..");
            code_http();
        });
        tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code shows a toast and stops before the confirmation dialog is built.
                if (Utils.isEmpty("" + et_code.getText().toString())) {
                    Utils.showtoast(Activity_ZhuXiao_Info.this, "请输入验证码");
                    return;
                }
                Dialg_Common_Confirm.Entity_Dialog dialog = new Dialg_Common_Confirm.Entity_Dialog();
                dialog.setStr_content("账户注销属于不可逆操作，是否注销？");
                Dialg_Common_Confirm alertDialog = new Dialg_Common_Confirm(Activity_ZhuXiao_Info.this, dialog);
                alertDialog.dialog();
                // Only ok() goes on to send the request; cancel() leaves the screen exactly as it
                // was.
                alertDialog.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                    @Override
                    public void ok() {
                        //加载对等待框
                        Activity_ZhuXiao_Info.this.dialog = Dialog_Factory.loadDialogBlack(Activity_ZhuXiao_Info.this, "加载中..");
                        zhuxiao_http();
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });
        // When the field gains focus, the submit button is restyled from the current text by the
        // same rule the text watcher uses: empty means grey and disabled, any text means red,
        // white and enabled.
        et_code.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (Utils.isEmpty(et_code.getText().toString())) {
                    tv_btn2.setBackgroundResource(R.drawable.bg_r5_solid_grey);
                    tv_btn2.setTextColor(hui);
                    tv_btn2.setEnabled(false);
                } else {
                    tv_btn2.setBackgroundResource(R.drawable.bg_r5_solid_red);
                    tv_btn2.setTextColor(bai);
                    tv_btn2.setEnabled(true);
                }
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (Utils.isEmpty(et_code.getText().toString())) {
                    tv_btn2.setBackgroundResource(R.drawable.bg_r5_solid_grey);
                    tv_btn2.setTextColor(hui);
                    tv_btn2.setEnabled(false);
                } else {
                    tv_btn2.setBackgroundResource(R.drawable.bg_r5_solid_red);
                    tv_btn2.setTextColor(bai);
                    tv_btn2.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("账号管理");

        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        tel = getIntent().getStringExtra("tel");
        tv_info1.setText(tel);
        // Submit starts disabled because the code field starts empty.
        tv_btn2.setBackgroundResource(R.drawable.bg_r5_solid_grey);
        tv_btn2.setTextColor(hui);
        tv_btn2.setEnabled(false);

        // A 60000 ms total with 1000 ms ticks gives about sixty label updates; the timer starts
        // only after the server accepts a code request.
        time = new TimeCount(1000 * 60, 1000);
    }

    /**
     * Locks tv_btn1 while counting down and unlocks it at the end, so a new code can be requested
     * at most once per run.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {// 参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tv_btn1.setText("获取验证码");
            tv_btn1.setEnabled(true);
            tv_btn1.setTextColor(bai);
            tv_btn1.setBackgroundResource(R.drawable.bg_r5_solid_red);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Shows whole seconds left, truncated; for example, 59400 ms shows 59.
            tv_btn1.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            tv_btn1.setEnabled(false);
            tv_btn1.setTextColor(hui);
            tv_btn1.setBackgroundResource(R.drawable.bg_r5_solid_grey);
        }
    }

    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    private TimeCount time;//计时

    /**
     * Requests an SMS code through httpUtils_2 with a timestamp; the reply comes back as message
     * 202.
     */
    private void code_http() {
        try {
            HttpParams httpParams = new HttpParams();
            Map<String, String> params = new HashMap<String, String>();
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            String json = new Gson().toJson(params);
            byte[] source = json.getBytes();
            String marvel = Base64.encodeToString(MyRSAUtil.encrypt(source), Base64.DEFAULT);
            httpParams.put("marvel", marvel);
            httpUtils.httpUtils_2("User/sendOldSmsCode", params);
        } catch (Exception e) {
            
        }
    }

    /**
     * On errcode "0", starts the countdown and, unless the activity is already finishing, shows a
     * sent notice. Otherwise, the server's msg text is shown in a toast. This way the countdown
     * only runs after the server has accepted the request.
     */
    private void get_code(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                time.start();//开启定时器
                if (!isFinishing()) {
                    new Dialog_Alert_Black().dialog(Activity_ZhuXiao_Info.this, "发送成功");
                }
            } else {
                Toast.makeText(Activity_ZhuXiao_Info.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the typed code and a timestamp through httpUtils_3; the reply comes back as message
     * 203.
     */
    private void zhuxiao_http() {
        try {
            HttpParams httpParams = new HttpParams();
            Map<String, String> params = new HashMap<>();
            params.put("code", et_code.getText().toString());
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_3("user/logOff", params);
        } catch (Exception e) {
            
        }
    }

    /**
     * On errcode "0", clears UserData and all SPUtils storage, broadcasts tuichu_change, opens the
     * result screen and closes this one. Any other errcode shows msg in a toast and keeps the
     * entered code so the user can retry.
     */
    private void get_zhuxiao(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // Local data is wiped before the broadcast is sent, so receivers that read stored
                // user data find it already cleared.
                UserData.resetUserData(Activity_ZhuXiao_Info.this);// 清理用户信息
                SPUtils.clear(Activity_ZhuXiao_Info.this);
                Intent intent = new Intent();
                intent.setAction("tuichu_change");
                Activity_ZhuXiao_Info.this.sendBroadcast(intent);

                this.intent = new Intent(Activity_ZhuXiao_Info.this, Activity_ZhuXiao_Result.class);
                startActivity(this.intent);
                finish();
            } else {
                Toast.makeText(Activity_ZhuXiao_Info.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
        // A running CountDownTimer keeps calling onTick, which writes to tv_btn1; cancelling it
        // here stops those updates once the activity is destroyed.
        if (time != null) {
            time.cancel();
            time = null;
        }
        super.onDestroy();
    }

    /**
     * Holds the activity weakly. Each reply first closes the wait dialog; then 202 goes to
     * get_code and 203 to get_zhuxiao.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ZhuXiao_Info> mWeakReference;

        public MyHandler(Activity_ZhuXiao_Info activity) {
            mWeakReference = new WeakReference<Activity_ZhuXiao_Info>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity_ZhuXiao_Info activity = mWeakReference.get();
            if (!Utils.isEmpty(activity + "")) {
                Dialog_Factory.dialogDismiss(Activity_ZhuXiao_Info.this, dialog);//取消等待框
                switch (msg.what) {
                    case 202:// 获取验证码
                        get_code(msg.obj.toString());
                        break;
                    case 203:
                        get_zhuxiao(msg.obj.toString());
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
