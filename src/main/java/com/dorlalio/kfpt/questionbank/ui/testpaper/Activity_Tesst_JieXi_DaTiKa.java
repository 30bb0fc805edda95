/*
 * Shows a full-screen answer card grid for reviewing a paper, built from the paper JSON cached
 * through UserData instead of from a network call. onCreate binds the views, reads the extras,
 * builds the grid in set_status and then attaches the listeners. Tapping a cell returns RESULT_OK
 * with the cell position and flag "tiaozhuan", and the back row returns RESULT_OK with flag
 * "guanbi". The continue text and the transparent overlay only finish, so the caller gets no
 * result data.
 */
package com.dorlalio.kfpt.questionbank.ui.testpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_MeeiRiLianXi_JieXi_DaTiKa;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TiKuDaTiKa;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类作用：试卷解析答题卡
 */
public class Activity_Tesst_JieXi_DaTiKa extends Activity {
    private View touming_view;
    private Intent intent;
    private TextView tv_tishu;
    private GridView gridView;
    private TextView tv_jixu;
    private LinearLayout ly_fanhui;
    private Adapter_MeeiRiLianXi_JieXi_DaTiKa adapter_meeiRiLianXi_jieXi_daTiKa;

    private String type = "";
    /**
     * One entry per grid cell, holding that question's status string.
     */
    private List<String> donelist = new ArrayList<>();
    private String changdu = "";
    /**
     * Must hold an integer string, because set_status parses it to mark the current cell.
     */
    private String currentpos = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jiexi_datika);
        BaseApplication.getInstance().addActivity(this);

        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        this.getWindow().setLayout(-1, -1);
        this.setFinishOnTouchOutside(true);

        findId();
        init();
        click();
    }

    private void findId() {
        tv_jixu = (TextView) findViewById(R.id.tv_jixu);
        ly_fanhui = (LinearLayout) findViewById(R.id.ly_fanhui);
        gridView = (GridView) findViewById(R.id.gv_gv);
        touming_view = findViewById(R.id.touming_view);
        tv_tishu = (TextView) findViewById(R.id.tv_tishu);
    }

    private void init() {
        intent = getIntent();
        changdu = intent.getStringExtra("changdu");
        type = intent.getStringExtra("type");
        currentpos = intent.getStringExtra("currentpos");
        set_status();
    }

    private void click() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // In filtered mode this is the index within the filtered list, not within the full
                // question list.
                intent.putExtra("pos", position + "");
                intent.putExtra("flag", "tiaozhuan");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        tv_jixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ly_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Returns RESULT_OK without a position; the flag alone tells the caller which
                // action was chosen.
                intent.putExtra("flag", "guanbi");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        touming_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void set_status() {
        try {
            // Reads the paper JSON cached by UserData; the same string is parsed again with Gson
            // below.
            JSONObject jsonObject = new JSONObject(UserData.get_ShiJuanContent(this));
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_TiKuDaTiKa entity_meiRiLian_daTiKa = new Gson().fromJson(UserData.get_ShiJuanContent(this), new TypeToken<Entity_TiKuDaTiKa>() {
                }.getType());
                // An empty type builds no adapter, so the grid stays empty.
                if (!Utils.isEmpty(type)) {
                    // Type "1" lists every question, and any other type lists only those with
                    // status "2". For statuses [1,2,2], type "1" gives 3 cells and other types
                    // give 2.
                    if (type.trim().equals("1")) {
                        for (int i = 0; i < entity_meiRiLian_daTiKa.getData().getData().size(); i++) {
                            donelist.add(entity_meiRiLian_daTiKa.getData().getData().get(i).getStatus());
                            // The text is rewritten on each pass and ends with the final count; if
                            // no question matches, it keeps its layout value.
                            tv_tishu.setText("共" + donelist.size() + "题");
                        }
                    } else {
                        for (int i = 0; i < entity_meiRiLian_daTiKa.getData().getData().size(); i++) {
                            if (entity_meiRiLian_daTiKa.getData().getData().get(i).getStatus().equals("2")) {
                                donelist.add(entity_meiRiLian_daTiKa.getData().getData().get(i).getStatus());
                                tv_tishu.setText("共" + donelist.size() + "题");
                            }
                        }
                    }
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // currentpos, and only JSONException is caught here.
                    adapter_meeiRiLianXi_jieXi_daTiKa = new Adapter_MeeiRiLianXi_JieXi_DaTiKa(Activity_Tesst_JieXi_DaTiKa.this, donelist, Integer.parseInt(currentpos));
                    gridView.setAdapter(adapter_meeiRiLianXi_jieXi_daTiKa);
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        // Resets the configuration to defaults on every call, so the system font scale and other
        // user settings do not reach this screen's resources.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
