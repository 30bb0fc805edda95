/*
 * Shows a dialog-style screen for a single-device login message whose text and code come from the
 * intent. Codes 10002 and 10003 offer an exit button and a go-to-login button, while 10004 and
 * 10005 show only a confirm button. Both buttons finish the screen.
 * SingleDeviceControll.isDialogShowing is set while the screen is shown, cleared by each button
 * and cleared again in onDestroy.
 */
package com.dorlalio.kfpt.onlineschool.ui.singledevice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.databinding.ActivitySingleDeviceBinding;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.ui.others.MainActivity;

public class ActivitySingleDeviceDialog extends Activity {
    ActivitySingleDeviceBinding mBinding;
    Context mContext;
    int code = 0;
    String msg = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_single_device);
        mContext = this;

        // Registers this screen in the application's activity list.
        BaseApplication.getInstance().addActivity(this);
        init();
    }

    private void init() {
        getIntentData();
        showUI();
    }

    private void getIntentData() {
        // A missing code defaults to 0, which matches no case below, so the layout's own button
        // setup is kept and the confirm button only closes the screen.
        code = getIntent().getIntExtra("code", 0);
        msg = getIntent().getStringExtra("msg");

    }

    private void showUI() {
        SingleDeviceControll.isDialogShowing = true;
        mBinding.tvContent.setText(msg);
        switch (code) {
            case 10002:
            case 10003:
                mBinding.cancel.setVisibility(View.VISIBLE);
                mBinding.viewLine.setVisibility(View.VISIBLE);
                mBinding.cancel.setText("退出");
                mBinding.yes.setText("去登录");
                break;
            case 10004:
            case 10005:
                mBinding.cancel.setVisibility(View.GONE);
                mBinding.viewLine.setVisibility(View.GONE);
                mBinding.cancel.setText("取消");
                mBinding.yes.setText("确定");
                break;
        }

        // Cancel always goes to MainActivity with jump set to home, whatever the code.
        mBinding.cancel.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("jump", "home");
            startActivity(intent);
            SingleDeviceControll.isDialogShowing = false;
            finish();
        });
        mBinding.yes.setOnClickListener(v -> {
            switch (code) {
                case 10002:
                case 10003:
                    // Marks that the coming login follows a single-device message, before
                    // CheckUtil starts the login check.
                    SingleDeviceControll.isAfterSingleDeviceLogin = true;
                    new CheckUtil().checkLogin(mContext);
                    break;
                case 10004:
                case 10005:
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("jump", "home");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            SingleDeviceControll.isDialogShowing = false;
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        SingleDeviceControll.isDialogShowing = false;
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        // Resets the configuration to defaults each time resources are fetched, e.g. a font scale
        // of 1, so the dialog's text size does not follow the user's system setting.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
}
