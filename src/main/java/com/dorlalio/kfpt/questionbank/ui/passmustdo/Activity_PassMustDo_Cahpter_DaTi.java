/*
 * Runs a chapter drill screen on top of the question-paper activity. initData clears the shared
 * answer maps in BaseApplication, reads chapter, unit, model and start position from the launching
 * intent, and requests the chapter's question card. Replies come back through MyHandler by message
 * code: 203 carries the card count, 201 a page of questions, 202 a collect result, 404 a failure.
 * The count reply sets changdu and seeds each question's answer state, then if_lord_or_refresh
 * either moves inside the loaded page or fetches the page holding the start position, which
 * becomes Fragment_DaTi_DBNew pages in the view pager. isQuestion records whether the last request
 * loaded questions, so only those failures change the screen.
 */
package com.dorlalio.kfpt.questionbank.ui.passmustdo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.ui.dati.Fragment_DaTi_DBNew;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_DaTi_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_PassMustDo_Cahpter_DaTi extends Activity_TiKu_DaTi_ShiJuan {

    private MyHttpUtils_TiKu tikuHttpUtils = null;
    /**
     * Receives every network reply; it must exist before tikuHttpUtils, which is built with it.
     */
    private MyHandler mMyHandler;

    /**
     * Starts as "" but is replaced by the intent extra in initData, which may be null when the
     * extra is absent.
     */
    private String modelId = "";
    @Override
    protected void initData() {
        // The four shared maps are emptied before get_count refills ChoseMap and IF_RIGHT, so
        // answers from a previous drill do not carry over.
        BaseApplication.ChoseMap.clear();
        BaseApplication.IF_RIGHT.clear();
        BaseApplication.IF_Show.clear();
        BaseApplication.Done_list.clear();

        intent = getIntent();
        source = 11;
        start_pos ="0";
        model ="0";
        chapterID = intent.getStringExtra("chapterID");
        unitID = intent.getStringExtra("unitID");
        // The "0" set above is replaced here; the extra is later parsed as an absolute question
        // index in if_lord_or_refresh.
        start_pos = intent.getStringExtra("start_pos");
        name = intent.getStringExtra("title");
        modelId = intent.getStringExtra("modelId");
        titleName.setText(name);

        showRightDynamicEffect(true);
        sm_ly.setEnableLoadMore(false);
        mMyHandler = new MyHandler(this);
        // get_count_http comes last because it needs both the handler and the HTTP helper built
        // here.
        tikuHttpUtils = new MyHttpUtils_TiKu(this, mMyHandler);

        get_count_http();

    }

    @Override
    protected void setListener() {
        super.setListener();
        // The answer card opens only when datalist holds an item at the pager's current index and
        // changdu is set. It gets the current index, total count, page and a key joined from
        // subject id, source 11, chapterID and unitID, with "0" standing in for an empty unitID;
        // result request code is 1.
        ly_datika.setOnClickListener(view -> {
            if (!Utils.isEmpty(datalist + "") && (datalist.size() > viewpager.getCurrentItem())) {
                if (!Utils.isEmpty(viewpager.getCurrentItem() + "")) {
                    if (!Utils.isEmpty(changdu + "")) {
                        String new_unitId = Utils.isEmpty(unitID + "") ? "0" : unitID;
                        String dbkey_new = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(this), source + "", chapterID, new_unitId});
                        intent = new Intent(Activity_PassMustDo_Cahpter_DaTi.this, Activity_DaTi_DaTiKa.class);
                        intent.putExtra("wiezhi", viewpager.getCurrentItem() + "");
                        intent.putExtra("changdu", changdu + "");
                        intent.putExtra("page", currentPage + "");
                        intent.putExtra("dbkey", dbkey_new);
                        intent.putExtra("type", 2);
                        intent.putExtra("data_source", 3);
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
    }

    @Override
    public void get_count_http() {
        // Any exception, including a failed time parse, is swallowed, so no request is sent and
        // nothing is shown. The timestamp is the stamp divided by 1000, e.g. 123456000 becomes
        // 123456.
        try {
            isQuestion = true;
            Map<String, String> params = new HashMap<>();
            params.put("subject_id", TiKuUtils.getSubjectId(this));
            params.put("chapter_id", chapterID);
            params.put("unit_id", unitID);
            params.put("modelId", modelId);
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            tikuHttpUtils.httpUtils_3("Drill/getChapterCard", params);
        } catch (Exception e) {

        }
    }

    /**
     * Handles the card reply: saves the raw JSON for the answer card, takes data.count as changdu
     * and navigates to the start position. Only JSONException is caught.
     */
    private void get_count(String jsonstr_all) {
        try {
            JSONObject json = new JSONObject(jsonstr_all);
            if (json.getString("errcode").equals("0") || json.getString("errcode") == "0") {
                UserData.set_datikadata(this, jsonstr_all);
                String count = json.getJSONObject("data").getString("count");
                changdu = Integer.parseInt(count);
                if_lord_or_refresh(start_pos);

                // Seeds keys 0 to count-1, e.g. count 25 fills keys 0 to 24, with no choice ("")
                // and not-right ("0").
                for (int i = 0; i < Integer.parseInt(count); i++) {
                    BaseApplication.ChoseMap.put(i, "");
                    BaseApplication.IF_RIGHT.put(i, "0");
                }

            } else {
                Toast.makeText(this, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void if_lord_or_refresh(String page) {
        int pass = Integer.parseInt(page);
        if (currentPage == pass / pageNum) {
            currentIndex = pass % pageNum;
            viewpager.setCurrentItem(currentIndex);
        } else {
            requestPage = pass / pageNum;
            currentIndex = pass % pageNum;
            dialog = Dialog_Factory.loadDialogBlack(context, "加载中");
            shijuan_http();
        }
    }


    @Override
    public void shijuan_http() {
        try {
            isQuestion = true;
            Map<String, String> params = new HashMap<>();
            params.put("subject_id", TiKuUtils.getSubjectId(this));
            params.put("chapter_id", chapterID);
            params.put("unit_id", unitID);
            params.put("modelId", modelId);
            // requestPage is only committed to currentPage when a non-empty page arrives in
            // get_shijuan.
            params.put("page", requestPage + "");
            params.put("limit", pageNum + "");
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            tikuHttpUtils.httpUtils("Drill/getChapterQuestion", params);
        } catch (Exception e) {

        }
    }
    /**
     * Handles a question page. An empty reply with currentPage -1 shows the no-data view; an empty
     * later page rolls requestPage back to currentPage and reports the last question; otherwise
     * the page is committed and rebuilt as fragments.
     */
    private void get_shijuan(String jsonstr_all) {
        try {
            JSONObject json = new JSONObject(jsonstr_all);
            if (json.getString("errcode").equals("0") || json.getString("errcode") == "0") {
                Entity_KeMuLianXi temp = new Gson().fromJson(jsonstr_all, new TypeToken<Entity_KeMuLianXi>() {
                }.getType());
                sm_ly.setEnableRefresh(false);
                datalist_temp = temp.getData();
                if (datalist_temp.size() == 0 && currentPage == -1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly_dibu.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                } else if (datalist_temp.size() == 0) {
                    requestPage = currentPage;
                    Utils.showtoast(this, "已经是最后一题了");
                } else {
                    currentPage = requestPage;

                    BaseApplication.IF_Show.clear();

                    entity_keMuLianXi = temp;
                    datalist = entity_keMuLianXi.getData();
                    // Runs before the save below, so the stored content already carries the
                    // placeholder analysis and copied statistics.
                    handleData();

                    UserData.set_ShiJuanContent(this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));

                    fragment_list.clear();
                    // Each fragment gets its index within the page plus page, total count, source
                    // and ids, with unitID "0" when empty; IF_Show is set to "2" for the same
                    // index.
                    for (int i = 0; i < entity_keMuLianXi.getData().size(); i++) {
                        BaseApplication.IF_Show.put(i, "2");
                        Bundle mBundle = new Bundle();
                        mBundle.putString("position", i + "");
                        mBundle.putString("page", currentPage + "");
                        mBundle.putString("changdu", changdu + "");
                        mBundle.putInt("source", source);
                        mBundle.putString("chapterID", chapterID);
                        if (!Utils.isEmpty(unitID)) {
                            mBundle.putString("unitID", unitID);
                        }else {
                            mBundle.putString("unitID", "0");
                        }

                        Fragment_DaTi_DBNew fragment_DaTi_DBnew = new Fragment_DaTi_DBNew();
                        fragment_DaTi_DBnew.setArguments(mBundle);
                        fragment_list.add(fragment_DaTi_DBnew);
                    }
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    viewpager.setCurrentItem(currentIndex); //跳转

                    // Sleeps 50 ms off the UI thread, then publishes progress so change_mode runs
                    // on the UI thread for the fragment at the pager's current item.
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
                            ((Fragment_DaTi_DBNew) fragment_list.get(viewpager.getCurrentItem())).change_mode(); //改变模式
                        }
                    }.execute(0);

                    // Old listeners are removed first so reloading pages does not stack one
                    // listener per load.
                    viewpager.clearOnPageChangeListeners();
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

                    // A one-question page gets the custom touch listener; larger pages remove it.
                    if (entity_keMuLianXi.getData().size() == 1) {
                        viewpager.setOnTouchListener(new onTouchListener());
                    } else {
                        viewpager.setOnTouchListener(null);
                    }

                    tv_nodata.setVisibility(View.GONE);
                    ly_dibu.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);

                }

            } else {
                requestError(json.getString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * With nothing loaded yet (currentPage -1) the no-data view replaces the pager; otherwise the
     * toast shows and requestPage returns to the loaded page so the next request retries from
     * there.
     */
    private void requestError(String msg) {
        if (currentPage == -1) {
            tv_nodata.setVisibility(View.VISIBLE);
            ly_dibu.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
        } else {
            Utils.showtoast(context, msg);
            requestPage = currentPage;
        }
    }

    /**
     * Marks each question to show its analysis, fills "暂无解析" when the analysis is empty, and
     * copies the new_ answer count, easy-wrong answer and accuracy into the fields of the same
     * names.
     */
    private void handleData() { //处理数据
        if (datalist != null && datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                datalist.get(i).setB_jiexi_datadetails(true);
                if (Utils.isEmpty(datalist.get(i).getAnalysis())) {
                    datalist.get(i).setAnalysis("暂无解析");
                }
                datalist.get(i).setAnswer_number(datalist.get(i).getNew_answer_number());
                datalist.get(i).setEasyWrongAnswer(datalist.get(i).getNew_wrongAnswer());
                datalist.get(i).setAccuracy(datalist.get(i).getNew_accuracy());
            }

        }
    }

    @Override
    public void Collection(String question_type,String question_id) {
        try {
            // isQuestion false means a 404 for this request leaves the screen as it is.
            isQuestion = false;
            Map<String, String> params = new HashMap<>();
            params.put("question_type", question_type);
            params.put("question_id", question_id);
            // This endpoint takes the subject under "subject", not "subject_id".
            params.put("subject", TiKuUtils.getSubjectId(this));
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            tikuHttpUtils.httpUtils_2("Subject/collect", params);

        } catch (Exception e) {

        }
    }
    @Override
    public void tijiao_wrong(Map<String, String> params) {  //上传答题记录
        // params are sent unchanged; isQuestion is cleared so a failed upload does not blank the
        // screen.
        isQuestion = false;
        tikuHttpUtils.httpUtils_4("Subject/questionLogNew", params);
    }

    /**
     * On success the current question's states flips from "0" to "1" or back, choosing the toast
     * from its value before the flip, then change_shoucang_status is called with that index.
     */
    private void get_Collection(String jsonstr_all){
        try {
            JSONObject json = new JSONObject(jsonstr_all);

            if (json.getString("errcode").equals("0") || json.getString("errcode") == "0") {
                if(datalist.size() >= viewpager.getCurrentItem()){
                    if(datalist.get(viewpager.getCurrentItem()).getStates().equals("0")){
                        Toast.makeText(Activity_PassMustDo_Cahpter_DaTi.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("1");
                    }else {
                        Toast.makeText(Activity_PassMustDo_Cahpter_DaTi.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("0");
                    }
                    change_shoucang_status(viewpager.getCurrentItem());
                }
            } else {
                Toast.makeText(Activity_PassMustDo_Cahpter_DaTi.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the activity weakly. Every message first dismisses the loading dialog and ends the
     * pull refresh, so both clear on success and failure alike.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity_PassMustDo_Cahpter_DaTi> mWeakReference;

        public MyHandler(Activity_PassMustDo_Cahpter_DaTi activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_PassMustDo_Cahpter_DaTi activity_pass_must_do_cahpter_da_ti = mWeakReference.get();
            if (!Utils.isEmpty(activity_pass_must_do_cahpter_da_ti + "")) {
                Dialog_Factory.dialogDismiss(Activity_PassMustDo_Cahpter_DaTi.this, dialog);
                sm_ly.finishRefresh(); //结束刷新
                switch (msg.what) {
                    case 203:  //卡片接口
                        get_count(msg.obj.toString());
                        break;
                    case 201:
                        // The raw page JSON is kept in jsonstr before parsing.
                        jsonstr = msg.obj.toString();
                        get_shijuan(msg.obj.toString());
                        break;
                    case 202:
                        get_Collection(msg.obj.toString());  //收藏接口
                        break;
                    // Failures are shown only when the last request loaded questions; collect and
                    // upload failures are ignored here.
                    case 404:
                        if (isQuestion) {
                            requestError("请求失败");
                        }
                        break;
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests tagged with this activity are cancelled, and the saved answer-card data
        // is emptied for the next screen that reads it.
        if (!Utils.isEmpty(tikuHttpUtils + "")) {
            tikuHttpUtils.cancel(this);
        }
        UserData.set_datikadata(this, "");
    }

}
