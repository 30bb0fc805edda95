/*
 * Shows the list of after-class homework items for the work_id passed in the launching intent.
 * initData builds a MyHttpUtils_TiKu helper around MyHandler, shows a loading dialog and requests
 * CourseTest/testList. MyHandler closes the dialog and the refresh spinner on each reply that
 * passes its guard, and sends code 201 to get_http, which parses the list into a new adapter.
 * Pull-to-refresh and onRestart send the same request again.
 */
package com.dorlalio.kfpt.ui.home_mine.studyprogress;

import android.app.Dialog;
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
import com.dorlalio.kfpt.adapter.Adapter_ZuoYeList_item;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_ZuoYeItem;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ZuoYeList_item extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private ListView listview;
    private SmartRefreshLayout sm_ly;
    private TextView tv_nodata;
    /**
     * Read from the "work_id" intent extra in initData and sent with every list request.
     */
    private String work_id = "";
    private int page = 0;
    /**
     * Replaced wholesale by each successful response, and the new adapter is built around it.
     */
    private List<Entity_ZuoYeItem.DataBean> datalist = new ArrayList<Entity_ZuoYeItem.DataBean>();
    private List<Entity_ZuoYeItem.DataBean> datalist_temp = new ArrayList<Entity_ZuoYeItem.DataBean>();
    private Adapter_ZuoYeList_item adapter_zuoYe;
    private MyHttpUtils_TiKu httpUtils = null;
    private MyHandler mMyHandler;
    private Dialog dialog;


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_zuoyelist, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        listview = (ListView) findViewById(R.id.listview);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> {
            finish();
        });
        //刷新
        sm_ly.setOnRefreshListener(re -> {
            page = 1;
            list_http();

        });

    }


    @Override
    protected void initData() {
        // Only pull-down refresh stays enabled, since each response replaces the whole list.
        sm_ly.setEnableLoadMore(false);
        intent = getIntent();
        work_id = intent.getStringExtra("work_id");
        titleName.setText("课后作业");
        sm_ly.setEnableLoadMore(false);
        // The handler has to exist before httpUtils is built, because replies to the request are
        // posted to it.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        // Dismissed by MyHandler when the first reply message arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        list_http();
    }

    private void list_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("work_id", work_id);
            params.put("from", "1");
            // The stamp is integer-divided by 1000, which drops its last three digits; for
            // example, 12345678 becomes 12345.
            String dateToStamp = Utils.dateToStamp(Utils.getCurrentTime());
            long timestamp = (Long.parseLong(dateToStamp)) / 1000;
            params.put("timestamp", timestamp + "");
            // The reply comes back through mMyHandler, whose code 201 leads to get_http.
            httpUtils.httpUtils("CourseTest/testList", params);
        } catch (Exception e) {
        }
    }

    private void get_http(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" counts as success; any other code leaves the current list and
            // adapter on screen.
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_ZuoYeItem entity_zuoYeItem = gson.fromJson(s, new TypeToken<Entity_ZuoYeItem>() {
                }.getType());
                datalist = entity_zuoYeItem.getData();
                // An empty data array shows the no-data label and a non-empty one hides it, so the
                // label follows the latest reply.
                if (datalist.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // A fresh adapter is set on every successful reply instead of updating the old
                // one.
                adapter_zuoYe = new Adapter_ZuoYeList_item(Activity_ZuoYeList_item.this, datalist);
                listview.setAdapter(adapter_zuoYe);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Keeps the activity only through a weak reference, so a pending message does not hold the
     * screen in memory.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ZuoYeList_item> mWeakReference;

        public MyHandler(Activity_ZuoYeList_item activity) {
            mWeakReference = new WeakReference<Activity_ZuoYeList_item>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty(mWeakReference.get() + "")) {
                return;
            }
            // Dialog and spinner are closed before the switch, so both end whatever code the
            // message carries.
            Dialog_Factory.dialogDismiss(Activity_ZuoYeList_item.this, dialog);
            sm_ly.finishRefresh();
            switch (msg.what) {
                // Code 201 carries the raw JSON body of the list request.
                case 201:
                    get_http(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads the list, so it reflects changes made while another
        // screen was in front.
        list_http();
    }
}
