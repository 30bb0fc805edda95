/*
 * Runs a paged drill over a chapter's wrong questions: it resets the shared answer maps in
 * BaseApplication, requests the total question count, then loads the page that holds the starting
 * question into a ViewPager of Fragment_DaTi_DBHF pages. Every HTTP reply comes back through
 * MyHandler, which routes it by message code to get_count, get_shijuan or get_Collection.
 * get_count calls if_lord_or_refresh, which either moves the pager or calls shijuan_http for
 * another page. The isQuestion flag set before each request decides whether a failure reply (code
 * 404) is shown as a load error.
 */
package com.dorlalio.kfpt.questionbank.ui.highfrequency;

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
import com.dorlalio.kfpt.questionbank.ui.dati.Fragment_DaTi_DBHF;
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

public class Activity_HightFrenquency_DaTi extends Activity_TiKu_DaTi_ShiJuan {
    private MyHttpUtils_TiKu httpUtils = null;

    @Override
    protected void initData() {
        // The static maps are keyed by question index, so answers and show-states from an earlier
        // drill must be cleared before this one fills them.
        BaseApplication.ChoseMap.clear();
        BaseApplication.IF_RIGHT.clear();
        BaseApplication.IF_Show.clear();
        BaseApplication.Done_list.clear();
        intent = getIntent();
        // Defaults set before the extras are read; source 12 marks this drill in the answer-card
        // key and in every fragment's arguments.
        start_pos = "0";
        model = "0";
        source = 12;

        chapterID = intent.getStringExtra("chapterID");
        unitID = intent.getStringExtra("unitID");
        start_pos = intent.getStringExtra("start_pos");

        name = intent.getStringExtra("title");
        titleName.setText(name);

        // Loading stays off here, so questions change only through if_lord_or_refresh.
        showRightDynamicEffect(true);

        sm_ly.setEnableLoadMore(false);

        // The handler must exist before httpUtils, because httpUtils is given it to deliver every
        // reply.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);

        // Starts the chain count → page; no questions load until the count reply has set changdu.
        get_count_http();
    }

