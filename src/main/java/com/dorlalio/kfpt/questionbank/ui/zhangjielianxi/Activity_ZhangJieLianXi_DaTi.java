/*
 * Drives a chapter-practice answering screen on top of Activity_TiKu_DaTi_ShiJuan. initData clears
 * the shared BaseApplication maps, reads the chapter, unit and start position, and requests the
 * answer card. get_count stores and syncs that card, sets the total count changdu and calls
 * if_lord_or_refresh. That call turns the start position into a page and index and fetches the
 * questions when the page is not already shown. get_shijuan turns each returned question into a
 * Fragment_DaTi_DB inside the view pager. requestPage holds the page asked for and currentPage the
 * page shown, and currentPage changes only on a non-empty success. The isQuestion flag marks
 * whether the latest request was a card or question load, so a 404 is reported only for those.
 */
package com.dorlalio.kfpt.questionbank.ui.zhangjielianxi;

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
import com.dorlalio.kfpt.dialog.Dialog_Not_HuiYuan;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.control.SyncDataControl;
import com.dorlalio.kfpt.questionbank.ui.dati.Fragment_DaTi_DB;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_DaTi_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ZhangJieLianXi_DaTi extends Activity_TiKu_DaTi_ShiJuan {
    private MyHandler mMyHandler;// 创建Handler
    private MyHttpUtils_TiKu httpRequester = null;

    @Override
    protected void initData() {

        // These static maps are shared with other answering screens and keyed by question
        // position, so they are emptied before this session fills them.
        BaseApplication.ChoseMap.clear();
        BaseApplication.IF_RIGHT.clear();
        BaseApplication.IF_Show.clear();
        BaseApplication.Done_list.clear();


        intent = getIntent();
        // source 1 is passed on to the question fragments and to SyncDataControl; the defaults for
        // start_pos and model are replaced when the intent supplies a start position.
        source = 1;
        start_pos = "0";
        model = "0";
        chapterID = intent.getStringExtra("chapterID");
        unitID = intent.getStringExtra("unitID");
        start_pos = intent.getStringExtra("start_pos");
        name = intent.getStringExtra("title");
        showRightDynamicEffect(true);
        titleName.setText(name);
        // Load-more stays off here because pages change through if_lord_or_refresh, not through
        // the pull gesture.
        sm_ly.setEnableLoadMore(false);

        mMyHandler = new MyHandler(this);
        httpRequester = new MyHttpUtils_TiKu(this, mMyHandler);


        // Only the card is requested now; the question page is requested after get_count has
        // processed the card.
        get_count_http();
    }

    @Override
    protected void setListener() {
        super.setListener();
        ly_datika.setOnClickListener(v -> {
            // The answer card opens only when questions are loaded, the pager position lies inside
            // datalist and the total count is known.
            if (!Utils.isEmpty("" + datalist) && datalist.size() > viewpager.getCurrentItem() && !Utils.isEmpty("" + viewpager.getCurrentItem())) {
                if (!Utils.isEmpty("" + changdu)) {
                    String unit = unitID;
                    // A missing unit becomes "0", matching the unit value that get_count gives
                    // syncDB, so the key is built from the same four parts (subject, "1", chapter,
                    // unit).
                    if (Utils.isEmpty("" + unitID))
                        unit = "0";
                    String key = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(this), "1", chapterID, unit});
                    intent = new Intent(Activity_ZhangJieLianXi_DaTi.this, Activity_DaTi_DaTiKa.class);
                    intent.putExtra("wiezhi", "" + viewpager.getCurrentItem());
                    intent.putExtra("changdu", "" + changdu);
                    intent.putExtra("page", "" + currentPage);
                    intent.putExtra("dbkey", key);
                    intent.putExtra("type",2);
                    intent.putExtra("data_source", 2);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }


    @Override
    public void get_count_http() {
        try {
            // Marks this as a load request, so a 404 reaching the handler calls requestError.
            isQuestion = true;
            Map<String, String> params = new HashMap<String, String>();
            params.put("subject_id", TiKuUtils.getSubjectId(this));
            params.put("chapter_id", chapterID);
            params.put("unit_id", unitID);
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            // The card response is handled in MyHandler under message 203, which forwards it to
            // get_count.
            httpRequester.httpUtils_3("Subject/getCard", params);
        } catch (Exception e) {

        }
    }

    private void get_count(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // Caches the raw card JSON; onDestroy resets it to an empty string.
                UserData.set_datikadata(this, json);
                Gson gson = new Gson();
                Entity_DaTiKa entity_daTiKa = gson.fromJson(json, new TypeToken<Entity_DaTiKa>() {
                }.getType());
                String unit = unitID;
                if (Utils.isEmpty("" + unitID)) unit = "0";
                new SyncDataControl().syncDB(context, entity_daTiKa.getData().getLists(), TiKuUtils.getSubjectId(context), source + "", chapterID, unit);
                // changdu is the total question count. ChoseMap and IF_RIGHT then get one entry
                // per position, "" and "0", for positions 0 to changdu-1.
                changdu = Integer.parseInt(entity_daTiKa.getData().getCount());
                if_lord_or_refresh(start_pos);
                for (int i = 0; i < changdu; i++) {
                    BaseApplication.ChoseMap.put(i, "");
                    BaseApplication.IF_RIGHT.put(i, "0");
                }
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void if_lord_or_refresh(String front_intent) {
        // The start position splits into a page and an index within it. For example, if pageNum
        // were 20, position 45 gives page 2 and index 5.
        int int_intent = Integer.parseInt(front_intent);
        int tmpPage = int_intent / pageNum;
        // If the target page is already displayed, only the pager moves and no request is sent.
        if (currentPage == tmpPage) {
            currentIndex = int_intent % pageNum;
            viewpager.setCurrentItem(currentIndex);
        } else {
            // Only requestPage changes here; currentPage is updated in get_shijuan once a
            // non-empty page arrives.
            requestPage = int_intent / pageNum;
            currentIndex = int_intent % pageNum;

            dialog = Dialog_Factory.loadDialogBlack(Activity_ZhangJieLianXi_DaTi.this, "加载中");
            shijuan_http();
        }
    }

    @Override
    public void shijuan_http() {
        try {
            isQuestion = true;
            Map<String, String> params = new HashMap<String, String>();
            params.put("subject_id", TiKuUtils.getSubjectId(this));
            params.put("chapter_id", chapterID);
            params.put("unit_id", unitID);
            // requestPage is sent as it is, without any offset.
            params.put("page", "" + requestPage);
            params.put("limit", "" + pageNum);
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpRequester.httpUtils("Subject/getQuestion", params);
        } catch (Exception e) {

        }
    }

    /**
     * 试卷json
     *
     * @param json
     */
    private void get_shijuan(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");

            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_KeMuLianXi entity_keMuLianXi = gson.fromJson(json, new TypeToken<Entity_KeMuLianXi>() {
                }.getType());
                sm_ly.setEnableRefresh(false);

                datalist_temp = entity_keMuLianXi.getData();

                // A currentPage of -1 is treated as nothing shown yet. An empty first response
                // shows the no-data view, while an empty later page rolls requestPage back and
                // shows a toast.
                if (datalist_temp.size() == 0 && currentPage == -1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly_dibu.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                } else if (datalist_temp.size() == 0) {
                    requestPage = currentPage;
                    Utils.showtoast(this, "已经是最后一题了");
                } else {
                    // The requested page becomes current only here, after a non-empty result.
                    currentPage = requestPage;

                    // IF_Show is rebuilt for the new page, with "2" written for each position in
                    // the loop below.
                    BaseApplication.IF_Show.clear();
                    this.entity_keMuLianXi = entity_keMuLianXi;
                    datalist = entity_keMuLianXi.getData();

                    handleData();

                    // Caches the whole page, serialized again by Gson, in UserData.
                    UserData.set_ShiJuanContent(Activity_ZhangJieLianXi_DaTi.this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                    fragment_list.clear();

                    // One fragment per question. Each fragment gets its position within the page,
                    // the page number, the total count, the source, the chapter, and the unit with
                    // "0" in place of an empty one.
                    for (int i = 0; i < entity_keMuLianXi.getData().size(); i++) {
                        BaseApplication.IF_Show.put(i, "2");
                        Bundle args = new Bundle();
                        args.putString("position", i + "");
                        args.putString("page", currentPage + "");
                        args.putString("changdu", changdu + "");
                        args.putInt("source", source);
                        args.putString("chapterID", chapterID);
                        if (!Utils.isEmpty(unitID))
                            args.putString("unitID", unitID);
                        else
                            args.putString("unitID", "0");

                        Fragment_DaTi_DB fragment_daTi = new Fragment_DaTi_DB();
                        fragment_daTi.setArguments(args);
                        fragment_list.add(fragment_daTi);
                    }

                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    // currentIndex was set by if_lord_or_refresh, so the pager opens on the
                    // requested question inside the page.
                    viewpager.setCurrentItem(currentIndex);

                    // A background thread sleeps about 50 ms and then publishes progress.
                    // onProgressUpdate runs on the UI thread and calls change_mode on whichever
                    // fragment is current at that moment.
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
                            ((Fragment_DaTi_DB) fragment_list.get(viewpager.getCurrentItem())).change_mode();
                        }
                    }.execute(0);

                    // Clearing before adding keeps repeated page loads from stacking several
                    // listeners on the pager.
                    viewpager.clearOnPageChangeListeners();
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

                    // A page with a single question gets onTouchListener attached; otherwise any
                    // earlier listener is removed.
                    if (entity_keMuLianXi.getData().size() == 1) {
                        viewpager.setOnTouchListener(new onTouchListener());
                    } else {
                        viewpager.setOnTouchListener(null);
                    }

                    tv_nodata.setVisibility(View.GONE);
                    ly_dibu.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                }
            } else if (errcode.equals("1003")) {
                // The membership dialog is shown only while the activity is not finishing.
                if (!isFinishing()) {
                    //需要开通会员
                    Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(Activity_ZhangJieLianXi_DaTi.this, "提示", "开通题库会员后可免费使用全部章节练习内容和部分付费试卷。请联系客服进行开通客服电话：" + UserData.get_shopphone(Activity_ZhangJieLianXi_DaTi.this), "2", "1");
                    dialog_not_huiYuan.setButtonText("返回", "联系客服");
                    dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                        @Override
                        public void zhuli() {
                        }

                        @Override
                        public void ok() {
                            // The call is placed only when a shop phone number is stored.
                            if (!Utils.isEmpty("" + UserData.get_shopphone(Activity_ZhangJieLianXi_DaTi.this))) {
                                Utils.toCall(Activity_ZhangJieLianXi_DaTi.this, UserData.get_shopphone(Activity_ZhangJieLianXi_DaTi.this));
                            }
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    dialog_not_huiYuan.dialog();
                }
            } else if (errcode.equals("1006")) {//当前用户非vip用户
                if (!isFinishing()) {
                    Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(Activity_ZhangJieLianXi_DaTi.this, "提示", "该章节练习仅对题库会员用户免费开放，您可以开通题库会员解锁该小节", "1", "1");
                    dialog_not_huiYuan.setButtonText("返回", "开通题库会员");
                    dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                        @Override
                        public void zhuli() {

                        }

                        @Override
                        public void ok() {
                            // Users without a token go to login first; otherwise the VIP centre
                            // opens with the question-bank membership extras.
                            if (Utils.isEmpty("" + UserData.getUserToken(Activity_ZhangJieLianXi_DaTi.this))) {
                                Intent intent_login = new Intent(Activity_ZhangJieLianXi_DaTi.this, Activity_Login.class);
                                startActivity(intent_login);
                            } else {
                                Intent intent = new Intent(Activity_ZhangJieLianXi_DaTi.this, Activity_VipCenter.class);
                                intent.putExtra("from", "tk_vip");
                                intent.putExtra("title_name", "题库会员");
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialog_not_huiYuan.dialog();
                }
            } else {
                // Any other error code goes through requestError with the server's message.
                requestError(jsonObject.getString("msg"));
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void requestError(String msg) {
        // A failure before anything is shown switches to the no-data view. A later failure keeps
        // the current page, shows the message and resets requestPage to it.
        if (currentPage == -1) {
            tv_nodata.setVisibility(View.VISIBLE);
            ly_dibu.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
        } else {
            Utils.showtoast(this, msg);
            requestPage = currentPage;
        }
    }

    private void handleData() {
        // Prepares each question for display. Each one is flagged to show its analysis, an empty
        // analysis is replaced with a placeholder, and the new_* statistics are copied into the
        // fields the view reads. A null or empty list is skipped.
        if (datalist != null && datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                datalist.get(i).setB_jiexi_datadetails(true);
                if (Utils.isEmpty(datalist.get(i).getAnalysis()))
                    datalist.get(i).setAnalysis("暂无解析");

                datalist.get(i).setAnswer_number(datalist.get(i).getNew_answer_number());//答题次数
                datalist.get(i).setEasyWrongAnswer(datalist.get(i).getNew_wrongAnswer());//易错答案
                datalist.get(i).setAccuracy(datalist.get(i).getNew_accuracy());//本题正确率
            }
        }
    }

    @Override
    public void Collection(String question_type, String question_id) {
        try {
            // Collecting is not a load request, so a 404 from it does not replace the practice
            // view.
            isQuestion = false;
            Map<String, String> params = new HashMap<String, String>();
            params.put("question_type", question_type);
            params.put("question_id", question_id);
            params.put("subject", TiKuUtils.getSubjectId(this));
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpRequester.httpUtils_2("Subject/collect", params);
        } catch (Exception e) {

        }
    }

    @Override
    public void tijiao_wrong(Map<String, String> map) {
        // Same as for collecting: a 404 from submitting answers leaves the view alone.
        isQuestion = false;
        httpRequester.httpUtils_4("Subject/questionLogNew", map);
    }

    private void get_Collection(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The collect state of the current question is toggled from its value before the
                // response. "0" becomes "1", and any other value becomes "0".
                // change_shoucang_status then refreshes the icon.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty("" + httpRequester)) {
            httpRequester.cancel(this);
        }
        // Clears the cached card JSON stored by get_count.
        UserData.set_datikadata(this, "");
    }

    private class MyHandler extends Handler {

        private WeakReference<Activity_ZhangJieLianXi_DaTi> mWeakReference;

        public MyHandler(Activity_ZhangJieLianXi_DaTi activity_daTi) {
            this.mWeakReference = new WeakReference<Activity_ZhangJieLianXi_DaTi>(activity_daTi);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_ZhangJieLianXi_DaTi activity_keMuLianXi = mWeakReference.get();
            if (Utils.isEmpty("" + activity_keMuLianXi)) {
                return;
            }
            Dialog_Factory.dialogDismiss(Activity_ZhangJieLianXi_DaTi.this, dialog);
            // Only the refresh animation is stopped, because load-more is disabled in initData.
            sm_ly.finishRefresh();
            switch (msg.what) {
                case 201://练习内容
                    // The raw question JSON is kept in jsonstr before being parsed.
                    jsonstr = msg.obj.toString();
                    get_shijuan(msg.obj.toString());
                    break;
                case 202://收藏
                    get_Collection(msg.obj.toString());
                    break;
                case 203://答题卡
                    get_count(msg.obj.toString());
                    break;
                case 404:
                    // A 404 is reported only when the failed request was a card or question load
                    // (isQuestion true).
                    if (isQuestion) {
                        requestError("请求失败");
                    }
                    break;
            }
        }
    }
}
