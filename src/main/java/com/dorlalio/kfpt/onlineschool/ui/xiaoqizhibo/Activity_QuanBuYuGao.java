/*
 * Shows a pull-to-refresh list of live broadcast previews fetched from the server. The "from"
 * intent extra picks which endpoint is called. MyHttpUtils posts the reply to MyHandler, which
 * closes the loading dialog, ends the refresh and, for code 201, passes the JSON to get_zhibo.
 * get_zhibo swaps in a fresh list and adapter. Tapping a row maps the item's type to a course code
 * for JumpManager.
 */
package com.dorlalio.kfpt.onlineschool.ui.xiaoqizhibo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_xiaoqi.Adapter_Home_HotZhiBo;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_Home_HotZhiBo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.zhiboall.Activity_YuYue;
import com.dorlalio.kfpt.tools.MyRSAUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_QuanBuYuGao extends BaseActivity {

    private ListView lv_yugao;
    private Adapter_Home_HotZhiBo adapter_home_hotZhiBo;
    /**
     * Each successful reply replaces this list rather than adding to it. Row clicks index into it,
     * so it must stay the same list that the current adapter holds.
     */
    private List<Entity_Home_HotZhiBo.DataBean> dataBeanList = new ArrayList<>();
    private Gson gson = new Gson();
    private TextView titleName;
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;
    private SmartRefreshLayout sm_ly;
    private TextView tv_nodata;
    private TextView textTitleRight;
    private Intent intent;
    /**
     * "XQ" selects the Mid/xqliveNotice endpoint, and any other value selects shop/lookMore.
     */
    private String from = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_quanbuyugao, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        lv_yugao = (ListView) findViewById(R.id.lv_yugao);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        textTitleRight = (TextView) findViewById(R.id.textTitleRight);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        // The id and bc_pay checks test the string form of each value. Navigation needs a
        // non-empty bc_pay, but its value is not used otherwise. Types map as 1→"2", 2→"1" and
        // 3→"5", and any other type opens nothing. For example, an item with type 2 and id 15
        // calls toCourse(context, "15", "1").
        lv_yugao.setOnItemClickListener((parent, view, position, id) -> {
            if (Utils.isEmpty("" + dataBeanList.get(position).getId())) {
                Toast.makeText(Activity_QuanBuYuGao.this, "请检查网络状况", Toast.LENGTH_SHORT).show();
            } else {
                String type = "";
                if (!Utils.isEmpty("" + dataBeanList.get(position).getType())) {
                    //判断type类型
                    if (dataBeanList.get(position).getType() == 1) {
                        type = "1";
                    }
                    if (dataBeanList.get(position).getType() == 2) {
                        type = "2";
                    }
                    if (dataBeanList.get(position).getType() == 3) {
                        type = "3";
                    }
                }
                if (!Utils.isEmpty("" + dataBeanList.get(position).getBc_pay())) {
                    //判断bc_pay类型
                    if (type.equals("1")) {
                        new JumpManager().toCourse(context, dataBeanList.get(position).getId() + "", "2");
                    }
                    if (type.equals("2")) {
                        new JumpManager().toCourse(context, dataBeanList.get(position).getId() + "", "1");
                    }
                    if (type.equals("3")) {
                        new JumpManager().toCourse(context, dataBeanList.get(position).getId() + "", "5");
                    }
                }
            }

        });
        // A refresh reruns the whole request. MyHandler ends the refresh animation when any reply
        // message arrives.
        sm_ly.setOnRefreshListener((com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) -> {
            zhibo_http();
        });
        textTitleRight.setOnClickListener((view) -> {
            startActivity(new Intent(Activity_QuanBuYuGao.this, Activity_YuYue.class));
        });
    }

    @Override
    protected void initData() {
        titleName.setText("全部预告");
        intent = getIntent();
        from = intent.getStringExtra("from");
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        zhibo_http();
        // Only pull-to-refresh is offered, because the list comes in one response with no paging
        // here.
        sm_ly.setEnableLoadMore(false);
    }

    /**
     * 直播请求
     */
    private void zhibo_http() {
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            //时间戳
            String time = (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "";
            map.put("timestamp", time);
            // The timestamp map is serialized to JSON, encrypted with MyRSAUtil and Base64-encoded
            // into the "marvel" parameter.
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT), new boolean[0]);
            if (!Utils.isEmpty("" + from)) {
                if (from.equals("XQ")) {
                    httpUtils.httpUtils("Mid/xqliveNotice", map);
                } else {
                    httpUtils.httpUtils("shop/lookMore", map);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 直播请求返回结果
     */
    private void get_zhibo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" updates the screen. Any other code leaves the previous list and
            // adapter in place.
            if (errcode.equals("0") || errcode == "0") {
                Entity_Home_HotZhiBo entity_home_hotZhiBo = new Gson().fromJson(json, new TypeToken<Entity_Home_HotZhiBo>() {
                }.getType());
                dataBeanList = entity_home_hotZhiBo.getData();
                // The empty-state text is shown only when the reply holds zero items, and is
                // hidden otherwise.
                if (dataBeanList.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // A new adapter is built on each success rather than refreshing the old one, so
                // the list view always gets the newly parsed items.
                adapter_home_hotZhiBo = new Adapter_Home_HotZhiBo(Activity_QuanBuYuGao.this, dataBeanList);
                lv_yugao.setAdapter(adapter_home_hotZhiBo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * The handler reaches the activity through a WeakReference, so a pending message does not keep
     * a finished activity alive.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_QuanBuYuGao> mWeakReference;

        public MyHandler(Activity_QuanBuYuGao activity) {
            this.mWeakReference = new WeakReference<Activity_QuanBuYuGao>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_QuanBuYuGao activity = mWeakReference.get();
            if (!Utils.isEmpty(activity + "")) {
                // The dialog is dismissed and the refresh is finished for every message, whatever
                // its code, so a failed request also ends the loading state.
                Dialog_Factory.dialogDismiss(Activity_QuanBuYuGao.this, dialog);
                sm_ly.finishRefresh();
                // Only code 201 carries JSON in msg.obj to be parsed.
                if (msg.what == 201) {
                    get_zhibo(msg.obj.toString());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests tied to this activity are cancelled before teardown, so no replies are
        // delivered after destruction.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(Activity_QuanBuYuGao.this);
        }
        super.onDestroy();
    }
}
