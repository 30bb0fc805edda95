/*
 * Lists the user's withdrawal records in pages of 20. page starts at 1; pull-to-refresh resets it
 * to 1 while load-more reuses its current value, and each call sends page, limit and a seconds
 * timestamp to "User/cashList" through MyHttpUtils. Replies reach MyHandler, which ends the
 * loading dialog and both refresh indicators and hands bodies with what 201 to
 * get_Withdrawals_Record. That method rebuilds the adapter on page 1, appends the new rows to
 * list, toggles the empty text and load-more, then advances page so the next request fetches the
 * following page. Tapping a row opens Activity_Withdrawals_Record_Details with that row's id.
 */
package com.dorlalio.kfpt.ui.home_mine.my_income;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Withdrawals_Record;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_TiXianJiLuList;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 提现记录
*
*/

public class Activity_Withdrawals_Record extends BaseActivity {

    private Adapter_Withdrawals_Record           adapter_withdrawals_record;
    private TextView                              titleName;
    /**
     * The next page to request, starting at 1; it advances only after a response with errcode "0",
     * so a failed load-more asks for the same page again.
     */
    private int                                    page                              = 1;
    private MyHandler                             mMyHandler;
    /**
     * list is the adapter's backing data and accumulates every page loaded since the last page-1
     * response; listtemp holds only the latest page.
     */
    private List<Entity_TiXianJiLuList.DataBean.OrderBean >        list                      = new ArrayList<>();
    private List<Entity_TiXianJiLuList.DataBean.OrderBean >        listtemp                      = new ArrayList<>();
    private ImageView                             imgBack;
    private RecyclerView                          rc_myclient;
    private MyHttpUtils                           httpUtils                   = null;
    private SmartRefreshLayout                      sm_ly;
    private TextView                               tv_nodata;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_withdrawals_record, null);
    }
    @Override
    protected void findViewById() {
        imgBack=(ImageView)findViewById(R.id.imgBack);
        titleName=(TextView) findViewById(R.id.titleName);
        rc_myclient=(RecyclerView) findViewById(R.id.rc_myclient);
        sm_ly=findViewById(R.id.sm_ly);
        tv_nodata=findViewById(R.id.tv_nodata);
    }
    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());

        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Resetting before the request makes the reply count as the first page, which clears
            // list and rebinds the adapter.
            page=1;
            My_Withdrawals_Record();
        });

        // No reset here: the request uses page as already advanced by the last successful
        // response.
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            My_Withdrawals_Record();
        });
    }
    @Override
    protected void initData() {
        titleName.setText("提现记录");
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rc_myclient.setLayoutManager(linearLayoutManager);
        dialog = Dialog_Factory.loadDialogBlack(this,"加载中..");
        My_Withdrawals_Record();
    }
    /*
       提现记录
    */
    private void My_Withdrawals_Record() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", page + "");
            // The page size of 20 must match the check in get_Withdrawals_Record that decides
            // whether another page may exist.
            params.put("limit", 20 + "");
            // Seconds timestamp: the dateToStamp value divided by 1000, e.g. 1234567890123 becomes
            // 1234567890.
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("User/cashList", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void get_Withdrawals_Record(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.getString("errcode").equals("0")) {
                Type type = new TypeToken<Entity_TiXianJiLuList>() {}.getType();
                Entity_TiXianJiLuList entity_tiXianJiLuList= new Gson().fromJson(body, type);

                // Page 1 clears list and binds a fresh adapter to it. Later pages reuse that
                // adapter; it already exists by then because the first request is page 1 and page
                // only grows after a successful parse.
                if(page==1){
                    list.clear();
                    adapter_withdrawals_record = new Adapter_Withdrawals_Record(this,list);
                    rc_myclient.setAdapter(adapter_withdrawals_record);
                }
                listtemp=entity_tiXianJiLuList.getData().getOrder();
                // The empty text appears only when the first page has no rows; an empty later page
                // hides it because earlier rows are still listed.
                if(listtemp.size()==0&&page==1){
                    tv_nodata.setVisibility(View.VISIBLE);
                }else{
                    tv_nodata.setVisibility(View.GONE);
                }
                // A short page marks the end: a page of 20 rows keeps load-more on, and a
                // following page of 7 turns it off. If the last page has exactly 20 rows, one more
                // request returns 0 rows and then turns it off.
                if(listtemp.size()<20){
                    sm_ly.setEnableLoadMore(false);
                }else {
                    sm_ly.setEnableLoadMore(true);
                }

                list.addAll(listtemp);
                adapter_withdrawals_record.notifyDataSetChanged();
                // The listener is set again on every response; it reads list when tapped, so
                // position indexes into all accumulated rows.
                adapter_withdrawals_record.setonitemclick(new Adapter_Withdrawals_Record.OnItemClickLitener() {
                    @Override
                    public void onItem(View view, int position) {
                        if (Utils.isNotFastClick()){
                            Intent intent = new Intent(Activity_Withdrawals_Record.this,Activity_Withdrawals_Record_Details.class);
                            intent.putExtra("id",list.get(position).getId());
                            startActivity(intent);
                        }
                    }
                });

                // Reached only on errcode "0", after the rows have been appended.
                page=page+1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
    }
    private class MyHandler extends Handler {
        private WeakReference<Activity_Withdrawals_Record> mWeakReference;
        public MyHandler(Activity_Withdrawals_Record activity) {
            mWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_Withdrawals_Record mActivity = mWeakReference.get();
            if (Utils.isEmpty(mActivity + "")) {
                return;
            }
            Dialog_Factory.dialogDismiss(Activity_Withdrawals_Record.this, dialog);
            // Both indicators are finished because either a refresh or a load-more may have sent
            // the request.
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();

            switch (msg.what) {
                case 201:
                    get_Withdrawals_Record(msg.obj.toString());
                    break;
            }
        }
    }
}
