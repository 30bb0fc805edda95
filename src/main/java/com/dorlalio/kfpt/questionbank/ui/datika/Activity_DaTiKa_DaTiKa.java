/*
 * Shows the answer card as a full-window grid of answered flags read from
 * BaseApplication.ChoseMap, which the answering screen fills. onCreate sizes the window, registers
 * with the application, then builds the grid. Tapping the transparent view or outside the window
 * closes it.
 */
package com.dorlalio.kfpt.questionbank.ui.datika;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_DaTiKa_DaTiKa;
import com.dorlalio.kfpt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

//做题卡详情页面
public class Activity_DaTiKa_DaTiKa extends Activity {

    private List<Integer> datalist = new ArrayList<>();
    private GridView gridView;
    private View touming_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datika_datika);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);//设置掉敲空白处可以关闭
        BaseApplication.getInstance().addActivity(this);

        findId();
        init();
        click();
    }

    private void findId() {
        gridView = (GridView) findViewById(R.id.gv_gv);
        touming_view = findViewById(R.id.touming_view);
    }

    private void init() {
        get_save();
    }

    private void click() {
        touming_view.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Reads keys 0 to size-1 and parses each "0" or "1" value, so the map must hold contiguous
     * integer keys from 0, as get_datalist writes them.
     */
    private void get_save() {
        List<Integer> chose_list = new ArrayList<>();
        for (int i = 0; i < BaseApplication.ChoseMap.size(); i++) {
            Integer chose = Integer.valueOf(BaseApplication.ChoseMap.get(i));
            chose_list.add(chose);
        }
        Adapter_DaTiKa_DaTiKa adapter = new Adapter_DaTiKa_DaTiKa(this, chose_list);
        gridView.setAdapter(adapter);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
