/*
 * Shows the withdrawal record list ("提现记录"): initData titles the screen and attaches
 * Adapter_TiXian to datalist, and tapping a row opens Activity_TiXian_MingXi. Clicks are handled
 * through lambdas, so onClick stays empty.
 */
package com.dorlalio.kfpt.ui.home_mine.wodetuijian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_TiXian;
import com.dorlalio.kfpt.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class Activity_TiXianJiLu extends BaseActivity {

    private SmartRefreshLayout sw_ly;
    private TextView tv_nodata;
    private ImageView imgBack;
    private TextView titleName;
    private ListView listview;

    /**
     * This is the same list instance the adapter holds, so changes made here show once the adapter
     * is notified.
     */
    private List<String> datalist = new ArrayList<>();
    private Adapter_TiXian adapter_tiXian;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tixianjilu, null);
    }

    @Override
    protected void findViewById() {
        sw_ly = (SmartRefreshLayout) findViewById(R.id.sw_ly);
        listview = (ListView) findViewById(R.id.listview);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        // Every row opens the same detail screen; no position or item data is put into the intent.
        listview.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(Activity_TiXianJiLu.this, Activity_TiXian_MingXi.class)));
    }

    @Override
    protected void initData() {
        titleName.setText("提现记录");

        adapter_tiXian = new Adapter_TiXian(Activity_TiXianJiLu.this, datalist);
        listview.setAdapter(adapter_tiXian);
    }

    @Override
    public void onClick(View view) {

    }
}
