/*
 * Wallet screen: shows the main balance and the withdrawable amount, and links to the record,
 * recharge and withdraw screens. initData opens a loading dialog and calls userinfo_http, which
 * posts a timestamp to User/getUserInfo; MyHandler passes a 201 reply to get_userinfo.
 * get_userinfo fills both balance views and stores the withdrawable amount, and the withdraw
 * button checks that amount before opening Activity_TiXian. onRestart repeats the request, so
 * balances are reloaded whenever the user comes back from another screen.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_ChoseMoney;
import com.dorlalio.kfpt.entity.Entity_UserInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.my_income.Activity_Withdrawals_Record;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：我的钱包页面
 */
public class Activity_QianBao extends BaseActivity {
    private MyHandler mMyHandler;
    /**
     * Created in initData; every balance load goes through this helper and MyHandler.
     */
    private MyHttpUtils httpUtils = null;
    private Gson gson = new Gson();
    /**
     * A single intent field is reused by every navigation branch in onClick and overwritten on
     * each click.
     */
    private Intent intent;


    private SmartRefreshLayout sm_ly;


    private ImageView imgBack;
    private TextView titleName, tv_xqb, tv_chongzhi, tv_tixian, tv_tixianjine;
    private LinearLayout ly_change_tixianpass, ly_xiaofeijilu, ly_chongzhijilu, ly_tixianjilu;
    private ListView lv_fabu;

    private Entity_ChoseMoney entity_choseMoney;
    /**
     * Starts as an empty string and is replaced only by a successful getUserInfo reply. It gates
     * the withdraw button and is passed to Activity_TiXian as the "jine" extra.
     */
    private String str_tixian_jine = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_qianbao, null);
    }

    @Override
    protected void findViewById() {
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);

        imgBack = (ImageView) findViewById(R.id.imgBack);

        titleName = (TextView) findViewById(R.id.titleName);
        ly_change_tixianpass = (LinearLayout) findViewById(R.id.ly_change_tixianpass);
        ly_xiaofeijilu = (LinearLayout) findViewById(R.id.ly_xiaofeijilu);
        ly_chongzhijilu = (LinearLayout) findViewById(R.id.ly_chongzhijilu);
        tv_chongzhi = (TextView) findViewById(R.id.tv_chongzhi);
        tv_xqb = (TextView) findViewById(R.id.tv_xqb);

        ly_tixianjilu = (LinearLayout) findViewById(R.id.ly_tixianjilu);
        tv_tixianjine = (TextView) findViewById(R.id.tv_tixianjine);
        tv_tixian = (TextView) findViewById(R.id.tv_tixian);

    }

    @Override
    protected void setListener() {
        // All seven clickable views share this activity's onClick, which dispatches on the view
        // id.
        imgBack.setOnClickListener(this);
        ly_change_tixianpass.setOnClickListener(this);
        ly_xiaofeijilu.setOnClickListener(this);
        ly_chongzhijilu.setOnClickListener(this);
        tv_chongzhi.setOnClickListener(this);
        ly_tixianjilu.setOnClickListener(this);
        tv_tixian.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleName.setText("我的钱包");

        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        userinfo_http();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;

            case R.id.ly_chongzhijilu://充值记录
                intent = new Intent(Activity_QianBao.this, Activity_ChongZhiJiLu.class);
                startActivity(intent);
                break;

            case R.id.ly_tixianjilu://提现记录
                intent = new Intent(Activity_QianBao.this, Activity_Withdrawals_Record.class);
                startActivity(intent);
                break;

            case R.id.ly_xiaofeijilu://消费记录
                intent = new Intent(Activity_QianBao.this, Activity_XiaoFeiJiLu.class);
                startActivity(intent);
                break;

            case R.id.tv_chongzhi://充值
                intent = new Intent(Activity_QianBao.this, Activity_ChongZhi.class);
                // Recharge and withdraw are opened with request code 33. When the user comes back,
                // onRestart reloads the balances.
                startActivityForResult(intent, 33);
                break;
            case R.id.tv_tixian://提现




                // Withdrawal is refused with a toast when NumberUtil.isZero reports the stored
                // amount as zero. Before the first reply arrives, the value checked is still the
                // empty string.
                if (NumberUtil.isZero(str_tixian_jine)) {
                    Utils.showtoast(Activity_QianBao.this, "无可提现金额");
                    return;
                }

                intent = new Intent(Activity_QianBao.this, Activity_TiXian.class);
                // The withdrawable amount travels as a string extra, in the same form the server
                // sent it.
                intent.putExtra("jine",str_tixian_jine);
                startActivityForResult(intent, 33);
                break;
            default:
                break;
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_QianBao> mWeakReference;

        public MyHandler(Activity_QianBao activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The weak reference's target is turned into a string for Utils.isEmpty, and the
            // message is dropped when that reports empty; the rest uses the outer instance
            // directly.
            if (Utils.isEmpty("" + mWeakReference.get())) {
                return;
            }

            Dialog_Factory.dialogDismiss(Activity_QianBao.this, dialog);
            // Both the refresh and the load-more states are ended on every reply message.
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            switch (msg.what) {
                case 201:
                    get_userinfo(msg.obj.toString());
                    break;
                default:
                    break;
            }

        }
    }

    private void userinfo_http() {
        try {
            Map<String, String> map = new HashMap<String, String>();
            // The stamp from Utils is parsed as a long and integer-divided by 1000 before it is
            // sent.
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", timestamp + "");


            // A failure while building the request is caught and dropped below, so nothing is sent
            // and no message reaches MyHandler.
            httpUtils.httpUtils("User/getUserInfo", map);
        } catch (Exception e) {

        }

    }

    private void get_userinfo(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" updates the views. Any other errcode leaves the balances unchanged
            // and shows no message.
            if (errcode.equals("0") || errcode == "0") {
                Entity_UserInfo _entity = new Gson().fromJson(s, new TypeToken<Entity_UserInfo>() {
                }.getType());

                // money fills the main balance; dis_money is the withdrawable amount used below.
                tv_xqb.setText(_entity.getData().getMoney());

                // For example, a dis_money of "12.50" displays as "可提现余额:¥12.50", and "12.50" is
                // kept for the withdraw button.
                tv_tixianjine.setText("可提现余额:¥"+_entity.getData().getDis_money());
                str_tixian_jine = _entity.getData().getDis_money();


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the stopped activity returns to the foreground, such as after any
        // record, recharge or withdraw screen closes. The balances are fetched again without a
        // loading dialog.
        userinfo_http();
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
