/*
 * Shows the user's classes as a list fetched twenty rows at a time from "User/classList", with
 * pull-to-refresh, load-more and a tap that opens the class. Requests go out through MyHttpUtils,
 * and its replies arrive as Messages on the activity's Handler. A message with what 201 carries
 * the JSON body to get_banjilist, which fills datalist, notifies the adapter and advances page.
 * The page counter is the shared state: refresh resets it to 1 before asking, load-more asks for
 * its current value, and only a successfully parsed reply moves it forward.
 */
package com.dorlalio.kfpt.ui.home_mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_WoDeBanJi;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_MyClass;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * *************************
 * 项目名称：开放平台
 * 类描述：我的班级
 * *************************
 */
public class Activity_WoDeBanJi extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName, tv_nodata;
    private SmartRefreshLayout sm_ly;
    private ListView listview;
    /**
     * Every row loaded so far across all pages; this is the list handed to the adapter and the one
     * row clicks index into.
     */
    private List<Entity_MyClass.DataBean.ClassBean> datalist = new ArrayList<Entity_MyClass.DataBean.ClassBean>();
    /**
     * Holds only the latest page from the server; each successful reply replaces it before it is
     * appended to datalist.
     */
    private List<Entity_MyClass.DataBean.ClassBean> datalist_temp = new ArrayList<Entity_MyClass.DataBean.ClassBean>();
    private Adapter_WoDeBanJi adapter_woDeBanJi;
    /**
     * Number of the next page to request, starting at 1.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * Created in initData together with the handler below, so replies to its requests come back as
     * Messages on that handler.
     */
    private MyHttpUtils httpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_wodebanji, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        listview = (ListView) findViewById(R.id.listview);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        // Resetting to 1 makes the next reply clear datalist instead of appending to it.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            page = 1;
            banjilist_http();
        });
        // Load-more asks for whatever page the last successful reply left behind, e.g. 2 after a
        // first page of 20 rows.
        sm_ly.setOnLoadMoreListener(refreshLayout -> banjilist_http());
        listview.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes datalist, and that row's id picks the class to open.
            new JumpManager().toBigSpecial(context,datalist.get(position).getId());
        });
    }

    @Override
    protected void initData() {
        titleName.setText("我的班级");
        httpUtils = new MyHttpUtils(this, handler);

        adapter_woDeBanJi = new Adapter_WoDeBanJi(this, datalist);
        listview.setAdapter(adapter_woDeBanJi);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        banjilist_http();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    //班级的请求
    private void banjilist_http() {
        // Any exception while building or sending the request is swallowed, so no reply message
        // arrives and this class never finishes the refresh or load-more indicator for that
        // attempt.
        try {
            Map map = new HashMap<>();
            map.put("page", page + "");
            map.put("limit", "20");
            // The stamp string from Utils is parsed and divided by 1000, so a stamp of 5000 is
            // sent as "5"; a non-numeric stamp throws into the empty catch.
            long times = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000l;
            map.put("timestamp", times + "");
            httpUtils.httpUtils("User/classList", map);
        } catch (Exception e) {
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(Activity_WoDeBanJi.this + "")) {
                Dialog_Factory.dialogDismiss(Activity_WoDeBanJi.this, dialog);
            }
            // Both indicators are stopped for every message, whatever its code, so a failed reply
            // still ends the animation.
            sm_ly.finishLoadMore();
            sm_ly.finishRefresh();
            switch (msg.what) {
                case 201://班级
                    get_banjilist(msg.obj.toString());
                    break;
            }
        }
    };

    private void get_banjilist(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String errcode = object.getString("errcode");
            // Any errcode other than "0" leaves the list, the page counter and the empty label
            // unchanged.
            if (errcode.equals("0")) {
                Entity_MyClass emc = new Gson().fromJson(json, new TypeToken<Entity_MyClass>() {
                }.getType());
                if (page == 1) {
                    datalist.clear();
                }
                datalist_temp = emc.getData().getClassX();
                // The empty label shows only when the very first page comes back with no rows; any
                // later reply hides it.
                if (page == 1 && datalist_temp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // A first page under 20 rows means there is nothing more, so load-more is switched
                // off; every other successful reply turns it back on.
                if (page == 1 && datalist_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                datalist.addAll(datalist_temp);
                adapter_woDeBanJi.notifyDataSetChanged();
                // Advancing after the append means a first reply of 20 rows leaves page at 2 for
                // the next load-more.
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty(httpUtils + "")) {
            // Asks MyHttpUtils to cancel requests made for this activity as it is destroyed.
            httpUtils.cancel(this);
        }
    }

}
