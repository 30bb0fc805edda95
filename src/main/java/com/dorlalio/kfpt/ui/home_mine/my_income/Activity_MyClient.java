/*
 * Paged list of the user's clients. Each request asks User/myRecom for 20 entries of the current
 * page, and each successful reply appends its entries to list and moves page forward. Refresh
 * restarts at page 1 with a cleared list and a new adapter, while load-more asks for the following
 * page. MyHandler ends the loading dialog and both indicators for each reply, then passes code 201
 * to get_myclient. With no clients at all, the list view is swapped for the empty label.
 */
package com.dorlalio.kfpt.ui.home_mine.my_income;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_MyClient;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_MyClient;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的客户
 */
public class Activity_MyClient extends BaseActivity {
    private ImageView imgBack;
    private RecyclerView rc_myclient;
    private TextView titleName,tv_nodata;
    private SmartRefreshLayout sm_ly;

    private MyHandler mMyHandler;
    private Gson gson;
    /**
     * Next page to request, counting from 1. It rises only after a successful reply, so a failed
     * load-more asks for the same page again.
     */
    private int page=1;
    private Adapter_MyClient adapter_myClient;
    private List<Entity_MyClient.DataBean.RecomBean> list=new ArrayList<>();
    /**
     * Entries from the latest reply only; list is the accumulated backing list shared with the
     * adapter.
     */
    private List<Entity_MyClient.DataBean.RecomBean> listtemp=new ArrayList<>();
    private MyHttpUtils httpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_myclient, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        rc_myclient = (RecyclerView) findViewById(R.id.rc_myclient);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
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
                // Setting page to 1 first makes the reply clear list rather than append to it.
                page=1;
                My_Client();
            }
        });
        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: page already holds the number after the last loaded page.
                My_Client();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        titleName.setText("我的客户");
        gson = new Gson();
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this,mMyHandler);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_myclient.setLayoutManager(linearLayoutManager);
        // The adapter is not attached yet; get_myclient attaches it when page 1 arrives.
        dialog= Dialog_Factory.loadDialogBlack(this,"加载中..");
        My_Client();
    }

    /*获取我的客户信息*/
    private void My_Client() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page",page+"");
            params.put("limit","20");
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));//获取本地时间戳
            timestamp=timestamp/1000;
            params.put("timestamp", timestamp+"");
            httpUtils.httpUtils("User/myRecom", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void get_myclient(String json){
        try {
            JSONObject jsonObject=new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0")) {
                Entity_MyClient entity_myClient = new Gson().fromJson(json, new TypeToken<Entity_MyClient>() {
                }.getType());

                // A new adapter is bound to the same list object on page 1, so later pages only
                // append and notify.
                if(page==1) {
                    list.clear();
                    adapter_myClient=new Adapter_MyClient(this,list);
                    rc_myclient.setAdapter(adapter_myClient);
                }
                listtemp=entity_myClient.getData().getRecom();
                // An empty first page hides the RecyclerView and shows the label; a non-empty page
                // or an empty later page restores the list.
                if(listtemp.size()==0&&page==1){
                    tv_nodata.setVisibility(View.VISIBLE);
                    rc_myclient.setVisibility(View.GONE);
                }else{
                    tv_nodata.setVisibility(View.GONE);
                    rc_myclient.setVisibility(View.VISIBLE);
                }

                // A page shorter than the limit of 20 is treated as the last page. Example: 20
                // entries keep load-more on, 12 turn it off.
                if(listtemp.size()<20){
                    sm_ly.setEnableLoadMore(false);
                }else{
                    sm_ly.setEnableLoadMore(true);
                }
                list.addAll(listtemp);
                adapter_myClient.notifyDataSetChanged();
                // Advanced only on errcode "0"; an error reply or a JSON failure leaves page
                // unchanged.
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_MyClient> mWeakReference;

        public MyHandler(Activity_MyClient activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                Dialog_Factory.dialogDismiss(Activity_MyClient.this, dialog);
                // Both indicators are finished on every reply, since either a refresh or a
                // load-more may have started the request.
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                switch (msg.what) {
                    case 201:
                        //客户列表
                        get_myclient(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
