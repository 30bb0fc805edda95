/*
 * Shows the scored result of one VIP answer sheet. On start and on each pull-to-refresh it posts
 * the exam id kept in UserData to Examnew/getTestVipEndResult. The reply comes back through
 * MyHandler, which closes the loading dialog and refresh spinner before passing a 201 reply to
 * set_true. set_true turns the reply into three parallel structures (a correct/wrong flag per
 * question, each question's score text, and the indexes of wrong questions), then fills the
 * totals, the percentage ring and the grid. Tapping the grid or either button opens
 * Activity_Test_JieXi with a type and a start index as string extras.
 */
package com.dorlalio.kfpt.ui.item_bank.vip_datika;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ChaKanJieXie;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_Test_Result;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_Test_JieXi;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.CircleBarView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题卡结果
 */
public class Activity_Test_Result extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private MyHttpUtils httpUtils;//网络请求
    /**
     * Created in initData and passed to MyHttpUtils, so every network reply for this screen
     * arrives on this handler.
     */
    private Activity_Test_Result.MyHandler mMyHandler;
    private GridView grid_view;
    private TextView tv_kanjieguo, tv_fanhuizhibo, tv_zongshu, tv_true, tv_wrong;
    private CircleBarView circle_view;
    private TextView text_progress;
    private SmartRefreshLayout sm_ly;
    private TextView tv_cuiti, tv_all;
    /**
     * Shared by the click listeners, each of which replaces it with a fresh explicit intent;
     * initData first sets it to the launching intent.
     */
    Intent intent;

    /**
     * One entry per question in reply order: true unless that question's status is "2". It is
     * handed to the grid adapter together with type_list.
     */
    private List<Boolean> list = new ArrayList<>();
    /**
     * Indexes of questions whose status is "2"; its size gives the wrong count and, subtracted
     * from the total, the correct count.
     */
    private List<Integer> wrongList = new ArrayList<>();
    /**
     * Each question's getScore() value, in the same order as list.
     */
    private List<String> type_list = new ArrayList<>();
    private String shijuan_content = "";
    private int item_count = 0;
    private int mycount = 0;
    private Adapter_ChaKanJieXie adapter_chaKanJieXie;
    private Gson gson = new Gson();
    private String changdu = "";

    private class MyHandler extends Handler {
        private WeakReference<Activity_Test_Result> mWeakReference;

        public MyHandler(Activity_Test_Result activity) {
            mWeakReference = new WeakReference<Activity_Test_Result>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty(mWeakReference.get() + "")) return;
            // Dismissed before the switch so the loading dialog and refresh spinner close for
            // every reply code, 404 included.
            Dialog_Factory.dialogDismiss(Activity_Test_Result.this, dialog);
            sm_ly.finishRefresh();
            switch (msg.what) {
                // 201 carries the reply body in msg.obj; only this case rebuilds the screen.
                case 201:
                    set_true(msg.obj.toString());
                    break;

                // A 404 leaves whatever result is already on screen; nothing else is done.
                case 404:
                    if (Utils.isEmpty(Activity_Test_Result.this + "")) return;

                    break;

            }
        }
    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_test_result, null);
    }

    @Override
    protected void findViewById() {
        imgBack = ((ImageView) findViewById(R.id.imgBack));
        titleName = ((TextView) findViewById(R.id.titleName));
        grid_view = (GridView) findViewById(R.id.grid_view);
        tv_kanjieguo = (TextView) findViewById(R.id.tv_kanjieguo);
        tv_fanhuizhibo = (TextView) findViewById(R.id.tv_fanhuizhibo);
        circle_view = (CircleBarView) findViewById(R.id.circle_view);
        text_progress = (TextView) findViewById(R.id.text_progres);
        tv_zongshu = (TextView) findViewById(R.id.tv_zongshu);
        tv_true = (TextView) findViewById(R.id.tv_true);
        tv_wrong = (TextView) findViewById(R.id.tv_wrong);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_cuiti = (TextView) findViewById(R.id.tv_cuiti);
        tv_all = (TextView) findViewById(R.id.tv_all);
    }

    @Override
    protected void setListener() {
        titleName.setText("答题卡");
        // Pull-to-refresh repeats the same request; set_true clears its lists first, so a refresh
        // replaces rather than appends.
        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagerinfo_http();
            }
        });
        imgBack.setOnClickListener(v -> finish());

        tv_cuiti.setOnClickListener(v -> {
            intent = new Intent(this, Activity_Test_JieXi.class);
            intent.putExtra("type", "0");
            intent.putExtra("start", "0");
            startActivity(intent);
        });


        tv_all.setOnClickListener(v -> {
            intent = new Intent(this, Activity_Test_JieXi.class);
            intent.putExtra("type", "1");
            intent.putExtra("start", "0");
            startActivity(intent);
        });
        // The tapped cell's position becomes the start extra as a string, so the fourth cell sends
        // "3", always with type "1".
        grid_view.setOnItemClickListener((parent, view, position, id) -> {
            intent = new Intent(this, Activity_Test_JieXi.class);
            intent.putExtra("start", position + "");
            intent.putExtra("type", "1");
            startActivity(intent);
        });

    }

    @Override
    protected void initData() {
        // initData relies on sm_ly from findViewById. The handler must exist before MyHttpUtils is
        // built with it, and the dialog is created before the request so the reply can dismiss it.
        intent = getIntent();
        sm_ly.setEnableLoadMore(false);
        mMyHandler = new Activity_Test_Result.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        pagerinfo_http();
    }

    @Override
    public void onClick(View v) {

    }

    private void pagerinfo_http() {
        try {

            Map<String, String> map = new HashMap<>();
            // The test id is read from UserData rather than the intent; Activity_TiKu_Vip stores
            // it there just before starting this screen.
            map.put("test_id", UserData.get_exam_id(this));
            // Seconds value: the parsed stamp divided by 1000 with integer division. Any exception
            // while building or sending is swallowed, so no request goes out.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("Examnew/getTestVipEndResult", map);
        } catch (Exception e) {
        }
    }

    private void set_true(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" counts as success; any other code shows the server's msg as a
            // toast.
            if (errcode.equals("0") || errcode == "0") {
                Entity_Test_Result entity_test_result = new Gson().fromJson(result, new TypeToken<Entity_Test_Result>() {
                }.getType());

                list.clear();
                wrongList.clear();
                type_list.clear();

                // The first pass marks every question correct and records its score, so the second
                // pass can flip entries by index.
                for (int i = 0; i < entity_test_result.getData().size(); i++) {
                    list.add(true);
                    type_list.add(entity_test_result.getData().get(i).getScore());
                }

                tv_zongshu.setText("习题共 " + entity_test_result.getData().size() + "道");


                for (int i = 0; i < entity_test_result.getData().size(); i++) {
                    // Status "2" counts as wrong. Because list already holds one entry per item,
                    // set(i, false) stays in range.
                    if (entity_test_result.getData().get(i).getStatus().equals("2")) {
                        wrongList.add(i);
                        list.set(i, false);
                    }
                }
                tv_true.setText("正确 " + (entity_test_result.getData().size() - wrongList.size()) + "道");
                tv_wrong.setText("错误 " + wrongList.size() + "道");
                // Guards the division when the reply has no questions; the ring and centre text
                // then keep their previous values.
                if (entity_test_result.getData().size() > 0) {
                    // Integer percentage of correct answers, animated over 1500. For example, 10
                    // questions with 3 wrong give 7 * 100 / 10 = 70, and 2 of 3 correct gives 200
                    // / 3 = 66, rounded down.
                    circle_view.setProgressNum((entity_test_result.getData().size() - wrongList.size()) * 100 / entity_test_result.getData().size(), 1500);
                    // The centre text comes from the first question's getUscore(), not from the
                    // computed percentage.
                    text_progress.setText(entity_test_result.getData().get(0).getUscore());
                }
                // A new adapter is built on each successful reply, reading the freshly filled list
                // and type_list.
                adapter_chaKanJieXie = new Adapter_ChaKanJieXie(Activity_Test_Result.this, list, type_list, "0");
                grid_view.setAdapter(adapter_chaKanJieXie);
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that is not JSON or lacks errcode is logged and leaves the screen unchanged.
            e.printStackTrace();
        }
    }
}
