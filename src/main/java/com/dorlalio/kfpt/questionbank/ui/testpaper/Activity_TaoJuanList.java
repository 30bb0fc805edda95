/*
 * Shows the papers in one paper set, with a summary card for the set and a purchase button.
 * initData reads the title and set id from the launching intent. testpage_list then sends the
 * request through MyHttpUtils_TiKu, which reports back to MyHandler. For message 201 the handler
 * passes the response body to get_testpage_list, which fills the card and rebuilds the list
 * adapter. Pull-to-refresh, and any RESULT_OK return from a screen opened with request code 0,
 * repeat the same request with the stored id.
 */
package com.dorlalio.kfpt.questionbank.ui.testpaper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TaoJuan;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TaoJuan;
import com.dorlalio.kfpt.questionbank.ui.Activity_TiKu_GouMai;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套卷列表
 */
public class Activity_TaoJuanList extends BaseActivity {
    // 主页面控件
    private Intent intent;
    private MyHandler mMyHandler;
    private ListView listview;
    private TextView tv_nodata;
    private SmartRefreshLayout sm_ly;
    private ImageView imgBack;
    private TextView titleName;
    private ListView listview_testpaper;
    private ConstraintLayout cy_taojuan_detail;
    private TextView tv_name;
    private TextView tv_num;
    private TextView tv_jine;
    private TextView tv_info;
    private TextView tv_button;

    private String titlename = "";
    /**
     * Set id taken from the launching intent; every refresh and reload sends this same value.
     */
    private String id = "";
    /**
     * Replaced as a whole on each successful response. Because the adapter is built from this
     * list, list click positions index straight into it.
     */
    private List<Entity_TaoJuan.DataBean> data_paperlist = new ArrayList<>();
    private Adapter_TaoJuan adapter_taoJuan;
    /**
     * Last parsed response, null until the first successful load; the buy click checks it before
     * using it.
     */
    private Entity_TaoJuan entity_taoJuan;

    /**
     * Created in initData with mMyHandler, so its replies arrive as handler messages.
     */
    private MyHttpUtils_TiKu httpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_hengxiangmokuai_paperlist, null);
    }

    @Override
    protected void findViewById() {
        listview = findViewById(R.id.listview);
        tv_nodata = findViewById(R.id.tv_nodata);
        sm_ly = findViewById(R.id.sm_ly);
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        listview_testpaper = findViewById(R.id.listview_testpaper);
        cy_taojuan_detail = findViewById(R.id.cy_taojuan_detail);
        cy_taojuan_detail.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E9F1FD"), 0, Color.parseColor("#E9F1FD"), Utils.dp2px(this, 5)));
        tv_name = findViewById(R.id.tv_name);
        tv_num = findViewById(R.id.tv_num);
        tv_jine = findViewById(R.id.tv_jine);
        tv_info = findViewById(R.id.tv_info);
        tv_button = findViewById(R.id.tv_button);
    }

    @Override
    protected void setListener() {
        // 返回
        imgBack.setOnClickListener(v -> {
            finish();
        });
        // 下拉刷新
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Resends the request with the stored set id; the refresh spinner is stopped later in
            // the handler, not here.
            testpage_list(id);
        });
        // 试卷列表点击
        listview_testpaper.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(Activity_TaoJuanList.this, Activity_TestPaperInfo.class);
            intent.putExtra("test_id", data_paperlist.get(position).getId());
            startActivityForResult(intent, 0);
        });
        // 购买
        tv_button.setOnClickListener(v -> {
            // Debounces repeated taps so that only one purchase screen opens.
            if (Utils.isNotFastClick()) {
                // The purchase data exists only after a response with a non-null set has been
                // parsed.
                if (entity_taoJuan != null && entity_taoJuan.getYati() != null) {
                    intent = new Intent(Activity_TaoJuanList.this, Activity_TiKu_GouMai.class);
                    intent.putExtra("price", entity_taoJuan.getYati().getPrice());
                    intent.putExtra("id", entity_taoJuan.getYati().getId());
                    intent.putExtra("type", "TJ");
                    intent.putExtra("subject", TiKuUtils.getSubjectId(this));
                    // Uses the same request code 0 as the paper detail screen, so RESULT_OK from
                    // either one reloads the list.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Load-more is turned off; each response replaces the whole list, so only pull-to-refresh
        // is used.
        sm_ly.setEnableLoadMore(false);
        // The intent field first holds the launching intent; a buy click later overwrites it with
        // the purchase intent.
        intent = getIntent();
        titlename = intent.getStringExtra("titlename");
        id = intent.getStringExtra("id");
        titleName.setText(titlename);
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        // The loading dialog is shown before the first request; the handler dismisses it when any
        // reply message arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        // 请求试卷列表
        testpage_list(id);
    }

    /**
     * 试卷列表
     */
    private void testpage_list(String id) {
        try {
            Map mapBean = new HashMap<>();
            mapBean.put("yati_id", id);
            // Converts the current time to a stamp and divides it by 1000 with integer division,
            // for example 123456789 becomes 123456.
            mapBean.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000));
            // Any exception while building or sending the request is swallowed, so in that case no
            // request goes out and no handler message follows.
            httpUtils.httpUtils("Examnew/yatiTestNew", mapBean);
        } catch (Exception e) {

        }
    }

    /**
     * 试卷列表
     */
    private void get_testpage_list(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" updates the screen; any other code leaves the views as they were.
            if (errcode.equals("0") || errcode == "0") {
                entity_taoJuan = new Gson().fromJson(content, new TypeToken<Entity_TaoJuan>() {
                }.getType());
                // With no set info, the card and the buy button are both hidden.
                if (entity_taoJuan.getYati() != null) {
                    cy_taojuan_detail.setVisibility(View.VISIBLE);
                    // The buy button is shown only when getIs_buy() returns 1; any other value
                    // hides it.
                    if (entity_taoJuan.getYati().getIs_buy() == 1) {
                        tv_button.setVisibility(View.VISIBLE);
                    } else {
                        tv_button.setVisibility(View.GONE);
                    }
                    tv_name.setText("套卷名称：" + entity_taoJuan.getYati().getName());
                    tv_num.setText("试卷数量：" + entity_taoJuan.getYati().getPaper_count());
                    tv_jine.setText(entity_taoJuan.getYati().getPrice());
                } else {
                    cy_taojuan_detail.setVisibility(View.GONE);
                    tv_button.setVisibility(View.GONE);
                }
                data_paperlist = entity_taoJuan.getData();
                // An empty paper list shows the no-data text in place of the list.
                if (data_paperlist.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    listview_testpaper.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    listview_testpaper.setVisibility(View.VISIBLE);
                }
                // A new adapter is built on every response instead of updating the old one.
                adapter_taoJuan = new Adapter_TaoJuan(this, data_paperlist);
                listview_testpaper.setAdapter(adapter_taoJuan);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // A fresh loading dialog is created for the reload; the handler dismisses it when the
            // reply arrives.
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            testpage_list(id);
        }
    }

    /**
     * Holds the activity through a weak reference, so a pending message does not keep it strongly
     * reachable.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_TaoJuanList> mWeakReference;

        public MyHandler(Activity_TaoJuanList activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_TaoJuanList activity = mWeakReference.get();
            if (!Utils.isEmpty(activity + "")) {
                // Dismissing the dialog and stopping the refresh happen for every message, before
                // the switch, so an unhandled what still clears the loading state.
                Dialog_Factory.dialogDismiss(Activity_TaoJuanList.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201:
                        // The reply body is read with toString and parsed as JSON in
                        // get_testpage_list.
                        get_testpage_list(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
