/*
 * Shows the details of one consumption record. On start and on pull-to-refresh, mingfxi_http posts
 * the id and group extras of the launching Intent to LearnCenter/payRecordsDesc. MyHandler passes
 * the reply to get_jilu_miongxi, which fills the order number, title, payment label, time and
 * amount. The loading dialog and the refresh indicator are closed on every handler message,
 * whatever its code. orderSN keeps the last order number shown, and that is what the copy button
 * puts on the clipboard. mingfxi_http reads intent and httpUtils, and both are set only in
 * initData.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.dorlalio.kfpt.entity.Entity_XiaoFei_MingXi;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_XiaoFei_MingXi extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    private SmartRefreshLayout sm_ly;
    private TextView tv_ordernum;
    private TextView tv_payway;
    private TextView tv_time;
    private LinearLayout ly_ly;
    private TextView tv_money;
    private TextView tv_copy;
    private Activity_XiaoFei_MingXi.MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;

    /**
     * Starts as an empty string and is replaced by the order number from each successful reply;
     * the copy handler checks it before touching the clipboard.
     */
    private String orderSN = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_xiaofeimingxi, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_ordernum = (TextView) findViewById(R.id.tv_ordernum);
        tv_payway = (TextView) findViewById(R.id.tv_payway);
        tv_time = (TextView) findViewById(R.id.tv_time);
        ly_ly = (LinearLayout) findViewById(R.id.ly_ly);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
    }

    /**
     * Set in initData from getIntent(); mingfxi_http reads its id and group extras, which
     * FragmentConsume's item click supplies.
     */
    private Intent intent;

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> {
            finish();
        });
        sm_ly.setOnRefreshListener(refreshLayout -> {
            mingfxi_http();
        });
        // Only pull-to-refresh is used here, because the screen shows a single record.
        sm_ly.setEnableLoadMore(false);

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断订单号不为空时
                if (!new EmptyUtil<String>().isEmpty(orderSN)) {
                    ClipboardManager clipboardManager = (ClipboardManager)
                            context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", orderSN);
                    //将订单号复制到剪贴板
                    clipboardManager.setPrimaryClip(clipData);

                    Utils.showtoast(context, "复制成功");
                } else {
                    Utils.showtoast(context, "复制失败");
                }
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("消费明细");
        intent = getIntent();

        // httpUtils is given the handler, so the handler has to exist first, and mingfxi_http
        // needs both.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // Stored in the inherited dialog field so MyHandler can dismiss it once a message arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");

        mingfxi_http();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Every message dismisses the loading dialog and ends the refresh animation. Only what 201
     * passes its text from msg.obj on to get_jilu_miongxi, so any other code ends loading with no
     * screen update.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_XiaoFei_MingXi> mWeakReference;

        public MyHandler(Activity_XiaoFei_MingXi activity) {
            mWeakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(Activity_XiaoFei_MingXi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201:
                        get_jilu_miongxi(msg.obj.toString());
                        break;
                }
            }
        }
    }

    private void mingfxi_http() {
        // Exceptions while building the parameters or sending are caught and ignored.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", intent.getStringExtra("id"));
            map.put("group", intent.getStringExtra("group"));
            // Integer division by 1000 drops the last three digits of the parsed stamp, e.g.
            // 1234567 becomes 1234.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("LearnCenter/payRecordsDesc", map);
        } catch (Exception e) {
        }
    }

    /**
     * The reply is first read as a JSONObject for errcode; only "0" maps the full text with Gson,
     * and otherwise the server's msg is shown as a toast. A missing errcode or msg throws
     * JSONException, which is printed and leaves the screen unchanged.
     */
    private void get_jilu_miongxi(String json_data) {
        try {
            JSONObject jsonObject = new JSONObject(json_data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_XiaoFei_MingXi entity_xiaoFei_mingXi = gson.fromJson(json_data, new TypeToken<Entity_XiaoFei_MingXi>() {
                }.getType());
                // The detail container becomes visible only after a successful reply.
                ly_ly.setVisibility(View.VISIBLE);

                orderSN = entity_xiaoFei_mingXi.getData().getOrder_sn();
                tv_ordernum.setText(entity_xiaoFei_mingXi.getData().getOrder_sn());

                // The title bar switches from the fixed heading to the product name from the
                // reply.
                titleName.setText(entity_xiaoFei_mingXi.getData().getGood_name());

                // Codes 1, 3, 5, 7 and 10 give a fixed label, and 11 to 13 build a mixed label
                // from pay_amount and balance. For example, code 11 with pay_amount 8 and balance
                // 2 gives 混合支付, a line break, then ¥8 for the first method and ¥2 for the balance.
                // Any other code leaves the label empty.
                String payway = "";
                switch (entity_xiaoFei_mingXi.getData().getPayment()) {
                    case 1:
                        payway = "微信支付";
                        break;
                    case 3:
                        payway = "余额支付";
                        break;
                    case 5:
                        payway = "支付宝支付";
                        break;
                    case 7:
                        payway = "京东支付";
                        break;
                    case 10:
                        payway = "其他";
                        break;
                    case 11:
                        payway = "混合支付\n微信支付（¥" + entity_xiaoFei_mingXi.getData().getPay_amount() + "）+余额（¥" + entity_xiaoFei_mingXi.getData().getBalance() + "）";
                        break;
                    case 12:
                        payway = "混合支付支付宝支付（¥" + entity_xiaoFei_mingXi.getData().getPay_amount() + "）+余额（¥" + entity_xiaoFei_mingXi.getData().getBalance() + "）";
                        break;
                    case 13:
                        payway = "混合支付京东支付（¥" + entity_xiaoFei_mingXi.getData().getPay_amount() + "）+余额（¥" + entity_xiaoFei_mingXi.getData().getBalance() + "）";
                        break;
                }
                tv_payway.setText(payway);
                tv_time.setText(entity_xiaoFei_mingXi.getData().getAddtime());
                tv_money.setText(entity_xiaoFei_mingXi.getData().getAmount());
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // httpUtils stays null until initData runs; the check is made on its string form before
        // cancel is called with this activity.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
    }
}
