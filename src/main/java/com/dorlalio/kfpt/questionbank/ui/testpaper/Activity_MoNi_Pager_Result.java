/*
 * Shows the score summary and answer-card grid of a finished test paper, and opens the analysis
 * screen from it. initData picks one of two paths from the "type" extra. For "test" it parses the
 * JSON result passed in the intent, fills the summary and, once the paper is graded, requests the
 * answer card. For any other type it shows a loading dialog and fetches the paper result by testId
 * and resultId. Replies come back through MyHandler, which routes code 202 to set_card and 203 to
 * set_paperstatus; both rebuild the per-question lists and give them to a new grid adapter.
 */
package com.dorlalio.kfpt.questionbank.ui.testpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorlalio.kfpt.entity.Entity_MoNiJieXi;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_MoNi_Pager_Result extends BaseActivity {

    public static final String shuaxin = "meiriyilian";
    private LinearLayout Ly_chong;
    private TextView titleName;
    private GridView grid_view;
    /**
     * One flag per question in server order: true by default, set to false when the question's
     * status is "2", which the code marks as wrong. It is handed to the grid adapter.
     */
    private List<Boolean> list = new ArrayList<>();
    /**
     * The question type for each question, at the same index as in list, so the adapter can read
     * both lists together.
     */
    private List<String> type_list = new ArrayList<>();
    /**
     * Indexes of the questions with status "2"; it is cleared and refilled on every parse of the
     * answer card.
     */
    private List<Integer> wrongList = new ArrayList<>();
    private SmartRefreshLayout sm_ly;
    private Adapter_ChaKanJieXie adapter_chaKanJieXie;
    private ImageView imgBack;
    private TextView tv_cuiti, tv_all;
    Intent intent;
    /**
     * 练习模式，还是模拟考试
     */
    private LinearLayout ly_kaoshi, ly_lianxi;
    private TextView tv_defen, tv_zongfen;
    private TextView tv_jiaojuanshijian, tv_yongshi, tv_jigexian;
    private TextView tv_zongtishu, tv_zhengquelv;
    private LinearLayout ly_jiexi;
    /**
     * Stays "" until a result is parsed, then becomes "1" or "2". Only "1" lets a grid tap open
     * the analysis at that question.
     */
    private String is_analysis = "";
    private TextView tv_queding;
    private Activity_MoNi_Pager_Result.MyHandler mMyHandler;
    private MyHttpUtils_TiKu httpUtils;
    /**
     * The raw JSON from the "result" extra. In "test" mode it is parsed again on every
     * pull-to-refresh instead of being fetched.
     */
    private String result = "";
    /**
     * "test" selects the local-result path; any other value, including a missing extra turned into
     * "", selects the network path.
     */
    private String type = "";
    /**
     * In "test" mode this comes from UserData, otherwise from the "test_id" extra. It is sent with
     * every request and passed to the analysis screen.
     */
    private String testId = "";
    private String resultId = "";
    private LinearLayout ly_lianximoshi_tishi;

    @Override
    protected void setConvertView(Bundle mSavedInstanceState) {
        view = inflater.inflate(R.layout.activity_monikaoshi_chakanjixie, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);//返回
        titleName = findViewById(R.id.titleName);
        grid_view = findViewById(R.id.grid_view);
        sm_ly = findViewById(R.id.sm_ly);
        tv_cuiti = findViewById(R.id.tv_cuiti);
        tv_all = findViewById(R.id.tv_all);
        Ly_chong = findViewById(R.id.Ly_chong);

        ly_kaoshi = findViewById(R.id.ly_kaoshi);
        ly_lianxi = findViewById(R.id.ly_lianxi);
        tv_defen = findViewById(R.id.tv_defen);
        tv_zongfen = findViewById(R.id.tv_zongfen);
        tv_jiaojuanshijian = findViewById(R.id.tv_jiaojuanshijian);
        tv_yongshi = findViewById(R.id.tv_yongshi);
        tv_jigexian = findViewById(R.id.tv_jigexian);
        tv_zongtishu = findViewById(R.id.tv_zongtishu);
        tv_zhengquelv = findViewById(R.id.tv_zhengquelv);
        ly_jiexi = findViewById(R.id.ly_jiexi);
        tv_queding = findViewById(R.id.tv_queding);
        ly_lianximoshi_tishi = findViewById(R.id.ly_lianximoshi_tishi);
        // Requests focus for this container when the views are first bound.
        Ly_chong.setFocusable(true);
        Ly_chong.setFocusableInTouchMode(true);
        Ly_chong.requestFocus();
    }

    @Override
    protected void setListener() {
        titleName.setText("试卷详情");
        // Refresh follows the same split as initData. The "test" path parses a string it already
        // holds, so it can finish the refresh at once. The network path leaves the refresh running
        // until MyHandler calls finishRefresh.
        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type.equals("test")) {
                    get_paper_result();
                    refreshLayout.finishRefresh();
                } else {
                    paper_tatus_http();
                }
            }
        });
        imgBack.setOnClickListener(v -> finish());
        tv_queding.setOnClickListener(view -> finish());
        tv_cuiti.setOnClickListener(view -> {
            /**
             * 错题解析
             */
            intent = new Intent(Activity_MoNi_Pager_Result.this, Activity_Test_JieXi.class);
            // Type "0" with start "0" opens the analysis at the first question in wrong-question
            // mode, following the 错题解析 comment; tv_all below sends type "1" for all questions.
            intent.putExtra("type", "0");
            intent.putExtra("start", "0");
            intent.putExtra("testId", testId);
            intent.putExtra("resultId", resultId);
            startActivity(intent);
        });
        //全部解析
        tv_all.setOnClickListener(view -> {
            intent = new Intent(Activity_MoNi_Pager_Result.this, Activity_Test_JieXi.class);
            intent.putExtra("type", "1");
            intent.putExtra("start", "0");
            intent.putExtra("testId", testId);
            intent.putExtra("resultId", resultId);
            startActivity(intent);
        });
        //单item解析
        grid_view.setOnItemClickListener((parent, view, position, id) -> {
            // Until a result has been parsed, is_analysis is "", so taps do nothing. After
            // parsing, only "1" opens the analysis, starting at the tapped grid position.
            if (!Utils.isEmpty("" + is_analysis)) {
                if (is_analysis.equals("1")) {
                    intent = new Intent(Activity_MoNi_Pager_Result.this, Activity_Test_JieXi.class);
                    intent.putExtra("start", "" + position);
                    intent.putExtra("type", "1");
                    intent.putExtra("testId", testId);
                    intent.putExtra("resultId", resultId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();

        // The "result" extra is only parsed on the "test" path; the other path ignores it and asks
        // the server instead.
        result = intent.getStringExtra("result");
        type = intent.getStringExtra("type");
        if (Utils.isEmpty("" + type)) {
            type = "";
        }
        // In "test" mode both ids come from values stored in UserData. Otherwise they must arrive
        // as intent extras, or requests will go out with null ids.
        if (!Utils.isEmpty("" + type)) {
            if (type.equals("test")) {
                testId = UserData.get_exam_id(Activity_MoNi_Pager_Result.this);
                resultId = UserData.get_resultid(Activity_MoNi_Pager_Result.this);
            } else {
                testId = intent.getStringExtra("test_id");
                resultId = intent.getStringExtra("result_id");
            }
        }
        sm_ly.setEnableLoadMore(false);
        // The handler and httpUtils must exist before the first request, because get_paper_result
        // can call cardsgrids_tatus_http, which uses httpUtils straight away.
        mMyHandler = new Activity_MoNi_Pager_Result.MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(Activity_MoNi_Pager_Result.this, mMyHandler);
        if (type.equals("test")) {
            get_paper_result();
        } else {
            // The loading dialog is shown only on the network path, and MyHandler dismisses it
            // when the reply arrives.
            dialog = Dialog_Factory.loadDialogBlack(Activity_MoNi_Pager_Result.this, "加载中..");
            paper_tatus_http();
        }
    }

    /**
     * 接口请求结果处理
     */
    private class MyHandler extends Handler {
        /**
         * A weak reference, so a pending message doesn't keep a finished activity in memory.
         */
        private WeakReference<Activity_MoNi_Pager_Result> mWeakReference;

        public MyHandler(Activity_MoNi_Pager_Result mActivity) {
            mWeakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_MoNi_Pager_Result mActivity = mWeakReference.get();
            if (!Utils.isEmpty("" + mActivity)) {
                // The dialog and the refresh indicator are closed before the switch. Any reply
                // code, even one that isn't 202 or 203, ends the loading state.
                Dialog_Factory.dialogDismiss(Activity_MoNi_Pager_Result.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 202:
                        set_card(msg.obj.toString());
                        break;
                    case 203:
                        set_paperstatus(msg.obj.toString());
                        break;
                }
            }
        }
    }

    /**
     * 获取结果
     */
    private void get_paper_result() {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            // A non-zero errcode shows the server's "msg" as a toast and leaves the views as they
            // were.
            if (errcode.equals("0") || errcode == "0") {
                JSONObject data = jsonObject.getJSONObject("data");
                // In practice mode ("1") the graded summary is always shown and the answer card is
                // always requested. In exam mode ("2") this happens only when is_pijuan is "1";
                // otherwise the ungraded panel ly_kaoshi is shown and no card request is sent.
                if (data.getString("type").equals("1")) {//练习模式
                    ly_lianxi.setVisibility(View.VISIBLE);
                    ly_kaoshi.setVisibility(View.GONE);
                    tv_defen.setText(data.getString("uscore"));
                    tv_zongfen.setText(data.getString("score"));
                    tv_jiaojuanshijian.setText(data.getString("jiaojuan"));
                    tv_yongshi.setText(data.getString("haoshi"));

                    tv_jigexian.setText("及格分: " + data.getString("passed_score") + "分");
                    tv_zongtishu.setText("总题数: " + data.getString("item_count") + "道");
                    tv_zhengquelv.setText("正确率: " + data.getString("correct") + "%");
                    // Inside the practice branch, data.type is already "1", so the practice hint
                    // is always shown here. In the exam branch below, the same check always hides
                    // it.
                    if (!Utils.isEmpty("" + data.getString("type"))) {
                        if (data.getString("type").equals("1")) {
                            ly_lianximoshi_tishi.setVisibility(View.VISIBLE);
                        } else {
                            ly_lianximoshi_tishi.setVisibility(View.GONE);
                        }
                    }
                    // Stores the gate read by the grid tap listener and shows or hides the
                    // analysis section to match.
                    if (data.getString("is_analysis").equals("1")) {
                        ly_jiexi.setVisibility(View.VISIBLE);
                        is_analysis = "1";
                    } else {
                        is_analysis = "2";
                        ly_jiexi.setVisibility(View.GONE);
                    }
                    cardsgrids_tatus_http();//获取答题卡结果
                } else if (data.getString("type").equals("2")) {//考试模式
                    if (data.getString("is_pijuan").equals("1")) {//已批卷
                        ly_lianxi.setVisibility(View.VISIBLE);
                        ly_kaoshi.setVisibility(View.GONE);
                        tv_defen.setText(data.getString("uscore"));
                        tv_zongfen.setText(data.getString("score"));
                        tv_jiaojuanshijian.setText(data.getString("jiaojuan"));
                        tv_yongshi.setText(data.getString("haoshi"));

                        tv_jigexian.setText("及格分:" + data.getString("passed_score") + "分");
                        tv_zongtishu.setText("总题数:" + data.getString("item_count") + "道");
                        tv_zhengquelv.setText("正确率:" + data.getString("correct") + "%");
                        if (!Utils.isEmpty("" + data.getString("type"))) {
                            if (data.getString("type").equals("1")) {
                                ly_lianximoshi_tishi.setVisibility(View.VISIBLE);
                            } else {
                                ly_lianximoshi_tishi.setVisibility(View.GONE);
                            }
                        }
                        if (data.getString("is_analysis").equals("1")) {
                            ly_jiexi.setVisibility(View.VISIBLE);
                            is_analysis = "1";
                        } else {
                            ly_jiexi.setVisibility(View.GONE);
                            is_analysis = "2";
                        }
                        cardsgrids_tatus_http();//获取答题卡结果
                    } else {//未批卷
                        ly_lianxi.setVisibility(View.GONE);
                        ly_kaoshi.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                Toast.makeText(Activity_MoNi_Pager_Result.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取答题卡结果
     */
    private void cardsgrids_tatus_http() {
        try {
            Map<String, String> map = new HashMap<>();
            // Reads the ids from UserData rather than the testId and resultId fields. The two
            // sources agree only on the "test" path, which is the only caller.
            map.put("testId", UserData.get_exam_id(Activity_MoNi_Pager_Result.this));
            map.put("resultId", UserData.get_resultid(Activity_MoNi_Pager_Result.this));
            // The current time goes through dateToStamp and is then divided by 1000 as a long. For
            // example, "12345678" becomes "12345".
            String timeStamp = Utils.dateToStamp(Utils.getCurrentTime());
            long time = Long.parseLong(timeStamp) / 1000;
            map.put("timestamp", time + "");
            // httpUtils_2 is the variant used for the answer card; MyHandler sends code 202
            // replies to set_card. Any exception, including a bad timestamp, silently skips the
            // request.
            httpUtils.httpUtils_2("Examnew/getItemMy", map);
        } catch (Exception e) {
        }
    }

    /**
     * 答题卡结果
     */
    private void set_card(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Type type = new TypeToken<Entity_MoNiJieXi>() {
                }.getType();
                // The whole reply is mapped with Gson onto Entity_MoNiJieXi. Its data.data list
                // holds one entry per question, and data.result holds the paper summary.
                Entity_MoNiJieXi bean = gson.fromJson(result, type);
                // The lists are cleared first so that a refresh replaces the grid's contents
                // instead of adding to them.
                list.clear();
                type_list.clear();
                wrongList.clear();
                // First pass: one true and one type per question. Second pass: each status "2"
                // turns its flag to false and records its index. For example, statuses "1","2","1"
                // give list true,false,true and wrongList [1].
                for (int i = 0; i < bean.getData().getData().size(); i++) {
                    list.add(true);
                    type_list.add(bean.getData().getData().get(i).getType());
                }
                for (int i = 0; i < bean.getData().getData().size(); i++) {
                    if (bean.getData().getData().get(i).getStatus().equals("2")) {//错误
                        wrongList.add(i);
                        list.set(i, false);
                    }
                }

                // A new adapter is built on every reply, using the result's paper type together
                // with the two lists.
                adapter_chaKanJieXie = new Adapter_ChaKanJieXie(Activity_MoNi_Pager_Result.this, list, type_list, bean.getData().getResult().getType());
                grid_view.setAdapter(adapter_chaKanJieXie);
            } else {
                Toast.makeText(Activity_MoNi_Pager_Result.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取独立考试结果
     */
    private void paper_tatus_http() {
        try {
            Map<String, String> map = new HashMap<>();
            // Unlike cardsgrids_tatus_http, this uses the testId and resultId fields, which on
            // this path come from the intent extras. The timestamp is built the same way.
            map.put("testId", testId);
            map.put("resultId", resultId);
            String timeStamp = Utils.dateToStamp(Utils.getCurrentTime());
            long time = Long.parseLong(timeStamp) / 1000;
            map.put("timestamp", time + "");
            // Same endpoint as the answer-card request, but through httpUtils_3, whose replies
            // MyHandler sends to set_paperstatus. If an exception skips the request, MyHandler
            // never runs, so the loading dialog is not dismissed here.
            httpUtils.httpUtils_3("Examnew/getItemMy", map);
        } catch (Exception e) {
        }
    }

    /**
     * 独立考试结果
     */
    private void set_paperstatus(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Type type = new TypeToken<Entity_MoNiJieXi>() {
                }.getType();
                Entity_MoNiJieXi bean = gson.fromJson(result, type);
                // This path always shows the graded summary panel; the ungraded panel is only used
                // by get_paper_result.
                ly_kaoshi.setVisibility(View.GONE);
                ly_lianxi.setVisibility(View.VISIBLE);
                // The practice hint follows the result's own type: shown for "1" and hidden for
                // any other non-empty value.
                if (!Utils.isEmpty("" + bean.getData().getResult().getType())) {
                    if (bean.getData().getResult().getType().equals("1")) {
                        ly_lianximoshi_tishi.setVisibility(View.VISIBLE);
                    } else {
                        ly_lianximoshi_tishi.setVisibility(View.GONE);
                    }
                }
                tv_defen.setText(bean.getData().getResult().getUscore());
                tv_zongfen.setText(bean.getData().getResult().getScore());
                tv_jiaojuanshijian.setText(bean.getData().getResult().getJiaojuan());
                tv_yongshi.setText(bean.getData().getResult().getHaoshi());

                tv_jigexian.setText("及格分:" + bean.getData().getResult().getPassed_score() + "分");
                tv_zongtishu.setText("总题数:" + bean.getData().getResult().getItem_count() + "道");
                tv_zhengquelv.setText("正确率:" + bean.getData().getResult().getCorrect() + "%");
                // Like get_paper_result, this sets the is_analysis gate for grid taps and the
                // visibility of the analysis section.
                if (bean.getData().getResult().getIs_analysis().equals("1")) {
                    ly_jiexi.setVisibility(View.VISIBLE);
                    is_analysis = "1";
                } else {
                    ly_jiexi.setVisibility(View.GONE);
                    is_analysis = "2";
                }

                // The summary and the answer card come from one reply here, so the grid is rebuilt
                // in the same step, with the same two passes as set_card.
                list.clear();
                type_list.clear();
                wrongList.clear();
                for (int i = 0; i < bean.getData().getData().size(); i++) {
                    list.add(true);
                    type_list.add(bean.getData().getData().get(i).getType());
                }
                for (int i = 0; i < bean.getData().getData().size(); i++) {
                    if (bean.getData().getData().get(i).getStatus().equals("2")) {//错误
                        wrongList.add(i);
                        list.set(i, false);
                    }
                }
                adapter_chaKanJieXie = new Adapter_ChaKanJieXie(Activity_MoNi_Pager_Result.this, list, type_list, bean.getData().getResult().getType());
                grid_view.setAdapter(adapter_chaKanJieXie);
            } else {
                Toast.makeText(Activity_MoNi_Pager_Result.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks in this screen are set as lambdas in setListener. This override takes no action
        // for any id.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls cancel on httpUtils with this activity once the base class's onDestroy has run.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(Activity_MoNi_Pager_Result.this);
        }
    }
}
