/*
 * Loads and shows the details of one recharge record. initData creates the handler and HTTP
 * helper, opens a loading dialog and calls mingfxi_http, which posts the current timestamp and the
 * launching intent's "id" extra to User/rechargeRecordInfo. The reply comes back to MyHandler; a
 * message with what 201 is passed to get_jilu_miongxi, which fills the detail panel or shows the
 * server's error text. Pull-to-refresh sends the same request again, and onDestroy hands this
 * activity to the helper's cancel.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_ChongZhi_MingXi;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：充值明细页面
 */
public class Activity_ChongZhi_MingXi extends BaseActivity {
    /**
     * mMyHandler and httpUtils are created together in initData. mingfxi_http and onDestroy both
     * use httpUtils, which is null until then.
     */
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    private Gson gson = new Gson();
    /**
     * Holds the launching intent; its "id" extra is sent as recharge_id on the first load and on
     * every refresh.
     */
    private Intent intent;


    private ImageView imgBack;
    private TextView titleName;
    private SmartRefreshLayout sm_ly;
    private LinearLayout ly_ly;

    private TextView tv_ordernum, tv_name, tv_payway, tv_time, tv_money;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acticity_chongzhimingxi, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        ly_ly = (LinearLayout) findViewById(R.id.ly_ly);
        tv_ordernum = (TextView) findViewById(R.id.tv_ordernum);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_payway = (TextView) findViewById(R.id.tv_payway);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_money = (TextView) findViewById(R.id.tv_money);

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        // A refresh resends the same request. MyHandler ends the refresh animation on any reply
        // message, whatever its what code.
        sm_ly.setOnRefreshListener(refreshlayout -> {
            mingfxi_http();
        });
        // Only a single record is shown, so load-more is turned off.
        sm_ly.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        titleName.setText("充值明细");
        intent = getIntent();

        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        // The dialog is opened only for the first load and is closed by MyHandler when a reply
        // arrives; a refresh does not reopen it.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        mingfxi_http();
    }

    @Override
    public void onClick(View v) {

    }


    private class MyHandler extends Handler {
        private WeakReference<Activity_ChongZhi_MingXi> mWeakReference;

        public MyHandler(Activity_ChongZhi_MingXi activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The weak reference's target is turned into a string for Utils.isEmpty, and the
            // message is dropped when that reports empty. The lines below use the outer instance
            // directly, not the reference.
            if (Utils.isEmpty("" + mWeakReference.get())) {
                return;
            }

            Dialog_Factory.dialogDismiss(Activity_ChongZhi_MingXi.this, dialog);
            sm_ly.finishRefresh();
            switch (msg.what) {
                // 201 is the only code that is parsed; any other what only closes the dialog and
                // the refresh.
                case 201:
                    get_jilu_miongxi(msg.obj.toString());
                    break;
                default:
                    break;
            }

        }
    }

    private void mingfxi_http() {
        try {
            Map<String, String> map = new HashMap<String, String>();
            // The stamp from Utils is parsed as a long and integer-divided by 1000, so a stamp of
            // 1234567 is sent as "1234".
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", timestamp + "");
            map.put("recharge_id",intent.getStringExtra("id"));
            httpUtils.httpUtils("User/rechargeRecordInfo", map);
        } catch (Exception e) {

        }

    }

    private void get_jilu_miongxi(String s) {
        try {
            // A JSONException from parsing or from a missing errcode is only printed, and the
            // panel keeps its current visibility.
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");

            if (errcode.equals("0") || errcode == "0") {
                // Gson maps the whole reply onto Entity_ChongZhi_MingXi; every field below is read
                // from its data object.
                Entity_ChongZhi_MingXi _entity = new Gson().fromJson(s, new TypeToken<Entity_ChongZhi_MingXi>() {
                }.getType());

                // The detail panel is made visible only on this success path.
                ly_ly.setVisibility(View.VISIBLE);

                tv_ordernum.setText(_entity.getData().getSn());
                tv_name.setText("充值");
                // Payment codes "0" to "5" each map to a fixed label; any other value, including
                // an empty string, shows 其他. For example, "5" shows 支付宝支付.
                if (_entity.getData().getPayment().equals("0")){
                    tv_payway.setText("赠送");
                }else if (_entity.getData().getPayment().equals("1")){
                    tv_payway.setText("微信支付");
                }else if (_entity.getData().getPayment().equals("2")){
                    tv_payway.setText("支付截图");
                }else if (_entity.getData().getPayment().equals("3")){
                    tv_payway.setText("小七币支付");
                }else if (_entity.getData().getPayment().equals("4")){
                    tv_payway.setText("iOS内购");
                }else if (_entity.getData().getPayment().equals("5")){
                    tv_payway.setText("支付宝支付");
                }else {
                    tv_payway.setText("其他");
                }

                // Amount and coin name are joined with no separator, so an amount "100" and a coin
                // name X display as "100X".
                tv_money.setText(_entity.getData().getAmount()+_entity.getData().getCoin_name());
                tv_time.setText(_entity.getData().getAddtime());


            } else {
                // A non-zero errcode shows the server's msg text as a short toast and leaves the
                // panel as it was.
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is turned into a string for the Utils.isEmpty check before cancel is called
        // with this activity.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
    }


}
