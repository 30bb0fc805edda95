/*
 * Runs a practice screen for one question type. Start-up clears the answer maps shared through
 * BaseApplication, reads the start position, title and type id from the launching intent, and
 * requests the answer-card summary. That summary is cached, synced into the local database and
 * sets the total count changdu. if_lord_or_refresh then either jumps inside the loaded page or
 * requests the page that holds the start position. Replies come to MyHandler by code: 201 builds
 * one Fragment_DaTi_DB per question into the ViewPager, 202 toggles the current question's
 * collected state, and 203 handles the summary. isQuestion decides whether a 404 reaches
 * requestError.
 */
package com.dorlalio.kfpt.questionbank.ui.tixinglianxi;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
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

public class Activity_TiXingLianXi_DaTi extends Activity_TiKu_DaTi_ShiJuan {

    /**
     * Created in initData before tikuHttp, because tikuHttp is built with this handler.
     */
    private Activity_TiXingLianXi_DaTi.MyHandler mMyHandler;
    private MyHttpUtils_TiKu tikuHttp = null;
    /**
     * Filled from the "type_id" extra. It is sent with the card and page requests and is used as a
     * database key part and as the fragments' chapterID.
     */
    private String type_id = "";

    @Override
    protected void initData() {
        // These static maps are shared with other screens, so they are cleared before get_count
        // refills ChoseMap and IF_RIGHT for this session.
        BaseApplication.ChoseMap.clear();
        BaseApplication.IF_RIGHT.clear();
        BaseApplication.IF_Show.clear();
        BaseApplication.Done_list.clear();
        // Source 2 goes to syncDB and to every fragment, and matches the "2" used when building
        // the answer-card dbkey.
        source = 2;
        intent = getIntent();
        start_pos = intent.getStringExtra("start_pos");
        name = intent.getStringExtra("title");
        type_id = intent.getStringExtra("type_id");
        titleName.setText(name);
        showRightDynamicEffect(true);
        sm_ly.setEnableLoadMore(false);
        // The handler must exist before tikuHttp is built. The count request is sent last, so the
        // views and fields are set before any reply arrives.
        mMyHandler = new Activity_TiXingLianXi_DaTi.MyHandler(this);
        tikuHttp = new MyHttpUtils_TiKu(this, mMyHandler);
        get_count_http();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Opens the answer card with the current pager position, total count, page and database
        // key. It is started for a result with request code 1.
        ly_datika.setOnClickListener(view -> {
            // Concatenating with "" turns a null datalist into the text "null" instead of passing
            // null. The size test is what keeps getCurrentItem inside datalist.
            if (!Utils.isEmpty(datalist + "")) {
                if (datalist.size() > viewpager.getCurrentItem() && !Utils.isEmpty(viewpager.getCurrentItem() + "") && !Utils.isEmpty(changdu + "")) {
                    // Built from the same four values that get_count passes to syncDB: subject,
                    // "2", type_id and "0".
                    String dbkey = DB_Utils.makeupId(TiKuUtils.getSubjectId(this), "2", type_id, "0");
                    intent = new Intent(this, Activity_DaTi_DaTiKa.class);
                    intent.putExtra("wiezhi", viewpager.getCurrentItem() + "");
                    intent.putExtra("changdu", changdu + "");
                    intent.putExtra("page", currentPage + "");
                    intent.putExtra("dbkey", dbkey);
                    intent.putExtra("type", 2);
                    intent.putExtra("data_source", 2);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    public void get_count_http() {
        // Marks this as a question request, so a 404 reply shows the error state through
        // requestError.
        isQuestion = true;
        try {
            Map<String,String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(this));
            map.put("type_id", type_id);
            // The stamp is integer-divided by 1000, so 1700000000123 becomes 1700000000. Any
            // exception while building the request is swallowed, and then nothing is sent.
            map.put("timestamp",(Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000)+"");
            tikuHttp.httpUtils_3("Subject/getQuesTypeListCard", map);
        }catch (Exception e){
        }
    }

    /**
     * Handles the answer-card summary. On errcode "0" it caches the raw JSON, syncs the card list
     * into the database, stores the total count, positions or loads the start page, and seeds the
     * per-question maps. Otherwise it toasts the server's msg.
     */
    private void get_count(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("errcode").equals("0") || jsonObject.getString("errcode") == "0") {
                // The raw JSON is cached here and cleared to "" again in onDestroy.
                UserData.set_datikadata(this,json);
                Entity_DaTiKa entity_DaTiKa = new Gson().fromJson(json,new TypeToken<Entity_DaTiKa>(){}.getType());
                SyncDataControl syncDataControl = new SyncDataControl();
                syncDataControl.syncDB(context, entity_DaTiKa.getData().getLists(), TiKuUtils.getSubjectId(context), source + "", type_id, "0");
                changdu = Integer.parseInt(entity_DaTiKa.getData().getCount());
                // This runs before the loop below. When a page must be fetched, the loop still
                // finishes first, because the page reply arrives later through MyHandler.
                if_lord_or_refresh(start_pos);
                // One entry per absolute question index, for example changdu 3 gives keys 0, 1 and
                // 2, each with an empty choice and "0".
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

    /**
     * Splits an absolute position into page and in-page index. With pageNum 10 and position 23 the
     * page is 2 and the index is 3. If page 2 is already shown, only the pager moves. Otherwise
     * page 2 is requested. A non-numeric position makes parseInt throw.
     */
    @Override
    public void if_lord_or_refresh(String dangqianweizhi) {
        int position = Integer.parseInt(dangqianweizhi);
        if (currentPage == position / pageNum) {
            currentIndex = position % pageNum;
            viewpager.setCurrentItem(currentIndex);
        } else {
            //加载
            requestPage = position / pageNum;
            currentIndex = position % pageNum;
            // Stored in the shared dialog field. MyHandler dismisses it on every reply.
            dialog = Dialog_Factory.loadDialogBlack(context, "加载中");
            shijuan_http();
        }
    }

    @Override
    public void shijuan_http() {
        try {
            // Sends requestPage and pageNum as page and limit. currentPage changes only when
            // get_shijuan receives a non-empty page.
            isQuestion = true;
            Map<String,String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(this));
            map.put("type_id", type_id);
            map.put("page", requestPage + "");
            map.put("limit", pageNum + "");
            map.put("timestamp",(Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000)+"");
            tikuHttp.httpUtils("Subject/getQuesTypeList", map);
        }catch (Exception e){
        }
    }

    /**
     * Handles a page reply. It shows the empty view, keeps the current page, or rebuilds the pager
     * from the new questions. Membership error codes open dialogs, and other errors go to
     * requestError.
     */
    private void get_shijuan(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("errcode").equals("0") || jsonObject.getString("errcode") == "0") {
                Entity_KeMuLianXi entity_keMuLianXi_temp = new Gson().fromJson(json,new TypeToken<Entity_KeMuLianXi>(){}.getType());
                // Pull-to-refresh is turned off after any successful reply, even an empty one.
                sm_ly.setEnableRefresh(false);
                datalist_temp = entity_keMuLianXi_temp.getData();
                // An empty reply while no page has been shown yet (currentPage -1) leaves only the
                // no-data view visible.
                if (datalist_temp.size() == 0 && currentPage == -1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    //底部操作
                    ly_dibu.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                } else {
                    // An empty later page rolls requestPage back to the page on screen and toasts
                    // that this is the last question.
                    if (datalist_temp.size() == 0) {
                        requestPage = currentPage;
                        Utils.showtoast(this, "已经是最后一题了");
                    } else {
                        // The requested page is committed only now that it has data.
                        currentPage = requestPage;
                        // IF_Show keys are in-page indices 0..size-1 set to "2", unlike ChoseMap
                        // and IF_RIGHT, which use absolute indices 0..changdu-1.
                        BaseApplication.IF_Show.clear();
                        entity_keMuLianXi = entity_keMuLianXi_temp;
                        datalist = entity_keMuLianXi.getData();
                        // Normalised before serialising, so the stored page content already holds
                        // the placeholder analysis and copied statistics.
                        handleData();
                        UserData.set_ShiJuanContent(this, new Gson().toJson(entity_keMuLianXi,Entity_KeMuLianXi.class));
                        // Each fragment gets its in-page position, the page, the total count, the
                        // source, type_id as chapterID, and unitID, or "0" when unitID is empty.
                        fragment_list.clear();
                        for (int i = 0; i < entity_keMuLianXi.getData().size(); i++) {
                            BaseApplication.IF_Show.put(i, "2");
                            Bundle data = new Bundle();
                            data.putString("position", "" + i);
                            data.putString("page", currentPage + "");
                            data.putString("changdu", changdu + "");
                            data.putInt("source", source);
                            data.putString("chapterID",type_id);
                            if (!Utils.isEmpty(unitID)) {
                                data.putString("unitID",unitID);
                            }else {
                                data.putString("unitID","0");
                            }
                            Fragment_DaTi_DB fragment_daTi_db = new Fragment_DaTi_DB();
                            fragment_daTi_db.setArguments(data);
                            fragment_list.add(fragment_daTi_db);
                        }
                        // A new adapter is built for every loaded page over the rebuilt fragment
                        // list.
                        FragmentVpAdapter fragmentVpAdapter = new FragmentVpAdapter(getSupportFragmentManager(), fragment_list);
                        viewpager.setAdapter(fragmentVpAdapter);
                        viewpager.setCurrentItem(currentIndex);

                        // Sleeps 50 ms on a background thread, then publishProgress runs
                        // change_mode on the UI thread. It acts on the fragment at the pager's
                        // current item at that moment.
                        new AsyncTask<Integer, String, String>() {
                            @Override
                            protected String doInBackground(Integer... integers) {
                                Log.e("答题", "Activity-doInBackground");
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
                                Log.e("答题", "Activity-onProgressUpdate");
                            }
                        }.execute(0);
                        // Cleared first so repeated page loads do not stack page-change listeners.
                        viewpager.clearOnPageChangeListeners();
                        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
                        // Only a page with a single question gets the custom touch listener.
                        // Multi-question pages remove it.
                        if (entity_keMuLianXi.getData().size() == 1) {
                            viewpager.setOnTouchListener(new onTouchListener());
                        } else {
                            viewpager.setOnTouchListener(null);
                        }
                        tv_nodata.setVisibility(View.GONE);
                        //底部操作
                        ly_dibu.setVisibility(View.VISIBLE);
                        viewpager.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                // Code 1003 opens a membership dialog whose confirm button calls the shop phone.
                // It is skipped when the activity is finishing.
                if (jsonObject.getString("errcode").equals("1003")) {
                    if (!isFinishing()) {
                        Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(this, "提示", "开通题库会员后可免费使用全部章节练习内容和部分付费试卷。请联系客服进行开通客服电话：" + UserData.get_shopphone(this), "2", "1");
                        dialog_not_huiYuan.setButtonText("返回", "联系客服");
                        dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                            @Override
                            public void ok() {
                                // The call is made only when a shop phone is stored.
                                if (!Utils.isEmpty(UserData.get_shopphone(Activity_TiXingLianXi_DaTi.this) + "")) {
                                    Utils.toCall(Activity_TiXingLianXi_DaTi.this, UserData.get_shopphone(Activity_TiXingLianXi_DaTi.this));
                                }
                            }

                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void zhuli() {
                            }
                        });
                        dialog_not_huiYuan.dialog();
                    }
                } else if (jsonObject.getString("errcode").equals("1006")) {
                    if (!isFinishing()) {
                        Dialog_Not_HuiYuan dialog_not_huiYuan = new Dialog_Not_HuiYuan(this, "提示", "该章节练习仅对题库会员用户免费开放，您可以开通题库会员解锁该小节", "1", "1");
                        dialog_not_huiYuan.setButtonText("返回", "开通题库会员");
                        dialog_not_huiYuan.setOnAlertListener(new Dialog_Not_HuiYuan.AlertListener() {
                            @Override
                            public void ok() {
                                if (Utils.isEmpty(UserData.getUserToken(Activity_TiXingLianXi_DaTi.this) + "")) {
                                    Intent it = new Intent(Activity_TiXingLianXi_DaTi.this, Activity_Login.class);
                                    startActivity(it);
                                } else {
                                    Intent it = new Intent(Activity_TiXingLianXi_DaTi.this, Activity_VipCenter.class);
                                    // The "from" value tk_vip and the title tell the VIP centre
                                    // which membership to show.
                                    it.putExtra("from", "tk_vip");
                                    it.putExtra("title_name", "题库会员");
                                    startActivity(it);
                                }
                            }

                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void zhuli() {
                            }
                        });
                        dialog_not_huiYuan.dialog();
                    }
                }else {
                    // Any other error code is handled like a failed request.
                    requestError(jsonObject.getString("msg"));
                }
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * If nothing has been shown yet, this switches to the no-data view. Otherwise it keeps the
     * current page, toasts msg and resets requestPage so the next load starts from the shown page.
     */
    private void requestError(String msg) {
        if (currentPage == -1) {
            tv_nodata.setVisibility(View.VISIBLE);
            //底部操作
            ly_dibu.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
        } else {
            Utils.showtoast(context, msg);
            requestPage = currentPage;
        }
    }

    /**
     * For every question, turns on the analysis details, fills "暂无解析" when the analysis is empty,
     * and copies the new answer count, easy-wrong answer and accuracy into the fields that are
     * displayed. A null or empty list is skipped.
     */
    private void handleData() {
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
    public void Collection(String question_type, String question_id) {
        try {
            // Not a question request, so a 404 for a collect call leaves the screen as it is.
            isQuestion = false;
            Map<String,String> map = new HashMap<>();
            map.put("question_type",question_type);
            map.put("question_id",question_id);
            map.put("subject", TiKuUtils.getSubjectId(this));
            map.put("timestamp",(Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000)+"");
            tikuHttp.httpUtils_2("Subject/collect", map);
        }catch (Exception e){
        }
    }

    /**
     * On success, toggles the current question's states between "0" and "1" and updates the
     * collect icon and text colour to match. Otherwise it toasts msg.
     */
    private void get_Collection(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("errcode").equals("0") || jsonObject.getString("errcode") == "0") {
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
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tijiao_wrong(Map<String, String> map) {
        // Answer-log posts also clear isQuestion, so their failures do not replace the question
        // view.
        isQuestion = false;
        tikuHttp.httpUtils_4("Subject/questionLogNew", map);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests for this activity are cancelled, then the answer-card JSON cached by
        // get_count is cleared.
        if (!Utils.isEmpty(tikuHttp + "")) {
            tikuHttp.cancel(this);
        }
        UserData.set_datikadata(this, "");
    }

    /**
     * Holds the activity only weakly and routes each reply by its what code.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity_TiXingLianXi_DaTi> mWeakReference;

        public MyHandler(Activity_TiXingLianXi_DaTi activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A collected activity makes get() null, which concatenates to the text "null".
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // The loading dialog and the refresh state are finished before any code is
                // dispatched, including 404.
                Dialog_Factory.dialogDismiss(Activity_TiXingLianXi_DaTi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201:
                        // The raw page reply is also kept in jsonstr.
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
                        // A 404 reaches requestError only when the last request was a card or page
                        // request.
                        if (isQuestion) {
                            requestError("请求失败");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
