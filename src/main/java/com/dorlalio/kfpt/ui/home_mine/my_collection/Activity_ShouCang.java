/*
 * Shows the user's collected items as a paged list that is fetched from the "User/allCollect"
 * endpoint, 20 items per request. Pull-to-refresh resets `page` to 1, and load-more reuses
 * whatever `page` the last successful response left behind. `MyHttpUtils` delivers responses to
 * `MyHandler`, which ends the loading indicators and passes what code 201 to `get_datalist`.
 * `get_datalist` appends the items to the adapter's list and moves `page` forward. Tapping a row
 * opens a page chosen by the item's type string.
 */
package com.dorlalio.kfpt.ui.home_mine.my_collection;

import android.app.Dialog;
import android.content.Intent;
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
import com.dorlalio.kfpt.adapter.Adapter_MyShouCang;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_ShouCang_All;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ShouCang extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    private SmartRefreshLayout smartRefreshLayout;
    private ListView listview;
    private Adapter_MyShouCang adapter_myShouCang;
    private TextView tv_nodata;
    /**
     * `datalist` is the same list instance the adapter was given, so it is only cleared and
     * appended, never replaced. `datalist_temp` holds the last page parsed.
     */
    private List<Entity_ShouCang_All.DataBean.CollectionBean> datalist = new ArrayList<Entity_ShouCang_All.DataBean.CollectionBean>();
    private List<Entity_ShouCang_All.DataBean.CollectionBean> datalist_temp = new ArrayList<Entity_ShouCang_All.DataBean.CollectionBean>();
    private Gson gson = new Gson();
    private MyHandler mMyHandler;
    private MyHttpUtils httpClient = null;
    private Intent intent;
    private Dialog dialog;
    /**
     * Number of the next page to request. It starts at 1, goes up after each accepted response,
     * and goes back to 1 on refresh.
     */
    private int page = 1;
    private SmartRefreshLayout sm_ly;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_soucang, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        // `smartRefreshLayout` and `sm_ly` are bound to the same view id. Only `sm_ly` is used
        // below.
        smartRefreshLayout = findViewById(R.id.sm_ly);
        listview = findViewById(R.id.listview);
        tv_nodata = findViewById(R.id.tv_nodata);
        sm_ly = findViewById(R.id.sm_ly);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes `get_datalist` clear the old rows before it adds the new first
            // page.
            page = 1;
            datalist_http();
        });
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            // The page number is not changed here, because `get_datalist` already advanced it
            // after the previous page.
            datalist_http();
        });
        listview.setOnItemClickListener((adapterView, view, i, l) -> {
            // Taps that `Utils.isNotFastClick` rejects do nothing.
            if (Utils.isNotFastClick()) {

                if (Utils.isEmpty("" + datalist.get(i).getType())) {
                    return;
                }

                // Types "1", "2" and "5" open a course page and pass the type along. "3" and "4"
                // each open their own special page. Any other type does nothing.
                if (datalist.get(i).getType().equals("1") || datalist.get(i).getType().equals("2") || datalist.get(i).getType().equals("5")) {
                    new JumpManager().toCourse(context, datalist.get(i).getId(), datalist.get(i).getType());
                }
                if (datalist.get(i).getType().equals("3")) {
                    new JumpManager().toSpecial(context, datalist.get(i).getId());
                }
                if (datalist.get(i).getType().equals("4")) {
                    new JumpManager().toBigSpecial(context, datalist.get(i).getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("收藏");
        adapter_myShouCang = new Adapter_MyShouCang(Activity_ShouCang.this, datalist);
        listview.setAdapter(adapter_myShouCang);
        mMyHandler = new MyHandler(this);
        // The client posts its results to `mMyHandler`, so the handler is created first.
        httpClient = new MyHttpUtils(this, mMyHandler);
        // The loading dialog created here is dismissed in `handleMessage` whenever any response
        // arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        datalist_http();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    private void datalist_http() {
        try {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("page", page + "");
            stringMap.put("limit", "20");
            // Integer division by 1000 drops the last three digits of the stamp that `Utils`
            // returns. For example, 1234567890123 becomes 1234567890.
            stringMap.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpClient.httpUtils("User/allCollect", stringMap);
        } catch (Exception ex) {

        }
    }

    private void get_datalist(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            // Only responses whose errcode is "0" are used. Any other errcode leaves the list and
            // `page` unchanged.
            if (errcode.equals("0") || errcode == "0") {
                Entity_ShouCang_All entity_class_all = new Gson().fromJson(data, new TypeToken<Entity_ShouCang_All>() {
                }.getType());
                if (page == 1) {
                    datalist.clear();
                }
                datalist_temp = entity_class_all.getData().getCollection();
                // A page shorter than the limit of 20 sent in the request is taken as the last
                // one. For example, 45 items arrive as 20, 20 and 5, and load-more is switched off
                // after the 5.
                if (datalist_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                // The empty-state text appears only when the first page is empty. An empty later
                // page keeps the rows already shown.
                if (datalist_temp.size() == 0 && page == 1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                datalist.addAll(datalist_temp);
                adapter_myShouCang.notifyDataSetChanged();
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the activity through a `WeakReference` and returns early when the check on that
     * reference fails, before any view is touched.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ShouCang> mWeakReference;

        public MyHandler(Activity_ShouCang activity) {
            mWeakReference = new WeakReference<Activity_ShouCang>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty("" + mWeakReference.get())) {
                return;
            }
            // Runs for every message whatever its what code, so the dialog and both refresh
            // indicators stop even when no list arrives.
            Dialog_Factory.dialogDismiss(Activity_ShouCang.this, Activity_ShouCang.this.dialog);
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            switch (msg.what) {
                // Only what code 201 carries list JSON, read from `msg.obj` as text.
                case 201:
                    get_datalist(msg.obj.toString());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the client to cancel the requests it holds for this activity.
        if (!Utils.isEmpty("" + httpClient)) {
            httpClient.cancel(Activity_ShouCang.this);
        }
    }
}
