/*
 * Runs a timed exam screen. initData reads the test id, title and duration from the launching
 * intent, builds a CountDownTimer and requests the question list through MyHttpUtils_TiKu. Replies
 * come back on MyHandler by message code (204 paper, 202 collect toggle, 201 submit) and go to the
 * matching callback. The paper callback converts each question into Entity_KeMuLianXi.DataBean,
 * creates one Fragment_KaiShi_DaTi page per question and starts both countdowns. Answers live in
 * the shared BaseApplication.ChoseMap, keyed by question index. send_answer reads that map when
 * the user submits or the timer ends, and the submit reply opens the result screen.
 */
package com.dorlalio.kfpt.questionbank.ui.testpaper;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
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
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.entity.Entity_MeiRiYiLian_TestContent;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_DaTi_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_KaiShi_DaTi;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.KaoShi_CountDownTimerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模拟测试 答题 页面
 */
public class Activity_Test_DaTi extends Activity_TiKu_DaTi_ShiJuan {

    /**
     * Created in initData before httpUtils, because the HTTP helper is built around it and posts
     * its replies to it.
     */
    private Activity_Test_DaTi.MyHandler mMyHandler;
    private MyHttpUtils_TiKu httpUtils = null;
    private String test_id = "";
    /**
     * Drives the automatic submit. It is built in initData from i_shichang, started only after the
     * paper loads, and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Exam length in milliseconds. initData replaces the 30-minute default with the intent's
     * "shichang" minutes, e.g. "45" gives 45*60*1000 = 2,700,000.
     */
    private long i_shichang = 30 * 60 * 1000;

    /**
     * Raw paper response. send_answer iterates its data list, so it must be set by get_shijuan
     * before any submit.
     */
    Entity_MeiRiYiLian_TestContent entity_meiRiYiLian_testContent;
    /**
     * On-screen countdown, separate from TimeCount; both are seeded from i_shichang.
     */
    KaoShi_CountDownTimerView tv_daojishi;
    private LinearLayout ly_tijiao_shijuan;

