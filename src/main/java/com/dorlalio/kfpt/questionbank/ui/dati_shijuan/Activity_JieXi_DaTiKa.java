/*
 * Shows an answer-sheet grid built from the paper JSON cached by UserData, and reports the chosen
 * question back to the caller. onCreate must bind views in findId before init runs. init reads the
 * type and currentpos extras and immediately calls set_status, which fills tv_tishu and the grid.
 * set_status collects one status string per shown question into donelist and hands it to the
 * adapter together with currentpos as an int. Tapping a cell or ly_fanhui finishes with RESULT_OK
 * and a flag extra for the caller, while the other two controls just finish.
 */
package com.dorlalio.kfpt.questionbank.ui.dati_shijuan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_MeeiRiLianXi_JieXi_DaTiKa;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_MeiRiYiLian_JieXiDaTiKa;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
解析答题卡
* */
public class Activity_JieXi_DaTiKa extends Activity {

    private LinearLayout ly_fanhui;
    private View touming_view;
    private GridView gridView;
    private TextView tv_jixu,tv_tishu;
    private Intent intent;

    /**
     * A type of "1" lists every question, and any other non-empty value lists only questions whose
     * status is "2". A null or empty type leaves the grid without an adapter.
     */
    private String type = "";
    /**
     * Holds one status string per grid cell, in the order of the entity's data list.
     */
    private List<String> donelist = new ArrayList<String>();
    private String currentpos = "";
    private Adapter_MeeiRiLianXi_JieXi_DaTiKa adapter_meeiRiLianXi_jieXi_daTiKa;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiexi_datika);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        findId();
        init();
        click();
    }

    private void findId() {
        tv_jixu = findViewById(R.id.tv_jixu);
        ly_fanhui = findViewById(R.id.ly_fanhui);
        gridView = findViewById(R.id.gv_gv);
        touming_view = findViewById(R.id.touming_view);
        tv_tishu = findViewById(R.id.tv_tishu);
    }

    private void init() {
        intent = getIntent();
        type = intent.getStringExtra("type");
        currentpos = intent.getStringExtra("currentpos");
        set_status();
    }

    private void click() {
        // The grid index is sent as a string and indexes donelist, so when only status "2" items
        // are shown it counts within that filtered list.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("position", "" + position);
            intent.putExtra("type", "0");
            intent.putExtra("flag", "tiaozhuan");
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data, unlike
        // the two handlers that set a result.
        tv_jixu.setOnClickListener(view -> {
            finish();
        });
        // Only the "guanbi" flag is sent here, with no position.
        ly_fanhui.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("flag", "guanbi");
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        touming_view.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public Resources getResources() {
        // Runs on every resource lookup, so the default configuration is reapplied even after the
        // system configuration changes.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        //设置字体缩放倍数为1
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    private void set_status() {
        try {
            JSONObject jsonObject = new JSONObject(UserData.get_ShiJuanContent(Activity_JieXi_DaTiKa.this));
            String errcode = jsonObject.getString("errcode");
            // An errcode other than "0" leaves the grid empty and the count text unchanged.
            if (errcode.equals("0") || errcode == "0") {
                // The same cached string is parsed a second time, now by Gson into the typed
                // entity whose getData() holds one item per question.
                Entity_MeiRiYiLian_JieXiDaTiKa entity_meiRiYiLian_jieXiDaTiKa = new Gson().fromJson(UserData.get_ShiJuanContent(Activity_JieXi_DaTiKa.this), new TypeToken<Entity_MeiRiYiLian_JieXiDaTiKa>() {
                }.getType());
                if (!Utils.isEmpty(type)) {
                    // Example: statuses "1","2","0","2" give four cells and "共4题" for type "1",
                    // but otherwise only the two "2" entries and "共2题".
                    if (type.trim().equals("1")) {
                        for (int i = 0; i < entity_meiRiYiLian_jieXiDaTiKa.getData().size(); i++) {
                            donelist.add(entity_meiRiYiLian_jieXiDaTiKa.getData().get(i).getStatus());
                            // The count is rewritten on each pass, so it ends at the final list
                            // size; if no item is added, the text is never set.
                            tv_tishu.setText("共" + donelist.size() + "题");
                        }
                    } else {
                        for (int i = 0; i < entity_meiRiYiLian_jieXiDaTiKa.getData().size(); i++) {
                            if (entity_meiRiYiLian_jieXiDaTiKa.getData().get(i).getStatus().equals("2")) {
                                donelist.add(entity_meiRiYiLian_jieXiDaTiKa.getData().get(i).getStatus());
                                tv_tishu.setText("共" + donelist.size() + "题");
                            }
                        }
                    }
                    // currentpos must be a decimal integer string, because Integer.parseInt throws
                    // NumberFormatException otherwise and the JSONException handler does not catch
                    // that.
                    adapter_meeiRiLianXi_jieXi_daTiKa = new Adapter_MeeiRiLianXi_JieXi_DaTiKa(Activity_JieXi_DaTiKa.this, donelist, Integer.parseInt(currentpos));
                    gridView.setAdapter(adapter_meeiRiLianXi_jieXi_daTiKa);
                }
            }
        } catch (JSONException e) {
            // Malformed cached JSON or a missing errcode ends here with no grid and no count.
            e.printStackTrace();
        }
    }
}
