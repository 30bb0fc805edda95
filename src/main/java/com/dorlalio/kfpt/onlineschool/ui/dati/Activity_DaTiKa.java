/*
 * Shows the result of a finished practice paper and uploads it. initData creates the handler and
 * the HTTP helper, then calls get_record_map. That method builds one record map per question from
 * the stored paper JSON and the wrong-answer lists in BaseApplication, then calls set_true.
 * set_true fills the score views and the grid, then calls send_answer. The server reply comes back
 * through MyHandler as message 201, and a successful reply sends a "shuaxin" broadcast. The order
 * matters because send_answer reads mycount, which set_true computes, and record_map_list, which
 * get_record_map fills first.
 */
package com.dorlalio.kfpt.onlineschool.ui.dati;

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
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_DaTiKa;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_TiKu;
import com.dorlalio.kfpt.http.MyHttpUtils;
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
 * 做题结果activity
 */

public class Activity_DaTiKa extends BaseActivity {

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
     * Questions of the paper. set_true replaces this list with the parsed data and hands it to the
     * grid adapter.
     */
    private List<Entity_TiKu.DataBean> list = new ArrayList<>();
    Intent intent;
    private TextView tv_zongfen;
    private TextView tv_jigexian;
    private TextView tv_mycount;
    private Adapter_DaTiKa adapter_daTiKa;
    /**
     * Points per question: the full score divided by the question count with integer division, so
     * any remainder is dropped.
     */
    private int item_count = 0;
    private int mycount = 0;
    /**
     * Broadcast action sent after the server accepts the uploaded answers.
     */
    public static final String shuaxin = "shuaxin";
    private Gson gson = new Gson();
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;
    /**
     * Map for the question being built in the get_record_map loop. A new one is created for each
     * index before it is added to record_map_list.
     */
    private Map<String, Object> record_map01 = new HashMap<>();
    private List<String> choselist = new ArrayList<>();
    /**
     * One map per question, in paper order. It is serialised to JSON as the "record" field of the
     * upload.
     */
    private List<Map<String, Object>> record_map_list = new ArrayList<>();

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
        titleName.setText("题目练习");
        imgBack.setOnClickListener((v) -> {
            finish();
        });
        // Opens the explanation screen with request code 0. onActivityResult closes this screen
        // too when that screen returns RESULT_OK.
        tv_kanjieguo.setOnClickListener((v) -> {
            intent = new Intent(this, Activity_CuoTiJieXi.class);
            startActivityForResult(intent, 0);
        });
        // Finishes with RESULT_OK for the screen that started this one.
        tv_fanhuizhibo.setOnClickListener((v) -> {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        // The handler must exist before MyHttpUtils is created, because the helper is given the
        // handler to post the upload reply to.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);


        get_record_map();


    }

    /**
     * Builds the upload records. BaseApplication.WrongList holds, as strings, the indexes of
     * wrongly answered questions. An index found there gets result "0" and the user's choice. Any
     * other index gets result "1", with the correct answer stored as the user's answer. Only a
     * stored reply with errcode "0" is used; otherwise its msg is toasted and nothing further
     * runs.
     */
    private void get_record_map() {
        try {
            JSONObject jsonObject = new JSONObject(UserData.get_ShiJuanContent(this));
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_TiKu entity_tiKu = gson.fromJson(UserData.get_ShiJuanContent(this), new TypeToken<Entity_TiKu>() {
                }.getType());
                record_map_list.clear();
                for (int i = 0; i < entity_tiKu.getData().size(); i++) {
                    record_map01 = new HashMap<>();
                    if (BaseApplication.WrongList.contains("" + i)) {
                        choselist = new ArrayList<>();
                        record_map01.put("q_id", entity_tiKu.getData().get(i).getQuestion_id());
                        record_map01.put("result", "0");
                        record_map01.put("question",entity_tiKu.getData().get(i).getQuestion());
                        record_map01.put("answer",entity_tiKu.getData().get(i).getAnswer());
                        record_map01.put("analysis",entity_tiKu.getData().get(i).getAnalysis());
                        record_map01.put("type",entity_tiKu.getData().get(i).getType());
                        record_map01.put("choices",entity_tiKu.getData().get(i).getChoices());
                        record_map01.put("stem",entity_tiKu.getData().get(i).getStem());
                        // WrongList and WrongList_Chose are read as parallel lists: entry j of
                        // WrongList_Chose is the choice for the question whose index is entry j of
                        // WrongList. If no entry matches, "youanswer" is left out of the map.
                        for (int j = 0; j < BaseApplication.WrongList_Chose.size(); j++) {
                            if (BaseApplication.WrongList.get(j).equals("" + i)) {
                                record_map01.put("youanswer", BaseApplication.WrongList_Chose.get(j));
                            }
                        }
                    } else {
                        record_map01.put("q_id", entity_tiKu.getData().get(i).getQuestion_id());
                        record_map01.put("result", "1");
                        record_map01.put("question",entity_tiKu.getData().get(i).getQuestion());
                        record_map01.put("answer",entity_tiKu.getData().get(i).getAnswer());
                        record_map01.put("analysis",entity_tiKu.getData().get(i).getAnalysis());
                        record_map01.put("type",entity_tiKu.getData().get(i).getType());
                        record_map01.put("choices",entity_tiKu.getData().get(i).getChoices());
                        record_map01.put("stem",entity_tiKu.getData().get(i).getStem());
                        record_map01.put("youanswer", entity_tiKu.getData().get(i).getAnswer());

                    }
                    record_map_list.add(record_map01);
                }
                // Called only after every record is built, because set_true ends by uploading
                // record_map_list.
                set_true();

            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Computes the score from the same stored paper. Example: a full score of "100" with 30
     * questions and 2 wrong gives item_count 100 / 30 = 3, mycount 3 × 28 = 84, and rate 28 × 100
     * / 30 = 93 percent, shown on the ring and its label.
     */
    private void set_true() {
        try {
            JSONObject jsonObject = new JSONObject(UserData.get_ShiJuanContent(this));
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_TiKu entity_tiKu = gson.fromJson(UserData.get_ShiJuanContent(this), new TypeToken<Entity_TiKu>() {
                }.getType());
                list = entity_tiKu.getData();
                tv_zongshu.setText("习题共" + list.size() + "道题");
                tv_true.setText("正确" + (list.size() - BaseApplication.WrongList.size()) + "道");
                tv_wrong.setText("错误" + BaseApplication.WrongList.size() + "道");
                tv_zongfen.setText("满分" + UserData.get_pager_count(this) + "分");
                tv_jigexian.setText("分数线" + UserData.get_count_line(this) + "分");

                // The full score is stored as a string and must parse as an integer. A
                // NumberFormatException is not caught here, since this method catches only
                // JSONException.
                item_count = Integer.parseInt(UserData.get_pager_count(this)) / list.size();

                mycount = item_count * (list.size() - BaseApplication.WrongList.size());

                tv_mycount.setText("您的分数 " + mycount);
                int myrate = (list.size() - BaseApplication.WrongList.size()) * 100 / list.size();
                circle_view.setProgressNum(myrate, 1500);
                text_progress.setText(myrate + "%");
                adapter_daTiKa = new Adapter_DaTiKa(this, list);
                grid_view.setAdapter(adapter_daTiKa);
                // Wrong indexes are stored as strings and parsed back to grid positions. This runs
                // after setAdapter, so the adapter already exists.
                for (int i = 0; i < BaseApplication.WrongList.size(); i++) {
                    adapter_daTiKa.setstaues(Integer.parseInt(BaseApplication.WrongList.get(i)));
                }
                send_answer();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the result to "Xiaoqi/uploadExam". It sends the course and exam ids, the full and pass
     * scores from UserData, the computed mark, a timestamp and the records as JSON. Any exception
     * is swallowed, so a failure here sends nothing and shows nothing.
     */
    private void send_answer() {
        try {
            Map<String, String> answer_map = new HashMap<>();
            answer_map.put("course_id", UserData.get_exam_classid(this));
            answer_map.put("exam_id", UserData.get_exam_id(this));

            answer_map.put("score", UserData.get_pager_count(this));
            answer_map.put("passed_score", UserData.get_count_line(this));
            answer_map.put("mark", mycount + "");
            // The value from Utils.dateToStamp is parsed as a long and divided by 1000 before it
            // is sent.
            answer_map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            answer_map.put("record", gson.toJson(record_map_list));
            httpUtils.httpUtils("Xiaoqi/uploadExam", answer_map);

        } catch (Exception e) {
        }

    }

    /**
     * Handles the upload reply. Errcode "0" sends the "shuaxin" broadcast for any registered
     * receiver, other codes toast a failure, and text that does not parse as JSON is only logged.
     */
    private void get_shangchuan_result(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Intent intent = new Intent();
                intent.setAction(shuaxin);
                sendBroadcast(intent);
            } else {
                Toast.makeText(this, "上传答案失败", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the explanation screen. Its RESULT_OK is passed on so that both screens
        // close together.
        if ((requestCode == 0) && (resultCode == RESULT_OK)) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests made through httpUtils under this activity when the activity is
        // destroyed.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Routes HTTP replies posted by MyHttpUtils. The inherited dialog is passed to
     * Dialog_Factory.dialogDismiss, and message 201 goes to get_shangchuan_result. The activity is
     * held through a WeakReference.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity_DaTiKa> mWeakReference;

        public MyHandler(Activity_DaTiKa zhuceActivity) {
            mWeakReference = new WeakReference<Activity_DaTiKa>(zhuceActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_DaTiKa mZhuceActivity = mWeakReference.get();
            if (!Utils.isEmpty(mZhuceActivity + "")) {
                if (!Utils.isEmpty(Activity_DaTiKa.this + "")) {
                    Dialog_Factory.dialogDismiss(Activity_DaTiKa.this, dialog);
                }
                // response of the answer upload
                if (msg.what == 201) {
                    get_shangchuan_result(msg.obj.toString());
                }
            }

        }
    }

}
