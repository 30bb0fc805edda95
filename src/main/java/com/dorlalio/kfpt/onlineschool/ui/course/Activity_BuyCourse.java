/*
 * Runs a full-screen course purchase sheet where the user picks a payment row (balance, ly_weixin
 * or ly_zhifubao) and pays. On creation it reads the course and price extras and requests the
 * user's balance. Both HTTP helpers are given mMyHandler, which dismisses the loading dialog and
 * routes each reply by message code. A pay tap sends a buy request. Its reply either finishes at
 * once for balance, hands app-pay fields to Call_Pay, or starts an Alipay PayTask on a worker
 * thread that reports back through mHandler. Success broadcasts the refresh action and closes the
 * screen, and a course_buy_success broadcast also closes it.
 */
package com.dorlalio.kfpt.onlineschool.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.entity.Entity_UserInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_ChongZhi;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_BuyCourse extends Activity {

    private LinearLayout ly_yue, ly_weixin, ly_zhifubao;
    private ImageView ig_weixn, ig_zhifubao, ig_yue;
    private TextView tv_quxiao, tv_bt, tv_yue;
    /**
     * price arrives as an intent extra and is shown as-is; yu_e is filled only after a successful
     * user info reply, so until then it stays empty.
     */
    private String price = "", invite_id = "", course_id = "", course_type = "", orderInfo = "", from = "", yu_e = "";
    /**
     * Selected method: "0" balance, "1" the ly_weixin row, "2" the ly_zhifubao row; it starts at
     * "1" so the initial button label needs no balance check.
     */
    private String paytype = "1";
    /**
     * Loading dialog, replaced on each pay tap and dismissed by MyHandler on any reply it
     * receives.
     */
    private Dialog dialog;
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    private MyHttpUtils_TiKu HttpUtils_tiKu = null;
    private Intent intent;
    private View other_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar right away; the listener below reapplies immersive flags each
        // time system UI visibility changes, so the bar hides again after it is revealed.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_cantuangoumai);
        BaseApplication.getInstance().addActivity(this);
        // find_id must run first because init_data and click use the view fields it fills.
        find_id();
        init_data();
        click();
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // On KitKat and later the immersive sticky flag set is used; older
                        // versions get the fixed flag value.
                        int UI_OPTIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) : 1799;
                        getWindow().getDecorView().setSystemUiVisibility(UI_OPTIONS);
                    }
                });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Match-parent size lets the sheet fill the screen, while finish-on-touch-outside closes
        // it on touches outside the window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);
    }

    private void find_id() {
        tv_bt = findViewById(R.id.tv_bt);
        other_view = findViewById(R.id.other_view);
        tv_quxiao = findViewById(R.id.tv_quxiao);
        ly_yue = findViewById(R.id.ly_yue);
        ig_yue = findViewById(R.id.ig_yue);
        tv_yue = findViewById(R.id.tv_yue);
        ly_weixin = findViewById(R.id.ly_weixin);
        ig_weixn = findViewById(R.id.ig_weixn);
        ly_zhifubao = findViewById(R.id.ly_zhifubao);
        ig_zhifubao = findViewById(R.id.ig_zhifubao);
    }

    private void click() {
        //点击其他地方，界面消失
        other_view.setOnClickListener(v -> {
            finish();
        });
        tv_quxiao.setOnClickListener(v -> {
            finish();
        });
        // Picking balance re-checks the label: with price 99.00 and yu_e 50.5 the label becomes
        // the recharge prompt, with yu_e 120 it shows the pay amount; if either value is still
        // empty the label is left as it was.
        ly_yue.setOnClickListener(v -> {
            paytype = "0";
            ig_yue.setImageResource(R.drawable.ig_lanyuan);
            ig_weixn.setImageResource(R.drawable.ig_baiyuan);
            ig_zhifubao.setImageResource(R.drawable.ig_baiyuan);
            if (!Utils.isEmpty(price) && !Utils.isEmpty(yu_e)) {
                if (Double.parseDouble(price) > Double.parseDouble(yu_e)) {
                    tv_bt.setText("余额不足,请充值");
                } else {
                    tv_bt.setText("立即支付¥" + price);
                }
            }
        });
        ly_weixin.setOnClickListener(v -> {
            paytype = "1";
            ig_yue.setImageResource(R.drawable.ig_baiyuan);
            ig_weixn.setImageResource(R.drawable.ig_lanyuan);
            ig_zhifubao.setImageResource(R.drawable.ig_baiyuan);
            // The other methods always reset the label to the pay amount, which clears a recharge
            // prompt left by the balance row.
            tv_bt.setText("立即支付¥" + price);
        });
        ly_zhifubao.setOnClickListener(v -> {
            paytype = "2";
            ig_yue.setImageResource(R.drawable.ig_baiyuan);
            ig_weixn.setImageResource(R.drawable.ig_baiyuan);
            ig_zhifubao.setImageResource(R.drawable.ig_lanyuan);
            tv_bt.setText("立即支付¥" + price);
        });
        tv_bt.setOnClickListener(v -> {
            // The label text itself carries the state: a recharge prompt opens the recharge screen
            // instead of sending a payment.
            if (tv_bt.getText().toString().contains("余额不足")) {
                intent = new Intent(this, Activity_ChongZhi.class);
                startActivity(intent);
            } else {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                weixin_or_yue_or_zhifubao_pay_http();
            }
        });
    }


    private void init_data() {
        // The ly_zhifubao row is shown only when the stored flag is "1"; another value hides it,
        // and an empty flag leaves the layout's default visibility.
        if (!Utils.isEmpty("" + UserData.get_ifopen_alipay(this))) {
            if (UserData.get_ifopen_alipay(this).equals("1")) {
                ly_zhifubao.setVisibility(View.VISIBLE);
            } else {
                ly_zhifubao.setVisibility(View.GONE);
            }
        }
        mMyHandler = new MyHandler(this);
        // Both HTTP helpers share mMyHandler, so their replies land in the same switch.
        httpUtils = new MyHttpUtils(this, mMyHandler);
        HttpUtils_tiKu = new MyHttpUtils_TiKu(this, mMyHandler);
        intent = getIntent();
        invite_id = intent.getStringExtra("invite_id");
        course_id = intent.getStringExtra("course_id");
        course_type = intent.getStringExtra("course_type");
        price = intent.getStringExtra("price");
        tv_bt.setText("立即支付¥" + price);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("course_buy_success");//购买成功
        // Registered here and unregistered in onDestroy; any course_buy_success broadcast finishes
        // this screen.
        registerReceiver(activity_guanbi, intentFilter);
        // This loading dialog is dismissed by MyHandler when the first reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        userinfo_http();
    }

    //user_info接口请求
    private void userinfo_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            // The stamp from Utils.dateToStamp is parsed as a long and integer-divided by 1000, so
            // 12345 would become 12.
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_2("User/getUserInfo", params);
        } catch (Exception E) {
        }
    }

    //处理用户信息
    private void get_userinfo(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            // 获取userinfo接口
            if (errcode.equals("0") || errcode == "0") {
                Entity_UserInfo entity_userInfo = new Gson().fromJson(result, new TypeToken<Entity_UserInfo>() {
                }.getType());
                // Only an errcode of "0" updates the balance; otherwise yu_e stays empty and the
                // balance row cannot show the recharge prompt.
                yu_e = entity_userInfo.getData().getMoney();
                tv_yue.setText("(¥" + yu_e + ")");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //发送购买请求
    private void weixin_or_yue_or_zhifubao_pay_http() {
        try {
            // With both course_id and course_type present the request buys that course; otherwise
            // it goes to hagglePay carrying only invite_id, payment and timestamp.
            if (!Utils.isEmpty("" + course_id) && !Utils.isEmpty("" + course_type)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("invite_id", invite_id);
                // paytype maps to the server payment code: "0" to "3", "1" to "1", "2" to "5"; any
                // other paytype sends no payment key.
                if (paytype.equals("0")) {
                    params.put("payment", "3");
                } else if (paytype.equals("1")) {
                    params.put("payment", "1");
                } else if (paytype.equals("2")) {
                    params.put("payment", "5");
                }
                params.put("id", course_id);
                params.put("type", course_type);
                params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
                httpUtils.httpUtils("Assemble/buyCourse", params);
            } else {
                Map<String, String> params = new HashMap<String, String>();
                params.put("invite_id", invite_id);
                if (paytype.equals("0")) {
                    params.put("payment", "3");
                } else if (paytype.equals("1")) {
                    params.put("payment", "1");
                } else if (paytype.equals("2")) {
                    params.put("payment", "5");
                }
                params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
                httpUtils.httpUtils("Assemble/hagglePay", params);
            }
        } catch (Exception e) {
        }
    }


    //处理订单信息
    private void get_odrerinfo(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // BaseApplication.chongzhi is set to "1" on every successful reply, before the
                // method branch and whether or not payment has finished.
                BaseApplication.chongzhi = "1";
                if (paytype.equals("0")) {
                    // Balance payment completes with the server reply, so the refresh broadcast,
                    // toast and finish happen here.
                    Intent intent = new Intent();
                    intent.setAction(action);
                    sendBroadcast(intent);
                    Utils.showtoast(this, "购买成功");
                    finish();
                } else if (paytype.equals("1")) {
                    // The same reply is re-parsed as Entity_AppPay, whose data fields are passed
                    // unchanged to Call_Pay.call_wxpay; this screen stays open afterward.
                    Entity_AppPay entity_appPay = new Gson().fromJson(result, new TypeToken<Entity_AppPay>() {
                    }.getType());
                    Call_Pay.call_wxpay(this, entity_appPay.getData().getAppid(), entity_appPay.getData().getPartnerid(), entity_appPay.getData().getPrepayid(), entity_appPay.getData().getNoncestr(), entity_appPay.getData().getTimestamp(), entity_appPay.getData().getPackageX(), entity_appPay.getData().getSign());
                } else if (paytype.equals("2")) {//支付宝支付
                    // get_zhifubao parses the reply again and reads its data field as the order
                    // string.
                    get_zhifubao(result);
                }
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcast action sent after a successful balance or Alipay payment.
     */
    public static final String action = "shuaxin_web";//刷新webview

    /**
     * 发送要支付的订单信息（orderinfo）到支付宝客户端 进行支付
     */
    private void get_zhifubao(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // orderInfo is written before the thread starts and read inside it by payV2.
                orderInfo = jsonObject.getString("data");
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(Activity_BuyCourse.this);
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread and the
                    // result map is posted back to mHandler with what 20.
                    Map<String, String> result1 = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = result1;
                    mHandler.sendMessage(msg);
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the main thread when the activity is built, so handleMessage runs there and can
     * touch views and call finish().
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 20) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    Intent intent = new Intent();
                    intent.setAction(action);
                    sendBroadcast(intent);
                    Utils.showtoast(Activity_BuyCourse.this, "购买成功");
                    finish();
                }
            }
        }
    };

    //购买成功后关闭界面
    private BroadcastReceiver activity_guanbi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the sheet for any course_buy_success broadcast, whatever its extras.
            finish();
        }
    };

    //Handler处理
    private class MyHandler extends Handler {
        /**
         * Holds the activity weakly so a pending message does not keep it alive.
         */
        private WeakReference<Activity_BuyCourse> mWeakReference;

        public MyHandler(Activity_BuyCourse mActivity) {
            mWeakReference = new WeakReference<Activity_BuyCourse>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                // The dialog is dismissed before dispatch for every message, including codes the
                // switch does not handle.
                Dialog_Factory.dialogDismiss(Activity_BuyCourse.this, dialog);
                switch (msg.what) {
                    case 201:
                        //发送购买请求 http请求
                        get_odrerinfo(msg.obj.toString());
                        break;
                    case 202:
                        //data数据拉取
                        get_userinfo(msg.obj.toString());
                        break;
                    // Code 203 replies go straight to get_zhifubao, skipping the chongzhi flag and
                    // method branching in get_odrerinfo.
                    case 203://支付宝支付请求拉取
                        get_zhifubao(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty("" + activity_guanbi)) {
            // Pairs with the registerReceiver call in init_data.
            unregisterReceiver(activity_guanbi);
        }
    }
}
