/*
 * Shows a paged list of records from "User/rechargeRecord", requested 20 at a time. The field page
 * is shared state: pull-to-refresh resets it to 1, load-more reuses its current value, and each
 * successful reply increments it. Replies arrive through MyHandler and go to get_jilu, which
 * clears the list on page 1, appends the new rows, and switches the no-data label and load-more on
 * or off. Tapping a row opens Activity_ChongZhi_MingXi with that record's id.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ChongZhi;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_ChongZhi_JiLu;
import com.dorlalio.kfpt.entity.Entity_ChoseMoney;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ChongZhiJiLu extends BaseActivity {

    private ImageView imgBack;

    private TextView titleName;
    private ListView listview;
    private Entity_ChoseMoney entity_choseMoney;

    private Adapter_ChongZhi adapter_chongZhi;
    /**
     * get_jilu clears and appends to this same instance, which initData hands to the adapter.
     */
    private List<Entity_ChongZhi_JiLu.DataBean.RecordBean> datalist = new ArrayList<>(); //datalist为list集合，用来取出json数据
    /**
     * Holds only the most recent page, before it is appended to datalist.
     */
    private List<Entity_ChongZhi_JiLu.DataBean.RecordBean> datalist_temp = new ArrayList<>(); //datalist为list集合，用来取出json数据
    private MyHttpUtils httpUtils = null;

    private SmartRefreshLayout sw_ly;
    /**
     * The next page to request, starting at 1.
     */
    private int page = 1;
    private Gson gson = new Gson();
    private TextView tv_nodata;
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tixianjilu, null);
    }

    @Override
    protected void findViewById() {
        sw_ly = findViewById(R.id.sw_ly);
        listview = findViewById(R.id.listview);
        tv_nodata = findViewById(R.id.tv_nodata);
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> {
            finish();
        });
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(Activity_ChongZhiJiLu.this, Activity_ChongZhi_MingXi.class);
            // Uses the accumulated list, so positions line up with the rows shown across all
            // loaded pages.
            intent.putExtra("id", datalist.get(position).getId());
            startActivity(intent);
        });
        sw_ly.setOnRefreshListener(refreshlayout -> {
            // Without the reset, a pull-to-refresh would fetch the next page and append it instead
            // of reloading.
            page = 1;
            jilu_http();
        });
        sw_ly.setOnLoadMoreListener(refreshlayout -> jilu_http());
    }

    @Override
    protected void initData() {

        titleName.setText("充值记录");

        mMyHandler = new MyHandler(Activity_ChongZhiJiLu.this);
        httpUtils = new MyHttpUtils(Activity_ChongZhiJiLu.this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");

        jilu_http();

        // Bound right after the first request is issued. get_jilu relies on this adapter through
        // notifyDataSetChanged.
        adapter_chongZhi = new Adapter_ChongZhi(Activity_ChongZhiJiLu.this, datalist); //实例化适配器
        listview.setAdapter(adapter_chongZhi); //绑定适配器
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The limit of 20 matches the end-of-data check in get_jilu. Exceptions are swallowed, so no
     * request is sent and nothing is shown.
     */
    private void jilu_http() {
        try {
            Map map = new HashMap<>();
            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            map.put("timestamp", time / 1000 + "");
            map.put("page", page + "");
            map.put("limit", "" + 20);
            httpUtils.httpUtils("User/rechargeRecord", map);
        } catch (Exception e) {

        }
    }

    private void get_jilu(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_ChongZhi_JiLu entity_choseMoney = new Gson().fromJson(msg, new TypeToken<Entity_ChongZhi_JiLu>() {
                }.getType());
                datalist_temp = entity_choseMoney.getData().getRecord();

                // Page 1 means a fresh load or a refresh, so old rows are dropped before the new
                // ones are added.
                if (page == 1) {
                    datalist.clear();
                }

                // The no-data label appears only when the first page is empty. An empty later page
                // leaves earlier rows on screen.
                if (page == 1 && datalist_temp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }

                // A short page marks the end. For 35 records, page 1 returns 20 and keeps
                // load-more on, then page 2 returns 15 and turns it off, leaving page at 3.
                if (datalist_temp.size() < 20  ) {
                    sw_ly.setEnableLoadMore(false);
                } else {
                    sw_ly.setEnableLoadMore(true);
                }

                datalist.addAll(datalist_temp);

                adapter_chongZhi.notifyDataSetChanged();
                // Incremented only on success, so a failed load-more asks for the same page again.
                page++;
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
        // Cancels this activity's outstanding requests once httpUtils exists.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(Activity_ChongZhiJiLu.this);
        }
    }

    private Activity_ChongZhiJiLu.MyHandler mMyHandler;

    /**
     * Every reply ends both the refresh and load-more animations and dismisses the dialog before
     * dispatching. Code 201 is the only one handled.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ChongZhiJiLu> mWeakReference;

        public MyHandler(Activity_ChongZhiJiLu activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity_ChongZhiJiLu activity = mWeakReference.get();
            if (!Utils.isEmpty("" + activity)) {
                Dialog_Factory.dialogDismiss(Activity_ChongZhiJiLu.this, dialog);
                sw_ly.finishRefresh();
                sw_ly.finishLoadMore();
                switch (msg.what) {

                    case 201://获取充值记录
                        get_jilu(msg.obj.toString());
                        break;
                }
            }
        }
    }

}
