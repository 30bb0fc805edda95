/*
 * Runs a daily practice paper: it fetches the paper's items for the test_id passed in the intent,
 * turns each item into one answering fragment in a ViewPager, and submits every answer in one
 * request. Network calls go through httpUtils, and the replies come back as messages to MyHandler,
 * which sends code 203 to get_shijuan, 202 to get_Collection and 201 to get_shangchuan_result. The
 * static BaseApplication.ChoseMap is shared state keyed by question index, where an empty string
 * marks an unanswered item. It is cleared in initData, filled with empty slots in get_shijuan,
 * counted by check_dont_done and read by send_answer. A submit prompt appears from the last
 * question, from the submit button, or when the user swipes past the last page.
 */
package com.dorlalio.kfpt.questionbank.ui.meiriyilian;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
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
import com.dorlalio.kfpt.dialog.Dialog_HaveNotDone_MeiRiYiLian;
import com.dorlalio.kfpt.dialog.Dialog_TiJiaoShiJuan;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.entity.Entity_MeiRiYiLian_TestContent;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_DaTi_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_KaiShi_DaTi;
import com.dorlalio.kfpt.tools.MyRSAUtil_Normal;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//每日一练答题
public class Activity_DayPractice_DaTi extends Activity_TiKu_DaTi_ShiJuan {
    /**
     * Action of the broadcast sent after each successful paper load.
     */
    public static final String shuaxin = "meiriyilian";
    /**
     * Parsed paper reply; send_answer reads its item list again, so it must stay set after
     * get_shijuan.
     */
    Entity_MeiRiYiLian_TestContent entity_meiRiYiLian_testContent;
    private MyHttpUtils_TiKu httpUtils = null;
    /**
     * Taken from the launching intent and sent in the paper, collect and submit requests.
     */
    private String test_id = "";
    /**
     * Count of loaded items, set in get_shijuan before the fragments are built, because each
     * fragment bundle and each answer card intent carries it.
     */
    private int changdu;
    private LinearLayout ly_tijiao_shijuan;

