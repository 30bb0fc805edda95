/*
 * Payment sheet for a group-buy course order: it takes the price and order id from the launching
 * intent, fetches the user's balance, and lets the user pick balance, WeChat or Alipay before
 * posting the order to Promotion/recharge. Server replies come back through MyHandler, keyed by
 * message code, and go to one parser per request. The Alipay SDK result comes back separately
 * through mHandler after running on a worker thread. The fields pay_type, price and yu_e, plus the
 * button text, are state shared between the click handlers and the reply parsers. A successful
 * balance or Alipay payment broadcasts course_buy_success, opens the group-buy info screen for the
 * same order and closes this one.
 */
package com.dorlalio.kfpt.onlineschool.ui.courseactivity;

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
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_ChongZhi;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_CanTuanPay extends Activity {
    private ImageView ig_weixn, ig_zhifubao, ig_yue;
    private TextView tv_bt, tv_yue_zonge;
    private TextView tv_quxiao;
    private LinearLayout ly_weixin, ly_zhifubao, ly_yue;
    private Intent intent;
    private View other_view;
    private Dialog dialog;
    private String price = "";
    private String order_id = "";
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;
    private Gson gson = new Gson();
    /**
     * Signed order string taken from the Alipay reply's data field; it is kept in a field so the
     * worker-thread lambda can read it.
     */
    private String orderInfo = "";
    /**
     * Selected method as a local code: "0" balance, "1" WeChat, "2" Alipay. It starts at "1", so
     * WeChat is treated as selected on open. It is mapped to the server's payment value only when
     * a request is built.
     */
    private String pay_type = "1";
    /**
     * Balance string from the getUserInfo reply. It stays empty until that reply arrives, and both
     * balance checks skip the comparison while it is empty.
     */
    private String yu_e = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // Hides the navigation bar at once; the listener below re-applies the flags each time the
        // bars come back.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_cantuangoumai);
        BaseApplication.getInstance().addActivity(this);
        // find_id has to run first, because init_data and click both use the views it looks up.
        find_id();
        init_data();
        click();
        // Whenever system bar visibility changes, for example after a swipe reveals the bars, the
        // full-screen flags are applied again. On KITKAT and above the sticky immersive flag lets
        // transiently shown bars hide again by themselves.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // 系统栏显示状态改变时重新隐藏系统栏
            int uiOptions;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                uiOptions =
                        View.SYSTEM_UI_FLAG_LOW_PROFILE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }

            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        });
        //4.4全透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // 设置对话框
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.setFinishOnTouchOutside(true);//点击页面外关闭页面
    }

    private void find_id() {
        tv_bt = findViewById(R.id.tv_bt);
        other_view = findViewById(R.id.other_view);
        tv_quxiao = findViewById(R.id.tv_quxiao);
        ly_weixin = findViewById(R.id.ly_weixin);
        ly_zhifubao = findViewById(R.id.ly_zhifubao);
        ig_weixn = findViewById(R.id.ig_weixn);
        ig_zhifubao = findViewById(R.id.ig_zhifubao);
        ly_yue = findViewById(R.id.ly_yue);
        tv_yue_zonge = findViewById(R.id.tv_yue);
        ig_yue = findViewById(R.id.ig_yue);
    }

    private void click() {
        // The area outside the sheet closes it, the same as the cancel text.
        other_view.setOnClickListener(view -> finish());
        tv_quxiao.setOnClickListener(view -> finish());
        ly_yue.setOnClickListener(view -> {
            pay_type = "0";
            ig_yue.setImageResource(R.drawable.ig_lanyuan);
            ig_weixn.setImageResource(R.drawable.ig_baiyuan);
            ig_zhifubao.setImageResource(R.drawable.ig_baiyuan);
            // Example: price "30" and yu_e "25.5" give 30 > 25.5, so the button shows the top-up
            // prompt. With yu_e "40" it shows the pay label. With either string empty the label is
            // left as it was.
            if (!Utils.isEmpty(price) && !Utils.isEmpty(yu_e)) {
                if (Double.parseDouble(price) > Double.parseDouble(yu_e)) {
                    tv_bt.setText("余额不足,请充值");
                } else {
                    tv_bt.setText("立即支付¥" + price);
                }
            }
        });
        ly_weixin.setOnClickListener(view -> {
            pay_type = "1";
            ig_yue.setImageResource(R.drawable.ig_baiyuan);
            ig_weixn.setImageResource(R.drawable.ig_lanyuan);
            ig_zhifubao.setImageResource(R.drawable.ig_baiyuan);
            tv_bt.setText("立即支付¥" + price);
        });
        ly_zhifubao.setOnClickListener(view -> {
            pay_type = "2";
            ig_yue.setImageResource(R.drawable.ig_baiyuan);
            ig_weixn.setImageResource(R.drawable.ig_baiyuan);
            ig_zhifubao.setImageResource(R.drawable.ig_lanyuan);
            tv_bt.setText("立即支付¥" + price);
        });

        tv_bt.setOnClickListener(view -> {
            if (pay_type.equals("0")) {
                // The button label doubles as the balance state. When the last check wrote the
                // shortfall text, a tap opens the recharge screen instead of paying, and onRestart
                // refreshes the balance when the user comes back.
                if (tv_bt.getText().toString().contains("余额不足")) {
                    intent = new Intent(Activity_CanTuanPay.this, Activity_ChongZhi.class);
                    startActivity(intent);
                } else {
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    // Balance payments use the same request path as Alipay; zhifubao_http picks
                    // payment 3 because pay_type is "0".
                    zhifubao_http();
                }
            }

            // After the balance branch pay_type is still "0", so neither branch below runs and
            // each tap sends at most one request.
            if (pay_type.equals("1")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                weixin_pay_http();
            } else if (pay_type.equals("2")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                zhifubao_http();
            }
        });
    }

    private void init_data() {
        BaseApplication.chongzhi = "2";
        // The Alipay row is shown only when the stored flag equals "1". Any other non-empty value
        // hides it, and an empty value leaves the layout's own visibility.
        if (!Utils.isEmpty(UserData.get_ifopen_alipay(this) + "")) {
            if (UserData.get_ifopen_alipay(this).equals("1")) {
                ly_zhifubao.setVisibility(View.VISIBLE);
            } else {
                ly_zhifubao.setVisibility(View.GONE);
            }
        }
        mMyHandler = new MyHandler(this);
        // The handler must exist before MyHttpUtils is built, since replies are delivered to it.
        httpUtils = new MyHttpUtils(this, mMyHandler);
        intent = getIntent();
        price = intent.getStringExtra("price");
        order_id = intent.getStringExtra("order_id");
        tv_bt.setText("立即支付¥" + price);
        // 显示对话框
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        userinfo_http();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("course_buy_success");
        // The receiver lets a success broadcast from this or any other screen close the sheet;
        // onDestroy unregisters it.
        registerReceiver(activity_guanbi, intentFilter);
    }


    private void weixin_pay_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", order_id);//课程订单的id
            map.put("payment", "2");//2=微信支付
            // Utils turns the current time into a millisecond stamp, and the division sends
            // seconds, e.g. 12345000 becomes "12345". Any exception here is dropped, so no request
            // goes out.
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + ""));
            // The reply to this request is handled under code 201 in MyHandler.
            httpUtils.httpUtils("Promotion/recharge", map);
        } catch (Exception e) {
        }
    }

    private void get_odrerinfo(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            // On success the whole reply is mapped to Entity_AppPay, and its data block supplies
            // every field the WeChat call needs.
            if (errcode.equals("0") || errcode == "0") {
                Entity_AppPay data = new Gson().fromJson(obj, new TypeToken<Entity_AppPay>() {
                }.getType());
                // The order id is stored through UserData before the WeChat app is launched,
                // because no payment result is handled on this screen for that path.
                UserData.set_pintuan_id(this,order_id);
                //拉起微信支付页面
                Call_Pay.call_wxpay(this, data.getData().getAppid(), data.getData().getPartnerid(),
                        data.getData().getPrepayid(), data.getData().getNoncestr(),
                        data.getData().getTimestamp(), data.getData().getPackageX(), data.getData().getSign());
            } else {
                // On any non-zero errcode, the server's msg text is shown and nothing else
                // changes.
                String msg = jsonObject.getString("msg");
                Toast.makeText(Activity_CanTuanPay.this, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_CanTuanPay> mWeakReference;

        public MyHandler(Activity_CanTuanPay activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before the switch, so a reply with an unlisted code still
            // closes it.
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // 关闭对话框
                Dialog_Factory.dialogDismiss(Activity_CanTuanPay.this, dialog);
                // Each code belongs to one request: 201 is the WeChat order, 202 is a balance or
                // Alipay order, 203 is the user info used for the balance.
                switch (msg.what) {
                    case 201://微信
                        get_odrerinfo(msg.obj.toString());
                        break;

                    case 202://支付宝或余额支付
                        get_zhifubao(msg.obj.toString());
                        break;

                    case 203:
                        get_userinfo(msg.obj.toString());
                        break;
                }
            }
        }
    }

    private void zhifubao_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", order_id);//课程订单的id
            // Only one payment value is set, chosen by the current pay_type.
            if (pay_type.equals("0"))
                map.put("payment", "3");//3=余额支付
            if (pay_type.equals("2"))
                map.put("payment", "5");//5=支付宝支付
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + ""));
            // The reply to this request is handled under code 202.
            httpUtils.httpUtils_2("Promotion/recharge", map);
        } catch (Exception e) {
        }
    }

    private void get_zhifubao(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // For balance mode a zero errcode is itself the payment result, so no SDK step
                // follows.
                if (pay_type.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    intent.setPackage(getPackageName());
                    // The broadcast is limited to this app's package and also reaches this
                    // screen's own receiver, which calls finish as well.
                    sendBroadcast(intent);
                    Intent intent1 = new Intent(Activity_CanTuanPay.this, Activity_Look_CanTuanInfo.class);
                    intent1.putExtra("order_id", order_id);
                    startActivity(intent1);
                    finish();
                }

                if (pay_type.equals("2")) {
                    orderInfo = jsonObject.getString("data");
                    // payV2 blocks until the Alipay flow ends, so it runs off the main thread. Its
                    // result map is posted back to mHandler with code 20.
                    Runnable payRunnable = () -> {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(Activity_CanTuanPay.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 20;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    // 在子线程中调用支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } else {
                String msg = jsonObject.getString("msg");
                Toast.makeText(Activity_CanTuanPay.this, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and can
     * safely start activities and finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // Any status other than the success code leaves the sheet open with no
                    // message, so the user can choose again.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 支付宝 支付成功
                        Intent intent = new Intent();
                        intent.setAction("course_buy_success");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        Intent intent1 = new Intent(Activity_CanTuanPay.this, Activity_Look_CanTuanInfo.class);
                        intent1.putExtra("order_id", order_id);
                        startActivity(intent1);
                        finish();
                    }
                    break;
            }
        }
    };


    private void userinfo_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + ""));
            // The reply to this request is handled under code 203. This is called on create and
            // again on every restart.
            httpUtils.httpUtils_3("User/getUserInfo", map);
        } catch (Exception e) {
        }
    }

    private void get_userinfo(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_UserInfo data = gson.fromJson(obj, new TypeToken<Entity_UserInfo>() {
                }.getType());
                // The money value is kept as a string and parsed only when it is compared with the
                // price.
                yu_e = data.getData().getMoney();
                tv_yue_zonge.setText("(¥" + yu_e + ")");
                // The button is recomputed only in balance mode, so a WeChat or Alipay label is
                // never replaced by the balance check.
                if (pay_type.equals("0") && !Utils.isEmpty(price) && !Utils.isEmpty(yu_e)) {
                    if (Double.parseDouble(price) > Double.parseDouble(yu_e)) {
                        tv_bt.setText("余额不足,请充值");
                    } else {
                        tv_bt.setText("立即支付¥" + price);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //重写onRestart
    @Override
    protected void onRestart() {
        super.onRestart();
        // The balance is fetched again on return, for example from the recharge screen, and the
        // button text is recomputed from it when balance mode is selected.
        userinfo_http();
    }

    private BroadcastReceiver activity_guanbi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //关闭这个页面
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // activity_guanbi is assigned once at construction and registered in init_data, so this
        // unregisters the same receiver.
        if (!Utils.isEmpty(activity_guanbi + "")) {
            unregisterReceiver(activity_guanbi);
        }
    }
}
