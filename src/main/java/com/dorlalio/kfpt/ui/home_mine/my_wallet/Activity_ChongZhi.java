/*
 * Runs a top-up screen that loads preset amounts from "user/rechargeList" into a grid and
 * preselects the first one. If the server allows custom amounts, it also shows a text field whose
 * edits display a converted value using the server rate. The field amount holds whichever choice
 * was touched last, the grid or the text field, and pay_type picks WeChat Pay or Alipay. The pay
 * button posts amount to one of two order endpoints, and replies come back through MyHandler,
 * which dismisses the loading dialog and dispatches on message code. The Alipay path runs PayTask
 * on a worker thread and returns its result through mHandler.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ChoseMoney_ChongZhi;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.entity.Entity_ChoseMoney;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ChongZhi extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private SmartRefreshLayout sm_ly;
    private LinearLayout ly_weixin, ly_zhifubao;
    private GridView gv_chosemoney;
    private Gson gson = new Gson();
    /**
     * Replaced wholesale by the server list in get_moneylist. Grid clicks index into whichever
     * list is current.
     */
    private List<Entity_ChoseMoney.DataBean.ListBean> datalist = new ArrayList<>();
    private EditText ed_zidingyi;

    private TextView tv_huansuan, tv_bt;

    /**
     * Two fixed decimals, so 12.5 formats as "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Sent as the "amount" parameter of every request. The pay button refuses "0" or an empty
     * value.
     */
    private String amount = "0";//充值金额
    private Entity_ChoseMoney entity_choseMoney;

    private Adapter_ChoseMoney_ChongZhi adapter_choseMoney_chongZhi;

    private int lan = 0xff0287ff, hui = 0xff999999, hei = 0xff333333;

    /**
     * Starts as "1", so WeChat is used unless the Alipay row is tapped.
     */
    private String pay_type = "1";//1微信  2支付宝


    @Override
    protected void setConvertView(Bundle bundle) {
        view = inflater.inflate(R.layout.activity_chongzhi, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        tv_huansuan = findViewById(R.id.tv_huansuan);
        tv_bt = findViewById(R.id.tv_bt);

        sm_ly = findViewById(R.id.sm_ly);

        ed_zidingyi = findViewById(R.id.ed_zidingyi);
        gv_chosemoney = findViewById(R.id.gv_chosemoney);
        ly_weixin = findViewById(R.id.ly_weixin);

        ly_zhifubao = findViewById(R.id.ly_zhifubao);

    }

    @Override
    protected void setListener() {
        // Returns RESULT_OK with an empty intent, the same as the hardware back key in onKeyDown.
        imgBack.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent());
            finish();
        });

        // Marks the tapped cell in the adapter, redraws the grid, and copies that item's money
        // into amount, overriding any typed value.
        gv_chosemoney.setOnItemClickListener((parent, view, position, id) -> {
            adapter_choseMoney_chongZhi.chose(position);
            adapter_choseMoney_chongZhi.notifyDataSetChanged();
            amount = datalist.get(position).getMoney();
        });

        ed_zidingyi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the grid highlight with -1 leaves the typed value as the only visible
                // choice.
                adapter_choseMoney_chongZhi.chose(-1);
                adapter_choseMoney_chongZhi.notifyDataSetChanged();

                // amount takes the raw text even if it is not numeric. The conversion below
                // catches NumberFormatException and hides the line instead. For example, "10"
                // typed with yue_rate "2.5" gives 25.0, shown as 25.00 followed by coin_name.
                amount = ed_zidingyi.getText().toString();
                Double money = 0.00;
                if (!Utils.isEmpty("" + amount)) {
                    // yue_rate stays empty unless the server enabled custom amounts, and then the
                    // conversion line is left untouched.
                    if (!Utils.isEmpty("" + yue_rate)) {
                        try {
                            money = (Double.parseDouble(amount) * Double.parseDouble(yue_rate));
                            tv_huansuan.setText("等于" + df.format(money) + coin_name);
                            tv_huansuan.setVisibility(View.VISIBLE);
                        } catch (NumberFormatException e) {
                            tv_huansuan.setVisibility(View.GONE);
                        }
                    }

                } else {
                    tv_huansuan.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Records the method and swaps the selected and unselected backgrounds between the two
        // rows.
        ly_weixin.setOnClickListener(v -> {
            pay_type = "1";
            ly_weixin.setBackgroundResource(R.drawable.ig_zhifuway_xuanzhong);
            ly_zhifubao.setBackgroundResource(R.drawable.ig_zhifuway_weixuanzhong);
        });
        ly_zhifubao.setOnClickListener(v -> {
            pay_type = "2";
            ly_weixin.setBackgroundResource(R.drawable.ig_zhifuway_weixuanzhong);
            ly_zhifubao.setBackgroundResource(R.drawable.ig_zhifuway_xuanzhong);
        });


        tv_bt.setOnClickListener(v -> {

            // Catches both the initial "0" and a text field that was typed into and then cleared.
            if (amount.equals("0") || Utils.isEmpty(amount)) {
                Toast.makeText(this, "请选择充值金额", Toast.LENGTH_SHORT).show();
                return;
            }

            // The dialog stays up until MyHandler receives a reply and dismisses it.
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中");

            if (pay_type.equals("1")) {
                weixin_pay_http();
            } else {
                zhifubao_http();
            }

        });
    }

    @Override
    protected void initData() {
        // The row is hidden with INVISIBLE, so it keeps its layout space. With no stored flag, the
        // layout's own visibility stands.
        if (!Utils.isEmpty("" + UserData.get_ifopen_alipay(this))) {
            if (UserData.get_ifopen_alipay(this).equals("1")) {
                ly_zhifubao.setVisibility(View.VISIBLE);
            } else {
                ly_zhifubao.setVisibility(View.INVISIBLE);
            }
        }

        titleName.setText("在线充值");
        sm_ly.setEnableLoadMore(false);
        // Both must exist before http_moneylist, which sends through httpUtils and has its reply
        // delivered to mMyHandler.
        mMyHandler = new MyHandler(Activity_ChongZhi.this);
        httpUtils = new MyHttpUtils(Activity_ChongZhi.this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");

        http_moneylist();
    }

    /**
     * Sends the current amount, still "0" at start, and the timestamp from Utils divided by 1000.
     * Any exception is only printed, so no request goes out and the dialog opened in initData
     * stays open.
     */
    private void http_moneylist() {
        try {
            Map map = new HashMap();
            map.put("amount", amount);

            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            map.put("timestamp", time / 1000 + "");
            httpUtils.httpUtils("user/rechargeList", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both are filled only when the server enables custom amounts, and the text watcher reads
     * them.
     */
    private String yue_rate = "";
    private String coin_name = "";

    /**
     * A non-zero errcode is ignored silently here. On success the adapter is rebuilt around the
     * new list, and the first item's money becomes amount, so a payment can start without a tap.
     */
    private void get_moneylist(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {

                Entity_ChoseMoney entity_choseMoney = new Gson().fromJson(msg, new TypeToken<Entity_ChoseMoney>() {
                }.getType());

                datalist = entity_choseMoney.getData().getList();
                adapter_choseMoney_chongZhi = new Adapter_ChoseMoney_ChongZhi(this, datalist, entity_choseMoney.getData().getCoin_name());
                gv_chosemoney.setAdapter(adapter_choseMoney_chongZhi);

                if (datalist.size() > 0) {
                    amount = datalist.get(0).getMoney();
                }

                if (entity_choseMoney.getData().getYue_custom().equals("1")) {

                    ed_zidingyi.setVisibility(View.VISIBLE);

                    yue_rate = entity_choseMoney.getData().getYue_rate();
                    coin_name = entity_choseMoney.getData().getCoin_name();

                } else {
                    ed_zidingyi.setVisibility(View.GONE);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a WeChat order for amount. The reply is parsed by get_odrerinfo.
     */
    private void weixin_pay_http() {
        try {
            Map map = new HashMap();
            map.put("amount", amount);

            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            map.put("timestamp", time / 1000 + "");
            httpUtils.httpUtils_2("User/rechargeApp", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_odrerinfo(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // Both flags are set before WeChat is launched. onDestroy puts chongzhi back to
                // "0".
                UserData.set_ordertype(this, "4");
                BaseApplication.chongzhi = "1";

                // Registers the stored app id, then copies each server field into a PayReq.
                // sendReq hands the request to the WeChat app, and this screen gets no result back
                // here.
                IWXAPI api = WXAPIFactory.createWXAPI(this, UserData.getWeiXinID(this));
                api.registerApp(UserData.getWeiXinID(this));
                Entity_AppPay appPay = new Gson().fromJson(msg, new TypeToken<Entity_AppPay>() {
                }.getType());
                PayReq request = new PayReq();
                request.appId = appPay.getData().getAppid();
                request.partnerId = appPay.getData().getPartnerid();
                request.prepayId = appPay.getData().getPrepayid();
                request.nonceStr = appPay.getData().getNoncestr();
                request.timeStamp = appPay.getData().getTimestamp();
                request.packageValue = appPay.getData().getPackageX();
                request.sign = appPay.getData().getSign();
                api.sendReq(request);

            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an Alipay order string for amount. The reply is parsed by get_zhifubao.
     */
    private void zhifubao_http() {
        try {
            Map map = new HashMap();
            map.put("amount", amount);

            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            map.put("timestamp", time / 1000 + "");
            httpUtils.httpUtils_3("Alipay/accountPay", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept in a field so the payment runnable can read it from its thread.
     */
    String orderInfo = "";

    private void get_zhifubao(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                orderInfo = jsonObject.getString("data");
                // payV2 blocks until the user finishes in Alipay, so it runs on a new thread. Its
                // result map is posted as message 20 to mHandler, which runs on the thread that
                // created the activity.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(Activity_ChongZhi.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 20;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        Utils.showtoast(Activity_ChongZhi.this, "充值成功");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled the same way as the back button so the caller always gets RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set before the WeChat launch, and cancels this activity's pending
        // requests if httpUtils was created.
        BaseApplication.chongzhi = "0";
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
    }

    private Activity_ChongZhi.MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;

    /**
     * Every reply first dismisses the loading dialog and ends the refresh animation, then goes to
     * the parser for its code. Code 203 carries the Alipay order string.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ChongZhi> mWeakReference;

        public MyHandler(Activity_ChongZhi activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity_ChongZhi activity = mWeakReference.get();
            if (!Utils.isEmpty("" + activity)) {
                Dialog_Factory.dialogDismiss(Activity_ChongZhi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201://充值的金额列表
                        get_moneylist(msg.obj.toString());
                        break;
                    case 202://订单数据
                        get_odrerinfo(msg.obj.toString());
                        break;
                    case 203:
                        get_zhifubao(msg.obj.toString());
                        break;
                }
            }
        }
    }

}
