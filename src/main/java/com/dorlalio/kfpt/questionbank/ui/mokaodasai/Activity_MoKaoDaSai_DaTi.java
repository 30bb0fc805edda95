/*
 * Runs a timed mock-competition exam on top of the shared exam-paper activity. It reads the paper
 * id, duration and start page from the launching intent, fetches a result id first when none was
 * passed, then loads the questions into one ViewPager fragment each and submits all answers in one
 * request. A start time kept in SharedPreferences under "MOCK"+test_id lets the remaining time
 * carry over when the screen is left and reopened. Server replies reach MyHandler as message codes
 * 201 to 204, which route to the parsing methods. Answers are read from BaseApplication.ChoseMap
 * by question position, both to count blanks and to build the submission.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.entity.Entity_MeiRiYiLian_TestContent;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TestPaperInfo;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_DaTi_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_KaoShi_DaTi_DB;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.SPUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.KaoShi_CountDownTimerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：  答题Activity  模拟大赛调用
 */
public class Activity_MoKaoDaSai_DaTi extends Activity_TiKu_DaTi_ShiJuan {
    /**
     * Raw paper response. It stays null until get_shijuan parses a successful reply, which is why
     * show_tijiao_window returns early while it is null.
     */
    Entity_MeiRiYiLian_TestContent entity_meiRiYiLian_testContent;
    private MyHttpUtils_TiKu httpUtils = null;
    private MyHandler mMyHandler;
    /**
     * Server id of the paper. It also forms the SharedPreferences key "MOCK"+test_id, which holds
     * the exam start time in seconds.
     */
    private String test_id = "";

    /**
     * Id of this attempt. When the intent gives no value above zero, get_paper_info fills it from
     * Examnew/testDetails before the questions are requested. It is sent with the submission and
     * passed to the report screen.
     */
    private String result_id = "";
    private LinearLayout ly_tijiao_shijuan;//提交试卷

    private String yati_id = "";
    /**
     * When true, yati_id becomes chapterID, and the report screen is not opened after submission.
     */
    private boolean is_taojuan = false;