    private MyHandler mMyHandler;
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acticity_meiriyilian, null);
    }

    @Override
    protected void findViewById() {
        super.findViewById();
        // The submit bar is forced visible, so the shared layout may hide it for other answering
        // modes.
        ly_tijiao_shijuan = (LinearLayout)findViewById(R.id.ly_tijiao_shijuan);
        ly_tijiao_shijuan.setVisibility(View.VISIBLE);
    }


    @Override
    protected void setListener() {
        super.setListener();
        ly_tijiao_shijuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交试卷
                show_tijiao_window();
            }
        });
        // Opens the answer card at the current index with request code 1, but only once items are
        // loaded and the current page has a matching entry.
        ly_datika.setOnClickListener(v -> {
            if (!Utils.isEmpty(""+datalist)) {
                if (datalist.size() > viewpager.getCurrentItem()) {
                    intent = new Intent(Activity_DayPractice_DaTi.this, Activity_DaTi_DaTiKa.class);
                    intent.putExtra("wiezhi",viewpager.getCurrentItem()+"");
                    intent.putExtra("changdu",changdu+"");
                    intent.putExtra("page","0");
                    startActivityForResult(intent,1);
                }
            }
        });
        // Collect toggle for the current question; fragment_list must be non-empty, and the
        // loading dialog shown here is dismissed when MyHandler gets the reply.
        ly_soucang.setOnClickListener(v -> {
            if (!Utils.isEmpty(""+datalist)) {
                if (datalist.size() > viewpager.getCurrentItem()) {
                    if (fragment_list.size() > 0) {
                        dialog = Dialog_Factory.loadDialogBlack(Activity_DayPractice_DaTi.this, "加载中..");
                        Collection(datalist.get(viewpager.getCurrentItem()).getType(), datalist.get(viewpager.getCurrentItem()).getQuestion_id());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        //答题前先清空
        BaseApplication.ChoseMap.clear();
        // Clears earlier answers first, so that a stale ChoseMap entry is never counted or
        // submitted for this paper.
        sm_ly.setEnableLoadMore(false);
        start_pos = "0";
        model = "2";
        b_dati_action = false;
        intent = getIntent();
        test_id = intent.getStringExtra("test_id");
        titleName.setText("每日一练");
        // The handler must exist before httpUtils, which is built with it to deliver replies.
        mMyHandler = new Activity_DayPractice_DaTi.MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);

        //显示加载框
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        // The loading dialog above stays up until MyHandler dismisses it on the reply.
        shijuan_http();
    }


    /*------------------http start------------------*/
    @Override
    public void dati_action() {
        // Prompts to submit only on the last index; with zero items changdu-1 is -1, so no page
        // matches.
        if (viewpager.getCurrentItem() == changdu-1) {
            //最后一题 答题完提示提交
            show_tijiao_window();
        }
    }

    @Override
    public void tijiao_wrong(Map<String, String> map) {

    }
    @Override
    public void shijuan_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("test_id", test_id);
            // The stamp string is parsed and integer-divided by 1000, e.g. 5000123 becomes 5000; a
            // parse failure falls into the empty catch and no request is sent.
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_3("Testpaperday/getTestItemAllDay", map);
        } catch (Exception e) {

        }
    }

    private void get_shijuan(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The whole reply, not only its data array, is mapped onto the daily practice
                // entity.
                entity_meiRiYiLian_testContent = new Gson().fromJson(json, new TypeToken<Entity_MeiRiYiLian_TestContent>() {
                }.getType());
                // An empty item list hides the pager and the bottom bar and shows the no-data
                // text, but the steps below still run with zero items.
                if (entity_meiRiYiLian_testContent.getData().size() > 0) {
                    viewpager.setVisibility(View.VISIBLE);
                    ly_dibu.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    viewpager.setVisibility(View.GONE);
                    ly_dibu.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                // One empty slot per index, e.g. three items give keys 0, 1 and 2 mapped to "", so
                // check_dont_done starts at three.
                for (int i = 0; i < entity_meiRiYiLian_testContent.getData().size(); i++) {
                    BaseApplication.ChoseMap.put(i, "");
                }
                Intent intent = new Intent();
                intent.setAction(shuaxin);
                sendBroadcast(intent);
                sm_ly.setEnableRefresh(false);
                // Set before handleData and the fragment loop, since both the bundles and later
                // prompts depend on it.
                changdu = entity_meiRiYiLian_testContent.getData().size();
                handleData();

                // Must follow handleData, which creates the entity_keMuLianXi being stored here.
                UserData.set_ShiJuanContent(Activity_DayPractice_DaTi.this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                if (entity_meiRiYiLian_testContent.getData().size() > 0) {
                    // The first item's begin time is stored and later sent as begin_time in
                    // send_answer.
                    UserData.set_test_starttime(Activity_DayPractice_DaTi.this, entity_meiRiYiLian_testContent.getData().get(0).getBegin_time());
                }
                // Fragments are rebuilt from scratch, one per item, with the index passed as a
                // string in "position".
                fragment_list.clear();
                for (int i = 0; i < entity_meiRiYiLian_testContent.getData().size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putString("position", i+"");
                    bundle.putString("page", "" + page);
                    bundle.putString("changdu",changdu+"");
                    Fragment_KaiShi_DaTi fragment_kaiShi_daTi = new Fragment_KaiShi_DaTi();
                    fragment_kaiShi_daTi.setArguments(bundle);
                    fragment_list.add(fragment_kaiShi_daTi);
                }
                viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                viewpager.setCurrentItem(0);
                viewpager.addOnPageChangeListener(new Activity_DayPractice_DaTi.MyOnPageChangeListener());
                // Waits about 50 ms on a background thread, then onProgressUpdate runs on the main
                // thread, after setAdapter has returned, to refresh the current fragment's page
                // state.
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
                        // The size check keeps an empty paper from reaching the fragment cast.
                        if (fragment_list.size() > viewpager.getCurrentItem()) {
                            ((Fragment_KaiShi_DaTi) fragment_list.get(viewpager.getCurrentItem())).change_page_status();
                        }
                    }
                }.execute(0);
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Copies every daily practice item into a subject practice DataBean so that the inherited
     * answering screens and fragments can read datalist and entity_keMuLianXi. Both qid and
     * question_id take the item's question_id. An empty analysis is replaced by a placeholder on
     * the source item too. A null or empty data list leaves datalist empty rather than null.
     */
    private void handleData() {
        // A fresh entity with a success errcode and msg wraps the converted list, and get_shijuan
        // stores it through UserData.
        entity_keMuLianXi = new Entity_KeMuLianXi();
        entity_keMuLianXi.setErrcode("0");
        entity_keMuLianXi.setMsg("成功");
        entity_keMuLianXi.setStr("");
        datalist = new ArrayList<>();
        if (entity_meiRiYiLian_testContent.getData() != null) {
            if (entity_meiRiYiLian_testContent.getData().size() > 0) {
                for (int i = 0; i < entity_meiRiYiLian_testContent.getData().size(); i++) {
                    Entity_MeiRiYiLian_TestContent.DataBean Value=entity_meiRiYiLian_testContent.getData().get(i);
                    Entity_KeMuLianXi.DataBean dataBean=new Entity_KeMuLianXi.DataBean();
                    dataBean.setId(Value.getId());
                    dataBean.setSort(Value.getSort());
                    dataBean.setTest_id(Value.getTest_id());
                    dataBean.setQid(Value.getQuestion_id());
                    dataBean.setQuestion(Value.getQuestion ());
                    dataBean.setQuestion_id(Value.getQuestion_id());
                    dataBean.setAnswer(Value.getAnswer());
                    dataBean.setType(Value.getType());
                    dataBean.setStem_id(Value.getStem_id());


                    if(Utils.isEmpty(Value.getAnalysis())){
                        Value.setAnalysis("暂无解析");
                    }

                    dataBean.setAnalysis(Value.getAnalysis());
                    dataBean.setStates(Value.getStates());
                    dataBean.setChoices(Value.getChoices());
                    dataBean.setStem(Value.getStem());
                    dataBean.setBegin_time(Value.getBegin_time());
                    dataBean.setType_name(Value.getType_name());
                    dataBean.setChoice_type_name(Value.getChoice_type_name());
                    dataBean.setStem_type_name(Value.getStem_type_name());
                    dataBean.setB_jiexi_datadetails(true);
                    datalist.add(dataBean);
                }
            }
        }
        entity_keMuLianXi.setData(datalist);
    }

    @Override
    public void Collection(String question_type, String questionId) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("question_type", question_type);
            map.put("question_id", questionId);
            map.put("subject", TiKuUtils.getSubjectId(this));
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_2("Subject/collect", map);
        } catch (Exception e) {

        }
    }

    private void get_Collection(String data) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                if (datalist.size() >= viewpager.getCurrentItem()) {
                    if (!Utils.isEmpty(datalist.get(viewpager.getCurrentItem()).getStates())) {
                        // States "0" means not collected: a success reply turns it into "1" and
                        // the blue icon, and any other value turns it back into "0" and the grey
                        // icon.
                        if (datalist.get(viewpager.getCurrentItem()).getStates().equals("0")) {
                            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                            datalist.get(viewpager.getCurrentItem()).setStates("1");
                            img_shoucang.setBackgroundResource(R.drawable.ig_tiku_soucang_lan);
                            tv_shoucang.setTextColor(lan);
                        } else {
                            Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            datalist.get(viewpager.getCurrentItem()).setStates("0");
                            img_shoucang.setBackgroundResource(R.drawable.ig_tiku_soucang_hui);
                            tv_shoucang.setTextColor(hui);
                        }
                    }
                }
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /*------------------http end------------------*/


    /*------------------data start------------------*/
    private void send_answer() {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < entity_meiRiYiLian_testContent.getData().size(); i++) {
            Map<String, String> map = new HashMap();
            map.put("question_id", entity_meiRiYiLian_testContent.getData().get(i).getQuestion_id());
            String daan = BaseApplication.ChoseMap.get(i);
            if (TextUtils.isEmpty(daan))
                daan="Z";
            map.put("user_answer",daan);
            map.put("answer", entity_meiRiYiLian_testContent.getData().get(i).getAnswer());
            map.put("item_id", entity_meiRiYiLian_testContent.getData().get(i).getId());
            map.put("sort", entity_meiRiYiLian_testContent.getData().get(i).getSort());
            list.add(map);
        }
        UserData.set_meiriyilian_shijuan_tijiao(Activity_DayPractice_DaTi.this, gson.toJson(list.toArray()));
        try {
            // Only subject, begin_time, test_id and timestamp are serialized and passed through
            // MyRSAUtil_Normal.encrypt; the encoded result is added as marvel.
            Map<String, String> map = new HashMap();
            map.put("subject",TiKuUtils.getSubjectId(Activity_DayPractice_DaTi.this));
            map.put("begin_time",UserData.get_test_starttime(Activity_DayPractice_DaTi.this));
            map.put("test_id",test_id);
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            byte[] bytes = gson.toJson(map).getBytes();
            byte[] ebytes = MyRSAUtil_Normal.encrypt(bytes);
            // Base64.DEFAULT breaks long output into lines, and the newlines stay in the marvel
            // value.
            String marvel = Base64.encodeToString(ebytes, Base64.DEFAULT);
            // marvel and contents are added after the bytes were taken, so neither is inside the
            // encrypted payload.
            map.put("marvel", marvel);
            map.put("contents", gson.toJson(list));
            httpUtils.httpUtils("Testpaperday/submitAnswerAll", map);
        } catch (Exception e) {

        }

    }

    private void get_shangchuan_result(String jsonstr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // getJSONObject throws if data is missing or is not an object, so the catch below
                // skips opening the report even when errcode is "0".
                jsonObject.getJSONObject("data");
                intent = new Intent(Activity_DayPractice_DaTi.this, Activity_DayPractice_Report.class);
                intent.putExtra("test_id",test_id);
                // Opens the report for the same test_id, then returns RESULT_OK and closes this
                // screen.
                intent.putExtra("from","1");
                startActivity(intent);
                intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }else{
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
    /*------------------data end------------------*/


    /*------------------视图组件 start------------------*/
    @Override
    public void diglog_tuichu() {
        Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
        entity_dialog.setStr_title("退出");
        entity_dialog.setStr_content("考试正在进行是否离开？");
        entity_dialog.setStr_ok_btn("暂不离开");
        entity_dialog.setStr_cancel_btn("确定离开");
        Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(Activity_DayPractice_DaTi.this, entity_dialog);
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

    /**
     * With no empty ChoseMap slots, ok submits and cancel does nothing. Otherwise the dialog shows
     * the unanswered count, and the roles swap: ok opens the answer card at the current index with
     * request code 1, and cancel submits anyway. Both submit paths show the loading dialog before
     * send_answer.
     */
    public void show_tijiao_window() {
        int dont_done_size = check_dont_done();
        if (dont_done_size==0) {
            Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
            entity_dialog.setStr_title("提交试卷");
            entity_dialog.setStr_content("确定提交试卷？");
            entity_dialog.setStr_ok_btn("提交试卷");
            entity_dialog.setStr_cancel_btn("我再看看");
            Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(Activity_DayPractice_DaTi.this, entity_dialog);
            dialg_common_confirm.dialog();
            dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                @Override
                public void ok() {
                    //确认提交
                    dialog = Dialog_Factory.loadDialogBlack(Activity_DayPractice_DaTi.this, "加载中..");
                    send_answer();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
            entity_dialog.setStr_title("提交试卷");
            entity_dialog.setStr_content("确定提交试卷？当前存在"+dont_done_size+"道未作答试题！");
            entity_dialog.setStr_ok_btn("查看答题卡");
            entity_dialog.setStr_cancel_btn("坚持提交");
            Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(Activity_DayPractice_DaTi.this, entity_dialog);
            dialg_common_confirm.dialog();
            dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
                @Override
                public void ok() {
                    //查看答题卡
                    intent = new Intent(Activity_DayPractice_DaTi.this, Activity_DaTi_DaTiKa.class);
                    intent.putExtra("wiezhi",viewpager.getCurrentItem()+"");
                    intent.putExtra("changdu",changdu+"");
                    intent.putExtra("page","0");
                    startActivityForResult(intent,1);
                }

                @Override
                public void cancel() {
                    //确认提交
                    dialog = Dialog_Factory.loadDialogBlack(Activity_DayPractice_DaTi.this, "加载中..");
                    send_answer();

                }
            });

        }
    }

    /**
     * Counts the values equal to "". Keys with a null value would throw here, so every slot filled
     * in get_shijuan must hold a string.
     */
    private int check_dont_done() {
        int dont_done_size = 0;
        for (Integer i : BaseApplication.ChoseMap.keySet()) {
            if (BaseApplication.ChoseMap.get(i).equals("")) {
                dont_done_size++;
            }
        }
        return dont_done_size;
    }

    //未做完
    public void show_dont_done_window(String tv_content) {
        Dialog_HaveNotDone_MeiRiYiLian dialog_haveNotDone_shijuan = new Dialog_HaveNotDone_MeiRiYiLian(Activity_DayPractice_DaTi.this, tv_content+"  尚未答题", "0");
        dialog_haveNotDone_shijuan.dialog();
        dialog_haveNotDone_shijuan.setOnAlertListener(new Dialog_Center.AlertListener() {
            @Override
            public void ok() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Submit prompt variant whose ok button shows the loading dialog and submits like
     * show_tijiao_window.
     */
    private void tijiao_tishi() {
        Dialog_TiJiaoShiJuan dialog_haveNotDone_shijuan = new Dialog_TiJiaoShiJuan(Activity_DayPractice_DaTi.this, "点击提交试卷，结束答题", "1");
        dialog_haveNotDone_shijuan.setButtonText("取消", "提交试卷");
        dialog_haveNotDone_shijuan.dialog();
        dialog_haveNotDone_shijuan.setOnAlertListener(new Dialog_Center.AlertListener() {
            @Override
            public void ok() {
                //确认提交
                dialog = Dialog_Factory.loadDialogBlack(Activity_DayPractice_DaTi.this, "加载中..");
                send_answer();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void if_lord_or_refresh(String wiezhi) {
        viewpager.setCurrentItem(Integer.parseInt(wiezhi));
    }

    /*------------------视图组件 end------------------*/

    /*------------------视图事件 start------------------*/
    @Override
    public void get_count_http() {
    }

    @Override
    public void onClick(View v) {
    }
    /*------------------视图事件 end------------------*/

    /*------------------内部类 start------------------*/
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        private WeakReference<Activity_DayPractice_DaTi> mWeakReference;

        public MyHandler(Activity_DayPractice_DaTi mActivity) {
            mWeakReference = new WeakReference<Activity_DayPractice_DaTi>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_DayPractice_DaTi mActivity = mWeakReference.get();
            if (Utils.isEmpty(mActivity + "")) {
            } else {
                // Runs for every message code before the switch, so the loading dialog and refresh
                // end even for codes with no case.
                Dialog_Factory.dialogDismiss(Activity_DayPractice_DaTi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201:
                        get_shangchuan_result(msg.obj.toString());
                        break;
                    case 202:
                        get_Collection(msg.obj.toString());
                        break;
                    case 203:
                        // The raw paper reply is kept in jsonstr before it is parsed.
                        jsonstr=msg.obj.toString();
                        get_shijuan(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests tied to this activity are cancelled before super.onDestroy, so a later
        // reply does not reach a destroyed screen.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }
    /**
     * Detects an attempt to swipe past the last page. Dragging clears isScrolled, and settling
     * sets it. On the last page a drag with no page to move to goes to idle without settling, so
     * isScrolled is still false and the submit prompt opens. A swipe that settles onto the last
     * page sets it to true first, so no prompt appears.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {        //状态改变时候执行
        @Override
        public void onPageScrollStateChanged(int arg0) {
            switch (arg0) {
                case ViewPager.SCROLL_STATE_DRAGGING:    //设置标记值
                    isScrolled = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    isScrolled = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:    //设置标记值
                    if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1 && !isScrolled) {
                        //最后一页 提示提交
                        show_tijiao_window();
                    }
                    // Reset after each idle, so the next idle state triggers the prompt only if a
                    // new drag clears the flag.
                    isScrolled = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            // Refreshes the collect icon from the newly selected fragment, and skips it while no
            // fragments exist.
            if (fragment_list.size() > 0) {
                viewpager.setCurrentItem(pos);
                ((Fragment_KaiShi_DaTi) fragment_list.get(viewpager.getCurrentItem())).set_ShouCang_Status();
            }
        }
    }
    /*------------------内部类 end------------------*/
}
