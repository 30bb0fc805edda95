/*
 * Dialog-styled screen that checks a phone number by SMS code. The caller passes the number as the
 * "tel" extra, and the title shows it masked. Tapping the time label encrypts the number and asks
 * the model for a code. On success it starts a 60-second countdown that disables resending. The OK
 * button accepts only a 4-character code and sends it to checkSms with the number unencrypted.
 * When the check succeeds, the screen returns RESULT_OK and closes.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Alert_Black;
import com.dorlalio.kfpt.huokebao.bean.SmsCodeBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class ActivityCheckMsg extends AppCompatActivity {
    private Context mContext;
    private LinearLayout lyRoot;
    private LinearLayout lyContent;
    private TextView tvTitle;
    private EditText edCode;
    private TextView tvTime;
    private Button btnCancel;
    private Button btnOk;
    /**
     * Replaced by the "tel" extra in initData; the field is read again by requestData and
     * checkSms.
     */
    private String tel = "";
    /**
     * Built in initData but started only after the server confirms a code was sent.
     */
    private TimeCount time;
    private HuoKeBaoModel model = new HuoKeBaoModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_check_msg);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        mContext = this;
        // initView must run after initData, because it reads tel, which initData sets.
        findViewById();
        setListener();
        initData();
        initView();
    }

    private void initView() {
        // Keeps the first three characters and everything from index 7 onward. For example,
        // "13812345678" becomes "138****5678". The caller must pass a "tel" extra of at least
        // seven characters.
        String s = tel.substring(0,3)+"****"+tel.substring(7);
        tvTitle.setText("我们将发送短信验证码\n至"+s+"的用户");
    }

    private void initData() {
        tel = getIntent().getStringExtra("tel");
        // 60000 ms in total with a tick every 1000 ms, so the label counts down from about 59 to
        // 0.
        time = new TimeCount(60000, 1000);
    }

    private void findViewById() {
        lyRoot = (LinearLayout) findViewById(R.id.ly_root);
        lyContent = (LinearLayout) findViewById(R.id.ly_content);
        lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(this, 5)));

        tvTitle = (TextView) findViewById(R.id.tv_title);
        edCode = (EditText) findViewById(R.id.ed_code);
        tvTime = (TextView) findViewById(R.id.tv_time);
        // Starts enabled so the first code can be requested right away.
        tvTime.setEnabled(true);
        tvTime.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(mContext, 5)));
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnCancel.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CFCFCF"), 0, Color.parseColor("#CFCFCF"), Utils.dp2px(mContext, 5)));
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(mContext, 5)));
    }

    private void setListener() {

        // A tap on the root outside the card closes the screen. The empty listener on lyContent
        // makes the card clickable, so taps inside it stop there and don't reach the root.
        lyRoot.setOnClickListener((v) -> {
            finish();
        });

        lyContent.setOnClickListener((v) -> {

        });

        // Repeated requests are blocked only while the countdown keeps this label disabled.
        tvTime.setOnClickListener((v) -> {
            requestData();
        });

        btnCancel.setOnClickListener((v) -> {
            finish();
        });

        btnOk.setOnClickListener((v) -> {
            // Empty input and any length other than 4 are rejected with a toast before any request
            // is made; for example, "12345" fails the length check.
            String str = edCode.getText().toString().trim();
            if (new EmptyUtil<String>().isEmpty(str)) {
                Utils.showtoast(mContext, "请输入验证码");
                return;
            }
            if (str.length() != 4) {
                Utils.showtoast(mContext, "请输入正确的验证码");
                return;
            }
            checkSms(str);

        });

    }

    //发送验证码
    private void requestData() {
        try {
            // The local tel shadows the field; only this send request gets the encrypted number,
            // while checkSms sends the plain field.
            String tel = MyRSAUtil_Normal.encryptPassword(this.tel);
            model.getSmsCode(new IBaseModel.OnLoaderListener<SmsCodeBean>() {
                @Override
                public void onComplete(SmsCodeBean bean) {
                    // The countdown starts only after a successful send. The dialog is skipped if
                    // the activity is already finishing, so it never attaches to a closing window.
                    time.start();
                    if (!isFinishing())
                        new Dialog_Alert_Black().dialog(mContext, "发送成功");
                }

                @Override
                public void onError(String result, String msg) {
                    Utils.showtoast(mContext, msg);
                }
            }, tel);
        } catch (Exception e) {

        }
    }

    //检验验证码
    private void checkSms(String str) {
        model.checkSms(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String o) {
                Utils.showtoast(mContext, "验证码成功");
                Intent intent = new Intent();
                // The result intent carries no extras; the caller only learns that the check
                // passed.
                setResult(RESULT_OK, intent);
                finish();


            }

            @Override
            public void onError(String result, String msg) {
                Utils.showtoast(mContext, msg);
            }
        }, this.tel, str);
    }

    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, so values such as font scale ignore
        // the system setting and the layout keeps its size.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Drives the resend label. It updates tvTime directly, so it only works while this activity's
     * views exist.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label, the enabled state and the blue background, which allows another
            // request.
            tvTime.setText("发送验证码");
            tvTime.setEnabled(true);
            tvTime.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(mContext, 5)));

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division rounds down; for example, 59999 ms shows "重新发送(59)". The label
            // stays disabled with a grey background on every tick.
            tvTime.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            tvTime.setEnabled(false);
            tvTime.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CFCFCF"), 0, Color.parseColor("#CFCFCF"), Utils.dp2px(mContext, 5)));
        }
    }
}
