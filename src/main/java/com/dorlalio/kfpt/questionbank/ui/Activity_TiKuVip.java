/*
 * Screen with two tabs, a grid of choices backed by Adapter_TiKuVip, and a row that opens
 * Activity_DuiHuanHuiYuan. Tapping ly_mingcheng or ly_quanke recolours both tab labels, shows the
 * tapped tab's underline, hides the other one, and shows or removes tv_huiyuan_quankeleixing.
 * Tapping a grid cell passes its position to the adapter and redraws the grid. initData creates
 * the adapter over datalist_leixing, which starts empty, and builds the handler and HTTP helpers,
 * so grid taps assume initData has run. Messages reaching MyHandler dismiss the shared dialog
 * before switching on msg.what.
 */
package com.dorlalio.kfpt.questionbank.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_TiKuVip;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.GridViewForScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Activity_TiKuVip extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private GridViewForScrollView gv_leixing;
    private LinearLayout ly_mingcheng;
    private LinearLayout ly_quanke;
    private TextView tv_zhuanye_mingcheng;
    private TextView tv_quanke;
    private TextView tv_zhuanye_mingcheng_line;
    private TextView tv_quanke_line;
    private ImageView ig_userheader;
    private TextView tv_username;
    private TextView tv_huiyuan_weikaitong;
    private TextView tv_huiyuan_riqi;
    private TextView tv_huiyuan_quankeleixing;
    private LinearLayout ly_duihuan;
    private ImageView ig_goumai;
    private WebView web;
    private Adapter_TiKuVip adapter_tiKuVip;

    //通用
    private int lan = 0xff0287ff;
    /**
     * Opaque ARGB colours: blue marks the selected tab label and dark grey the other one.
     */
    private int hei = 0xff333333;
    /**
     * Starts empty and nothing in this class adds to it; the adapter is built over this same list
     * object.
     */
    private List<String> datalist_leixing = new ArrayList<>();

//=================================网络请求相关======================================

    private Activity_TiKuVip.MyHandler mMyHandler;
    private MyHttpUtils httpUtilsNormal = null;
    private MyHttpUtils_TiKu httpUtils = null;
    //======================================================================

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tikuvip, null);
    }


    @Override
    protected void findViewById() {
        gv_leixing = (GridViewForScrollView) findViewById(R.id.gv_leixing);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        ly_mingcheng = (LinearLayout) findViewById(R.id.ly_mingcheng);
        ly_quanke = (LinearLayout) findViewById(R.id.ly_quanke);
        tv_zhuanye_mingcheng = (TextView) findViewById(R.id.tv_zhuanye_mingcheng);
        tv_quanke = (TextView) findViewById(R.id.tv_quanke);
        tv_zhuanye_mingcheng_line = (TextView) findViewById(R.id.tv_zhuanye_mingcheng_line);
        tv_quanke_line = (TextView) findViewById(R.id.tv_quanke_line);
        ig_userheader = (ImageView) findViewById(R.id.ig_userheader);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_huiyuan_weikaitong = (TextView) findViewById(R.id.tv_huiyuan_weikaitong);
        tv_huiyuan_riqi = (TextView) findViewById(R.id.tv_huiyuan_riqi);
        tv_huiyuan_quankeleixing = (TextView) findViewById(R.id.tv_huiyuan_quankeleixing);
        ly_duihuan = (LinearLayout) findViewById(R.id.ly_duihuan);
        ig_goumai = (ImageView) findViewById(R.id.ig_goumai);
        web = (WebView) findViewById(R.id.web);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {
            finish();
        });
        ly_mingcheng.setOnClickListener(view -> {
            tv_zhuanye_mingcheng.setTextColor(lan);
            tv_quanke.setTextColor(hei);
            tv_zhuanye_mingcheng_line.setBackgroundResource(R.drawable.shap_money);
            tv_zhuanye_mingcheng_line.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the other underline's space in the layout, so the
            // tab row does not shift when switching.
            tv_quanke_line.setVisibility(View.INVISIBLE);
            // This tab removes tv_huiyuan_quankeleixing with GONE, which frees its space; the
            // ly_quanke tab below brings it back.
            tv_huiyuan_quankeleixing.setVisibility(View.GONE);
        });
        ly_quanke.setOnClickListener(view -> {
            tv_zhuanye_mingcheng.setTextColor(hei);
            tv_quanke.setTextColor(lan);
            tv_quanke_line.setBackgroundResource(R.drawable.shap_money);
            tv_quanke_line.setVisibility(View.VISIBLE);
            tv_zhuanye_mingcheng_line.setVisibility(View.INVISIBLE);
            tv_huiyuan_quankeleixing.setVisibility(View.VISIBLE);
        });
        gv_leixing.setOnItemClickListener((adapterView, view, i, l) -> {
            // Passes the tapped position i, for example 2 for the third cell, to set_chose.
            // notifyDataSetChanged then makes the grid rebind its views so the adapter's new state
            // shows. adapter_tiKuVip is null until initData runs.
            adapter_tiKuVip.set_chose(i);
            adapter_tiKuVip.notifyDataSetChanged();
        });
        ly_duihuan.setOnClickListener(view -> {
            Intent intent_duihuan = new Intent(this, Activity_DuiHuanHuiYuan.class);
            // Each tap starts a new Activity_DuiHuanHuiYuan on top of this one; finish is not
            // called, so this screen stays underneath.
            startActivity(intent_duihuan);
        });
    }

    @Override
    protected void initData() {
        titleName.setText("会员介绍");

        adapter_tiKuVip = new Adapter_TiKuVip(this, datalist_leixing);
        // The adapter must be set before the grid can show cells or deliver item clicks to the
        // listener set earlier.
        gv_leixing.setAdapter(adapter_tiKuVip);

        //====================网络请求==============================
        mMyHandler = new Activity_TiKuVip.MyHandler(this);
        // Both helpers share mMyHandler, so anything they post arrives in MyHandler.handleMessage.
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        httpUtilsNormal = new MyHttpUtils(this, mMyHandler);
        //====================网络请求==============================
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * @用处：用来放置Handler造成的内存泄漏
     */
    // 使用弱引用HandlerRef
    private class MyHandler extends Handler {
        // WeakReference to the outer class's instance.
        private WeakReference<Activity_TiKuVip> mWeakReference;

        // 弱引用 ，防止内存泄露，
        public MyHandler(Activity_TiKuVip activity) {
            mWeakReference = new WeakReference<Activity_TiKuVip>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // get() returns null once the activity has been garbage collected.
            Activity_TiKuVip activity = mWeakReference.get();
            if (!Utils.isEmpty("" + activity)) {
                // Dismissal comes before the msg.what switch, so each message that passes the
                // check above closes the dialog.
                Dialog_Factory.dialogDismiss(Activity_TiKuVip.this, dialog);
                switch (msg.what) {

                }
            }
        }
    }
}
