/*
 * Screen with a code input box and a button: typing switches the button between two styles
 * depending on whether the box is empty, and pressing it with an empty box shows a prompt. The
 * layout is inflated in setConvertView and the views are bound in findViewById. setListener reads
 * those bound fields, so findViewById must run before it. initData sets the title and creates the
 * handler and both HTTP helpers. Messages posted to the handler dismiss the shared dialog before
 * switching on msg.what.
 */
package com.dorlalio.kfpt.questionbank.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;

/**
 * 兑换会员
 */
public class Activity_DuiHuanHuiYuan extends BaseActivity {


    private ImageView imgBack;
    private TextView titleName;
    private EditText ed_code;
    private TextView tv_bt;

    //通用
    private int bai = 0xffffffff;
    /**
     * Opaque ARGB colours: white for the text on the enabled button style, dark grey for the text
     * on the disabled one.
     */
    private int hei = 0xff333333;

//=================================网络请求相关======================================

    private Activity_DuiHuanHuiYuan.MyHandler mMyHandler;
    /**
     * Both helpers are created with the same handler, so anything they post arrives in
     * MyHandler.handleMessage.
     */
    private MyHttpUtils httpUtilsNormal = null;
    private MyHttpUtils_TiKu httpUtils = null;

    //======================================================================

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_duihuanhuiyuan, null);
    }


    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        ed_code = (EditText) findViewById(R.id.ed_code);
        tv_bt = (TextView) findViewById(R.id.tv_bt);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {
            finish();
        });
        ed_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit: an empty box, as Utils.isEmpty judges it, gets the disabled
                // shape and dark text; otherwise the button gets the enabled shape and white text.
                if (Utils.isEmpty(s.toString() + "")) {
                    tv_bt.setBackgroundResource(R.drawable.shap_duihuan_enable_bt);
                    tv_bt.setTextColor(hei);
                } else {
                    tv_bt.setBackgroundResource(R.drawable.shap_tikuvip_able_bt);
                    tv_bt.setTextColor(bai);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_bt.setOnClickListener(view -> {
            // Reads the box at click time, so the check matches what is shown even if no text
            // event fired; an empty box shows the toast.
            if (Utils.isEmpty(ed_code.getText().toString() + "")) {
                Utils.showtoast(this, "请输入兑换码");
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("会员中心");
        //====================网络请求==============================
        mMyHandler = new Activity_DuiHuanHuiYuan.MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        httpUtilsNormal = new MyHttpUtils(this, mMyHandler);
        //====================网络请求==============================
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * @用处：用来放置Handler造成的内存泄漏
     */
    // 使用弱引用HandlerRef
    private class MyHandler extends Handler {
        // WeakReference to the outer class's instance.
        private WeakReference<Activity_DuiHuanHuiYuan> mWeakReference;

        // 弱引用 ，防止内存泄露，
        public MyHandler(Activity_DuiHuanHuiYuan activity) {
            mWeakReference = new WeakReference<Activity_DuiHuanHuiYuan>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // get() returns null once the activity has been garbage collected.
            Activity_DuiHuanHuiYuan activity = mWeakReference.get();
            if (!Utils.isEmpty("" + activity)) {
                // The dialog is dismissed before any msg.what branch runs, so each message that
                // passes the check above closes it.
                Dialog_Factory.dialogDismiss(Activity_DuiHuanHuiYuan.this, dialog);
                switch (msg.what) {

                }
            }
        }
    }
}