    /**
     * Set by TimeCount.onFinish so that get_shangchuan_result shows the time-over dialog before
     * the result screen, instead of opening it directly.
     */
    boolean b_time_over_window = false;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acticity_mokaodasai_dati, null);
    }

    @Override
    protected void findViewById() {
        // The base class must find its shared views first; the two lookups below add this layout's
        // countdown and submit button.
        super.findViewById();

        tv_daojishi = (KaoShi_CountDownTimerView) findViewById(R.id.tv_daojishi);
        ly_tijiao_shijuan = (LinearLayout) findViewById(R.id.ly_tijiao_shijuan);
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Pull-to-refresh requests the paper again. get_shijuan turns refresh off once a paper
        // loads, so this only acts while no paper has loaded.
        sm_ly.setOnRefreshListener(refreshLayout -> shijuan_http());
        ly_datika.setOnClickListener((view) -> {
            // Opens the answer card only when datalist has an entry for the current page. It
            // passes the current position, the question count and page "0", and starts the card
            // for a result with request code 1.
            if (!Utils.isEmpty(datalist + "") && datalist.size() > viewpager.getCurrentItem()) {
                if (!Utils.isEmpty(viewpager.getCurrentItem() + "") && !Utils.isEmpty(changdu + "")) {
                    intent = new Intent(this, Activity_DaTi_DaTiKa.class);
                    intent.putExtra("wiezhi", viewpager.getCurrentItem() + "");
                    intent.putExtra("changdu", changdu + "");
                    intent.putExtra("page", "0");
                    startActivityForResult(intent, 1);
                }
            }
        });
        ly_tijiao_shijuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirm flow that dati_action and a swipe past the last page trigger.
                show_tijiao_window();
            }
        });
    }


    @Override
    protected void initData() {

        // Clears the shared answer and correctness maps so choices from an earlier session do not
        // carry into this paper.
        UserData.set_Fianlti(this, "0");
        BaseApplication.ChoseMap.clear();
        BaseApplication.IF_RIGHT.clear();
        model = "2";
        b_dati_action = false;
        intent = getIntent();

        test_id = intent.getStringExtra("test_id");
        name = intent.getStringExtra("title");
        String shichang_mi = intent.getStringExtra("shichang");
        // The extra is minutes turned into milliseconds. Integer.valueOf throws
        // NumberFormatException if "shichang" is missing or not a number.
        i_shichang = Integer.valueOf(shichang_mi) * 60 * 1000;

        // Ticks every 1000 ms, but onTick is empty, so only onFinish has an effect.
        time = new TimeCount(i_shichang, 1000);
        // send_answer later reads this id back as test_id.
        UserData.set_exam_id(this, test_id);
        titleName.setText(name);

        sm_ly.setEnableLoadMore(false);
        mMyHandler = new MyHandler(Activity_Test_DaTi.this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);

        // Loading dialog; MyHandler dismisses it on any reply.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        shijuan_http();
    }

    /**
     * 获取试卷数据
     */
    @Override
    public void shijuan_http() {

        try {
            Map<String, String> map = new HashMap<>();
            map.put("testId", test_id);
            // Integer division by 1000 drops the last three digits of the stamp before it is sent
            // as timestamp.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            // The reply is handled under message code 204.
            httpUtils.httpUtils_4("Examnew/getItem", map);
        } catch (Exception e) {
        }

    }

    /**
     * 获取试卷数据 回调
     */
    private void get_shijuan(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("errcode");
            // Only errcode "0" counts as success; any other code shows the server's msg in a
            // toast.
            if (code.equals("0") || code == "0") {
                entity_meiRiYiLian_testContent = new Gson().fromJson(json, new TypeToken<Entity_MeiRiYiLian_TestContent>() {
                }.getType());

                if(entity_meiRiYiLian_testContent.getData().size()>0) {
                    // The first question's begin time is stored; send_answer sends it as
                    // begin_time.
                    UserData.set_test_starttime(this, entity_meiRiYiLian_testContent.getData().get(0).getBegin_time());
                }

                // Every index starts with an empty answer, so check_dont_done counts each question
                // as unanswered until a choice is stored for it.
                for (int i = 0; i < entity_meiRiYiLian_testContent.getData().size(); i++) {
                    BaseApplication.ChoseMap.put(i, "");
                }

                sm_ly.setEnableRefresh(false);
                // Question count. The answer card uses it, and dati_action uses it to detect the
                // last page.
                changdu = entity_meiRiYiLian_testContent.getData().size();

                // Must run before the save below, because it builds entity_keMuLianXi and
                // datalist.
                handleData();

                // The converted paper is stored as JSON through UserData.
                UserData.set_ShiJuanContent(this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));

                // Cleared first so that a repeated load does not append a second set of pages.
                fragment_list.clear();
                for (int i = 0; i < entity_meiRiYiLian_testContent.getData().size(); i++) {
                    Bundle bundle = new Bundle();
                    // Each page gets its index, page and the total count as strings.
                    bundle.putString("position", i + "");
                    bundle.putString("page", page + "");
                    bundle.putString("changdu", changdu + "");
                    Fragment_KaiShi_DaTi fragment_kaiShi_daTi = new Fragment_KaiShi_DaTi();
                    fragment_kaiShi_daTi.setArguments(bundle);
                    fragment_list.add(fragment_kaiShi_daTi);
                }

                viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                viewpager.setCurrentItem(0);
                viewpager.addOnPageChangeListener(new Activity_Test_DaTi.MyOnPageChangeListener());
                // Sleeps 50 ms on a worker thread, then runs onProgressUpdate on the UI thread.
                // That way the current fragment's change_page_status is called after the adapter
                // has been set, not during this call.
                new AsyncTask<Integer, String, String>() {
                    @Override
                    protected String doInBackground(Integer... params) {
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
                        // Guards against an empty page list.
                        if (fragment_list.size() > viewpager.getCurrentItem()) {
                            ((Fragment_KaiShi_DaTi) fragment_list.get(viewpager.getCurrentItem())).change_page_status();
                        }
                    }
                }.execute(0);

                // The visible countdown takes seconds, e.g. 2,700,000 ms becomes 2700. It starts
                // together with TimeCount so both run from the same length.
                tv_daojishi.addTime((int) (i_shichang / 1000));
                tv_daojishi.start();
                tv_daojishi.setVisibility(View.VISIBLE);
                time.start();
                // The bottom bar appears only once a paper has loaded.
                ly_dibu.setVisibility(View.VISIBLE);

            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleData() {
        // Wraps the converted questions in a success-shaped entity (errcode "0") so they match the
        // ordinary question format.
        entity_keMuLianXi = new Entity_KeMuLianXi();
        entity_keMuLianXi.setErrcode("0");
        entity_keMuLianXi.setMsg("成功");
        entity_keMuLianXi.setStr("");

        datalist = new ArrayList<>();
        if (entity_meiRiYiLian_testContent.getData() != null && entity_meiRiYiLian_testContent.getData().size() > 0) {
            for (int i = 0; i < entity_meiRiYiLian_testContent.getData().size(); i++) {
                Entity_MeiRiYiLian_TestContent.DataBean dataBean = entity_meiRiYiLian_testContent.getData().get(i);
                Entity_KeMuLianXi.DataBean dataBean1 = new Entity_KeMuLianXi.DataBean();
                dataBean1.setId(dataBean.getId());
                dataBean1.setSort(dataBean.getSort());
                dataBean1.setTest_id(dataBean.getTest_id());
                dataBean1.setQid(dataBean.getQuestion_id());
                dataBean1.setQuestion(dataBean.getQuestion());
                dataBean1.setAnswer(dataBean.getAnswer());
                dataBean1.setType(dataBean.getType());
                dataBean1.setStem_id(dataBean.getStem_id());
                // A blank analysis is replaced with placeholder text on the source bean before it
                // is copied.
                if (Utils.isEmpty(dataBean.getAnalysis())) {
                    dataBean.setAnalysis("暂无解析");
                }
                dataBean1.setAnalysis(dataBean.getAnalysis());
                dataBean1.setStates(dataBean.getStates());
                dataBean1.setChoices(dataBean.getChoices());
                dataBean1.setStem(dataBean.getStem());
                dataBean1.setBegin_time(dataBean.getBegin_time());
                dataBean1.setType_name(dataBean.getType_name());
                dataBean1.setChoice_type_name(dataBean.getChoice_type_name());
                dataBean1.setStem_type_name(dataBean.getStem_type_name());
                // Every copied bean is flagged with b_jiexi_datadetails set to true.
                dataBean1.setB_jiexi_datadetails(true);
                datalist.add(dataBean1);
            }
        }
        entity_keMuLianXi.setData(datalist);
    }

    /**
     * 收藏
     */
    @Override
    public void Collection(String question_type, String question_id) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("question_type", question_type);
            map.put("question_id", question_id);
            // The subject id comes from TiKuUtils; the reply is handled under code 202.
            map.put("subject", TiKuUtils.getSubjectId(this));
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("Subject/collect", map);
        } catch (Exception e) {
        }
    }

    /**
     * 收藏 回调
     */
    private void get_Collection(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("errcode");
            if (code.equals("0") || code == "0") {
                // Flips the current question's states: "0" becomes "1", anything else becomes "0".
                // A matching toast is shown, then change_shoucang_status refreshes that page.
                if (datalist.size() >= viewpager.getCurrentItem()) {
                    if (datalist.get(viewpager.getCurrentItem()).getStates().equals("0")) {
                        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("1");
                    } else {
                        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("0");
                    }
                    change_shoucang_status(viewpager.getCurrentItem());
                }
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing here.
     */
    @Override
    public void get_count_http() {

    }

    /**
     * 发送试卷答案
     */
    private void send_answer() {
        // Builds one map per question, in server order. An empty entry in ChoseMap is sent as "Z",
        // which check_dont_done also counts as unanswered.
        List<Map> list = new ArrayList<>();
        for (int i = 0; i < entity_meiRiYiLian_testContent.getData().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("question_id", entity_meiRiYiLian_testContent.getData().get(i).getQuestion_id());
            if (Utils.isEmpty(BaseApplication.ChoseMap.get(i))) {
                map.put("user_answer", "Z");
            } else {
                map.put("user_answer", BaseApplication.ChoseMap.get(i));
            }

            map.put("answer", entity_meiRiYiLian_testContent.getData().get(i).getAnswer());
            map.put("item_id", entity_meiRiYiLian_testContent.getData().get(i).getId());
            map.put("sort", entity_meiRiYiLian_testContent.getData().get(i).getSort());
            list.add(map);
        }
        try {
            Map<String, String> map = new HashMap<>();
            // result_id is read from UserData. Test id and begin time were stored by initData and
            // get_shijuan.
            map.put("result_id", UserData.get_resultid(this));
            map.put("test_id", UserData.get_exam_id(this));
            map.put("begin_time", UserData.get_test_starttime(this));
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            // contents is the per-question list serialized as a JSON array with the inherited
            // gson.
            map.put("contents", gson.toJson(list));
            // The reply is handled under code 201.
            httpUtils.httpUtils("Examnew/submitAnswerAll", map);
        } catch (Exception e) {
        }
    }

    /**
     * 上传结果 回调
     */
    private void get_shangchuan_result(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("errcode");
            if (code.equals("0") || code == "0") {
                // A timer-driven submit shows the time-over dialog first. A manual submit opens
                // the result screen with the raw reply JSON and type "test", then finishes so Back
                // does not return to the exam.
                if(b_time_over_window){
                    show_time_over(json);
                }else {
                    intent = new Intent(this, Activity_MoNi_Pager_Result.class);
                    intent.putExtra("result", json);
                    intent.putExtra("type", "test");
                    startActivity(intent);
                    finish();
                }

            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog's only listener opens the result screen with the submit reply. Until then the
     * exam activity stays open behind it.
     */
    public void show_time_over(String result) {
        Dialog_GongGao alertDialog_center_update = new Dialog_GongGao(this);
        alertDialog_center_update.dialog("考试时间到，请提交试卷。", "提示");
        alertDialog_center_update.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
            @Override
            public void ok() {
                intent = new Intent(Activity_Test_DaTi.this, Activity_MoNi_Pager_Result.class);
                intent.putExtra("result", result);
                intent.putExtra("type", "test");
                startActivity(intent);
                finish();
            }
        });
    }

    public void show_tijiao_window() {
        // With zero unanswered questions the OK button submits. Otherwise OK opens the answer card
        // and the cancel button submits anyway.
        int i_doing = check_dont_done();
        if (i_doing == 0) {

            Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
            entity_dialog.setStr_title("提交试卷");
            entity_dialog.setStr_content("确定提交试卷？");
            entity_dialog.setStr_ok_btn("提交试卷");
            entity_dialog.setStr_cancel_btn("我再看看");

            Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(Activity_Test_DaTi.this, entity_dialog);
            dialg_common_confirm.dialog();
            dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                @Override
                public void ok() {

                    // A fresh loading dialog is shown before each submit so the handler has one to
                    // dismiss when the reply arrives.
                    dialog = Dialog_Factory.loadDialogBlack(Activity_Test_DaTi.this, "加载中..");
                    send_answer();
                }

                @Override
                public void cancel() {

                }
            });


        } else {

            Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
            entity_dialog.setStr_title("提交试卷");
            entity_dialog.setStr_content("确定提交试卷？当前存在" + i_doing + "道未作答试题！");
            entity_dialog.setStr_ok_btn("查看答题卡");
            entity_dialog.setStr_cancel_btn("坚持提交");

            Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(Activity_Test_DaTi.this, entity_dialog);
            dialg_common_confirm.dialog();
            dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                @Override
                public void ok() {
                    intent = new Intent(Activity_Test_DaTi.this, Activity_DaTi_DaTiKa.class);
                    intent.putExtra("wiezhi", viewpager.getCurrentItem() + "");
                    intent.putExtra("changdu", changdu + "");
                    intent.putExtra("page", "0");
                    startActivityForResult(intent, 1);
                }

                @Override
                public void cancel() {

                    dialog = Dialog_Factory.loadDialogBlack(Activity_Test_DaTi.this, "加载中..");
                    send_answer();
                }
            });
        }
    }

    @Override
    public void dati_action() {
        // Reaching the last question opens the submit confirm.
        if (viewpager.getCurrentItem() == changdu - 1) {
            show_tijiao_window();
        }
    }


    private int check_dont_done() {

        int i = 0;
        // Counts every key in the shared map whose value is "" or "Z". For example, with answers
        // {0:"A", 1:"", 2:"Z"} it returns 2.
        Iterator<Integer> it = BaseApplication.ChoseMap.keySet().iterator();
        while (it.hasNext()) {
            Integer key = it.next();
            String s = BaseApplication.ChoseMap.get(key);
            if (s.equals("") || s.equals("Z")) {
                i += 1;
            }
        }
        return i;
    }

    @Override
    public void tijiao_wrong(Map<String, String> map) {

    }

    @Override
    public void if_lord_or_refresh(String text) {

        // text is parsed as a page index; a non-numeric value throws NumberFormatException.
        viewpager.setCurrentItem(Integer.parseInt(text));
    }

    @Override
    public void diglog_tuichu() {
        // Exit confirm: the cancel callback finishes the activity, and the ok callback does
        // nothing.
        Dialog_Center alertDialog_center_ok_cancle = new Dialog_Center(Activity_Test_DaTi.this, "还未提交试卷,现在退出不保留作答记录？", "1");
        alertDialog_center_ok_cancle.setButtonText("立即退出", "继续作答");
        alertDialog_center_ok_cancle.dialog();
        alertDialog_center_ok_cancle.setOnAlertListener(new Dialog_Center.AlertListener() {
            @Override
            public void ok() {

            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this activity's pending requests and stops the timer, so onFinish cannot submit
        // after the screen is gone.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
        if(time!=null) {
            time.cancel();
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Set before send_answer so the submit reply takes the time-over dialog branch.
            b_time_over_window = true;
            dialog = Dialog_Factory.loadDialogBlack(Activity_Test_DaTi.this, "加载中..");
            send_answer();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // DRAGGING clears isScrolled and SETTLING sets it. So reaching IDLE with
                    // isScrolled still false means a drag ended without settling onto another
                    // page. On the last page, a swipe onward therefore opens the submit confirm,
                    // while arriving there by a settled swipe does not.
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

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            if (fragment_list.size() > 0) {
                // Moves to the selected page, then refreshes that fragment's collect status.
                viewpager.setCurrentItem(position);
                ((Fragment_KaiShi_DaTi) fragment_list.get(viewpager.getCurrentItem())).set_ShouCang_Status();
            }
        }
    }

    @SuppressWarnings("all")
    private class MyHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding the activity alive.
         */
        private WeakReference<Activity_Test_DaTi> mWeakReference;

        public MyHandler(Activity_Test_DaTi activity) {
            mWeakReference = new WeakReference<Activity_Test_DaTi>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_Test_DaTi theActivity = mWeakReference.get();
            // Every reply, whatever its code, first dismisses the loading dialog and ends any
            // refresh, then goes to its callback.
            if (!Utils.isEmpty(theActivity + "")) {
                Dialog_Factory.dialogDismiss(Activity_Test_DaTi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {

                    case 204:
                        // The raw paper JSON is also kept in the inherited jsonstr.
                        jsonstr = msg.obj.toString();
                        get_shijuan(msg.obj.toString());
                        break;
                    case 202:
                        get_Collection(msg.obj.toString());
                        break;
                    case 201:
                        get_shangchuan_result(msg.obj.toString());
                        break;

                }
            }
        }
    }
}
