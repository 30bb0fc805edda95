/*
 * Shows a test's answer card as a grid, marks each question done or not, and reports the user's
 * choice back to the caller. init reads the question count and current index from the launching
 * intent, and get_havedone builds one flag per question from BaseApplication.ChoseMap. Tapping a
 * cell returns result type "0" with the cell index. ly_jiessudati returns type "1". The other two
 * views close without setting a result.
 */
package com.dorlalio.kfpt.questionbank.ui.testpaper;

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

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_MoNi_DaTiKa;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡
 */

public class Activity_Test_DaTiKa extends Activity {
    private GridView gridView;
    private LinearLayout ly_jiessudati;
    private View touming_view;
    private TextView tv_jixu;
    private TextView tv_tishu;//题数
    private TextView tv_done;//已做题数
    private TextView tv_undone;//未做题数

    private Adapter_MoNi_DaTiKa adapter_moNi_daTiKa;

    /**
     * One entry per question, index-aligned with the grid; true means ChoseMap holds an answer
     * other than "Z" at that index.
     */
    private List<Boolean> alllist = new ArrayList<>();// 所有题目 boolean
    private List<Integer> donelist = new ArrayList<>();//已做题目  Already done list
    /**
     * Both values arrive as strings and are later read with Integer.parseInt, so a non-numeric
     * extra throws NumberFormatException.
     */
    private String changdu = "";//题目长度
    private String wiezhi = "";//当前位置
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meiriyilian_datika);
        BaseApplication.getInstance().addActivity(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFinishOnTouchOutside(true);//点击外部关闭
        findId();
        init();
        click();
    }

    private void findId() {
        ly_jiessudati = findViewById(R.id.ly_jiessudati);
        tv_jixu = findViewById(R.id.tv_jixu);
        gridView = findViewById(R.id.gv_gv);
        touming_view = findViewById(R.id.touming_view);
        tv_tishu = findViewById(R.id.tv_tishu);
        tv_undone = findViewById(R.id.tv_undone);
        tv_done = findViewById(R.id.tv_done);
    }

    private void init() {
        intent = getIntent();
        changdu = intent.getStringExtra("changdu");
        wiezhi = intent.getStringExtra("wiezhi");
        get_havedone();
        tv_tishu.setText("共" + changdu + "题");
    }

    private void click() {
        // The index i is sent as a string so the caller can parse it back and move to that
        // question.
        gridView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent();
            intent.putExtra("type", "0");
            intent.putExtra("position", "" + i);
            setResult(RESULT_OK, intent);
            finish();

        });

        // Finishing without setResult leaves the caller with RESULT_CANCELED, so no page change or
        // end action is requested.
        tv_jixu.setOnClickListener(v -> {
            finish();
        });
        ly_jiessudati.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("type", "1");
            setResult(RESULT_OK, intent);
            finish();
        });
        touming_view.setOnClickListener(v -> {
            finish();
        });
    }

    /***
     * 获取已做题目(已做过做题列表)
     */
    private void get_havedone() {
        alllist.clear();
        donelist.clear();
        // Every cell starts false and the adapter is set before the marks are applied, so
        // notifyDataSetChanged at the end is what makes the grid show them. Example: with count
        // "10" and ChoseMap {0:"A", 3:"Z", 5:"B"}, cells 0 and 5 are marked, giving 2 done and 8
        // undone.
        if (!Utils.isEmpty("" + changdu)) {
            for (int i = 0; i < Integer.parseInt(changdu); i++) {
                alllist.add(false);
            }
            adapter_moNi_daTiKa = new Adapter_MoNi_DaTiKa(this, alllist, Integer.parseInt(wiezhi));
            gridView.setAdapter(adapter_moNi_daTiKa);
            // Each key is used directly as a list index, so a key outside 0 to count-1 makes set
            // throw IndexOutOfBoundsException.
            for (Integer key : BaseApplication.ChoseMap.keySet()) {
                if (!BaseApplication.ChoseMap.get(key).equals("Z")) {
                    alllist.set(key, true);
                    donelist.add(key);
                }
            }
            tv_done.setText("" + donelist.size());
            tv_undone.setText("" + (Integer.parseInt(changdu) - donelist.size()));
            adapter_moNi_daTiKa.notifyDataSetChanged();
        }
    }

    @Override
    public Resources getResources() {
        // Resets the resource configuration to defaults on every lookup, so user settings such as
        // the system font scale do not change this screen's sizing.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
