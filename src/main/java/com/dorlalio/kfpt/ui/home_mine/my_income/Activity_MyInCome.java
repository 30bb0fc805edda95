/*
 * Shows the user's income summary. On start and on each pull-to-refresh it sends a "User/myIncome"
 * request with a seconds timestamp through MyHttpUtils, which is built with this screen's
 * MyHandler so replies come back to it. The handler closes the loading dialog and the refresh
 * indicator for every message, and passes the body to get_myincome only when what is 201.
 * get_myincome shows the root layout, fills the four amount fields and stores balance, which the
 * withdraw row forwards to Activity_Cash_Withdrawal. Four rows open other income screens when
 * tapped.
 */
package com.dorlalio.kfpt.ui.home_mine.my_income;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_MyIncome;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收入
 */

public class Activity_MyInCome extends BaseActivity {

    private TextView                titleName;
    private ImageView               imgBack;
    private MyHandler                mMyHandler;
    private MyHttpUtils            httpUtils                   = null;
    private Gson                   gson;
    private TextView                tv_ketixianjine;    //可提现金额
    private TextView                tv_lijishouyi;         //累计收益
    private TextView                tv_benrishouyi;      //本日收益
    private TextView                tv_benzhoushouyi;  //本周收益
    private SmartRefreshLayout      sm_ly;
    /**
     * get_myincome sets ly_root visible after a successful parse; the four LinearLayouts besides
     * it act as navigation rows.
     */
    private LinearLayout            ly_wodekehu,ly_root,ly_shourumingxi,ly_tixianjilu,ly_tixian;
    /**
     * Starts empty and holds the balance string from the last successful response; it is forwarded
     * unchanged as the "balance" extra, so tapping withdraw before any load succeeds passes "".
     */
    private String                    balance                  = "";
    private Intent                    intent;
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_myincome, null);
    }
    @Override
    protected void findViewById() {
        titleName=(TextView) findViewById(R.id.titleName);
        imgBack=(ImageView) findViewById(R.id.imgBack);
        tv_ketixianjine = findViewById(R.id.tv_ketixianjine);
        tv_lijishouyi =findViewById(R.id.tv_lijishouyi);
        tv_benrishouyi =findViewById(R.id.tv_benrishouyi);
        tv_benzhoushouyi=findViewById(R.id.tv_benzhoushouyi);
        sm_ly=findViewById(R.id.sm_ly);
        ly_wodekehu=findViewById(R.id.ly_wodekehu);
        ly_root=findViewById(R.id.ly_root);
        ly_shourumingxi=findViewById(R.id.ly_shourumingxi);
        ly_tixianjilu=findViewById(R.id.ly_tixianjilu);
        ly_tixian=findViewById(R.id.ly_tixian);
    }
    @Override
    protected void setListener() {

        // The summary is a single record, so load-more is off and a pull-to-refresh just repeats
        // the same request.
        sm_ly.setEnableLoadMore(false);
        sm_ly.setOnRefreshListener(refreshLayout -> {
            My_Income();
        });

        imgBack.setOnClickListener(view -> finish());

        ly_wodekehu.setOnClickListener(view -> {
            if (Utils.isNotFastClick()){
                intent=new Intent(Activity_MyInCome.this,Activity_MyClient.class);
                startActivity(intent);
            }
        });

        ly_shourumingxi.setOnClickListener(view -> {
            if (Utils.isNotFastClick()){
                intent=new Intent(Activity_MyInCome.this,Activity_Income_Details.class);
                startActivity(intent);
            }
        });

        ly_tixianjilu.setOnClickListener(view -> {
            if (Utils.isNotFastClick()){
                intent=new Intent(Activity_MyInCome.this,Activity_Withdrawals_Record.class);
                startActivity(intent);
            }
        });

        // Each navigation runs only when Utils.isNotFastClick returns true; this one also carries
        // the current balance to the withdrawal screen.
        ly_tixian.setOnClickListener(view -> {
            if (Utils.isNotFastClick()){
                intent=new Intent(Activity_MyInCome.this,Activity_Cash_Withdrawal.class);
                intent.putExtra("balance",balance);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void initData() {
        // The handler must exist before MyHttpUtils is built because the client is given it to
        // deliver replies, and httpUtils must be set before My_Income runs at the end of initData.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        gson=new Gson();
        titleName.setText("我的收入");
        // dialog is the inherited field that handleMessage dismisses when a reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(this,"加载中..");
        My_Income();
    }
    /*我的收入*/
    private void My_Income() {
        try {
            Map<String, String> params = new HashMap<>();
            // The dateToStamp result is parsed as a long and divided by 1000 with integer
            // division, e.g. 1234567890123 becomes 1234567890.
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("User/myIncome", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void get_myincome(String body) {
        try {
            JSONObject jsonObject=new JSONObject(body);
            // Only errcode "0" updates the screen; other codes leave the views as they were, and a
            // missing errcode throws a JSONException that is caught below.
            if(jsonObject.getString("errcode").equals("0")){
                ly_root.setVisibility(View.VISIBLE);
                Type type = new TypeToken<Entity_MyIncome>() {}.getType();
                Entity_MyIncome entity_MyIncome= new Gson().fromJson(body, type);

                balance=entity_MyIncome.getData().getBalance();
                // Each amount string is shown with 元 appended, e.g. "12.50" appears as "12.50元".
                tv_ketixianjine.setText(entity_MyIncome.getData().getBalance()+"元");
                tv_lijishouyi.setText(entity_MyIncome.getData().getAll_dis()+"元");
                tv_benrishouyi.setText(entity_MyIncome.getData().getDay_dis()+"元");
                tv_benzhoushouyi.setText(entity_MyIncome.getData().getWeek_dis()+"元");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
    }
    private class MyHandler extends Handler {
        private WeakReference<Activity_MyInCome> mWeakReference;
        public MyHandler(Activity_MyInCome activity) {
            mWeakReference = new WeakReference<Activity_MyInCome>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_MyInCome mActivity = mWeakReference.get();
            if (Utils.isEmpty(mActivity + "")) {
                return;
            }
            // The dialog and both refresh indicators are ended for every message whatever its what
            // code, so loading stops even when nothing is parsed.
            Dialog_Factory.dialogDismiss(Activity_MyInCome.this, dialog);

            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            // Only what 201 leads to parsing; any other value just ends the loading state.
            switch (msg.what) {
                case 201:
                    get_myincome(msg.obj.toString());
                    break;
            }
        }
    }
}
