/*
 * Shows a titled list screen ("客户消费记录") whose rows come from datalist through Adapter_KeHuXiaoFei;
 * the back button closes it through onClick.
 */
package com.dorlalio.kfpt.ui.home_mine.wodetuijian;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_KeHuXiaoFei;
import com.dorlalio.kfpt.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class Activity_KeHuXiaoFei extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private ListView listview;

    /**
     * Starts empty and is handed to the adapter as the same instance, so rows appear only if items
     * are added here and the adapter is notified.
     */
    private List<String> datalist = new ArrayList<>();
    private Adapter_KeHuXiaoFei adapter_keHuXiaoFei;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_kehuxiaofei, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        listview = (ListView) findViewById(R.id.listview);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleName.setText("客户消费记录");

        adapter_keHuXiaoFei = new Adapter_KeHuXiaoFei(Activity_KeHuXiaoFei.this, datalist);
        listview.setAdapter(adapter_keHuXiaoFei);
    }

    @Override
    public void onClick(View view) {
        // Only imgBack is registered with this listener, so it is the only case handled.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }
}
