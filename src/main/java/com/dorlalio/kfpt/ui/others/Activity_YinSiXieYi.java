/*
 * Runs the privacy agreement screen: it asks the server for the agreement address, loads the
 * returned page into an embedded web view, and lets the user accept, refuse or open the separate
 * user agreement. The request goes out through MyHttpUtils, which reports back to the inner
 * MyHandler. For message code 201 the handler passes the response text to get_url, which parses
 * the JSON and attaches an AgentWeb view to weblayout. The checkbox listener toggles whether the
 * accept button is enabled. Accepting writes the version code and a prompt flag to UserData, then
 * opens either the main screen or the guide screens.
 */
package com.dorlalio.kfpt.ui.others;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户的协议页面
 */
public class Activity_YinSiXieYi extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout weblayout;
    /**
     * 弹窗
     */
    public Dialog dialog;

    private CheckBox cb_xieyi;
    private TextView tv_bt;
    private TextView tv_cancel;
    private TextView tv_user_xieyi;
    private TextView titleName;
    /**
     * 网络请求
     */
    private MyHttpUtils httpUtils;
    /**
     * 用于网络请求联网操作
     */
    private MyHandler mMyHandler;

    /**
     * 用于网页
     */
    private AgentWeb agentWeb;
    private String flag = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_si_xie_yi);
        // Registers this screen with the application object before any views are bound.
        BaseApplication.getInstance().addActivity(this);
        //初始化ui
        initUI();
    }

    //初始化UI的方法
    private void initUI() {
        titleName = findViewById(R.id.titleName);
        // 隐私协议内容
        weblayout = findViewById(R.id.weblayout);
        // 同意并继续
        tv_bt = findViewById(R.id.tv_bt);
        // 是否同意的选择框
        cb_xieyi = findViewById(R.id.cb_xieyi);
        // 拒绝并退出
        tv_cancel = findViewById(R.id.tv_cancel);
        // 用户协议
        tv_user_xieyi = findViewById(R.id.tv_user_xieyi);
        tv_user_xieyi.setOnClickListener(this);

        // The handler must exist before MyHttpUtils is built, because MyHttpUtils is given it to
        // deliver the server response.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(Activity_YinSiXieYi.this, mMyHandler);
        //进度加载框
        dialog = Dialog_Factory.loadDialogBlack(Activity_YinSiXieYi.this, "加载中..");

        // Sent only after the handler, httpUtils and the loading dialog exist, since the response
        // path uses all three.
        url_http();//向服务器端请求协议的url连接

        // Ticking the box gives the accept button its active background and enables it; unticking
        // greys it out and disables it.
        cb_xieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_bt.setBackgroundResource(R.drawable.shap_money);
                    tv_bt.setEnabled(true);
                } else {
                    tv_bt.setBackgroundResource(R.drawable.button_shap_qian_hui);
                    tv_bt.setEnabled(false);
                }
            }
        });
        tv_bt.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bt:
                //授权
                UserData.setCurVersion(this, Utils.getVersionCode(this) + "");
                UserData.set_quanxian_tishi(this, "1");
                //已选择题库方向且未记录用户来源时直接进入主界面，否则进入引导页
                if(!Utils.isEmpty(UserData.get_tikufangxiang_second(Activity_YinSiXieYi.this))
                        && Utils.isEmpty(UserData.getUserSource(Activity_YinSiXieYi.this))){
                    startActivity(new Intent(Activity_YinSiXieYi.this, MainActivity.class));
                    finish();
                }else{
                    startActivity(new Intent(this, Activity_Daohang.class));
                }


                // Closes the agreement screen on both branches, so Back from the next screen does
                // not return here.
                finish();
                break;
            case R.id.tv_cancel:
                //拒绝
                finish();
                // finish alone would leave the process running; System.exit(0) ends it after the
                // user refuses.
                System.exit(0);
                break;
            case R.id.tv_user_xieyi:
                //用户的协议
                Intent intent = new Intent(this, Activity_XieYi.class);
                // The target screen receives the marker "xy" under the key "flag".
                intent.putExtra("flag", "xy");
                startActivity(intent);
                //点击之后跳转到用户协议里面
                break;

        }
    }


    private void url_http() {
        try {
            Map<String, String> paramMap = new HashMap<>();
            // The current time is turned into a stamp and integer-divided by 1000, so a stamp of
            // 1234567000 is sent as "1234567".
            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            paramMap.put("timestamp", time + "");
            //发送网络请求
            httpUtils.httpUtils("home/applink", paramMap);
        } catch (Exception e) {

        }
    }

    /**
     * 获取网址
     *
     * @param str
     */
    private void get_url(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            // getString fails with a JSONException when errcode is missing, caught below; it also
            // turns a numeric 0 into "0", so both forms count as success.
            if (jsonObject.getString("errcode").equals("0")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String privacy_url = dataObject.getString("privacy");//协议地址
                // The web view is created only when the server returns a non-empty address;
                // otherwise weblayout stays empty.
                if (!Utils.isEmpty(privacy_url)) {
                    //加载网页
                    agentWeb = AgentWeb.with(this)
                            .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                            .useDefaultIndicator()
                            .createAgentWeb()
                            .ready()
                            .go(privacy_url);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求回调方法
     */
    private class MyHandler extends Handler {
        /**
         * A weak reference, so a pending message does not keep a closed screen alive.
         */
        private WeakReference<Activity_YinSiXieYi> mWeakReference;

        public MyHandler(Activity_YinSiXieYi activity) {
            mWeakReference = new WeakReference<Activity_YinSiXieYi>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty(mWeakReference.get() + "")) {
                return;
            } else {
                //网络请求成功后关闭加载对话框
                Dialog_Factory.dialogDismiss(Activity_YinSiXieYi.this, dialog);
                switch (msg.what) {
                    // Only code 201 carries the agreement address; any other code only closes the
                    // dialog.
                    case 201:
                        get_url(msg.obj.toString());
                        break;

                    default:
                        break;
                }
            }
        }
    }

}
