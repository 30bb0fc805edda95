/*
 * Runs a phone verification screen. Tapping tv_time starts a 60-second countdown that disables and
 * greys that view while ticking, and restores the blue 获取验证码 label when it ends. Tapping tv_bt
 * shows an alert reading 添加成功. This code sends no request; the countdown and the alert are its
 * only actions.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Alert_Black;

public class Activity_YanZheng extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    private TimeCount time;
    private TextView tv_bt;
    private TextView tv_time;
    /**
     * ARGB colours: lan is an opaque blue for when the view can be tapped, and hui is an opaque
     * grey used during the countdown.
     */
    private int lan = 0xFF0287FF;
    private int hui = 0xFF999999;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_bankcard_yanzheng, null);
    }


    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_bt = (TextView) findViewById(R.id.tv_bt);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> {
            finish();
        });
        tv_bt.setOnClickListener(v -> {
            // The alert is shown only while the activity is not finishing, so it is never attached
            // to a closing window.
            if (!isFinishing()) {
                new Dialog_Alert_Black().dialog(this, "添加成功");
            }
        });
        tv_time.setOnClickListener(v -> {
            // time is created only in initData, so this click relies on initData having run.
            time.start();
        });
    }


    @Override
    protected void initData() {
        titleName.setText("验证手机号");

        // 60000 ms in total, with a tick every 1000 ms.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View v) {

    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tv_time.setText("获取验证码");
            tv_time.setEnabled(true);
            tv_time.setTextColor(lan);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division gives whole seconds, e.g. 42500 ms left shows 42; disabling the
            // view here blocks a second start until onFinish enables it again.
            tv_time.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            tv_time.setEnabled(false);
            tv_time.setTextColor(hui);
        }
    }
}
