/*
 * Runs a timed VIP answer sheet: loads the questions for test_id, restores earlier answers, tracks
 * a countdown and submits all answers at once. initData calls list_http, whose reply reaches
 * MyHandler as message 202 and is handled by get_listhttp. Submitting goes through show_pop (the
 * submit button or a type "1" result from Activity_Card), then set_canshu, a confirmation dialog
 * and tijiao_http. The reply comes back as message 201, and get_tijiao then finishes with
 * RESULT_OK. When TimeCount ends, daojishi_set_canshu submits with no prompt. The check flags on
 * each question's choices hold the answer state, and BaseApplication.ChoseMap and IF_RIGHT are
 * static maps shared with Activity_Card.
 */
package com.dorlalio.kfpt.ui.item_bank.vip_datika;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Vip_Card;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_DaTiKa;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.KaoShi_CountDownTimerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Chose_List extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    private KaoShi_CountDownTimerView tv_daojishi;
    private SmartRefreshLayout sm_ly;
    private LinearLayout ly_datika;
    private ListView listview;
    private Adapter_Vip_Card adapter_vip_card;
    private List<String> choeselist = new ArrayList<>();
    private MyHttpUtils httpUtils = null;
    private TextView tv_tijiao;
    /**
     * Drives the automatic submission; cancelled in onDestroy.
     */
    private TimeCount time;
    private String changdu = "";
    private String str = "";
    /**
     * Checked choice indices of the multiple-choice question being processed; cleared and reused
     * for each question.
     */
    private List<Integer> chose_pos = new ArrayList<>();
    private String finalstr = "";
    private String test_id = "";
    /**
     * Replaced by a new map for each question, so every entry in record_map_list is a separate
     * object.
     */
    private Map<Object, Object> choseMap = new HashMap<>();
    /**
     * Zero-based indices of questions left unanswered, rebuilt by each pass of set_canshu or
     * daojishi_set_canshu.
     */
    private List<Integer> undone_list = new ArrayList<>();
    /**
     * One answer record per question in list order; serialized to JSON as the "contents" field on
     * submit.
     */
    private List<Map<Object, Object>> record_map_list = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Questions from the server; each choice's check flag is the current answer and is read back
     * at submit time.
     */
    private List<Entity_DaTiKa.DataBean> list = new ArrayList<>();
    private Intent intent;
    private MyHandler mMyHandler;
    private String result_id;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消网络请求
        httpUtils.cancel(this);

        // Cancelling keeps onFinish from submitting after the screen is gone.
        if (time != null) time.cancel();
    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_vip_card, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        listview = (ListView) findViewById(R.id.listview);
        tv_daojishi = (KaoShi_CountDownTimerView) findViewById(R.id.tv_daojishi);
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);
        ly_datika = (LinearLayout) findViewById(R.id.ly_datika);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener((clicked) -> finish());
        // Pull-to-refresh reloads the list; get_listhttp turns refreshing off after a successful
        // load, so this only matters when no list has been loaded.
        sm_ly.setOnRefreshListener((refreshLayout) -> list_http());
        tv_tijiao.setOnClickListener((clicked) -> show_pop());
        ly_datika.setOnClickListener((clicked) -> {
            Intent intent = new Intent(this, Activity_Card.class);
            // Sends the current question count; request code 0 is matched in onActivityResult.
            intent.putExtra("changdu", list.size() + "");
            startActivityForResult(intent, 0);
        });
    }

    @Override
    protected void initData() {
        titleName.setText("VIP答题卡");
        intent = getIntent();
        test_id = intent.getStringExtra("test_id");
        result_id = intent.getStringExtra("result_id");
        sm_ly.setEnableLoadMore(false);
        mMyHandler = new Activity_Chose_List.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // The loading dialog kept in dialog is dismissed by MyHandler when any reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");

        list_http();
    }

    /**
     * 获取题目列表
     */
    private void list_http() {
        try {
            Map map = new HashMap<>();
            map.put("test_id", test_id);
            // Converts the current time to seconds as a string, for example 12345678 ms becomes
            // "12345". Any exception here is swallowed and no request is sent.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("Examnew/getTestVipItem", map);
        } catch (Exception e) {

        }
    }

    /**
     * 数据填充至列表
     */
    private void get_listhttp(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" is handled; on any other code the list and the refresh state stay
            // as they were.
            if (errcode.equals("0") || errcode == "0") {
                sm_ly.setEnableRefresh(false);
                Gson gson = new Gson();

                /**
                 * response中的data字段填充为bean
                 */
                Entity_DaTiKa vip_item = gson.fromJson(result, new TypeToken<Entity_DaTiKa>() {
                }.getType());
                // The question count passed to Activity_Card comes from this list.
                list = vip_item.getData();
                /**
                 * 先将集合IF_RIGHT填充为0，已作答的题在ChoseMap中记为1
                 */
                for (int i = 0; i < list.size(); i++) {
                    // Resets the shared flag for each question index to "0".
                    BaseApplication.IF_RIGHT.put(i, "0");
                }
                for (int i = 0; i < list.size(); i++) {
                    // A stored choice that is neither empty nor "Z" marks the question as answered
                    // in ChoseMap; "Z" is the marker this class submits for an unanswered
                    // question.
                    if (!Utils.isEmpty(list.get(i).getUserChoices())) {
                        if(!list.get(i).getUserChoices().equals("Z")){
                            BaseApplication.ChoseMap.put(i, "1");
                        }
                    }
                }

                // The time limit comes from the first question only, so the timer starts only when
                // the list is not empty. For example, CountDown "3600" gives a 3,600,000 ms timer
                // ticking every second.
                if (!list.isEmpty()) {
                tv_daojishi.addTime(Integer.parseInt(vip_item.getData().get(0).getCountDown()));
                tv_daojishi.start();
                tv_daojishi.setVisibility(View.VISIBLE);
                time = new TimeCount(Integer.parseInt(vip_item.getData().get(0).getCountDown()) * 1000, 1000);
                time.start();
                }

                // The loop below changes the same choice objects this adapter was given.
                adapter_vip_card = new Adapter_Vip_Card(Activity_Chose_List.this, list);
                listview.setAdapter(adapter_vip_card);
//再循环一边，根据答案是否一样选择集合中的选框是否显示选中状态
                for (int i = 0; i < list.size(); i++) {
                    if ((!Utils.isEmpty(list.get(i).getUserChoices())) && (!list.get(i).getUserChoices().equals("Z"))) {
                        for (int j = 0; j < list.get(i).getChoices().size(); j++) {
                            // Type "5" is multiple choice, and a choice is checked when its letter
                            // appears in the stored string, so "A,C" checks A and C. Every other
                            // type needs an exact match with a single letter.
                            if (list.get(i).getType().equals("5")) {
                                if (list.get(i).getUserChoices().contains(list.get(i).getChoices().get(j).getA())) {
                                    list.get(i).getChoices().get(j).setCheck(true);
                                } else {
                                    list.get(i).getChoices().get(j).setCheck(false);
                                }
                            } else {
                                if (list.get(i).getChoices().get(j).getA().equals(list.get(i).getUserChoices())) {
                                    list.get(i).getChoices().get(j).setCheck(true);
                                } else {
                                    list.get(i).getChoices().get(j).setCheck(false);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 整理每道题的作答情况，并记录未作答的题
     */
    private void set_canshu() {
        // Rebuilds every answer record from the current check flags.
        undone_list.clear();
        record_map_list.clear();
        for (int i = 0; i < list.size(); i++) {
            chose_pos.clear();
            choseMap = new HashMap<>();
            choseMap.put("question_id", list.get(i).getQuestion_id());
            String userAnswer="";
            // For types other than "5", the last checked choice wins.
            for (int j = 0; j < list.get(i).getChoices().size(); j++) {
                if (list.get(i).getChoices().get(j).isCheck()) {
                    if (list.get(i).getType().equals("5")) {
                        if (chose_pos.contains(j)) {
                            for (int k = 0; k < chose_pos.size(); k++) {
                                if (chose_pos.get(k) == j) {
                                    chose_pos.remove(j);
                                }
                            }
                        } else {
                            chose_pos.add(j);
                        }
                    } else {
                        userAnswer = list.get(i).getChoices().get(j).getA().toString();
                    }
                }
            }
            if (list.get(i).getType().equals("5")) {
                // Sorted indices 0 to 7 map to letters A to H, and an index of 8 or more adds no
                // letter. Example: checked indices 2 and 0 become ",A,C", then "A,C" after
                // substring(1).
                Collections.sort(chose_pos);
                String letters = "";
                for (int j = 0; j < chose_pos.size(); j++) {
                    if (chose_pos.get(j) == 0) {
                        letters = letters + ",A";
                    } else if (chose_pos.get(j) == 1) {
                        letters = letters + ",B";
                    } else if (chose_pos.get(j) == 2) {
                        letters = letters + ",C";
                    } else if (chose_pos.get(j) == 3) {
                        letters = letters + ",D";
                    } else if (chose_pos.get(j) == 4) {
                        letters = letters + ",E";
                    } else if (chose_pos.get(j) == 5) {
                        letters = letters + ",F";
                    } else if (chose_pos.get(j) == 6) {
                        letters = letters + ",G";
                    } else if (chose_pos.get(j) == 7) {
                        letters = letters + ",H";
                    }
                }
                // No letters means no answer, so the record gets "Z" and the index goes into
                // undone_list.
                if (Utils.isEmpty(letters)) {
                    undone_list.add(i);
                    choseMap.put("user_answer", "Z");
                } else {
                    choseMap.put("user_answer", letters.substring(1, letters.length()));
                }
            } else {
                if (Utils.isEmpty(userAnswer)) {
                    undone_list.add(i);
                    choseMap.put("user_answer", "Z");
                } else {
                    choseMap.put("user_answer", userAnswer);

                }
            }
            choseMap.put("answer", list.get(i).getAnswer());
            choseMap.put("item_id", list.get(i).getId());
            choseMap.put("sort", list.get(i).getSort());
            record_map_list.add(choseMap);

        }

    }

    /**
     * 提交卷子
     */
    private void tijiao_http() {
        try {
            Map map = new HashMap<>();
            map.put("test_id", test_id);
            map.put("result_id", result_id);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            // All records are sent as one JSON array in a single request.
            map.put("contents", gson.toJson(record_map_list));
            httpUtils.httpUtils("Examnew/submitAnswerAll", map);
        } catch (Exception e) {

        }
    }

    /**
     * 提交卷子
     */
    private void get_tijiao(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            // On success the screen closes with RESULT_OK; any other errcode leaves it open and
            // shows nothing.
            if (errcode.equals("0") || errcode == "0") {
                Toast.makeText(Activity_Chose_List.this, "提交成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK, new Intent());
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 定时结束交卷的接口
     */
    private void daojishi_set_canshu() {
        // Builds the same records as set_canshu but submits at once, with no prompt, so unanswered
        // questions go in as "Z".
        undone_list.clear();
        record_map_list.clear();
        for (int i = 0; i < list.size(); i++) {
            chose_pos.clear();
            choseMap = new HashMap<>();
            choseMap.put("question_id", list.get(i).getQuestion_id());
            String userAnswer="";
            for (int j = 0; j < list.get(i).getChoices().size(); j++) {
                if (list.get(i).getChoices().get(j).isCheck()) {
                    if (list.get(i).getType().equals("5")) {
                        if (chose_pos.contains(j)) {
                            for (int k = 0; k < chose_pos.size(); k++) {
                                if (chose_pos.get(k) == j) {
                                    chose_pos.remove(j);
                                }
                            }
                        } else {
                            chose_pos.add(j);
                        }
                    } else {
                        userAnswer = list.get(i).getChoices().get(j).getA().toString();
                    }
                }
            }

            if (list.get(i).getType().equals("5")) {
                Collections.sort(chose_pos);
                String letters = "";
                for (int j = 0; j < chose_pos.size(); j++) {
                    if (chose_pos.get(j) == 0) {
                        letters = letters + ",A";
                    } else if (chose_pos.get(j) == 1) {
                        letters = letters + ",B";
                    } else if (chose_pos.get(j) == 2) {
                        letters = letters + ",C";
                    } else if (chose_pos.get(j) == 3) {
                        letters = letters + ",D";
                    } else if (chose_pos.get(j) == 4) {
                        letters = letters + ",E";
                    } else if (chose_pos.get(j) == 5) {
                        letters = letters + ",F";
                    } else if (chose_pos.get(j) == 6) {
                        letters = letters + ",G";
                    } else if (chose_pos.get(j) == 7) {
                        letters = letters + ",H";
                    }
                }
                if (Utils.isEmpty(letters)) {
                    undone_list.add(i);
                    choseMap.put("user_answer", "Z");
                } else {
                    choseMap.put("user_answer", letters.substring(1, letters.length()));
                }
            }else{
                if (Utils.isEmpty(userAnswer)) {
                    undone_list.add(i);
                    choseMap.put("user_answer", "Z");
                } else {
                    choseMap.put("user_answer", userAnswer);

                }
            }
            choseMap.put("answer", list.get(i).getAnswer());
            choseMap.put("item_id", list.get(i).getId());
            choseMap.put("sort", list.get(i).getSort());
            record_map_list.add(choseMap);

        }
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");

        tijiao_http();
    }

    /**
     * 交卷弹出框
     */
    private void show_pop() {
        set_canshu();
        choeselist.clear();
        str = "";
        finalstr = "";
        // Turns the zero-based unanswered indices into a 1-based list for the prompt, for example
        // [2, 0] becomes "1,3".
        Collections.sort(undone_list);


        for (int i = 0; i < undone_list.size(); i++) {
            Integer s = undone_list.get(i);
            str = str + "," + (s + 1);
        }
        // str is empty when every question is answered; otherwise its leading comma is dropped.
        if (Utils.isEmpty(str)) {
            finalstr = str;
        } else {
            finalstr = str.substring(1);
        }
        if (Utils.isEmpty(finalstr)) {
            // No dialog is shown once the activity is finishing, because the window is about to
            // close.
            if (Activity_Chose_List.this.isFinishing()) {
                return;
            }

            Dialog_Center dialog_center = new Dialog_Center(this, "题已答完，是否提交答题卡", "1");
            dialog_center.setButtonText("取消", "提交");
            dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    dialog = Dialog_Factory.loadDialogBlack(Activity_Chose_List.this, "加载中..");
                    tijiao_http();
                }

                @Override
                public void cancel() {

                }
            });
            dialog_center.dialog();

        } else {
            if (Activity_Chose_List.this.isFinishing()) {
                return;
            }

            Dialog_Center dialog_center = new Dialog_Center(this, finalstr + "  未选择答案，是否提交答题卡？", "1");
            dialog_center.setButtonText("取消", "提交");
            dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    dialog = Dialog_Factory.loadDialogBlack(Activity_Chose_List.this, "加载中..");
                    tijiao_http();
                }

                @Override
                public void cancel() {

                }
            });
            dialog_center.dialog();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // position is only present for type "0"; type "1" reopens the submit prompt
                    // instead of scrolling.
                    String position = data.getStringExtra("position");
                    if (data.getStringExtra("type").equals("1")) {
                        show_pop();
                    } else {
                        listview.smoothScrollToPosition(Integer.parseInt(position));

                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts down the test time in 1000 ms steps; the submission runs when it ends.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            daojishi_set_canshu();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division picks the tick whose whole number of seconds left is 900, for
            // example 900999 ms gives 900, and only then shows a 15-minute warning.
            if (millisUntilFinished / 1000 == 15 * 60) {
                if (Activity_Chose_List.this.isFinishing()) {
                    return;
                }
                Dialog_Center dialog_center = new Dialog_Center(Activity_Chose_List.this, "距离收卷还有15分钟", "0");
                dialog_center.setButtonText("取消", "确定");
                dialog_center.dialog();
            }

        }
    }

    /**
     * 持有Activity弱引用的Handler
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_Chose_List> mWeakReference;

        public MyHandler(Activity_Chose_List activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // Every reply dismisses the loading dialog and ends the refresh animation before
                // it is routed, whether or not it succeeded; codes other than 201 and 202 do
                // nothing else.
                Dialog_Factory.dialogDismiss(Activity_Chose_List.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201:
                        get_tijiao(msg.obj.toString());
                        break;
                    case 202:
                        get_listhttp(msg.obj.toString());
                        break;

                    default:
                        break;
                }
            }

        }
    }
}
