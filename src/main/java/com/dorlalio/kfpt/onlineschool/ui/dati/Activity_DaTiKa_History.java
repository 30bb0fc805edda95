/*
 * Shows a past paper's result, read from the stored paper content rather than computed. initData
 * takes the record id and exam_id from the launching intent and calls set_true. set_true decodes
 * the reply in three layers: the outer JSON, the question list held as a JSON string inside it,
 * and a "bak" JSON string carrying the full and pass scores. Nothing is uploaded. The only further
 * flow is opening the wrong-question screen with request 88 and passing its RESULT_OK back to the
 * caller.
 */
package com.dorlalio.kfpt.onlineschool.ui.dati;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_DaTiKa_History;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_Bak;
import com.dorlalio.kfpt.entity.Entity_Pager_History;
import com.dorlalio.kfpt.entity.Entity_Pager_History_Recoder;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.CircleBarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 做题结果activity
 */

public class Activity_DaTiKa_History extends BaseActivity {

    private ImageView imgBack;

    private TextView titleName;
    private GridView grid_view;
    private TextView tv_kanjieguo;
    private TextView tv_fanhuizhibo;
    private CircleBarView circle_view;
    private TextView text_progress;
    private TextView tv_zongshu;
    private TextView tv_true;
    private TextView tv_wrong;
    /**
     * Per-question records decoded from the nested record string and shown in the grid.
     */
    private List<Entity_Pager_History_Recoder> list = new ArrayList<>();
    Intent intent;
    private TextView tv_zongfen;
    private TextView tv_jigexian;
    private TextView tv_mycount;
    private Adapter_DaTiKa_History adapter_daTiKa;
    /**
     * Stored paper reply, read once in initData, so set_true parses a single snapshot.
     */
    private String shijuan_content = "";
    private int item_count = 0;
    private int mycount = 0;
    private Gson gson;
    /**
     * Record and exam ids from the launch intent, forwarded to the wrong-question screen.
     */
    private String id = "";
    private String exam_id = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        //获取布局文件
        view = inflater.inflate(R.layout.activity_datika, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);

        titleName = (TextView) findViewById(R.id.titleName);
        grid_view = (GridView) findViewById(R.id.grid_view);
        tv_kanjieguo = (TextView) findViewById(R.id.tv_kanjieguo);
        tv_fanhuizhibo = (TextView) findViewById(R.id.tv_fanhuizhibo);
        circle_view = (CircleBarView) findViewById(R.id.circle_view);
        text_progress = (TextView) findViewById(R.id.text_progres);
        tv_zongshu = (TextView) findViewById(R.id.tv_zongshu);
        tv_true = (TextView) findViewById(R.id.tv_true);
        tv_wrong = (TextView) findViewById(R.id.tv_wrong);
        tv_zongfen = (TextView) findViewById(R.id.tv_zongfen);
        tv_jigexian = (TextView) findViewById(R.id.tv_jigexian);
        tv_mycount = (TextView) findViewById(R.id.tv_mycount);


    }

    @Override
    protected void setListener() {
        //设置标题
        titleName.setText("试卷解析");
        imgBack.setOnClickListener((v) -> {
            finish();
        });
        // Opens the wrong-question screen for the same record and exam.
        tv_kanjieguo.setOnClickListener((v) -> {
            intent = new Intent(this, Activity_History_CuoTi.class);
            intent.putExtra("id", id);
            intent.putExtra("exam_id", exam_id);
            startActivityForResult(intent, 88);
        });
        tv_fanhuizhibo.setOnClickListener((v) -> {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        });

    }

    @Override
    protected void initData() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        exam_id = intent.getStringExtra("exam_id");
        shijuan_content = UserData.get_ShiJuanContent(this);
        set_true();
    }


    /**
     * Fills the views only when errcode is "0"; otherwise the screen stays empty. The counts come
     * from the record, and wrong is total minus right, so a total of 10 with 7 right shows 3
     * wrong.
     */
    private void set_true() {
        try {
            JSONObject jsonObject = new JSONObject(shijuan_content);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_Pager_History entity_Pager_History1 = gson.fromJson(shijuan_content, new TypeToken<Entity_Pager_History>() {
                }.getType());
                // The record field is itself a JSON string, so it is decoded a second time into
                // the list of question records.
                String record_50=entity_Pager_History1.getData().getRecord().getRecord();
                Gson gson01 = new Gson();
                list = gson01.fromJson(record_50, new TypeToken<List<Entity_Pager_History_Recoder>>() {
                }.getType());
                tv_zongshu.setText("习题共" + entity_Pager_History1.getData().getRecord().getTotal() + "道题");
                tv_true.setText("正确" + entity_Pager_History1.getData().getRecord().getRight() + "道");
                tv_wrong.setText("错误" + (entity_Pager_History1.getData().getRecord().getTotal()-entity_Pager_History1.getData().getRecord().getRight()) + "道");
                // The bak field is also a JSON string, and it supplies the full score and the pass
                // line.
                String bak_50=entity_Pager_History1.getData().getRecord().getBak();
                Gson gson02 = new Gson();
                Entity_Bak entity_bak01 = gson02.fromJson(bak_50, new TypeToken<Entity_Bak>() {
                }.getType());

                tv_zongfen.setText("满分" + entity_bak01.getScore() + "分");
                tv_jigexian.setText("分数线" + entity_bak01.getPassed_score() + "分");

                tv_mycount.setText("您的分数 " + entity_Pager_History1.getData().getRecord().getScore());
                // The rate is set only for a positive total, which avoids dividing by zero. For
                // example, 7 right out of 9 gives 700 / 9 = 77 percent.
                if(!Utils.isEmpty(""+entity_Pager_History1.getData().getRecord().getTotal())) {
                    if (entity_Pager_History1.getData().getRecord().getTotal() > 0) {
                        int myrate = entity_Pager_History1.getData().getRecord().getRight() * 100 / entity_Pager_History1.getData().getRecord().getTotal();
                        circle_view.setProgressNum(myrate, 1500);
                        text_progress.setText(myrate + "%");
                    }
                }
                adapter_daTiKa = new Adapter_DaTiKa_History(this, list);
                grid_view.setAdapter(adapter_daTiKa);


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 88 is the wrong-question screen. Its RESULT_OK closes this screen with RESULT_OK
        // as well, so both return together.
        if ((requestCode == 88) && (resultCode == RESULT_OK)) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
