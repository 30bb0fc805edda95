/*
 * Lists all comments for one item page by page and lets a paid user who has not commented open
 * Activity_PingJia. initData reads type, id, if_pinglun and if_pay, sets up the post button and
 * loads page 1. Refresh and load-more reuse pinglun_list_http, and the handler stops both
 * animations before get_pinlunlist appends results and advances page. When a posted comment comes
 * back through onActivityResult, if_fabiao becomes "1", and the back arrow and back key then
 * return its status to the caller.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_KeChengPingJia;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_KeChengPinLun;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_PingLunAll extends BaseActivity {
    private TextView titleName,tv_bt;
    /**
     * 返回按钮
     */
    private ImageView imgBack;

    private ListView listview;

    private SmartRefreshLayout sm_ly;

    private TextView tv_nodata;

    private Adapter_KeChengPingJia adapter_keChengPingJia;

    private Intent intent;
    private String type = "";
    private String id = "";
    /**
     * if_pinglun "0" with if_pay "1" shows the post button, "10" disables it with the review text,
     * and other combinations hide it. If either extra is empty, the layout's own state stays.
     */
    private String if_pinglun = "";
    private String if_pay = "";
    //当前页评论数据
    private List<Entity_KeChengPinLun.DataBean.ListsBean> pinjiadatalist_temp = new ArrayList<>();
    //评论数据集合
    private List<Entity_KeChengPinLun.DataBean.ListsBean> pinjiadatalist = new ArrayList<>();
    /**
     * Next page to request: reset to 1 on refresh and after a non-pending post, and incremented
     * after every successful parse. For example, page 1 returns 20 rows, so page becomes 2 and
     * load-more stays on; page 2 returns 7, so load-more turns off and page becomes 3.
     */
    private int page = 1;

    //背景
    private int hui = 0xffc2c9d3;

    private Gson gson = new Gson();
    //网络请求类
    private MyHttpUtils httpUtils = null;
    //handler
    private Activity_PingLunAll.MyHandler mMyHandler;

    /**
     * Set to "1" once a comment was posted from this screen, which makes both back paths send
     * status back with RESULT_OK.
     */
    private String if_fabiao = "0";

    private String status = "";



    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_pingjia_all, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        tv_bt = (TextView) findViewById(R.id.tv_bt);
        listview = (ListView) findViewById(R.id.listview);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {
            if (if_fabiao.equals("0")) {
                finish();
            }else {
                intent = new Intent();
                intent.putExtra("status",status);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        tv_bt.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                if (Utils.isEmpty(UserData.getUserToken(this))) {
                    intent = new Intent(this, Activity_Login.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(this, Activity_PingJia.class);
                    intent.putExtra("id",id);
                    // Maps the numeric type to the keyword Activity_PingJia expects; values other
                    // than 1, 2 or 3 send no type extra.
                    if (type.equals("1")) {
                        intent.putExtra("type","kecheng");
                    }
                    if (type.equals("2")) {
                        intent.putExtra("type","zhuanti");
                    }
                    if (type.equals("3")) {
                        intent.putExtra("type","banji");
                    }
                    // Request code 8 is the one onActivityResult checks for the posted comment's
                    // status.
                    startActivityForResult(intent,8);
                }
            }
        });

        //上下拉刷新
        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, whereas load-more sends the current page value,
                // which the last successful parse already advanced.
                page = 1;
                pinglun_list_http();
            }
        });

        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pinglun_list_http();
            }
        });

    }

    @Override
    protected void initData() {
        titleName.setText("全部评论");
        intent = getIntent();
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        if_pinglun = intent.getStringExtra("if_pinglun");
        if_pay = intent.getStringExtra("if_pay");

        if (!Utils.isEmpty(""+if_pinglun) && !Utils.isEmpty(""+if_pay)) {
            //是否发表过评论
            if (if_pinglun.equals("0") && if_pay.equals("1")) {
                tv_bt.setVisibility(View.VISIBLE);
            }else if(if_pinglun.equals("10")) {
                tv_bt.setBackgroundColor(hui);
                tv_bt.setText("评论正在审核中");
                tv_bt.setEnabled(false);
            }else {
                tv_bt.setVisibility(View.GONE);
            }
        }

        mMyHandler = new Activity_PingLunAll.MyHandler(this);
        httpUtils = new MyHttpUtils(this,mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this,"加载中");
        pinglun_list_http();
    }

    /**
     * Requests Live/commentList with type, id, the current page and a fixed limit of 20, the same
     * size get_pinlunlist compares against to decide whether more pages exist.
     */
    private void pinglun_list_http() {
        try{
            Map<String, String> para = new HashMap<>();
            para.put("type", type);
            para.put("page", ""+page);
            para.put("limit","20");
            para.put("id", id);
            para.put("timestamp", ""+Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("Live/commentList",para);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取数据
    private void get_pinlunlist(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("errcode");
            if (!code.equals("0") && code != "0") {
                Toast.makeText(Activity_PingLunAll.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            } else {
                // Gson maps the whole reply into Entity_KeChengPinLun, and only data.lists is used
                // from it.
                Entity_KeChengPinLun entity_keChengPinlun = new Gson().fromJson(response, new TypeToken<Entity_KeChengPinLun>() {}.getType());

                pinjiadatalist_temp = entity_keChengPinlun.getData().getLists();

                // Page 1 clears the accumulated list and binds a fresh adapter to it, so a refresh
                // replaces old rows instead of appending to them.
                if(page==1){
                    pinjiadatalist.clear();
                    tv_nodata.setVisibility(View.GONE);
                    adapter_keChengPingJia = new Adapter_KeChengPingJia(this,pinjiadatalist,"1");
                    listview.setAdapter(adapter_keChengPingJia);
                }
                // A page with fewer than 20 rows is taken as the last and turns load-more off;
                // exactly 20 keeps it on, even if the next page turns out empty.
                if(pinjiadatalist_temp.size()<20){
                    sm_ly.setEnableLoadMore(false);
                }else{
                    sm_ly.setEnableLoadMore(true);
                }
                // The no-data text shows only for an empty first page. Otherwise rows are appended
                // and the adapter is notified, and an empty later page changes nothing.
                if(pinjiadatalist_temp.size()==0&&page==1){
                    tv_nodata.setVisibility(View.VISIBLE);
                }else{
                    pinjiadatalist.addAll(pinjiadatalist_temp);
                    adapter_keChengPingJia.notifyDataSetChanged();
                }
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8 with RESULT_OK is handled. Status "0" disables the button with the
        // review text; any other status reloads from page 1 and hides the button.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            status = data.getStringExtra("status");
            if (status.equals("0")) {
                tv_bt.setBackgroundColor(hui);
                tv_bt.setText("评论正在审核中");
                tv_bt.setEnabled(false);
            }else {
                page = 1;
                pinglun_list_http();
                tv_bt.setVisibility(View.GONE);
            }
            if_fabiao = "1";
        }
    }

    @Override
    public void onClick(View arg0) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, finishes the screen; once a comment was posted, the status is set as the result first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (if_fabiao.equals("0")) {
            finish();
        }else {
            intent = new Intent();
            intent.putExtra("status",status);
            setResult(RESULT_OK,intent);
            finish();
        }
        }
        // For the back key super is still called after finish, and other keys pass straight
        // through.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Asks the request helper to cancel this activity's requests before the superclass
        // teardown.
        if (!Utils.isEmpty(""+httpUtils)) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_PingLunAll> mWeakReference;

        public MyHandler(Activity_PingLunAll activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Refresh and load-more animations are stopped for every message, before the what 201
            // check, so they end even when the reply is not parsed.
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(Activity_PingLunAll.this, dialog);

                sm_ly.finishLoadMore();
                sm_ly.finishRefresh();

                if (msg.what == 201) {
                    get_pinlunlist(msg.obj.toString());
                }

            }
        }
    }
}
