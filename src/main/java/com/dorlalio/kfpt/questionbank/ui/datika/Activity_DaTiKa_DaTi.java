/*
 * Runs a timed answering session for one test, or shows the same question list read-only when the
 * dati extra is false. In answering mode the requests run getTestpaper, then getTestVipItem, then
 * submitAnswerAll on submission. Each request goes through MyHttpUtils_TiKu, and its reply reaches
 * MyHandler, which dismisses the loading dialog and routes message 203, 201 or 202 to
 * get_shijian_info, get_datalist or get_tijiao. The question list is shared with the adapter and
 * is later read to find unanswered items and to build the submission. Per-position answered flags
 * go into BaseApplication.ChoseMap, which the answer-card screen reads.
 */
package com.dorlalio.kfpt.questionbank.ui.datika;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.dialog.Dialog_TiJiaoShiJuan;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_DaTiKa_ShiJuan_DaTi;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa_Modlue_DaTi;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.widgets.KaoShi_CountDownTimerView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_DaTiKa_DaTi extends BaseActivity {

    private TextView tv_shijianname, tv_jiancha_shijuan, tv_tijiao_shijuan;
    private LinearLayout ly_shijuan, ly_dajishi;

    KaoShi_CountDownTimerView tv_daojishi;

    private RecyclerView recyclerview;
    Adapter_DaTiKa_ShiJuan_DaTi adapter;
    /**
     * Replaced wholesale by get_datalist with the parsed list. The same instance goes to the
     * adapter, so check_done and tijiao_http read the very items the list shows.
     */
    private List<Entity_DaTiKa_Modlue_DaTi.DataBean> datalist = new ArrayList<>();
    /**
     * Rebuilt on each submission with one map per question, then serialized with Gson into the
     * contents field.
     */
    private List<Map<String, Object>> record_map_list = new ArrayList<>();/*答案列表数据*/
    /**
     * True for answering mode and false for read-only review. It is set from the intent extra and
     * decides which requests are made, the from value and the adapter tag.
     */
    boolean dati = true;
    /**
     * resultId and begin_time come from the getTestpaper reply and are sent back on submission.
     * They stay empty in review mode because that request is never sent.
     */
    private String resultId = "";
    private String begin_time = "";
    /**
     * Drives the automatic submission when time runs out, while tv_daojishi only displays the
     * countdown.
     */
    private TimeCount time;

    private MyHandler mMyHandler;
    private TextView titleName, tv_nodata;
    private ImageView imgBack, imgTitleRight;

    private MyHttpUtils_TiKu httpUtils = null;

    private String test_id;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tiku_datika_dati, null);
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
        recyclerview = findViewById(R.id.recyclerview);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_shijianname = findViewById(R.id.tv_shijianname);
        tv_daojishi = findViewById(R.id.tv_daojishi);
        tv_jiancha_shijuan = findViewById(R.id.tv_jiancha_shijuan);
        tv_tijiao_shijuan = findViewById(R.id.tv_tijiao_shijuan);

        ly_shijuan = findViewById(R.id.ly_shijuan);
        ly_dajishi = findViewById(R.id.ly_dajishi);
    }

    @Override
    protected void setListener() {
        //返回
        imgBack.setOnClickListener(view -> {
            diglog_tuichu();
        });

        // Retries after a failed or empty load by repeating the same start-up branch as initData,
        // so answering mode goes back through the paper-info request.
        tv_nodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_DaTiKa_DaTi.this, "加载中..");
                if (dati) {
                    http_shijian_info();
                } else {
                    http_datalist();
                }
            }
        });

        tv_jiancha_shijuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datalist.size() == 0) {
                    Utils.showtoast(Activity_DaTiKa_DaTi.this, "没有需答题试题，无法检查试卷");
                } else {
                    startActivity(new Intent(Activity_DaTiKa_DaTi.this, Activity_DaTiKa_DaTiKa.class));
                }
            }
        });

        tv_tijiao_shijuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datalist.size() == 0) {
                    Utils.showtoast(Activity_DaTiKa_DaTi.this, "没有需答题试题，无法提交");
                } else {
                    // check_done returns an empty string only when every item has a choice. A
                    // fully answered paper gets the plain confirmation, and any gap gets the
                    // warning dialog.
                    if (Utils.isEmpty(check_done())) {
                        show_tijiao_window();
                    } else {
                        show_no_done_tijiao_window();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("答题卡");
        mMyHandler = new MyHandler(Activity_DaTiKa_DaTi.this);
        // Replies are posted to mMyHandler, so the handler is created before the utility and
        // before any request.
        httpUtils = new MyHttpUtils_TiKu(Activity_DaTiKa_DaTi.this, mMyHandler);
        intent = getIntent();
        test_id = intent.getStringExtra("test_id");
        // Defaults to true when the extra is absent.
        dati = intent.getBooleanExtra("dati", true);

        if (dati) {
            // Cleared so flags from an earlier session don't show on the answer card before
            // get_datalist refills it.
            BaseApplication.ChoseMap.clear();
            ly_shijuan.setVisibility(View.VISIBLE);
            ly_dajishi.setVisibility(View.VISIBLE);
        } else {
            ly_shijuan.setVisibility(View.GONE);
            ly_dajishi.setVisibility(View.GONE);
        }
        tv_shijianname.setText(intent.getStringExtra("test_name"));

        // The loading dialog stays up until MyHandler handles the reply and dismisses it.
        dialog = Dialog_Factory.loadDialogBlack(Activity_DaTiKa_DaTi.this, "加载中..");
        if (dati) {
            http_shijian_info();
        } else {
            http_datalist();
        }


        // The layout manager is set after the request starts. The adapter is attached only when
        // get_datalist parses a non-empty list.
        LinearLayoutManager manager2 = new LinearLayoutManager(Activity_DaTiKa_DaTi.this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager2);
        recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(Activity_DaTiKa_DaTi.this, 10)));

    }

    @Override
    public void onClick(View v) {

    }

    //获取试卷开始答题信息
    private void http_shijian_info() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("testId", test_id);
            // The timestamp is the Utils.dateToStamp value for the current time, integer-divided
            // by 1000 and sent as text.
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_3("Examnew/getTestpaper", map);
        } catch (Exception e) {

        }

    }

    /**
     * On errcode 0 it stores the session ids and chains straight to the question-list request,
     * opening a fresh loading dialog because MyHandler dismissed the previous one. Any other
     * errcode changes nothing on screen, and malformed JSON shows the retry view.
     */
    private void get_shijian_info(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errcode = json.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                resultId = json.getJSONObject("data").getString("resultId");
                begin_time = json.getJSONObject("data").getString("begin_time");
                dialog = Dialog_Factory.loadDialogBlack(Activity_DaTiKa_DaTi.this, "加载中..");
                http_datalist();
            }
        } catch (JSONException e) {
            tv_nodata.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }

    }

    //获取答题列表数据
    private void http_datalist() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("test_id", test_id);
            // from tells the two modes apart in the request: 1 for answering, the other value for
            // review.
            if (dati) {
                map.put("from", "1");
            } else {
                map.put("from", "2 ");
            }
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // The reply is handled by get_datalist under message 201.
            httpUtils.httpUtils("Examnew/getTestVipItem", map);
        } catch (Exception e) {

        }
    }

    private void get_datalist(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errcode = json.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Type type = new TypeToken<Entity_DaTiKa_Modlue_DaTi>() {
                }.getType();
                Entity_DaTiKa_Modlue_DaTi dataBean = gson.fromJson(result, type);
                // The old list is emptied before the field is pointed at the freshly parsed one.
                datalist.clear();
                datalist = dataBean.getData();

                // An empty result shows tv_nodata, which also serves as the tap-to-retry control.
                if (datalist.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    String tag = "";
                    if (dati) {
                        tag = "1";
                    } else {
                        tag = "2";
                    }
                    adapter = new Adapter_DaTiKa_ShiJuan_DaTi(Activity_DaTiKa_DaTi.this, datalist, tag);
                    recyclerview.setAdapter(adapter);
                    if (dati) {
                        // The first item's getCountDown() is taken as the remaining seconds for
                        // the whole paper. For example, 3600 feeds the display and becomes a
                        // 3,600,000 ms TimeCount ticking once per second.
                        tv_daojishi.addTime(datalist.get(0).getCountDown());
                        tv_daojishi.start();
                        time = new TimeCount(datalist.get(0).getCountDown() * 1000, 1000);
                        time.start();

                        //处理已经录入的答案
                        for (int i = 0; i < datalist.size(); i++) {
                            if (Utils.isEmpty(datalist.get(i).getUserChoices()) || datalist.get(i).getUserChoices().equals("Z")) {
                                BaseApplication.ChoseMap.put(i, "0");
                            } else {
                                BaseApplication.ChoseMap.put(i, "1");
                                // For type 2 items, the comma-separated letters become zero-based
                                // indexes taken from the first character of each part. For
                                // example, "A,C" gives 'A'-65=0 and 'C'-65=2, so [0, 2] is stored
                                // through setMy_chose.
                                if (datalist.get(i).getType() == 2) {
                                    String[] chose = datalist.get(i).getUserChoices().split(",");
                                    if (chose != null && chose.length > 0) {
                                        List<Integer> chose_int = new ArrayList<>();
                                        for (int j = 0; j < chose.length; j++) {
                                            char s = chose[j].charAt(0);
                                            int s_int = s - 65;
                                            chose_int.add(s_int);
                                        }
                                        datalist.get(i).setMy_chose(chose_int);
                                    }
                                }
                            }
                        }
                    }

                }

            }
        } catch (JSONException e) {
            tv_nodata.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }

    }

    //检查是否有未做题目
    public String check_done() {
        String done = "";
        if (datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                if (Utils.isEmpty(datalist.get(i).getUserChoices())) {
                    done += (","+i);
                }
            }

            if (!Utils.isEmpty(done)) {
                done = done.substring(1);
            }

        }
        return done;
    }

    //检查后提交
    public void show_no_done_tijiao_window() {
        // In this dialog the cancel slot is labelled to submit now and the ok slot to check the
        // paper, so the callbacks below act on those labels rather than on their method names.
        Dialg_Common_Confirm.Entity_Dialog dialog = new Dialg_Common_Confirm.Entity_Dialog();
        dialog.setStr_content("存在未作答试题，是否交卷？");
        dialog.setStr_title("提交试卷");
        dialog.setStr_cancel_btn("立即提交");
        dialog.setStr_ok_btn("检查试卷");
        Dialg_Common_Confirm dialg_zhiding = new Dialg_Common_Confirm(Activity_DaTiKa_DaTi.this, dialog);
        dialg_zhiding.dialog();
        dialg_zhiding.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
            @Override
            public void ok() {
                //检查
                startActivity(new Intent(Activity_DaTiKa_DaTi.this, Activity_DaTiKa_DaTiKa.class));
            }

            @Override
            public void cancel() {
                //提交
                Activity_DaTiKa_DaTi.this.dialog = Dialog_Factory.loadDialogBlack(Activity_DaTiKa_DaTi.this, "加载中..");
                // Unanswered items are not checked again here; tijiao_http sends them as Z.
                tijiao_http();
            }
        });
    }

    //提交弹出窗
    public void show_tijiao_window() {
        // The ok callback submits and cancel only closes the dialog.
        Dialog_TiJiaoShiJuan dialog = new Dialog_TiJiaoShiJuan(Activity_DaTiKa_DaTi.this, "点击提交试卷，结束答题", "1");
        dialog.setButtonText("取消", "提交试卷");
        dialog.setOnAlertListener(new Dialog_Center.AlertListener() {
            @Override
            public void ok() {
                //提交
                Activity_DaTiKa_DaTi.this.dialog = Dialog_Factory.loadDialogBlack(Activity_DaTiKa_DaTi.this, "加载中..");
                tijiao_http();
            }

            @Override
            public void cancel() {
            }
        });
        dialog.dialog();
    }

    //提交做题答案
    private void tijiao_http() {
        // Clearing first keeps a repeated submission from sending duplicate entries.
        record_map_list.clear();
        for (int i = 0; i < datalist.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("question_id", datalist.get(i).getQuestion_id());
            map.put("answer", datalist.get(i).getAnswer());
            if (Utils.isEmpty(datalist.get(i).getUserChoices())) {
                //未作答的题目提交Z
                map.put("user_answer", "Z");
            } else {
                map.put("user_answer", datalist.get(i).getUserChoices());
            }
            map.put("item_id", datalist.get(i).getId());
            map.put("sort", datalist.get(i).getSort());
            record_map_list.add(map);
        }
        try {
            Map<String, String> map = new HashMap<>();
            map.put("test_id", test_id);
            map.put("begin_time", begin_time);
            map.put("result_id", resultId);
            // contents is a JSON array with question_id, answer, user_answer, item_id and sort for
            // each item, in list order.
            map.put("contents", new Gson().toJson(record_map_list));
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // The reply is handled by get_tijiao under message 202.
            httpUtils.httpUtils_2("Examnew/submitAnswerAll", map);
        } catch (Exception e) {

        }
    }

    /**
     * On success it shows the server msg and returns RESULT_OK with op "refersh". A non-zero
     * errcode only shows msg and keeps the screen open so the user can submit again.
     */
    private void get_tijiao(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errcode = json.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Toast.makeText(Activity_DaTiKa_DaTi.this, json.getString("msg"), Toast.LENGTH_SHORT).show();

                finishActivity("refersh");
            } else {
                Toast.makeText(Activity_DaTiKa_DaTi.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * 退出
     * */
    public void diglog_tuichu() {
        // Only answering mode asks for confirmation. Review mode finishes without setting a
        // result.
        if (dati) {
            Dialg_Common_Confirm.Entity_Dialog dialog = new Dialg_Common_Confirm.Entity_Dialog();
            dialog.setStr_content("退出将不保留本次作答记录是否离开？");
            dialog.setStr_title("退出");
            dialog.setStr_cancel_btn("确定离开");
            dialog.setStr_ok_btn("暂不离开");
            Dialg_Common_Confirm dialg_zhiding = new Dialg_Common_Confirm(Activity_DaTiKa_DaTi.this, dialog);
            dialg_zhiding.dialog();
            dialg_zhiding.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                @Override
                public void ok() {

                }

                // The cancel slot is labelled to leave, so leaving happens here and returns
                // RESULT_OK with an empty op, while ok just closes the dialog.
                @Override
                public void cancel() {
                    finishActivity("");
                }
            });
        } else {
            finish();
        }
    }

    /**
     * op tells the caller how the session ended: "refersh" after a successful submission, "" when
     * the user left.
     */
    public void finishActivity(String op) {
        Intent intent = new Intent();
        intent.putExtra("op", op);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press so the activity isn't finished directly; the exit confirmation
        // decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            diglog_tuichu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tracks the paper's time limit, warning at the 15-minute mark and submitting when it ends.
     */
    class TimeCount extends CountDownTimer {
        /**
         * //millisInFuture 总时长
         * //countDownInterval 时间间隔
         *
         * @param millisInFuture
         * @param countDownInterval
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Submission starts at once without waiting for a tap on the notice, and no loading
            // dialog is opened.
            new Dialog_GongGao(Activity_DaTiKa_DaTi.this).dialog("考试时间到，请提交试卷。", "提交试卷", "提交试卷");
            tijiao_http();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            //millisUntilFinished-剩余时间
            int m_time = (int) Math.round(millisUntilFinished / 1000.0);
            if (m_time == 900) {
                //弹天给提示
                new Dialog_GongGao(Activity_DaTiKa_DaTi.this).dialog("距离考试时间还有15分钟。", "提示");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this activity's requests through MyHttpUtils_TiKu and stops TimeCount, so
        // onFinish can't submit after the screen is gone.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(Activity_DaTiKa_DaTi.this);
        }
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 自定义handler，防止内存泄漏问题
     */
    private class MyHandler extends Handler {
        //对Handler添加弱引用
        private WeakReference<Activity_DaTiKa_DaTi> mWeakReference;

        public MyHandler(Activity_DaTiKa_DaTi activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // The loading dialog is dismissed for every message before dispatch, including
                // codes not listed below.
                Dialog_Factory.dialogDismiss(Activity_DaTiKa_DaTi.this, dialog);
                switch (msg.what) {
                    case 201:
                        //答题列表
                        get_datalist(msg.obj.toString());
                        break;
                    case 202:
                        //提交结果
                        get_tijiao(msg.obj.toString());
                        break;
                    case 203:
                        //试卷开始答题信息
                        get_shijian_info(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
