/*
 * Payment sheet that pays an order by wallet balance, WeChat Pay or Alipay. The order number, an
 * optional "from" marker and the price come from the launching intent, and a user-info request
 * fills in the balance shown beside the balance option. The selected method is kept in paytype
 * ("0" balance, "1" WeChat, "2" Alipay). The pay button calls User/vipPay when "from" is empty and
 * MyTk/subjectVipPay otherwise. Replies from both HTTP helpers arrive at MyHandler and are
 * dispatched by code: 202 for user info, 201 for the pay order and 203 for an Alipay order string.
 * Alipay runs on a worker thread and reports back through mHandler, and a "course_buy_success"
 * broadcast closes the sheet.
 */
package com.dorlalio.kfpt.ui.home_mine.vip;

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

public class Activity_BuyVip extends Activity  {

    /**
     * Broadcast action sent after a balance or Alipay payment succeeds; it is public so other
     * components can register for it.
     */
    public static final String action = "shuaxin_web";
    private TextView tv_bt;
    private View other_view;
    private TextView tv_quxiao;
    private LinearLayout ly_yue;
    private ImageView ig_yue;
    private TextView tv_yue;
    private LinearLayout ly_weixin;
    private ImageView ig_weixn;
    private LinearLayout ly_zhifubao;
    private ImageView ig_zhifubao;

