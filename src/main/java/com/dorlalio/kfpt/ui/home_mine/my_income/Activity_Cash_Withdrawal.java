/*
 * Withdrawal screen: it shows the withdrawable balance passed in by the launching intent, requests
 * the withdrawal settings (minimum amount, fee rate, description), and recomputes the fee and net
 * amount on each edit of the amount field. Requests go out through MyHttpUtils, and replies come
 * back as messages to MyHandler. MyHandler closes the loading dialog and the refresh spinner, then
 * hands the reply to get_myincome or get_tixian according to its message code. The submit button
 * is enabled only when the typed amount is at least the minimum and no more than the balance.
 */
package com.dorlalio.kfpt.ui.home_mine.my_income;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.MoneyInputFilter;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class Activity_Cash_Withdrawal extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName,tv_bt,tv_shouxufei,tv_shuoming,tv_balance,tv_tixianall,tv_realget;
    private EditText ed_moneycount;
    private SmartRefreshLayout sm_ly;
    private Intent intent;

    private LinearLayout ly;

    private MyHandler mMyHandler;
    private Gson gson;
    private MyHttpUtils httpUtils = null;

    /**
     * Minimum amount, fee rate and balance, all kept as strings and parsed with Double.parseDouble
     * on each edit. balance comes from the intent; the other two start empty and are filled only
     * by a successful settings reply.
     */
    private String up_amount="",feilv="",balance="";
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_cash_withdrawal, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        ed_moneycount = (EditText) findViewById(R.id.ed_moneycount);
        tv_bt = (TextView) findViewById(R.id.tv_bt);
        tv_shouxufei = (TextView) findViewById(R.id.tv_shouxufei);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_shuoming = (TextView) findViewById(R.id.tv_shuoming);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_tixianall = (TextView) findViewById(R.id.tv_tixianall);
        tv_realget = (TextView) findViewById(R.id.tv_realget);
        ly = (LinearLayout) findViewById(R.id.ly);
    }
    @Override
    protected void setListener() {
        imgBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the settings; the balance stays the one passed in
                // the intent.
                My_seetings();
            }
        });
        tv_tixianall.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Fills the field with the whole balance, which fires the text watcher, so the fee
                // and net amount update too.
                ed_moneycount.setText(balance);
            }
        });

        tv_bt.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // 提现
                dialog= Dialog_Factory.loadDialogBlack(Activity_Cash_Withdrawal.this,"加载中..");
                tixian();
            }
        });

        ed_moneycount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!Utils.isEmpty(s.toString())){
                    // An amount above the balance is replaced by the balance. setText fires this
                    // watcher again with the clamped value, so the return skips the rest of this
                    // pass. Example: with a balance of 50, a typed 60 becomes 50.
                    if(Double.parseDouble(ed_moneycount.getText().toString())>Double.parseDouble(balance)){
                        ed_moneycount.setText(balance);
                        return;
                    }
                    // Below the minimum only the button is disabled; the fee and net labels keep
                    // their previous text.
                    if(Double.parseDouble(ed_moneycount.getText().toString())<Double.parseDouble(up_amount)){
                        Utils.showtoast(Activity_Cash_Withdrawal.this,"提现金额最低为"+up_amount+"元");
                        tv_bt.setEnabled(false);
                    }else{
                        // The fee is the amount times the rate. Example: an amount of 100 at a
                        // rate of 0.006 gives a fee of 0.6, a fee label of "0.60%(0.60)" and a net
                        // amount of "99.40".
                        double money=Double.parseDouble(s.toString())*Double.parseDouble(feilv);
                        DecimalFormat df = new DecimalFormat("0.00");
                        tv_shouxufei.setText(df.format(Double.parseDouble(feilv)*100)+"%("+String.format("%.2f",money)+")");

                        Double realget=Double.parseDouble(ed_moneycount.getText().toString())-money;
                        tv_realget.setText(String.format("%.2f",realget));

                        tv_bt.setBackgroundResource(R.drawable.shap_money);
                        tv_bt.setEnabled(true);
                    }

                }else{
                    // An empty field resets both figures to 0.00 and greys out and disables the
                    // button.
                    tv_shouxufei.setText("0.00");
                    tv_realget.setText("0.00");
                    tv_bt.setEnabled(false);
                    tv_bt.setBackgroundResource(R.drawable.shap_banyuan_shenhui);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {

        intent=getIntent();

        sm_ly.setEnableLoadMore(false);
        // The balance string comes only from the intent's "balance" extra; this screen never
        // fetches it.
        balance=intent.getStringExtra("balance");
        tv_balance.setText("可提现金额¥"+balance);

        titleName.setText("提现");
        mMyHandler = new MyHandler(this);
        // The handler is created before MyHttpUtils, and both exist before My_seetings runs,
        // because the request posts its reply to this handler.
        httpUtils = new MyHttpUtils(this, mMyHandler);
        gson = new Gson();

        dialog= Dialog_Factory.loadDialogBlack(this,"加载中..");
        My_seetings();

        //确定提现金额
        MoneyInputFilter filter = new MoneyInputFilter();
        // The filter limits input to two decimal places and caps its value.
        filter.setDecimalLength(2);
        filter.setMaxValue(100000000);//最大值1亿
        InputFilter [] filters = new InputFilter[] {filter};
        ed_moneycount.setFilters(filters);
    }

    /*获取提现设置*/
    private void My_seetings() {
        try {
            Map<String, String> params = new HashMap<>();
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));//获取本地时间戳
            // Integer division by 1000 drops the remainder, so 1700000000123 becomes 1700000000.
            // Any exception here is caught and only printed, and no request is sent.
            timestamp=timestamp/1000;
            params.put("timestamp", timestamp+"");

            httpUtils.httpUtils("User/cashConfig", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void get_myincome(String json){
        try {
            JSONObject jsonObject=new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" changes state: it shows the form container and stores the minimum
            // and the rate. Any other code leaves both unchanged.
            if (errcode.equals("0")) {
                ly.setVisibility(View.VISIBLE);
                JSONObject data=jsonObject.getJSONObject("data");
                up_amount=data.getString("up_amount");
                feilv=data.getString("rate");

                tv_shuoming.setText(data.getString("desc"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void tixian(){
        try {
            Map<String, String> params = new HashMap<>();
            // The amount is sent exactly as typed, after the input filter and the watcher's clamp
            // to the balance.
            params.put("amount",ed_moneycount.getText().toString());
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));//获取本地时间戳
            timestamp=timestamp/1000;
            params.put("timestamp", timestamp+"");

            httpUtils.httpUtils_2("User/CashOut", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void get_tixian(String json){
        try {
            JSONObject jsonObject=new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            // Success shows a centred confirmation dialog; any other errcode shows nothing here.
            if (errcode.equals("0")) {
                new Dialog_Center(Activity_Cash_Withdrawal.this,"已成功发起提现，请稍后在微信端注意查收","0").dialog();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_Cash_Withdrawal> mWeakReference;

        public MyHandler(Activity_Cash_Withdrawal activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For each message that passes the reference check, the dialog and the spinner are
            // closed before the reply is parsed, so they also end when the reply carries an error
            // code.
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                Dialog_Factory.dialogDismiss(Activity_Cash_Withdrawal.this, dialog);
                sm_ly.finishRefresh();
                // Code 201 is parsed as the settings reply and 202 as the cash-out result; other
                // codes only close the dialog and the spinner.
                switch (msg.what) {
                    case 201:
                        //基本配置
                        get_myincome(msg.obj.toString());
                        break;
                    case 202:
                        //提现
                        get_tixian(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
