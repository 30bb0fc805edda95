/*
 * Shows one withdrawal record, identified by the "id" extra that the record list puts in its
 * Intent. On start and on each pull-to-refresh it sends that id as recharge_id, along with a
 * seconds timestamp, to "User/cashDetail". MyHandler ends the loading dialog and the refresh
 * indicator, then passes bodies with what 201 to get_detailsinfo. That method fills the log,
 * amount, time and account fields, hides the error rows, and then chooses a status label and
 * colour. Only a failed status shows the error rows with the record's bak text.
 */
package com.dorlalio.kfpt.ui.home_mine.my_income;

import android.content.Intent;
import android.graphics.Color;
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
import com.dorlalio.kfpt.entity.Entity_TiXianRecoder_List;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 提现明细
*
*/

public class Activity_Withdrawals_Record_Details extends BaseActivity {

    private TextView                              titleName;
    private MyHandler                             mMyHandler;
    private ImageView                             imgBack;
    private SmartRefreshLayout                  sm_ly;
    private MyHttpUtils                           httpUtils                   = null;
    private Gson                                   gson;
    private TextView                               tv_right_info_1,tv_right_info_2,tv_right_info_3,tv_right_info_4,tv_right_info_5;
    private Intent                                 intent;
    /**
     * lyErrorSpace and lyErrorInfo are shown together only for a failed status, and each
     * successful parse hides them first.
     */
    private View                                   lyErrorSpace;
    private LinearLayout                           lyErrorInfo;
    private TextView                               tvError;
    private String                                    balance                  = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_withdrawals_record_details, null);
    }
    @Override
    protected void findViewById() {
        imgBack=(ImageView)findViewById(R.id.imgBack);
        titleName=(TextView) findViewById(R.id.titleName);
        sm_ly=findViewById(R.id.sm_ly);
        tv_right_info_1=findViewById(R.id.tv_right_info_1);
        tv_right_info_2=findViewById(R.id.tv_right_info_2);
        tv_right_info_3=findViewById(R.id.tv_right_info_3);
        tv_right_info_4=findViewById(R.id.tv_right_info_4);
        tv_right_info_5=findViewById(R.id.tv_right_info_5);
        lyErrorInfo = findViewById(R.id.ly_error_info);
        lyErrorSpace = findViewById(R.id.ly_error_space);
        tvError = findViewById(R.id.tv_error);
    }
    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        sm_ly.setOnRefreshListener(refreshLayout -> {
            detailsinfo();
        });
    }
    @Override
    protected void initData() {
        titleName.setText("提现明细");
        // There is only one record, so load-more is off and only pull-to-refresh applies.
        sm_ly.setEnableLoadMore(false);
        // Kept in a field because detailsinfo reads the "id" extra again on every refresh; it must
        // be assigned before the first detailsinfo call below.
        intent=getIntent();
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        gson=new Gson();
        dialog = Dialog_Factory.loadDialogBlack(this,"加载中..");
        detailsinfo();
    }
    /*
       提现明细
    */
    private void detailsinfo() {
        try {
            Map<String, String> params = new HashMap<>();
            // The id comes from the list screen's getId for the tapped row.
            params.put("recharge_id", intent.getStringExtra("id"));
            // Seconds timestamp: the dateToStamp value divided by 1000 with integer division, e.g.
            // 1234567890123 becomes 1234567890.
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("User/cashDetail", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void get_detailsinfo(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            // Any errcode other than "0" leaves every field as it was, including any values from
            // an earlier load.
            if (jsonObject.getString("errcode").equals("0")) {
                Type type = new TypeToken<Entity_TiXianRecoder_List>() {}.getType();
                Entity_TiXianRecoder_List entity_tiXianRecoder_list= new Gson().fromJson(body, type);

                tv_right_info_1.setText(entity_tiXianRecoder_list.getData().getLog());
                // The amount is prefixed with ¥, e.g. "100.00" appears as "¥100.00".
                tv_right_info_2.setText("¥"+entity_tiXianRecoder_list.getData().getAmount());
                tv_right_info_3.setText(entity_tiXianRecoder_list.getData().getAddtime());
                tv_right_info_4.setText(entity_tiXianRecoder_list.getData().getAccount());
                // The error rows are hidden before the status check so that a refreshed record
                // whose status is no longer failed does not keep showing an old reason.
                lyErrorInfo.setVisibility(View.GONE);
                lyErrorSpace.setVisibility(View.GONE);
                if (!Utils.isEmpty("" + entity_tiXianRecoder_list.getData().getStatus())) {
                    // Under review is shown in orange and success in blue; neither branch touches
                    // the error rows, so they stay hidden.
                    if (entity_tiXianRecoder_list.getData().getStatus().equals("0")) {
                        tv_right_info_5.setText("审核中");
                        tv_right_info_5.setTextColor(Color.parseColor("#FFA302"));
                    }else if (entity_tiXianRecoder_list.getData().getStatus().equals("1")) {
                        tv_right_info_5.setText("提现成功");
                        tv_right_info_5.setTextColor(Color.parseColor("#027FFF"));
                    }else{
                        tv_right_info_5.setText("提现失败");
                        tv_right_info_5.setTextColor(Color.parseColor("#FF0000"));
                        tvError.setText(entity_tiXianRecoder_list.getData().getBak());
                        lyErrorInfo.setVisibility(View.VISIBLE);
                        lyErrorSpace.setVisibility(View.VISIBLE);
                    } //1通过,0审核中,其余失败
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
    }
    private class MyHandler extends Handler {
        private WeakReference<Activity_Withdrawals_Record_Details> mWeakReference;
        public MyHandler(Activity_Withdrawals_Record_Details activity) {
            mWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_Withdrawals_Record_Details mActivity = mWeakReference.get();
            if (Utils.isEmpty(mActivity + "")) {
                return;
            }
            Dialog_Factory.dialogDismiss(Activity_Withdrawals_Record_Details.this, dialog);
            // Only the refresh is finished, since load-more was switched off in initData.
            sm_ly.finishRefresh();
            // Only what 201 is parsed; any other value just ends the loading state.
            switch (msg.what) {
                case 201:
                    get_detailsinfo(msg.obj.toString());
                    break;
            }
        }
    }
}
