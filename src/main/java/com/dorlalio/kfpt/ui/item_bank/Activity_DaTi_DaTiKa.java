/*
 * Shows an answer card as a full-window activity: a grid with one cell per question, where
 * answered cells are flagged. The question count comes from the "changdu" extra and the current
 * position from "wiezhi". Answered questions are read from the shared BaseApplication.ChoseMap,
 * whose keys are question indexes and whose values count as answered when they are not empty.
 * Tapping a cell returns type "0" with that position. The end button returns type "1". The
 * continue button and the transparent backdrop close the card without setting a result.
 */
package com.dorlalio.kfpt.ui.item_bank;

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
import com.dorlalio.kfpt.adapter.Adapter_MeeiRiLianXi_DaTiKa;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一练的答题卡
 */
public class Activity_DaTi_DaTiKa extends Activity {
    /**
     * Holds one flag per question, indexed by question position; the adapter receives this same
     * list, so later set calls show up after notifyDataSetChanged.
     */
    private List<Boolean> alllist=new ArrayList<>();
    private List<Integer> donelist=new ArrayList<>();
    private GridView gridView;
    private TextView tv_jixu,tv_done,tv_undone,tv_tishu;
    private View touming_view;
    private Adapter_MeeiRiLianXi_DaTiKa adapter_meeiRiLianXi_daTiKa;
    private Intent intent;
    /**
     * Kept as text and parsed with Integer.parseInt, so a missing or non-numeric extra throws
     * NumberFormatException while the card is being created.
     */
    private String changdu="";
    private LinearLayout ly_jiessudati;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meiriyilian_datika);
        // Filling the whole window lets touming_view cover the area around the card, so a tap
        // there closes it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(true);
        BaseApplication.getInstance().addActivity(this);
        findId();
        init();
        click();
    }

    private void findId(){
        ly_jiessudati=(LinearLayout)findViewById(R.id.ly_jiessudati);
        tv_jixu=(TextView)findViewById(R.id.tv_jixu);
        gridView=(GridView) findViewById(R.id.gv_gv);
        touming_view=findViewById(R.id.touming_view);
        tv_tishu=(TextView) findViewById(R.id.tv_tishu);
        tv_undone=(TextView) findViewById(R.id.tv_undone);
        tv_done=(TextView) findViewById(R.id.tv_done);
    }
    private void init(){
        intent = getIntent();
        changdu=intent.getStringExtra("changdu");
        get_havedone();
        tv_tishu.setText("共"+changdu+"题");
    }
    private void click(){
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent =new Intent();
            intent.putExtra("type","0");
            intent.putExtra("position",""+position);
            setResult(RESULT_OK,intent);
            finish();
        });
        // Finishing without setResult gives the caller RESULT_CANCELED, which is how it tells that
        // the card was closed without a choice.
        tv_jixu.setOnClickListener(v -> finish());
        ly_jiessudati.setOnClickListener(view -> {
            Intent intent=new Intent();
            intent.putExtra("type","1");
            setResult(RESULT_OK,intent);
            finish();
        });
        touming_view.setOnClickListener(v -> finish());

    }
    @Override
    public Resources getResources() {
            Resources resources = super.getResources();
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return resources;
    }
    private void  get_havedone(){
        alllist.clear();
        donelist.clear();
        for(int i=0;i<Integer.parseInt(changdu);i++){
            alllist.add(false);
        }
        // The adapter is built before the flags are filled in; the notifyDataSetChanged call at
        // the end redraws it once every answered index is marked.
        adapter_meeiRiLianXi_daTiKa=new Adapter_MeeiRiLianXi_DaTiKa(Activity_DaTi_DaTiKa.this,alllist,Integer.parseInt(intent.getStringExtra("wiezhi")));
        gridView.setAdapter(adapter_meeiRiLianXi_daTiKa);
        for (Integer integer : BaseApplication.ChoseMap.keySet()) {
            if(!Utils.isEmpty(BaseApplication.ChoseMap.get(integer))){
                // Every key in ChoseMap must lie between 0 and changdu minus 1, or set throws
                // IndexOutOfBoundsException.
                alllist.set(integer,true);
                donelist.add(integer);
            }
        }
        tv_done.setText(""+donelist.size());
        // With changdu "10" and three non-empty map entries, the card shows 3 done and 7 undone.
        tv_undone.setText(""+(Integer.parseInt(changdu)-donelist.size()));
        adapter_meeiRiLianXi_daTiKa.notifyDataSetChanged();

    }
}