    KaoShi_CountDownTimerView tv_daojishi;
    String shichang = "";
    private TimeCount time;
    /**
     * Remaining exam time in milliseconds. It defaults to 30 minutes, is recomputed in initData
     * and onResume from the stored start time, and is set to 0 once less than one minute is left.
     */
    private long i_shichang = 1000 * 60 * 30;
    int i_tijiao_window_num = 0;
    /**
     * True when the submission was caused by time running out. get_shangchuan_result then shows
     * the time-over dialog instead of finishing at once. A successful paper load clears it.
     */
    boolean b_time_over_window = false;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acticity_mokaodasai_dati, null);
    }

    @Override
    protected void findViewById() {
        super.findViewById();
        tv_daojishi = findViewById(R.id.tv_daojishi);
        ly_tijiao_shijuan = findViewById(R.id.ly_tijiao_shijuan);
    }

    private List<String> choeselist = new ArrayList<>();
    private Boolean isinit = false;

    @Override
    protected void initData() {
        // Clears the shared answer map so answers from an earlier paper cannot reach
        // check_dont_done or send_answer. get_shijuan refills it by position.
        BaseApplication.ChoseMap.clear();
        intent = getIntent();
        isinit = true;
        model = "2";
        b_dati_action = false;
        source = 10;//模拟大赛
        name = intent.getStringExtra("title");
        test_id = intent.getStringExtra("test_id");
        shichang = intent.getStringExtra("shichang");
        // The shichang extra is the duration in whole minutes, so "45" gives 45*60*1000 =
        // 2,700,000 ms. Integer.valueOf throws if the extra is missing or not a number.
        i_shichang = Integer.valueOf(shichang) * 60 * 1000;
        result_id = intent.getStringExtra("result_id");
        start_pos = intent.getStringExtra("start_pos");//开始题目
        // Without a start position the pager opens on index 0. get_shijuan parses this string with
        // Integer.parseInt.
        if (new EmptyUtil().isEmpty(start_pos)) {
            start_pos = "0";
        }
        yati_id = intent.getStringExtra("yati_id");
        is_taojuan = intent.getBooleanExtra("is_taojuan", false);
        // chapterID and unitID feed DB_Utils.makeupId in get_shijuan, so they decide which locally
        // stored answers are matched to each question.
        if (is_taojuan) {//yati_id为chapterID,test_id为unitID
            chapterID = yati_id;
            unitID = test_id;
        } else {
            chapterID = "";
            unitID = test_id;
        }
        // Only the first opening of this paper stores the current time in seconds. Later openings
        // keep that value, so the remaining time counts from the first start.
        if (SPUtils.get(Activity_MoKaoDaSai_DaTi.this, "MOCK" + test_id, "").equals("")) {
            SPUtils.put(Activity_MoKaoDaSai_DaTi.this, "MOCK" + test_id, System.currentTimeMillis() / 1000 + "");
        } else {
            // Example with shichang "30" and a stored start of 1000 s: endTime = 1,000,000 +
            // 1,800,000 = 2,800,000 ms. From 2,740,000 ms onward, inside the last minute, the
            // remaining time is 0. At 2,000,000 ms it is 800,000 ms.
            long totalTime = Long.valueOf(shichang) * 60;
            long startTime = Long.valueOf(SPUtils.get(Activity_MoKaoDaSai_DaTi.this, "MOCK" + test_id, "").toString());
            long endTime = startTime * 1000 + totalTime * 1000;
            if (System.currentTimeMillis() > endTime - 1 * 60 * 1000) {
                i_shichang = 0;
            } else {
                i_shichang = endTime - System.currentTimeMillis();
            }
        }
        titleName.setText(name);
        sm_ly.setEnableLoadMore(false);//关闭上拉
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        // The timer takes the remaining time just computed. get_shijuan starts it only after the
        // questions load, and only when time remains.
        time = new TimeCount(i_shichang, 1000);
        // Without a positive result_id, the paper details request (reply 204) runs first to obtain
        // one. Otherwise the question list is requested directly (reply 203).
        if (!Utils.isStrGreaterZero(result_id)) {
            dialog = Dialog_Factory.loadDialogBlack(Activity_MoKaoDaSai_DaTi.this, "加载中..");
            paper_info_http();
        } else {
            dialog = Dialog_Factory.loadDialogBlack(Activity_MoKaoDaSai_DaTi.this, "加载中..");
            shijuan_http();
        }
        // The warning about leaving appears only while exam time remains.
        if (i_shichang > 0) {
            new Dialog_GongGao(Activity_MoKaoDaSai_DaTi.this).dialog("考试期间离开、退出可能会导致您的考试失败！", "温馨提示");
        }

    }


    @Override
    protected void setListener() {
        super.setListener();
        ly_datika.setOnClickListener(view -> {
            // Ignores taps before the questions are loaded, or when the current page index is not
            // inside datalist.
            if (Utils.isEmpty(datalist + "")) {
                return;
            }
            if (datalist.size() <= viewpager.getCurrentItem()) {
                return;
            }
            intent = new Intent(Activity_MoKaoDaSai_DaTi.this, Activity_DaTi_DaTiKa.class);
            intent.putExtra("wiezhi", viewpager.getCurrentItem() + "");//当前位置
            intent.putExtra("changdu", changdu + "");
            intent.putExtra("page", "0");
            // Opens the answer card. The current page index and the question count are passed as
            // strings, with request code 1.
            startActivityForResult(intent, 1);

        });

        ly_tijiao_shijuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_tijiao_window();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the remaining time on every resume with the same rule as initData, so time
        // spent away from the screen is counted.
        if (!SPUtils.get(Activity_MoKaoDaSai_DaTi.this, "MOCK" + test_id, "").equals("") && !Utils.isEmpty(shichang)) {
            long totalTime = Long.valueOf(shichang) * 60;
            long startTime = Long.valueOf(SPUtils.get(Activity_MoKaoDaSai_DaTi.this, "MOCK" + test_id, "").toString());
            long endTime = startTime * 1000 + totalTime * 1000;
            if (System.currentTimeMillis() > endTime - 1 * 60 * 1000) {
                i_shichang = 0;
            } else {
                i_shichang = endTime - System.currentTimeMillis();
            }
        }
        // A timer is built and started here only when none exists. An existing TimeCount is not
        // restarted with the recomputed value.
        if (time == null) {
            time = new TimeCount(i_shichang, 1000);
            time.start();
        }
        // The visible countdown view gets the remaining seconds. It runs apart from TimeCount,
        // which drives the automatic submission.
        tv_daojishi.addTime((int) (i_shichang / 1000));
        tv_daojishi.start();
    }

    //提交试卷确认框，存在未作答试题时可查看答题卡
    public void show_tijiao_window() {
        // Nothing can be submitted until the paper has loaded.
        if (entity_meiRiYiLian_testContent == null) {
            return;
        }
        int i = check_dont_done();
        // With no blank answers, the ok button submits. With blanks, the buttons swap roles: ok
        // opens the answer card and cancel submits anyway.
        if (i == 0) {
            Dialg_Common_Confirm.Entity_Dialog dialog = new Dialg_Common_Confirm.Entity_Dialog();
            dialog.setStr_title("提交试卷");
            dialog.setStr_content("确定提交试卷？");
            dialog.setStr_ok_btn("提交试卷");
            dialog.setStr_cancel_btn("我再看看");
            Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(Activity_MoKaoDaSai_DaTi.this, dialog);
            dialg_common_confirm.dialog();
            dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                @Override
                public void ok() {
                    // The loading dialog is stored in the activity field so MyHandler can dismiss
                    // it when the submit reply (201) arrives.
                    Activity_MoKaoDaSai_DaTi.this.dialog = Dialog_Factory.loadDialogBlack(Activity_MoKaoDaSai_DaTi.this, "加载中..");
                    send_answer();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            Dialg_Common_Confirm.Entity_Dialog dialog = new Dialg_Common_Confirm.Entity_Dialog();
            dialog.setStr_title("提交试卷");
            dialog.setStr_content("确定提交试卷？当前存在" + i + "道未作答试题！");
            dialog.setStr_ok_btn("查看答题卡");
            dialog.setStr_cancel_btn("坚持提交");
            Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(Activity_MoKaoDaSai_DaTi.this, dialog);
            dialg_common_confirm.dialog();
            dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                @Override
                public void ok() {//查看答题卡(跳转到答题卡)
                    intent = new Intent(Activity_MoKaoDaSai_DaTi.this, Activity_DaTi_DaTiKa.class);
                    intent.putExtra("wiezhi", viewpager.getCurrentItem() + "");//当前位置
                    intent.putExtra("changdu", changdu + "");
                    intent.putExtra("page", "0");
                    startActivityForResult(intent, 1);
                }

                @Override
                public void cancel() {//直接提交试卷
                    Activity_MoKaoDaSai_DaTi.this.dialog = Dialog_Factory.loadDialogBlack(Activity_MoKaoDaSai_DaTi.this, "加载中..");
                    send_answer();
                }
            });
        }

    }

    @Override
    public void dati_action() {
        //最后一道题作答后弹出提交确认框
        if (viewpager.getCurrentItem() == changdu - 1) {
            show_tijiao_window();
        }
    }

    @Override
    public void shijuan_http() {
        try {
            // Requests the question list; the reply comes back as message 203. The timestamp is
            // the current time in seconds. Any exception while building or sending the request is
            // swallowed.
            Map<String, String> pairs = new HashMap<>();
            pairs.put("testId", test_id);
            pairs.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_3("Examnew/getItem", pairs);
        } catch (Exception e) {

        }
    }

    private void get_shijuan(String result) {
        Log.e("time", "get_shijuan");
        try {
            // On errcode "0", this fills ChoseMap from the local answer records, builds the
            // fragments, places the pager and starts both timers. If no time remains, it submits
            // immediately.
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");//请求错误代码  0表示无错误，可以正常提示data数据
            if (errcode.equals("0") || errcode == "0") {
                //获取到试卷数据
                entity_meiRiYiLian_testContent = new Gson().fromJson(result, new TypeToken<Entity_MeiRiYiLian_TestContent>() {
                }.getType());
                b_time_over_window = false;
                //获取结束关闭下拉
                sm_ly.setEnableRefresh(false);//关闭下拉
                // An empty paper shows the no-data view and hides the pager and bottom bar.
                // changdu becomes 0.
                if (entity_meiRiYiLian_testContent.getData().size() == 0) {
                    changdu = 0;
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly_dibu.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                } else {
                    changdu = entity_meiRiYiLian_testContent.getData().size();
                    for (int i = 0; i < entity_meiRiYiLian_testContent.getData().size(); i++) {
                        // The record key combines subject, source 10, chapterID, unitID and the
                        // item id. Index i in ChoseMap follows the order of getData(), which
                        // send_answer relies on when it reads answers back.
                        String soucang_id = DB_Utils.makeupId(
                                TiKuUtils.getSubjectId(Activity_MoKaoDaSai_DaTi.this), source + "", chapterID, unitID, entity_meiRiYiLian_testContent.getData().get(i).getId());
                        //获取答案情况
                        String resjsons = TiKuDaTiJiLuControll.getInstance(this).findAnswerById(soucang_id);
                        // A question with no stored answer gets "" rather than null, so
                        // check_dont_done counts it as unanswered and can compare it safely.
                        if (Utils.isEmpty(resjsons)) {
                            resjsons = "";
                        }
                        BaseApplication.ChoseMap.put(i, resjsons);
                    }

                    // Rebuilds entity_keMuLianXi and datalist in the same order as the raw data,
                    // so pager positions line up with ChoseMap indexes.
                    handleData();
                    //整理后的试卷保存到本地以便查看解析使用
                    UserData.set_ShiJuanContent(this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                    fragment_list.clear();
                    for (int i = 0; i < entity_keMuLianXi.getData().size(); i++) {
                        // Each fragment receives only its position and context strings as
                        // arguments.
                        Bundle bundle = new Bundle();
                        bundle.putString("position", i + "");
                        bundle.putString("page", page + "");
                        bundle.putString("changdu", changdu + "");
                        bundle.putString("chapterID", chapterID);
                        bundle.putString("unitID", unitID);
                        bundle.putInt("source", source);
                        Fragment_KaoShi_DaTi_DB fragment = new Fragment_KaoShi_DaTi_DB();
                        fragment.setArguments(bundle);
                        fragment_list.add(fragment);
                    }
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));

                    // flag and current belong to the parent class. Index datalist.size() is one
                    // past the last page, and ViewPager clamps it to the last page. Otherwise
                    // current - 1 is used as the page index.
                    if (flag.equals("DTK")) {//在答题卡点击跳转
                        if (current == 0) {
                            viewpager.setCurrentItem(datalist.size());
                        } else {
                            viewpager.setCurrentItem(current - 1);
                        }
                    } else if (flag.equals("TR")) {
                        //跳到最后一页
                        Log.e("pagescroll", "111111");
                        viewpager.setCurrentItem(datalist.size());
                    } else if (flag.equals("TL")) {
                        viewpager.setCurrentItem(0);
                    } else {
                        if (fragment_list.size() > 0) {
                            viewpager.setCurrentItem(Integer.parseInt(start_pos));
                        }
                    }

                    // After a 50 ms sleep on a background thread, onProgressUpdate runs on the
                    // main thread and calls change_page_status on the fragment now current. This
                    // moves that call to a later main-thread pass instead of running it directly
                    // here.
                    new AsyncTask<Integer, String, String>() {
                        @Override
                        protected String doInBackground(Integer... integers) {
                            try {
                                Thread.sleep(50);
                                publishProgress("0");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... values) {
                            ((Fragment_KaoShi_DaTi_DB) fragment_list.get(viewpager.getCurrentItem())).change_page_status();
                        }
                    }.execute(0);
                    // A new page listener is added on each successful load.
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
                    tv_nodata.setVisibility(View.GONE);
                    ly_dibu.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                    // The countdown view and TimeCount start only once the questions are shown.
                    // TimeCount is skipped at zero time, because a CountDownTimer started with no
                    // time calls onFinish at once, and the branch below already submits.
                    tv_daojishi.addTime((int) (i_shichang / 1000));
                    tv_daojishi.start();
                    tv_daojishi.setVisibility(View.VISIBLE);
                    if (i_shichang > 0) {
                        time.start();
                    }
                }
                // Time already used up, meaning within the last minute of the stored end, submits
                // straight away. It is flagged as time-over so the reply shows the dialog. This
                // runs for an empty paper too.
                if (i_shichang == 0) {
                    b_time_over_window = true;
                    dialog = Dialog_Factory.loadDialogBlack(Activity_MoKaoDaSai_DaTi.this, "加载中..");
                    send_answer();
                }
            } else {
                Toast.makeText(Activity_MoKaoDaSai_DaTi.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void paper_info_http() {
        try {
            // Requests the paper details; the reply comes back as message 204. This endpoint takes
            // the key "test_id", while getItem takes "testId".
            Map<String, String> pairs = new HashMap<>();
            pairs.put("test_id", test_id);
            pairs.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_4("Examnew/testDetails", pairs);
        } catch (Exception e) {

        }
    }

    private void get_paper_info(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");//请求错误代码  0表示无错误，可以正常提示data数据
            if (errcode.equals("0") || errcode == "0") {
                Entity_TestPaperInfo entity_testPaperInfo = new Gson().fromJson(result, new TypeToken<Entity_TestPaperInfo>() {
                }.getType());
                // Only a resultId above zero continues. It is stored and chained into shijuan_http
                // with a new loading dialog, because MyHandler dismissed the previous one.
                if (entity_testPaperInfo.getData() != null && Utils.isStrGreaterZero(entity_testPaperInfo.getData().getResultId())) {
                    result_id = entity_testPaperInfo.getData().getResultId();
                    dialog = Dialog_Factory.loadDialogBlack(Activity_MoKaoDaSai_DaTi.this, "加载中..");
                    shijuan_http();
                } else {
                    Utils.showtoast(Activity_MoKaoDaSai_DaTi.this, "未获取有效的试卷ResultId");
                }
            } else {
                Utils.showtoast(Activity_MoKaoDaSai_DaTi.this, jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleData() {//拼装试卷数据
        // Copies each server question, in order, into the practice DataBean type used by the pager
        // fragments. A question with no analysis gets a placeholder text, and each bean is marked
        // to show details. datalist is replaced with a new list on every call.
        entity_keMuLianXi = new Entity_KeMuLianXi();
        entity_keMuLianXi.setErrcode("0");
        entity_keMuLianXi.setMsg("成功");
        entity_keMuLianXi.setStr("");
        datalist = new ArrayList<>();
        if (entity_meiRiYiLian_testContent.getData() != null && entity_meiRiYiLian_testContent.getData().size() > 0) {
            for (int i = 0; i < entity_meiRiYiLian_testContent.getData().size(); i++) {
                Entity_MeiRiYiLian_TestContent.DataBean tbean = entity_meiRiYiLian_testContent.getData().get(i);
                Entity_KeMuLianXi.DataBean bean = new Entity_KeMuLianXi.DataBean();

                bean.setId(tbean.getId());
                bean.setSort(tbean.getSort());
                bean.setTest_id(tbean.getTest_id());
                bean.setQid(tbean.getQuestion_id());

                bean.setQuestion(tbean.getQuestion());
                bean.setAnswer(tbean.getAnswer());
                bean.setType(tbean.getType());
                bean.setStem_id(tbean.getStem_id());
                if (Utils.isEmpty(tbean.getAnalysis())) {
                    tbean.setAnalysis("暂无解析");
                }
                bean.setAnalysis(tbean.getAnalysis());

                //显示状态，收藏状态等
                bean.setStates(tbean.getStates());

                bean.setChoices(tbean.getChoices());
                bean.setStem(tbean.getStem());
                bean.setBegin_time(tbean.getBegin_time());
                bean.setType_name(tbean.getType_name());
                bean.setChoice_type_name(tbean.getChoice_type_name());
                bean.setStem_type_name(tbean.getStem_type_name());
                bean.setB_jiexi_datadetails(true);//是否显示详情界面
                datalist.add(bean);
            }
        }
        entity_keMuLianXi.setData(datalist);
    }


    //填写答案之后，返回统计未完成数量
    private int check_dont_done() {
        String answer;//用户答案
        // Counts ChoseMap entries equal to "". For example, five questions with two blanks return
        // 2.
        int num = 0;
        Set<Integer> set = BaseApplication.ChoseMap.keySet();
        for (Integer i : set) {
            answer = BaseApplication.ChoseMap.get(i);
            if (answer.equals("")) {
                num = num + 1;
            }
        }
        return num;
    }

    //    收藏  http
    @Override
    public void Collection(String tag, String id) {
        try {
            // Sends a favourite toggle for a question in the current subject; the reply comes back
            // as message 202.
            Map<String, String> params = new HashMap<>();
            params.put("question_type", tag);
            params.put("question_id", id);
            params.put("subject", TiKuUtils.getSubjectId(Activity_MoKaoDaSai_DaTi.this));
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("Subject/collect", params);
        } catch (Exception e) {

        }
    }

    private void get_Collection(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");//请求错误代码  0表示无错误，可以正常提示data数据
            if (!errcode.equals("0") && errcode != "0") {
                Toast.makeText(Activity_MoKaoDaSai_DaTi.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            } else {
                // The reply flips the current page's states between "0" (not collected) and "1",
                // shows the matching toast and refreshes the star. It reads the page that is
                // current when the reply arrives, not when the tap happened.
                if (datalist.size() >= viewpager.getCurrentItem()) {
                    if (datalist.get(viewpager.getCurrentItem()).getStates().equals("0")) {
                        Toast.makeText(Activity_MoKaoDaSai_DaTi.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("1");
                    } else {
                        Toast.makeText(Activity_MoKaoDaSai_DaTi.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("0");
                    }
                    change_shoucang_status(viewpager.getCurrentItem());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //提交全部答案
    private void send_answer() {
        // Builds one map per question in data order. user_answer comes from ChoseMap at the same
        // index, next to the question id, correct answer, item id and sort.
        List<Map<String, Object>> sendstrings = new ArrayList<>();
        for (int i = 0; i < entity_meiRiYiLian_testContent.getData().size(); i++) {
            Map<String, Object> param = new HashMap<>();
            param.put("question_id", entity_meiRiYiLian_testContent.getData().get(i).getQuestion_id());
            param.put("user_answer", BaseApplication.ChoseMap.get(i));
            param.put("answer", entity_meiRiYiLian_testContent.getData().get(i).getAnswer());
            param.put("item_id", entity_meiRiYiLian_testContent.getData().get(i).getId());
            param.put("sort", entity_meiRiYiLian_testContent.getData().get(i).getSort());
            sendstrings.add(param);
        }
        // A local copy of the answers is saved before the request is sent.
        UserData.set_meiriyilian_shijuan_tijiao(Activity_MoKaoDaSai_DaTi.this, gson.toJson(sendstrings.toArray()));
        try {
            Map<String, String> pairs = new HashMap<>();
            pairs.put("result_id", result_id);
            pairs.put("test_id", test_id);
            // begin_time is the start time in seconds stored on the first opening.
            pairs.put("begin_time", SPUtils.get(Activity_MoKaoDaSai_DaTi.this, "MOCK" + test_id, "").toString());
            pairs.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            pairs.put("contents", gson.toJson(sendstrings));
            // The reply comes back as message 201.
            httpUtils.httpUtils("Examnew/submitAnswerAll", pairs);
        } catch (Exception e) {

        }
    }

    private void get_shangchuan_result(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (!errcode.equals("0") && errcode != "0") {
                Toast.makeText(Activity_MoKaoDaSai_DaTi.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            } else {

                // A reply without a "data" object throws JSONException here. It is caught, so no
                // navigation happens.
                jsonObject.getJSONObject("data");
                Log.e("mock", "get_shangchuan_result");
                // A time-over submission waits for the user to acknowledge the dialog before
                // leaving.
                if (b_time_over_window) {
                    show_time_over();
                } else {
                    // Only a paper that is not a set paper opens the report. Both paths return
                    // RESULT_OK and finish.
                    if (!is_taojuan) {
                        intent = new Intent(Activity_MoKaoDaSai_DaTi.this, Activity_MoKaoBaoGao.class);
                        intent.putExtra("id", test_id);
                        intent.putExtra("result_id", result_id);
                        startActivity(intent);
                    }
                    intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void if_lord_or_refresh(String status) {
        // status is parsed as a page index and the pager jumps to it.
        viewpager.setCurrentItem(Integer.parseInt(status));
    }

    @Override
    public void get_count_http() {

    }

    @Override
    public void tijiao_wrong(Map<String, String> params) {

    }

    public void show_time_over() {
        // On ok, it leaves the same way as a normal submission: report screen unless is_taojuan,
        // then RESULT_OK and finish.
        Dialog_GongGao dialog_gongGao = new Dialog_GongGao(Activity_MoKaoDaSai_DaTi.this);
        dialog_gongGao.dialog("考试时间到，请提交试卷。", "提示");
        dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
            @Override
            public void ok() {
                if (!is_taojuan) {
                    intent = new Intent(Activity_MoKaoDaSai_DaTi.this, Activity_MoKaoBaoGao.class);
                    intent.putExtra("id", test_id);
                    intent.putExtra("result_id", result_id);
                    startActivity(intent);
                }
                intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    /**
     * 退出确认框
     */
    @Override
    public void diglog_tuichu() {
        // ok keeps the user on the exam. cancel leaves with RESULT_OK without submitting. The
        // stored start time stays, so on return the time keeps counting from the first opening.
        Dialg_Common_Confirm.Entity_Dialog dialog = new Dialg_Common_Confirm.Entity_Dialog();
        dialog.setStr_title("退出");
        dialog.setStr_content("考试正在进行是否离开？");
        dialog.setStr_ok_btn("暂不离开");
        dialog.setStr_cancel_btn("确定离开");
        Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(Activity_MoKaoDaSai_DaTi.this, dialog);
        dialg_common_confirm.dialog();
        dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
            @Override
            public void ok() {

            }

            @Override
            public void cancel() {
                intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this activity's pending requests and stops TimeCount, so onFinish cannot submit
        // after the screen is destroyed.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
        if (time != null) {
            time.cancel();
        }
        Log.e("mock", "onDestroy");
    }


    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次 onTick()
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When time runs out, it submits automatically and flags the result as time-over.
            b_time_over_window = true;
            dialog = Dialog_Factory.loadDialogBlack(Activity_MoKaoDaSai_DaTi.this, "加载中..");
            send_answer();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Only logs; the on-screen countdown is handled by tv_daojishi.
            Log.e("time", "onTick" + millisUntilFinished);
        }
    }

    /**
     * 滑动切换Fragment监听  添加的是fragment的list
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Repeats setCurrentItem with the selected position, then refreshes the favourite
            // state of the fragment now shown.
            if (fragment_list.size() > 0) {
                viewpager.setCurrentItem(position);
                ((Fragment_KaoShi_DaTi_DB) fragment_list.get(viewpager.getCurrentItem())).set_ShouCang_Status();
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // isScrolled belongs to the parent class. A swipe that settles onto the last page
            // passes through SETTLING, which sets it true, so no prompt appears. A drag at the
            // last page that cannot move returns to IDLE with it still false, and that shows the
            // submit dialog.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    //判断是否当前是最后一页，且是否已经向右滚动过一次
                    if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1 && !isScrolled) {
                        show_tijiao_window();
                    }
                    isScrolled = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    isScrolled = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    isScrolled = true;
                    break;

            }
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_MoKaoDaSai_DaTi> mWeakReference;

        public MyHandler(Activity_MoKaoDaSai_DaTi pActivity) {
            mWeakReference = new WeakReference<>(pActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // Every reply first dismisses the loading dialog and ends the refresh state, then
                // dispatches on the code.
                Dialog_Factory.dialogDismiss(Activity_MoKaoDaSai_DaTi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 202:
                        get_Collection(msg.obj.toString());
                        break;

                    case 203:
                        // The raw paper JSON is also kept in the parent's jsonstr field.
                        jsonstr = msg.obj.toString();
                        get_shijuan(msg.obj.toString());
                        break;

                    case 204:
                        get_paper_info(msg.obj.toString());
                        break;

                    case 201:
                        get_shangchuan_result(msg.obj.toString());
                        break;
                    default:
                        break;
                }

            }
        }
    }

}
