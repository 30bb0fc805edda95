/*
 * Shows an order confirmation for a group purchase, loads the item and the user's balance, lets
 * the user pick balance, WeChat or Alipay, and starts payment. initData creates MyHandler, hands
 * it to MyHttpUtils and sends two requests; their replies come back as messages 201 to 204 and go
 * to parser methods that fill the views and the shared fields price, yu_e and order_id. The pay
 * button reads pay_type and sends a recharge request. A WeChat reply goes to Call_Pay, an Alipay
 * reply runs PayTask on a worker thread and posts to mHandler, and a balance reply broadcasts
 * "course_buy_success" and opens the detail screen. A receiver for that broadcast closes this
 * screen, and onRestart reloads both requests.
 */
package com.dorlalio.kfpt.onlineschool.ui.courseactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_FaQiPinTuan;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.entity.Entity_KaiTuanInfo;
import com.dorlalio.kfpt.entity.Entity_UserInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_ChongZhi;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view, inflater and dialog fields used here are not declared in this class and come from
 * BaseActivity, whose hooks setConvertView, findViewById, setListener and initData are overridden
 * below.
 */
public class Activity_FaQiPinTuan extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private Gson gson = new Gson();
    private SmartRefreshLayout sm_ly;
    private ImageView img_pic;
    private TextView tv_title;
    private TextView tv_money;
    private TextView tv_money_real;
    private TextView tv_bt;
    private ImageView ig_yonghutouxiang;
    private TextView tv_tag;
    private RecyclerView rc_list;
    private LinearLayout ly_weixin;
    private LinearLayout ly_zhifubao;
    private ImageView ig_weixn;
    private ImageView ig_zhifubao;
    private Activity_FaQiPinTuan.MyHandler mMyHandler;
    private Adapter_FaQiPinTuan adapter_faQiPinTuan;
    private Intent intent;
    /**
     * Empty until a successful 201 reply sets it from the data id; it is then sent as the id of
     * every payment request.
     */
    private String order_id = "";
    private String pintuan_type = "";
    /**
     * price and yu_e stay strings as the server sends them and are parsed to double only when the
     * balance option compares them.
     */
    private String price = "";
    private String yu_e = "";
    private String orderInfo = "";
    /**
     * "0" is balance, "1" is WeChat and "2" is Alipay, as set by the three option listeners;
     * WeChat is selected at start.
     */
    private String pay_type = "1";
    public static final String order = "CANCEL_ORDER";
    private MyHttpUtils httpUtils = null;
    private LinearLayout ly_yue;
    private TextView tv_yue_zonge;
    private ImageView ig_yue;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_pintuangoumai, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        img_pic = (ImageView) findViewById(R.id.img_pic);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_money_real = (TextView) findViewById(R.id.tv_money_real);
        tv_bt = (TextView) findViewById(R.id.tv_bt);
        ig_yonghutouxiang = (ImageView) findViewById(R.id.ig_yonghutouxiang);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        rc_list = (RecyclerView) findViewById(R.id.rc_list);
        ly_weixin = (LinearLayout) findViewById(R.id.ly_weixin);
        ly_zhifubao = (LinearLayout) findViewById(R.id.ly_zhifubao);
        ig_weixn = (ImageView) findViewById(R.id.ig_weixn);
        ig_zhifubao = (ImageView) findViewById(R.id.ig_zhifubao);
        ly_yue = (LinearLayout) findViewById(R.id.ly_yue);
        tv_yue_zonge = (TextView) findViewById(R.id.tv_yue_zonge);
        ig_yue = (ImageView) findViewById(R.id.ig_yue);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        // Pull to refresh reloads only the group purchase details, not the balance.
        sm_ly.setOnRefreshListener(refreshLayout -> http_pintuaninfo());
        // The button text records whether the balance covers the price, and the pay button later
        // checks that text. For example, price "99.00" and yu_e "50" give 99 > 50, so the text
        // asks for a top-up. If either value has not arrived yet, the text is left unchanged.
        ly_yue.setOnClickListener(v -> {
            pay_type = "0";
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
        // Resetting the text here clears any top-up prompt left by the balance option.
        ly_weixin.setOnClickListener(v -> {
            pay_type = "1";
            ig_yue.setImageResource(R.drawable.ig_baiyuan);
            ig_weixn.setImageResource(R.drawable.ig_lanyuan);
            ig_zhifubao.setImageResource(R.drawable.ig_baiyuan);
            tv_bt.setText("立即支付¥" + price);
        });
        ly_zhifubao.setOnClickListener(v -> {
            pay_type = "2";
            ig_yue.setImageResource(R.drawable.ig_baiyuan);
            ig_weixn.setImageResource(R.drawable.ig_baiyuan);
            ig_zhifubao.setImageResource(R.drawable.ig_lanyuan);
            tv_bt.setText("立即支付¥" + price);
        });
        // The checks are separate ifs, but pay_type "0" matches neither later branch, so each
        // click sends at most one request. The loading dialog shown here is dismissed by MyHandler
        // when any reply arrives.
        tv_bt.setOnClickListener(v -> {
            if (pay_type.equals("0")) {
                // The balance case is decided from the button text set by the balance listener,
                // not by comparing the amounts again.
                if (tv_bt.getText().toString().contains("余额不足")) {
                    //跳转到充值
                    intent = new Intent(Activity_FaQiPinTuan.this, Activity_ChongZhi.class);
                    startActivity(intent);
                } else {
                    dialog = Dialog_Factory.loadDialogBlack(Activity_FaQiPinTuan.this, "加载中..");
                    // Balance payment goes through zhifubao_http, which sends payment "3" when
                    // pay_type is "0".
                    zhifubao_http();
                }
            }
            if (pay_type.equals("1")) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_FaQiPinTuan.this, "加载中..");
                weixin_pay_http();
            } else if (pay_type.equals("2")) {
                //支付宝
                dialog = Dialog_Factory.loadDialogBlack(Activity_FaQiPinTuan.this, "加载中..");
                zhifubao_http();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        // Starts at "0" here and is set to "2" in this class only just before the WeChat payment
        // is launched.
        BaseApplication.chongzhi = "0";
        //按开关显示或隐藏支付宝支付
        if (!Utils.isEmpty("" + UserData.get_ifopen_alipay(this))) {
            if (UserData.get_ifopen_alipay(this).equals("1")) {
                ly_zhifubao.setVisibility(View.VISIBLE);
            } else {
                ly_zhifubao.setVisibility(View.GONE);
            }
        }
        intent = getIntent();
        pintuan_type = intent.getStringExtra("pintuan_type");
        // "faqi" blanks the button and any other value shows a join label; a successful 201 reply
        // overwrites either with the amount.
        if (!Utils.isEmpty("" + pintuan_type)) {
            if (pintuan_type.equals("faqi")) {
                tv_bt.setText("");
            } else {
                tv_bt.setText("我要参与");
            }
        }
        titleName.setText("确认订单");
        sm_ly.setEnableLoadMore(false);
        // The handler must exist before MyHttpUtils is built, because MyHttpUtils is given it to
        // deliver replies.
        mMyHandler = new Activity_FaQiPinTuan.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // One dialog covers both requests and is dismissed by whichever reply arrives first.
        dialog = Dialog_Factory.loadDialogBlack(Activity_FaQiPinTuan.this, "加载中..");
        http_pintuaninfo();
        userinfo_http();
        IntentFilter guanbi = new IntentFilter();
        guanbi.addAction("course_buy_success");
        // Registered here and unregistered in onDestroy.
        registerReceiver(activity_guanbi, guanbi);
    }

    /**
     * Sends the id and type from the launching intent with a timestamp in seconds. Any exception
     * ends the method without sending. The reply is parsed by get_pintuaninfo under code 201.
     */
    private void http_pintuaninfo() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", intent.getStringExtra("id"));
            params.put("type", intent.getStringExtra("type"));
            // The stamp is divided by 1000 with integer division, so a value of 1500 becomes 1.
            params.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000));
            httpUtils.httpUtils("Promotion/openingGroup", params);
        } catch (Exception e) {
        }
    }

    /**
     * Only errcode "0" is acted on; any other reply is ignored without a message.
     */
    private void get_pintuaninfo(String obj) {
        try {
            JSONObject jsonObject1 = new JSONObject(obj);
            String errcode = jsonObject1.getString("errcode");
            // The equals call decides the test; the == check compares references and adds nothing
            // when equals is false.
            if (errcode.equals("0") || errcode == "0") {
                Entity_KaiTuanInfo entity_kaiTuanInfo = gson.fromJson(obj, new TypeToken<Entity_KaiTuanInfo>() {
                }.getType());
                UserData.set_pintuan_id(Activity_FaQiPinTuan.this, intent.getStringExtra("id"));
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entity_kaiTuanInfo.getData().getGood_thumb(), img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
                // The grid has one column per member, capped at five: group_num 8 gives 5 columns,
                // and 3 gives 3.
                if (Integer.parseInt(entity_kaiTuanInfo.getData().getGroup_num()) > 5) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(Activity_FaQiPinTuan.this, 5);
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    rc_list.setLayoutManager(gridLayoutManager);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(Activity_FaQiPinTuan.this, Integer.parseInt(entity_kaiTuanInfo.getData().getGroup_num()));
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    rc_list.setLayoutManager(gridLayoutManager);
                }
                // The adapter gets the avatar list and the group size, so it can lay out a slot
                // for each member.
                adapter_faQiPinTuan = new Adapter_FaQiPinTuan(Activity_FaQiPinTuan.this, entity_kaiTuanInfo.getData().getUser_avatar(), Integer.parseInt(entity_kaiTuanInfo.getData().getGroup_num()));
                rc_list.setAdapter(adapter_faQiPinTuan);
                tv_title.setText(entity_kaiTuanInfo.getData().getGood_name());
                tv_money.setText("团长价:¥" + entity_kaiTuanInfo.getData().getAmount());
                tv_money_real.setText("¥" + entity_kaiTuanInfo.getData().getAmount() + "元");
                // Stored for the option listeners. Setting the button text overwrites any top-up
                // prompt even if the balance option is selected.
                price = entity_kaiTuanInfo.getData().getAmount();
                tv_bt.setText("立即支付¥" + price);
                // good_type values "1" to "5" each set a course label, and any other value leaves
                // the tag as it was.
                if (!Utils.isEmpty("" + entity_kaiTuanInfo.getData().getGood_type())) {
                    if (entity_kaiTuanInfo.getData().getGood_type().equals("1")) {
                        tv_tag.setText("视频课");
                    }
                    if (entity_kaiTuanInfo.getData().getGood_type().equals("2")) {
                        tv_tag.setText("直播课");
                    }
                    if (entity_kaiTuanInfo.getData().getGood_type().equals("3")) {
                        tv_tag.setText("专栏课");
                    }
                    if (entity_kaiTuanInfo.getData().getGood_type().equals("4")) {
                        tv_tag.setText("大专栏");
                    }
                    if (entity_kaiTuanInfo.getData().getGood_type().equals("5")) {
                        tv_tag.setText("线下课");
                    }
                }
                order_id = entity_kaiTuanInfo.getData().getId();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests WeChat payment parameters with payment "2"; the reply is handled under code 202.
     */
    private void weixin_pay_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", order_id);
            params.put("payment", "2");
            params.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000));
            httpUtils.httpUtils_2("Promotion/recharge", params);
        } catch (Exception e) {
        }
    }

    /**
     * On success, marks chongzhi as "2", stores the order id, and passes the seven signed fields
     * to Call_Pay.call_wxpay. The WeChat result is not handled in this class. Other errcodes show
     * the server's msg as a toast.
     */
    private void get_odrerinfo(String obj) {
        try {
            JSONObject jsonObject1 = new JSONObject(obj);
            String errcode = jsonObject1.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_AppPay entity_appPay = gson.fromJson(obj, new TypeToken<Entity_AppPay>() {
                }.getType());
                BaseApplication.chongzhi = "2";
                UserData.set_pintuan_id(Activity_FaQiPinTuan.this, order_id);
                Call_Pay.call_wxpay(Activity_FaQiPinTuan.this, entity_appPay.getData().getAppid(), entity_appPay.getData().getPartnerid(), entity_appPay.getData().getPrepayid(), entity_appPay.getData().getNoncestr(), entity_appPay.getData().getTimestamp(), entity_appPay.getData().getPackageX(), entity_appPay.getData().getSign());
            } else {
                Toast.makeText(Activity_FaQiPinTuan.this, jsonObject1.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Payment "3" is balance and "5" is Alipay. Only those two pay_type values reach this method,
     * so payment is always set. The reply is handled under code 203.
     */
    private void zhifubao_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", order_id);
            if (pay_type.equals("0")) {
                params.put("payment", "3");
            } else if (pay_type.equals("2")) {
                params.put("payment", "5");
            }
            params.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000));
            httpUtils.httpUtils_3("Promotion/recharge", params);
        } catch (Exception e) {
        }
    }

    /**
     * The same reply code serves both methods, so pay_type, as it stands when the reply arrives,
     * selects the branch.
     */
    private void get_zhifubao(String obj) {
        try {
            JSONObject jsonObject1 = new JSONObject(obj);
            String errcode = jsonObject1.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // For balance, errcode "0" means the server already took the money. The broadcast
                // also reaches this screen's own receiver, which calls finish; the detail screen
                // is still started before the explicit finish.
                if (pay_type.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);
                    //跳转活动详情
                    Intent info_intent = new Intent(this, Activity_Look_CanTuanInfo.class);
                    info_intent.putExtra("order_id", order_id);
                    startActivity(info_intent);
                    finish();
                }
                // For Alipay, data holds the signed order string. payV2 blocks until the user
                // finishes, so it runs on a new thread and posts its result map to mHandler as
                // what 20.
                if (pay_type.equals("2")) {
                    orderInfo = jsonObject1.getString("data");
                    Runnable payRunnable = () -> {
                        //支付任务在调用后会阻塞，直到取得支付结果
                        PayTask payTask = new PayTask(Activity_FaQiPinTuan.this);
                        //参数1：订单信息
                        Map<String, String> result = payTask.payV2(orderInfo, true);
                        Message message = new Message();
                        message.what = 20;
                        message.obj = result;
                        mHandler.sendMessage(message);
                    };
                    // 在子线程中执行支付
                    new Thread(payRunnable).start();
                }
            } else {
                Toast.makeText(Activity_FaQiPinTuan.this, jsonObject1.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument Handler constructor during construction on the main thread, so
     * handleMessage runs on the UI thread. Only what 20 from the Alipay thread is handled here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 20) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);
                    //跳转活动详情
                    Intent info_intent = new Intent(Activity_FaQiPinTuan.this, Activity_Look_CanTuanInfo.class);
                    info_intent.putExtra("order_id", order_id);
                    startActivity(info_intent);
                    finish();
                }
            }
        }
    };

    /**
     * Fetches the user profile for the balance; the reply is handled under code 204.
     */
    private void userinfo_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000));
            httpUtils.httpUtils_4("User/getUserInfo", params);
        } catch (Exception e) {
        }
    }

    /**
     * Updates yu_e and its label only. If the balance option is already selected, the button text
     * is not recomputed until it is tapped again.
     */
    private void get_userinfo(String data) {
        try {
            JSONObject jsonObject1 = new JSONObject(data);
            String errcode = jsonObject1.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_UserInfo entity_userInfo = gson.fromJson(data, new TypeToken<Entity_UserInfo>() {
                }.getType());
                yu_e = entity_userInfo.getData().getMoney();
                tv_yue_zonge.setText("(¥" + yu_e + ")");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning to this screen, for example from the top-up screen, reloads the item and the
     * balance without showing the loading dialog.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        http_pintuaninfo();
        userinfo_http();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty("" + activity_guanbi)) {
            unregisterReceiver(activity_guanbi);
        }
    }

    /**
     * Any "course_buy_success" broadcast closes this screen, including the ones this screen sends
     * itself after a balance or Alipay payment.
     */
    private BroadcastReceiver activity_guanbi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Routes network replies by message code to the parser methods. The weak reference is only
     * used to test that the activity is still reachable before anything is touched.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_FaQiPinTuan> mWeakReference;

        public MyHandler(Activity_FaQiPinTuan loginActivity) {
            mWeakReference = new WeakReference<Activity_FaQiPinTuan>(loginActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                // The dialog and the refresh spinner are ended on every reply, whichever request
                // it answers, before the code is dispatched.
                Dialog_Factory.dialogDismiss(Activity_FaQiPinTuan.this, dialog);
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                switch (msg.what) {
                    case 201://获取拼团详情信息
                        get_pintuaninfo(msg.obj.toString());
                        break;
                    case 202://获取微信支付信息
                        get_odrerinfo(msg.obj.toString());
                        break;
                    case 203://获取余额或支付宝支付信息
                        get_zhifubao(msg.obj.toString());
                        break;
                    case 204:
                        get_userinfo(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