    @Override
    protected void setListener() {
        super.setListener();
        ly_datika.setOnClickListener(view -> {
            String shopid, wrongid;
            // The answer card opens only once a page has loaded and holds the pager's current
            // item, so the position and length sent are valid.
            if (!Utils.isEmpty(datalist + "") && datalist.size() > viewpager.getCurrentItem() && !Utils.isEmpty(viewpager.getCurrentItem() + "") && !Utils.isEmpty(changdu + "")) {
                shopid = TiKuUtils.getSubjectId(this);
                wrongid = chapterID;
                String unit = Utils.isEmpty(unitID + "") ? "0" : unitID;
                // The database key joins subject, source, chapter and unit, with unit "0" when
                // absent; it must match how the fragments store answers for the card to read them.
                String dbkey = DB_Utils.makeupId(new String[]{shopid, source + "", wrongid, unit});
                intent = new Intent(Activity_HightFrenquency_DaTi.this, Activity_DaTi_DaTiKa.class);
                intent.putExtra("wiezhi", viewpager.getCurrentItem() + "");
                intent.putExtra("changdu", changdu + "");
                intent.putExtra("page", currentPage + "");
                intent.putExtra("dbkey", dbkey);
                intent.putExtra("type", 2);

                intent.putExtra("data_source", 5);
                // Request code 1 lets the inherited result handling know the reply came from the
                // answer card.
                startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    public void get_count_http() {
        try {
            // isQuestion true means a 404 reply for this request is reported through requestError.
            isQuestion = true;
            Map<String, String> map = new HashMap<>();
            map.put("test_id", chapterID);
            // The parsed stamp is sent divided by 1000 under the "timestamp" key.
            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            map.put("timestamp", time / 1000 + "");
            httpUtils.httpUtils_3("Drill/wrongAllQuestionCard", map);
        } catch (Exception e) {
        }
    }

    /**
     * Parses the count reply, stores the raw body, sets changdu and jumps to start_pos.
     */
    private void get_count(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The raw body is kept for other screens to read; onDestroy overwrites it with an
                // empty string.
                UserData.set_datikadata(this, body);
                JSONObject data = jsonObject.getJSONObject("data");
                String count = data.getString("count");
                changdu = Integer.parseInt(count);
                if_lord_or_refresh(start_pos);

                // Seeds one entry per question index: for a count of 3, keys 0, 1 and 2 get an
                // empty choice and a not-right flag "0".
                for (int i = 0; i < Integer.parseInt(count); i++) {
                    BaseApplication.ChoseMap.put(i, "");
                    BaseApplication.IF_RIGHT.put(i, "0");
                }

            } else {
                // A non-zero errcode only shows the server message; changdu and the maps keep
                // their values.
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void if_lord_or_refresh(String position) {
        // Splits a global question number into page and index; if pageNum were 10, position 25
        // gives page 2 and index 5. When page 2 is already current, the pager just moves to item
        // 5; otherwise page 2 is requested and index 5 is applied after it loads.
        int witchPage = Integer.parseInt(position);
        if (currentPage == witchPage / pageNum) {
            currentIndex = witchPage % pageNum;
            viewpager.setCurrentItem(currentIndex);
        } else {
            requestPage = witchPage / pageNum;
            currentIndex = witchPage % pageNum;
            // The loading dialog is dismissed in MyHandler whatever reply arrives.
            dialog = Dialog_Factory.loadDialogBlack(context, "加载中");
            shijuan_http();
        }
    }

    @Override
    public void shijuan_http() {
        try {
            isQuestion = true;
            Map<String, String> map = new HashMap<>();
            map.put("test_id", chapterID);
            // requestPage is only a candidate; currentPage changes in get_shijuan after the page
            // comes back non-empty.
            map.put("page", requestPage + "");
            map.put("limit", pageNum + "");
            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            map.put("timestamp", time / 1000 + "");
            httpUtils.httpUtils("Drill/wrongAllQuestion", map);
        } catch (Exception e) {
        }
    }

    /**
     * Handles a page reply: builds the fragments for a non-empty page, reports the end for an
     * empty one, and shows membership dialogs for codes 1003 and 1006.
     */
    private void get_shijuan(String resultJson) {
        try {
            JSONObject jsonObject = new JSONObject(resultJson);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_KeMuLianXi rootBean = gson.fromJson(resultJson, new TypeToken<Entity_KeMuLianXi>() {
                }.getType());
                sm_ly.setEnableRefresh(false);
                datalist_temp = rootBean.getData();
                // A currentPage of -1 is treated as nothing loaded yet, so an empty first page
                // shows the no-data view instead of a toast.
                if (datalist_temp.size() == 0 && currentPage == -1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly_dibu.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                } else if (datalist_temp.size() == 0) {
                    // Reverts requestPage so the failed page number is not kept as a target.
                    requestPage = currentPage;
                    Utils.showtoast(this, "已经是最后一题了");
                } else {
                    currentPage = requestPage;
                    entity_keMuLianXi = rootBean;
                    // IF_Show is keyed by index within the page, so it is rebuilt with "2" for
                    // each question of the new page.
                    BaseApplication.IF_Show.clear();
                    datalist = entity_keMuLianXi.getData();
                    handleData();

                    Gson gson_safe = new Gson();
                    String body_safe = gson_safe.toJson(entity_keMuLianXi, Entity_KeMuLianXi.class);
                    // The page is re-serialized and stored so other screens can read the current
                    // page's questions.
                    UserData.set_ShiJuanContent(this, body_safe);

                    // Fragments are rebuilt for each page, and each one gets its index, the page
                    // number, the total length and the chapter/unit keys it needs for its own
                    // lookups.
                    fragment_list.clear();
                    for (int i = 0; i < entity_keMuLianXi.getData().size(); i++) {
                        BaseApplication.IF_Show.put(i, "2");
                        Bundle bundle = new Bundle();
                        bundle.putString("position", i + "");
                        bundle.putString("page", currentPage + "");
                        bundle.putString("changdu", changdu + "");
                        bundle.putInt("source", source);
                        bundle.putString("chapterID", chapterID);
                        if (!Utils.isEmpty(unitID)) {
                            bundle.putString("unitID", unitID);
                        } else {
                            bundle.putString("unitID", "0");
                        }

                        Fragment_DaTi_DBHF fragment = new Fragment_DaTi_DBHF();
                        fragment.setArguments(bundle);
                        fragment_list.add(fragment);
                    }
                    // A new adapter replaces the old one, so the previous page's fragments are
                    // dropped.
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    viewpager.setCurrentItem(currentIndex);

                    //延迟刷新View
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
                            ((Fragment_DaTi_DBHF) fragment_list.get(viewpager.getCurrentItem())).change_mode();
                        }
                    }.execute(0);
                    // Old listeners are removed first so repeated page loads do not stack
                    // page-change callbacks.
                    viewpager.clearOnPageChangeListeners();
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
                    // A page with a single question gets the extra touch listener; pages with more
                    // questions have it removed.
                    if (entity_keMuLianXi.getData().size() == 1) {
                        viewpager.setOnTouchListener(new onTouchListener());
                    } else {
                        viewpager.setOnTouchListener(null);
                    }
                    tv_nodata.setVisibility(View.GONE);
                    ly_dibu.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                }

            } else if (errcode.equals("1003")) {  //没开通题库会员
                if (!isFinishing()) {
                    Dialog_Not_HuiYuan dialog_not_huiyuan = new Dialog_Not_HuiYuan(Activity_HightFrenquency_DaTi.this, "提示", "开通题库会员后可免费使用全部章节练习内容和部分付费试卷。请联系客服进行开通客服电话："
                            + UserData.get_shopphone(Activity_HightFrenquency_DaTi.this), "2", "1");
                    dialog_not_huiyuan.setButtonText("返回", "联系客服");
                    dialog_not_huiyuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                        @Override
                        public void ok() {
                            if (!Utils.isEmpty(UserData.get_shopphone(Activity_HightFrenquency_DaTi.this) + "")) {
                                Utils.toCall(Activity_HightFrenquency_DaTi.this, UserData.get_shopphone(Activity_HightFrenquency_DaTi.this));
                            }
                        }

                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void zhuli() {
                        }
                    });
                    dialog_not_huiyuan.dialog();
                }
            } else if (errcode.equals("1006")) {  //没开通题库会员
                // For 1006, confirming sends users with no token to login and others to the VIP
                // center with the question-bank membership extras.
                if (!isFinishing()) {
                    Dialog_Not_HuiYuan dialog_not_huiyuan = new Dialog_Not_HuiYuan(Activity_HightFrenquency_DaTi.this, "提示", "该章节练习仅对题库会员用户免费开放，您可以开通题库会员解锁该小节", "1", "1");
                    dialog_not_huiyuan.setButtonText("返回", "开通题库会员");
                    dialog_not_huiyuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                        @Override
                        public void ok() {
                            if (Utils.isEmpty(UserData.getUserToken(Activity_HightFrenquency_DaTi.this) + "")) {
                                Intent intentLogin = new Intent(Activity_HightFrenquency_DaTi.this, Activity_Login.class);
                                startActivity(intentLogin);
                            } else {
                                Intent intent1 = new Intent(Activity_HightFrenquency_DaTi.this, Activity_VipCenter.class);
                                intent1.putExtra("from", "tk_vip");
                                intent1.putExtra("title_name", "题库会员");
                                startActivity(intent1);
                            }
                        }

                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void zhuli() {
                        }
                    });
                    dialog_not_huiyuan.dialog();
                }
            } else {
                // Any other errcode goes to requestError, which shows the message or the no-data
                // view.
                requestError(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first load (currentPage -1) a failure hides the pager and shows the no-data view;
     * later failures toast the message and reset requestPage to the last good page.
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
     * Resets each question's details flag and gives questions with an empty analysis the "no
     * analysis yet" text.
     */
    private void handleData() {
        if (datalist != null && datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                datalist.get(i).setB_jiexi_datadetails(false);
                if (Utils.isEmpty(datalist.get(i).getAnalysis())) {
                    datalist.get(i).setAnalysis("暂无解析");
                }
            }
        }
    }

    @Override
    public void Collection(String questionType, String questionId) {
        try {
            // isQuestion false keeps a failed collect request from being shown as a page-load
            // error.
            isQuestion = false;
            Map<String, String> map = new HashMap<>();
            map.put("question_type", questionType);
            map.put("question_id", questionId);

            map.put("subject", TiKuUtils.getSubjectId(this));
            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            map.put("timestamp", time / 1000 + "");

            // Sends the subject id with the question so the server can toggle the collected state.
            httpUtils.httpUtils_2("Subject/collect", map);
        } catch (Exception e) {
        }
    }

    @Override
    public void tijiao_wrong(Map<String, String> map) {
        // Marked as a non-question request, so a failure here is not reported through
        // requestError.
        isQuestion = false;
        httpUtils.httpUtils_4("Drill/wrongQuestionLog", map);
    }

    /**
     * On success, flips the current question's states between "0" and "1", showing the matching
     * toast, then refreshes the collect icon for that item.
     */
    private void get_Collection(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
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

    private MyHandler mMyHandler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests tied to this activity are cancelled so their replies are not handled
        // after destroy.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
        UserData.set_datikadata(this, "");
    }

    /**
     * Receives every HTTP reply, dismisses the loading dialog and ends the refresh, then
     * dispatches by msg.what.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_HightFrenquency_DaTi> mWeakReference;

        public MyHandler(Activity_HightFrenquency_DaTi activity) {
            mWeakReference = new WeakReference<Activity_HightFrenquency_DaTi>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_HightFrenquency_DaTi activity = mWeakReference.get();
            // Returns before any UI work once the weakly held activity has been collected.
            if (Utils.isEmpty(activity + "")) {
                return;
            }
            Dialog_Factory.dialogDismiss(Activity_HightFrenquency_DaTi.this, dialog);
            sm_ly.finishRefresh();

            switch (msg.what) {
                case 201:
                    // The raw page JSON is also kept in jsonstr before parsing.
                    jsonstr = msg.obj.toString();
                    get_shijuan(msg.obj.toString());
                    break;
                case 202:
                    get_Collection(msg.obj.toString());
                    break;
                case 203:
                    get_count(msg.obj.toString());
                    break;
                case 404:
                    // Failures show the load error only when the failed request loaded questions
                    // or the count.
                    if (isQuestion) {
                        requestError("请求失败");
                    }
                    break;
            }

        }
    }
}
