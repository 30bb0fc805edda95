/*
 * Shows a finished test's questions with their answers and analysis, one page per question, and
 * lets the user collect questions or jump through an answer card. initData reads testId, resultId,
 * start and type, then requests the paper. The reply reaches MyHandler, whose case 202 passes it
 * to set_pager. set_pager parses it, and handleData converts it into the base class's datalist,
 * keeping only questions not marked correct when type is "0". One Fragment_KaoShi_JieXi is then
 * built per kept question. The collect button takes a parallel path: Collection, then case 201,
 * then get_Collection, which flips the current question's local collected state.
 */
package com.dorlalio.kfpt.questionbank.ui.testpaper;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.entity.Entity_MoNiJieXi;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_DaTi_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_KaoShi_JieXi;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试卷解析
 */
public class Activity_Test_JieXi extends Activity_TiKu_DaTi_ShiJuan {
    /**
     * Sends requests whose replies are posted to mMyHandler, so every response is handled on the
     * handler's thread in handleMessage.
     */
    private MyHttpUtils_TiKu xhu;
    private MyHandler mMyHandler;
    private List<Integer> list_cuoti = new ArrayList<>();
    /**
     * Number of questions actually shown, which is datalist.size() after filtering. It is passed
     * to the answer card and to every fragment.
     */
    private int changdu = 0;

    /**
     * Parsed with Integer.parseInt in set_pager; a non-numeric value throws NumberFormatException,
     * which set_pager's JSONException catch does not cover.
     */
    private String start = "";//从第几题开始
    /**
     * "0" shows only questions whose status is not "1". Any other value shows every question.
     */
    private String type = "";
    private String testId = "";
    private String resultId = "";