    /**
     * Kept as a string and parsed with Double.parseDouble only when it is compared with the
     * balance.
     */
    private String price = "";
    private String order_sn = "";
    private String orderInfo = "";
    private String from = "";
    /**
     * Wallet balance, filled in by get_userinfo; it stays empty until that reply arrives.
     */
    private String yu_e = "";
    /**
     * Starts as WeChat ("1") until the user taps another row; it is mapped to an is_type value
     * when the pay request is built.
     */
    private String paytype = "1";
    private Dialog dialog;
    private Intent intent;
    private MyHttpUtils httpUtils = null;
    private MyHttpUtils_TiKu httpUtilsTiKu = null;
    private MyHandler mMyHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);
        //调用隐藏虚拟按键的方法
        Activity_BuyVip.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_cantuangoumai);
        find_id();
        init_data();
        click();
        //虚拟按键隐藏时调用下面方法默认是显示着的
        Activity_BuyVip.this.getWindow().getDecorView()
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        int uiOptions;
                        // On KitKat and later the sticky immersive flag is used; earlier versions
                        // fall back to low-profile mode.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        } else {
                            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                        }
                        // Whenever the system bars change visibility, for example when they
                        // reappear after a swipe, the full-screen flags are applied again.
                        Activity_BuyVip.this.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                    }
                });
        //android 4.4之后需要把顶部状态栏隐藏掉
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // 设置Activity大小
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Together with other_view's click handler, touching outside the sheet closes it.
        setFinishOnTouchOutside(true);

    }

    private void find_id() {
        tv_bt = (TextView) findViewById(R.id.tv_bt);
        other_view = findViewById(R.id.other_view);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        ly_yue = (LinearLayout) findViewById(R.id.ly_yue);
        ig_yue = (ImageView) findViewById(R.id.ig_yue);
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        ly_weixin = (LinearLayout) findViewById(R.id.ly_weixin);
        ig_weixn = (ImageView) findViewById(R.id.ig_weixn);
        ly_zhifubao = (LinearLayout) findViewById(R.id.ly_zhifubao);
        ig_zhifubao = (ImageView) findViewById(R.id.ig_zhifubao);
    }


    private void click() {
        other_view.setOnClickListener(v -> {
            finish();
        });
        //取消
        tv_quxiao.setOnClickListener(v -> {
            finish();
        });
        //余额
        ly_yue.setOnClickListener(v -> {
            paytype = "0";
            ig_yue.setImageResource(R.drawable.ig_lanyuan);
            ig_weixn.setImageResource(R.drawable.ig_baiyuan);
            ig_zhifubao.setImageResource(R.drawable.ig_baiyuan);
            // If price or balance is still empty, only the selection marks change and the button
            // keeps its old text.
            if (Utils.isEmpty(price) || Utils.isEmpty(yu_e)) {
                return;
            } else {
                // With price "30" and balance "25.5", 30 > 25.5, so the button reads "余额不足,请充值";
                // the button's own click handler checks for this text.
                if (Double.parseDouble(price) > Double.parseDouble(yu_e)) {
                    tv_bt.setText("余额不足,请充值");
                } else {
                    tv_bt.setText("立即支付¥" + price);
                }
            }
        });
        //微信
        ly_weixin.setOnClickListener(v -> {
            paytype = "1";
            ig_yue.setImageResource(R.drawable.ig_baiyuan);
            ig_weixn.setImageResource(R.drawable.ig_lanyuan);
            ig_zhifubao.setImageResource(R.drawable.ig_baiyuan);
            // WeChat and Alipay do not check the balance; they always restore the pay label.
            tv_bt.setText("立即支付¥" + price);

        });
        //支付宝
        ly_zhifubao.setOnClickListener(v -> {
            paytype = "2";
            ig_yue.setImageResource(R.drawable.ig_baiyuan);
            ig_weixn.setImageResource(R.drawable.ig_baiyuan);
            ig_zhifubao.setImageResource(R.drawable.ig_lanyuan);
            tv_bt.setText("立即支付¥" + price);
        });
        //支付
        tv_bt.setOnClickListener(v -> {
            // The button's text decides its action: the insufficient-balance text opens the
            // recharge screen instead of paying.
            if (tv_bt.getText().toString().contains("余额不足")) {
                intent = new Intent(this, Activity_ChongZhi.class);
                startActivity(intent);
            } else {
                // Shown before the request and dismissed by MyHandler when any reply arrives.
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                weixin_or_yue_or_zhifubao_pay_http();
            }
        });
    }

    private void init_data() {
        // The Alipay row is visible only when the stored flag is "1"; any other non-empty value
        // hides it.
        if (!Utils.isEmpty("" + UserData.get_ifopen_alipay(this))) {
            if (UserData.get_ifopen_alipay(this).equals("1")) { ///// 1开 0 关
                ly_zhifubao.setVisibility(View.VISIBLE);
            } else {
                ly_zhifubao.setVisibility(View.GONE);
            }
        }
        // Both HTTP helpers share this handler, so replies from either endpoint go through the
        // same switch.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        httpUtilsTiKu = new MyHttpUtils_TiKu(this, mMyHandler);
        intent = getIntent();
        order_sn = intent.getStringExtra("order_sn");
        from = intent.getStringExtra("from");
        price = intent.getStringExtra("price");
        tv_bt.setText("立即支付¥" + price);
        //用于支付成功以后关闭该页面
        IntentFilter filter = new IntentFilter();
        filter.addAction("course_buy_success");
        registerReceiver(activity_guanbi, filter);
        // The loading dialog covers the user-info request that starts right after.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        userinfo_http();
    }

    private void userinfo_http() {
        try {
            Map<String, String> params = new HashMap<>();
            String dateToStamp = Utils.dateToStamp(Utils.getCurrentTime());
            long timestamp = (Long.parseLong(dateToStamp)) / 1000;
            params.put("timestamp", timestamp + "");
            // MyHandler dispatches code 202 to get_userinfo, which handles this reply.
            httpUtils.httpUtils_2("User/getUserInfo", params);
        } catch (Exception e) {
        }
    }

    private void get_userinfo(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_UserInfo entity_userInfo = gson.fromJson(s, new TypeToken<Entity_UserInfo>() {
                }
                        .getType());
                yu_e = entity_userInfo.getData().getMoney();
                // The balance is displayed and also stored in yu_e for the comparison in the
                // balance row's click handler.
                tv_yue.setText("(¥" + yu_e + ")");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /***微信/余额/支付宝支付方式的接口
     ***/
    private void weixin_or_yue_or_zhifubao_pay_http() {
        try {
            // The is_type codes differ by endpoint: balance sends 3 to User/vipPay but 2 to
            // MyTk/subjectVipPay, WeChat sends 1 to both, and Alipay sends 5 versus 3.
            if (Utils.isEmpty("" + from)) {
                Map<String, String> params = new HashMap<>();
                params.put("order_sn", order_sn);
                if (paytype.equals("0")) {
                    params.put("is_type", "3");
                } else if (paytype.equals("1")) {
                    params.put("is_type", "1");
                } else if (paytype.equals("2")) {
                    params.put("is_type", "5");
                }
                String dateToStamp = Utils.dateToStamp(Utils.getCurrentTime());
                long timestamp = (Long.parseLong(dateToStamp)) / 1000;
                params.put("timestamp", timestamp + "");
                httpUtils.httpUtils("User/vipPay", params);
            } else {
                Map<String, String> params = new HashMap<>();
                // The subject endpoint receives the same order_sn value under the key "id".
                params.put("id", order_sn);
                if (paytype.equals("0")) {
                    params.put("is_type", "2");
                } else if (paytype.equals("1")) {
                    params.put("is_type", "1");
                } else if (paytype.equals("2")) {
                    params.put("is_type", "3");
                }
                String dateToStamp = Utils.dateToStamp(Utils.getCurrentTime());
                long timestamp = (Long.parseLong(dateToStamp)) / 1000;
                params.put("timestamp", timestamp + "");
                httpUtilsTiKu.httpUtils("MyTk/subjectVipPay", params);
            }
        } catch (Exception e) {
        }
    }


    private void get_odrerinfo(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // Set on every successful pay-order reply, before the branch on the payment
                // method.
                BaseApplication.chongzhi = "1";
                // A balance payment is finished once this reply succeeds, so the sheet broadcasts
                // the success action and closes at once.
                if (paytype.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction(action);
                    sendBroadcast(intent);
                    Utils.showtoast(this, "购买成功");
                    finish();
                } else if (paytype.equals("1")) {
                    Gson gson = new Gson();
                    Entity_AppPay entity_appPay = gson.fromJson(s, new TypeToken<Entity_AppPay>() {
                    }.getType());
                    // The reply's data fields are passed to Call_Pay; the sheet is not finished
                    // here and stays open until a "course_buy_success" broadcast arrives or the
                    // user closes it.
                    Call_Pay.call_wxpay(this, entity_appPay.getData().getAppid(), entity_appPay.getData().getPartnerid(), entity_appPay.getData().getPrepayid(), entity_appPay.getData().getNoncestr(), entity_appPay.getData().getTimestamp(), entity_appPay.getData().getPackageX(), entity_appPay.getData().getSign());
                } else if (paytype.equals("2")) {
                    // For Alipay the same reply body is parsed a second time to extract the order
                    // string.
                    get_zhifubao(s);
                }
            } else {
                // On failure the server's msg is shown as a toast; the loading dialog was already
                // dismissed by MyHandler.
                String msg = jsonObject.getString("msg");
                Toast.makeText(Activity_BuyVip.this, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取支付宝支付的orderinfo
    private void get_zhifubao(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The data field is used directly as the order string passed to payV2.
                orderInfo = jsonObject.getString("data");
                // payV2 waits until the Alipay flow ends, so it runs on a new thread, and its
                // result map is posted to mHandler with code 20 so the UI work returns to the main
                // thread.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(Activity_BuyVip.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                String msg = jsonObject.getString("msg");
                Toast.makeText(Activity_BuyVip.this, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only the Alipay result (code 20); it is created during construction on the main
     * thread, so its messages run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 20) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。*/
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    Intent intent = new Intent();
                    intent.setAction(action);
                    sendBroadcast(intent);
                    Utils.showtoast(Activity_BuyVip.this, "购买成功");
                    finish();
                }
            }
        }

    };

    /**
     * Closes the sheet whenever a "course_buy_success" broadcast arrives.
     */
    private BroadcastReceiver activity_guanbi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that init_data registered.
        if (!Utils.isEmpty("" + activity_guanbi)) {
            unregisterReceiver(activity_guanbi);
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_BuyVip> mWeakReference;

        public MyHandler(Activity_BuyVip activity) {
            mWeakReference = new WeakReference<Activity_BuyVip>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty(mWeakReference.get() + "")) {
                return;
            }
            // The loading dialog is dismissed for every reply, whatever its code.
            Dialog_Factory.dialogDismiss(Activity_BuyVip.this, dialog);
            switch (msg.what) {
                case 202:
                    get_userinfo(msg.obj.toString());
                    break;
                case 201:
                    get_odrerinfo(msg.obj.toString());
                    break;
                // Code 203 passes an Alipay order reply straight to get_zhifubao, without going
                // through get_odrerinfo.
                case 203:
                    get_zhifubao(msg.obj.toString());

                    break;
                default:
                    break;
            }
        }
    }
}
