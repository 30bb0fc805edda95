/*
 * Shows the homework list for one course, identified by the course_type and course_id intent
 * extras, and opens Activity_ZuoYeList_item for the tapped entry. list_http sends both values with
 * from=1 to CourseTest/worklist through MyHttpUtils_TiKu. MyHandler dismisses the loading dialog,
 * ends refresh, and passes message 201 text to get_http. The whole list comes back in one reply,
 * so load-more stays off and pull-to-refresh simply repeats the request.
 */
package com.dorlalio.kfpt.ui.home_mine.studyprogress;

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
import com.dorlalio.kfpt.adapter.Adapter_ZuoYeParent;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_ZuoYeList;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ZuoYeList_Parent extends BaseActivity {
    private MyHandler mMyHandler;
    private Dialog dialog;
    private ImageView imgBack;
    private TextView titleName,tv_nodata;
    private ListView listview;
    private SmartRefreshLayout sm_ly;
    private MyHttpUtils_TiKu httpUtils = null;
    private Intent intent;
    private String course_type = "", course_id = "";
    private List<Entity_ZuoYeList.DataBean> datalist = new ArrayList<>();
    private Adapter_ZuoYeParent adapter_zuoYeParent;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_zuoyelist, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        listview = findViewById(R.id.listview);
        sm_ly = findViewById(R.id.sm_ly);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        // Refresh repeats the same request, which has no page parameter; a non-empty reply
        // replaces the list.
        sm_ly.setOnRefreshListener(refreshLayout -> list_http());
        listview.setOnItemClickListener((parent, view, position, id) -> {
            if (!Utils.isNotFastClick()) {
                return;
            }
            Intent intent = new Intent(Activity_ZuoYeList_Parent.this,Activity_ZuoYeList_item.class);
            // Passes the tapped entry's id as the work_id extra for the item screen.
            intent.putExtra("work_id",datalist.get(position).getId());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        course_type = intent.getStringExtra("course_type");
        course_id = intent.getStringExtra("course_id");
        titleName.setText("课后作业");
        // The endpoint returns the full list in one reply, so pull-up loading is disabled.
        sm_ly.setEnableLoadMore(false);
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        list_http();
        sm_ly.setEnableLoadMore(false);
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_ZuoYeList_Parent> mWeakReference;

        public MyHandler(Activity_ZuoYeList_Parent activity) {
            mWeakReference = new WeakReference<Activity_ZuoYeList_Parent>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_ZuoYeList_Parent activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                return;
            }
            // Any reply closes the dialog and stops refresh before the body is read.
            Dialog_Factory.dialogDismiss(Activity_ZuoYeList_Parent.this, dialog);
            sm_ly.finishLoadMore();
            sm_ly.finishRefresh();
            if (msg.what == 201) {//数据请求一次，执行一次
                get_http(msg.obj.toString());
            }
        }
    }

    private void list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("course_type",course_type);
            map.put("course_id", course_id);
            map.put("from", "1");
            // Integer-divided by 1000 before sending. If parsing throws, the empty catch swallows
            // it and no request goes out.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("CourseTest/worklist", map);
        } catch (Exception e) {
        }
    }

    private void get_http(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" is applied; other codes and JSON errors leave the screen unchanged.
            if (errcode.equals("0") || errcode == "0") {
                // Gson maps the reply onto Entity_ZuoYeList, and its data field is used directly
                // as the list.
                datalist = ((Entity_ZuoYeList)new Gson().fromJson(json, new TypeToken<Entity_ZuoYeList>() {}.getType())).getData();
                // For an empty list only the empty view is shown and the adapter is not replaced,
                // so rows from an earlier load stay attached to the ListView.
                if(datalist.size() == 0){
                    tv_nodata.setVisibility(View.VISIBLE);
                }else{
                    adapter_zuoYeParent = new Adapter_ZuoYeParent(this,datalist);
                    listview.setAdapter(adapter_zuoYeParent);
                    tv_nodata.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