    private Entity_MoNiJieXi entity;


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Supplies the base class's content view from this layout, inflated with no parent.
        this.view = this.inflater.inflate(R.layout.acticity_meiriyilian, null);
    }

    @Override
    protected void setListener() {
        // The base listeners are installed first, so the handlers set below replace any the base
        // set on the same views.
        super.setListener();
        imgBack.setOnClickListener(v -> finish());
        // 答题卡
        ly_datika.setOnClickListener(v -> {
            // The size check keeps the current page index valid for datalist before its data is
            // used.
            if (!Utils.isEmpty("" + datalist)) {
                if (datalist.size() > viewpager.getCurrentItem()) {
                    intent = new Intent(this, Activity_DaTi_DaTiKa.class);
                    // Current page and question count are sent as strings. The result comes back
                    // under request code 1.
                    intent.putExtra("wiezhi", "" + viewpager.getCurrentItem());
                    intent.putExtra("changdu", "" + changdu);
                    intent.putExtra("page", "0");
                    intent.putExtra("type", 1);
                    intent.putExtra("data_source", 1);
                    startActivityForResult(intent, 1);
                }
            }
        });
        //收藏
        ly_soucang.setOnClickListener(v -> {
            if (!Utils.isEmpty("" + datalist)) {
                if (datalist.size() > viewpager.getCurrentItem()) {
                    if (fragment_list.size() > 0) {
                        // The dialog opened here is closed by MyHandler when any reply arrives.
                        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                        // Sends the type and question_id of the question on the current page.
                        Collection(datalist.get(viewpager.getCurrentItem()).getType(), datalist.get(viewpager.getCurrentItem()).getQuestion_id());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        ly_biji.setVisibility(View.VISIBLE);
        ly_fankui.setVisibility(View.GONE);
        // All questions come in one reply, so load-more is turned off.
        sm_ly.setEnableLoadMore(false);
        titleName.setText("试卷解析");
        intent = getIntent();
        start = intent.getStringExtra("start");
        type = intent.getStringExtra("type");
        testId = intent.getStringExtra("testId");
        resultId = intent.getStringExtra("resultId");
        mMyHandler = new MyHandler(this);
        xhu = new MyHttpUtils_TiKu(this, mMyHandler);
        // Shown before the request; MyHandler dismisses it for every message it handles.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        pagerinfo_http();
    }

    /**
     * 模拟测试获取题目
     */
    private void pagerinfo_http() {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("testId", testId);
            param.put("resultId", resultId);//测试ID
            // The parsed stamp is integer-divided by 1000, so 12345 becomes 12.
            long c_time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            param.put("timestamp", "" + c_time);
            // Any exception while building or sending the request is caught and ignored.
            xhu.httpUtils_2("Examnew/getItemMy", param);//参数 Parameter
        } catch (Exception e) {
        }
    }

    /**
     * 解析数据 parse data
     *
     * @param str
     */
    private void set_pager(String str) {
        try {
            JSONObject jsonT = new JSONObject(str);
            String errcode = jsonT.getString("errcode");
            // Only errcode "0" counts as success. Otherwise the server's msg is toasted and the
            // dialog is closed.
            if (errcode.equals("0") || errcode == "0") {
                entity = new Gson().fromJson(str, new TypeToken<Entity_MoNiJieXi>() {
                }.getType());
                // Refresh is turned off once a successful reply arrives, so the paper is not
                // reloaded by pulling.
                sm_ly.setEnableRefresh(false);
                // Rebuilds datalist and entity_keMuLianXi from entity; must run before datalist is
                // read below.
                handleData(type);
                if (datalist.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    fragment_list.clear();
                    // Example: 20 questions with 5 whose status is not "1" give changdu 5 when
                    // type is "0", or 20 otherwise.
                    changdu = datalist.size();
                    /** 设置缓存 */
                    String str_entity = new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class);
                    UserData.set_ShiJuanContent(this, str_entity);//将答题状态保存本地
                    for (int i = 0; i < datalist.size(); i++) {
                        Bundle bundle = new Bundle();
                        // Each fragment gets its own index, the page and the total count as
                        // strings, and is set to show scores.
                        bundle.putString("position", "" + i);
                        bundle.putString("page", page + "");
                        bundle.putString("changdu", "" + changdu);
                        Fragment_KaoShi_JieXi kaoshi_fragment = new Fragment_KaoShi_JieXi();
                        kaoshi_fragment.setArguments(bundle);
                        kaoshi_fragment.setB_show_score(true);
                        fragment_list.add(kaoshi_fragment);
                    }
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    viewpager.setCurrentItem(Integer.parseInt(start));
                    // The listener is added after the first setCurrentItem, so that jump does not
                    // reach onPageSelected. The initial page's change_page_status is therefore
                    // triggered by the AsyncTask below.
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
                    // Sleeps 50 ms off the UI thread, then publishProgress runs onProgressUpdate
                    // on the UI thread. This calls change_page_status on the fragment for the
                    // current page, after the adapter has been set.
                    new AsyncTask<Integer, String, String>() {
                        @Override
                        protected String doInBackground(Integer... integers) {
                            try {
                                Thread.sleep(50L);
                                publishProgress("0");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... values) {
                            ((Fragment_KaoShi_JieXi) fragment_list.get(viewpager.getCurrentItem())).change_page_status();
                        }
                    }.execute(0);
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                // The bottom bar is shown whether or not any questions were kept.
                ly_dibu.setVisibility(View.VISIBLE);
                Dialog_Factory.dialogDismiss(this, dialog);
            } else {
                Toast.makeText(this, jsonT.getString("msg"), Toast.LENGTH_SHORT).show();
                Dialog_Factory.dialogDismiss(this, dialog);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理数据
     *
     * @param type 0. 只看错题   1.全部解析
     */
    private void handleData(String type) {
        // A fresh result object is built on every call, with success fields filled in. datalist is
        // attached to it at the end.
        entity_keMuLianXi = new Entity_KeMuLianXi();
        entity_keMuLianXi.setErrcode("0");
        entity_keMuLianXi.setMsg("成功");
        entity_keMuLianXi.setStr("");
        datalist = new ArrayList<>();
        if (entity.getData() != null) {
            if (entity.getData().getData() != null) {
                if (entity.getData().getData().size() > 0) {
                    for (int i = 0; i < entity.getData().getData().size(); i++) {
                        Entity_MoNiJieXi.DataBeanX.DataBean data = entity.getData().getData().get(i);
                        // With type "0" only questions whose status is not "1" are converted. With
                        // any other type each question is converted the same way, unfiltered.
                        if (type.equals("0")) {
                            if (Utils.isEmpty("" + data.getStatus()) || !data.getStatus().equals("1")) {
                                Entity_KeMuLianXi.DataBean dataBean = new Entity_KeMuLianXi.DataBean();
                                dataBean.setId(data.getQuestion_id());
                                dataBean.setTest_id(data.getTest_id());
                                dataBean.setQid(data.getQuestion_id());
                                dataBean.setQuestion(data.getQuestion());
                                dataBean.setQuestion_id(data.getQuestion_id());
                                dataBean.setAnswer(data.getAnswer());
                                dataBean.setType(data.getType());
                                dataBean.setStem_id(data.getStem_id());
                                // A missing analysis is replaced with a placeholder text. This
                                // also changes the parsed entity itself.
                                if (Utils.isEmpty(data.getAnalysis())) {
                                    data.setAnalysis("暂无解析");
                                }
                                dataBean.setAnalysis(data.getAnalysis());
                                dataBean.setStates(data.getStates());
                                dataBean.setChoices(data.getChoices());
                                dataBean.setStem(data.getStem());
                                dataBean.setType_name(data.getType_name());
                                dataBean.setChoice_type_name(data.getChoice_type_name());
                                dataBean.setStem_type_name(data.getStem_type_name());
                                dataBean.setScore(data.getScore());
                                dataBean.setUscore(data.getUscore());
                                // An empty user answer becomes "Z", the marker the answer-card
                                // code treats as not done.
                                if (Utils.isEmpty(data.getUser_answer())) {
                                    data.setUser_answer("Z");
                                }
                                // For type "2", each comma-separated letter is turned into a
                                // zero-based index and numbers are kept. Example: "A,C" builds
                                // ",0,2", and substring(1) gives "0,2"; "1,3" stays "1,3". An
                                // unanswered "Z" becomes "25". Only an answer made of commas
                                // alone, such as ",", splits to an empty array and gives "".
                                if (data.getType().equals("2")) {
                                    String[] s = data.getUser_answer().split(",");
                                    if (s == null || s.length == 0) {
                                        dataBean.setUser_answer("");
                                    } else {
                                        String answerIndexes = "";
                                        for (int j = 0; j < s.length; j++) {
                                            if (!Utils.isNumeric(s[j])) {
                                                answerIndexes = answerIndexes + "," + (s[j].charAt(0) - 65);
                                            } else {
                                                answerIndexes = answerIndexes + "," + s[j];
                                            }
                                        }
                                        dataBean.setUser_answer(answerIndexes.substring(1));
                                    }
                                } else {
                                    dataBean.setUser_answer(data.getUser_answer());
                                }
                                dataBean.setStatus(data.getStatus());
                                // Each converted question starts with its details flag false.
                                dataBean.setB_jiexi_datadetails(false);
                                datalist.add(dataBean);
                            }
                        } else {
                            // Same conversion as the filtered branch above, applied to every
                            // question.
                            Entity_KeMuLianXi.DataBean dataBean = new Entity_KeMuLianXi.DataBean();
                            dataBean.setId(data.getQuestion_id());
                            dataBean.setTest_id(data.getTest_id());
                            dataBean.setQid(data.getQuestion_id());
                            dataBean.setQuestion(data.getQuestion());
                            dataBean.setQuestion_id(data.getQuestion_id());
                            dataBean.setAnswer(data.getAnswer());
                            dataBean.setType(data.getType());
                            dataBean.setStem_id(data.getStem_id());
                            if (Utils.isEmpty(data.getAnalysis())) {
                                data.setAnalysis("暂无解析");
                            }
                            dataBean.setAnalysis(data.getAnalysis());
                            dataBean.setStates(data.getStates());
                            dataBean.setChoices(data.getChoices());
                            dataBean.setStem(data.getStem());
                            dataBean.setType_name(data.getType_name());
                            dataBean.setChoice_type_name(data.getChoice_type_name());
                            dataBean.setStem_type_name(data.getStem_type_name());
                            dataBean.setScore(data.getScore());
                            dataBean.setUscore(data.getUscore());
                            if (Utils.isEmpty(data.getUser_answer())) {
                                data.setUser_answer("Z");
                            }
                            if (data.getType().equals("2")) {
                                String[] s = data.getUser_answer().split(",");
                                if (s == null || s.length == 0) {
                                    dataBean.setUser_answer("");
                                } else {
                                    String answerIndexes = "";
                                    for (int j = 0; j < s.length; j++) {
                                        if (!Utils.isNumeric(s[j])) {
                                            answerIndexes = answerIndexes + "," + (s[j].charAt(0) - 65);
                                        } else {
                                            answerIndexes = answerIndexes + "," + s[j];
                                        }
                                    }
                                    dataBean.setUser_answer(answerIndexes.substring(1));
                                }
                            } else {
                                dataBean.setUser_answer(data.getUser_answer());
                            }
                            dataBean.setStatus(data.getStatus());
                            dataBean.setB_jiexi_datadetails(false);
                            datalist.add(dataBean);
                        }
                    }
                }
            }
        }
        entity_keMuLianXi.setData(datalist);
    }

    /**
     * Called with a page index as a string. Returns that question's converted user answer, or ""
     * when datalist is null or the index is past its end.
     */
    @Override
    public String get_user_answer(String position) {//获取用户答案回调
        if (datalist != null) {
            if (Integer.valueOf(position) < datalist.size()) {
                return datalist.get(Integer.valueOf(position)).getUser_answer();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public void tijiao_wrong(Map<String, String> list_cuoti) {

    }


    /**
     * 收藏接口
     *
     * @param type
     * @param id
     */
    @Override
    public void Collection(String type, String id) {
        // Sends the question type and id with the current subject and timestamp. The reply is
        // handled in get_Collection through MyHandler case 201.
        try {
            Map<String, String> param = new HashMap<>();
            param.put("question_type", type);//类别 Category
            param.put("question_id", id);
            param.put("subject", TiKuUtils.getSubjectId(this));//科目
            long c_time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            param.put("timestamp", "" + c_time);
            xhu.httpUtils("Subject/collect", param);//参数 Parameter
        } catch (Exception e) {
        }
    }

    /**
     * 收藏回调
     *
     * @param str
     */
    private void get_Collection(String str) {
        try {
            JSONObject jsonT = new JSONObject(str);
            String errcode = jsonT.getString("errcode");
            // On success the current question's local states flips between "0" and "1". The icon
            // and text color switch to match, with a toast for the new state.
            if (errcode.equals("0") || errcode == "0") {
                if (datalist.size() >= viewpager.getCurrentItem()) {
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
            } else {
                Toast.makeText(this, jsonT.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void get_count_http() {

    }

    /**
     * Moves the pager straight to the given question index, parsed with Integer.parseInt.
     */
    @Override//答题卡跳转翻页
    public void if_lord_or_refresh(String position) {
        viewpager.setCurrentItem(Integer.parseInt(position));
    }

    @Override
    public void diglog_tuichu() {
        finish();
    }

    @Override
    public void shijuan_http() {

    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
            // isScrolled is false while the user drags and true once the pager is idle or
            // settling.
            switch (arg0) {
                case ViewPager.SCROLL_STATE_DRAGGING: {
                    isScrolled = false;
                    break;
                }
                case ViewPager.SCROLL_STATE_IDLE: {
                    isScrolled = true;
                    break;
                }
                case ViewPager.SCROLL_STATE_SETTLING: {
                    isScrolled = true;
                    break;
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Refreshes the newly selected page's fragment through change_page_status whenever at
            // least one fragment exists.
            if (fragment_list.size() > 0) {
                viewpager.setCurrentItem(arg0);
                ((Fragment_KaoShi_JieXi) fragment_list.get(viewpager.getCurrentItem())).change_page_status();
            }
        }

    }

    /**
     * Holds the activity only through a weak reference and skips handling when the reference's
     * string form is empty.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_Test_JieXi> mWeakReference;

        public MyHandler(Activity_Test_JieXi mActivity) {
            mWeakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                // The loading dialog and pull-to-refresh are closed for every message before it is
                // dispatched by its what code.
                Dialog_Factory.dialogDismiss(Activity_Test_JieXi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    // Code 404 only closes the dialog. No data changes and no message is shown.
                    case 404:
                        if (!Utils.isEmpty("" + Activity_Test_JieXi.this)) {
                            Dialog_Factory.dialogDismiss(Activity_Test_JieXi.this, dialog);
                        }
                        break;
                    case 202://获取题目成功 Successfully obtained the topic
                        set_pager(msg.obj.toString());
                        break;
                    case 201:
                        get_Collection(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this activity's pending requests so no reply is delivered after destruction.
        if (!Utils.isEmpty("" + xhu)) {
            xhu.cancel(this);
        }
    }

    @Override
    public void onClick(View view) {

    }

}
