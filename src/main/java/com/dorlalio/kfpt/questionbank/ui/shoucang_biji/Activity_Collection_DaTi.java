/*
 * Shows a user's collected questions for answering, loaded in pages of 20. initData clears the
 * shared BaseApplication answer maps and asks the server for the collection answer card. MyHandler
 * routes each reply by msg.what: 203 goes to get_count, 201 to get_shijuan and 202 to
 * get_Collection. get_count stores the card and calls if_lord_or_refresh, which works out the page
 * for a position. It either scrolls within the loaded page, or has getShiJuanIds slice that page's
 * ids and shijuan_http fetch them. get_shijuan then builds one Fragment_DaTi_Memory per question.
 * The inherited fields currentPage, requestPage and currentIndex are shared by all of these steps,
 * and a currentPage of -1 marks that no page has been shown yet.
 */
package com.dorlalio.kfpt.questionbank.ui.shoucang_biji;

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
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.dati.Fragment_DaTi_Memory;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_DaTi_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//收藏答题，父类为Activity_TiKu_DaTi_ShiJuan
public class Activity_Collection_DaTi extends Activity_TiKu_DaTi_ShiJuan {
    private MyHandler mMyHandler;
    private MyHttpUtils_TiKu httpUtils = null;
    /**
     * Comma-joined ids of the page being requested. getShiJuanIds fills it and shijuan_http sends
     * it, so getShiJuanIds must run first.
     */
    private String questionIds = "";

    private String type = "0";
    private String chapter_id = "";
    /**
     * A position maps to page position / 20 and index position % 20, so position 45 is page 2,
     * item 5.
     */
    private int pageNum = 20;//每页请求多少题，目标题目在当前页内时直接滚动，不再进行请求

    /**
     * The parsed answer card. getShiJuanIds slices question ids from its lists, while the total
     * count comes from its count field.
     */
    Entity_DaTiKa entity_daTiKa_data;

    @Override
    protected void initData() {
        // These maps are static on BaseApplication, so entries left by an earlier answering screen
        // would otherwise stay in them.
        BaseApplication.ChoseMap.clear();
        BaseApplication.IF_RIGHT.clear();
        BaseApplication.IF_Show.clear();
        BaseApplication.Done_list.clear();

        intent = getIntent();
        // Start at position "0", so the first load shows page 0, item 0.
        start_pos = "0";
        model = "0";
        name = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        chapter_id = intent.getStringExtra("chapter_id");
        titleName.setText(name);

        showRightDynamicEffect(true);//右边的动效
        // Moving between pages goes through the answer card rather than pull-up loading.
        sm_ly.setEnableLoadMore(false);//禁用上拉加载

        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        // Sends the card request. Its reply arrives in MyHandler under what 203.
        get_count_http();//获取答题卡

    }


    @Override
    protected void setListener() {
        super.setListener();

        //点击打开答题卡
        ly_datika.setOnClickListener(v -> {
            // The card only opens once the current page has a question at the ViewPager's current
            // item.
            if (!Utils.isEmpty(datalist + "") && datalist.size() > viewpager.getCurrentItem() && !Utils.isEmpty(viewpager.getCurrentItem() + "") && !Utils.isEmpty(changdu + "")) {
                intent = new Intent(Activity_Collection_DaTi.this, Activity_DaTi_DaTiKa.class);
                // Passes the current item, the total count and the loaded page to the card screen,
                // which is started for a result with request code 1.
                intent.putExtra("wiezhi", viewpager.getCurrentItem() + "");
                intent.putExtra("changdu", changdu + "");
                intent.putExtra("page", currentPage + "");
                intent.putExtra("type", 2);
                intent.putExtra("data_source", 4);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void get_count_http() {
        try {
            // Marks this as a question-loading request, so a 404 reply is reported through
            // requestError.
            isQuestion = true;
            Map<String, String> map = new HashMap<>();
            // The chapter and type filters are only sent when they are not empty, so a missing
            // extra leaves them out of the request.
            if (!Utils.isEmpty(chapter_id)) {
                map.put("chapter_id", chapter_id);
            }
            if (!Utils.isEmpty(type)) {
                map.put("type", type);
            }
            map.put("subject", TiKuUtils.getSubjectId(this));
            // Sends the parsed stamp divided by 1000.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_3("MyTk/getCollectCard", map);
        } catch (Exception e) {

        }
    }

    private void get_count(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            // An errcode of "0" means success. Any other value shows the server's msg.
            if (errcode.equals("0") || errcode == "0") {
                // Keeps the raw card JSON in UserData. onDestroy clears it.
                UserData.set_datikadata(Activity_Collection_DaTi.this, result);
                Gson gson = new Gson();
                entity_daTiKa_data = gson.fromJson(result, new TypeToken<Entity_DaTiKa>() {
                }.getType());

                // The total number of collected questions is taken from the count field, not from
                // the size of the id list.
                changdu = Integer.valueOf(entity_daTiKa_data.getData().getCount());
                // Loads the page for start_pos. The response comes back asynchronously, so the
                // loop below still fills the maps before that reply is handled.
                if_lord_or_refresh(start_pos);
                // Gives every position from 0 to changdu - 1 an empty choice and an IF_RIGHT of
                // "0".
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
    public void if_lord_or_refresh(String position) {
        // The position must be a decimal integer string, or parseInt throws.
        int wantToPosition = Integer.parseInt(position);
        if (currentPage == wantToPosition / pageNum) {//请求页和当前页一样，不用重新获取
            currentIndex = wantToPosition % pageNum;
            viewpager.setCurrentItem(currentIndex);
        } else {//请求页和当前页不一样，请求服务器得到内容再设置
            // requestPage has to be set before getShiJuanIds, because that method slices the ids
            // by requestPage.
            requestPage = wantToPosition / pageNum;
            currentIndex = wantToPosition % pageNum;

            // An empty id string means the requested page starts past the end of the card.
            // requestError then shows the no-data view on a first load, or shows a toast and
            // restores requestPage.
            if (Utils.isEmpty(getShiJuanIds())) {
                requestError("已经是最后一题了");
            } else {
                // The loading dialog is dismissed by MyHandler when any reply arrives.
                dialog = Dialog_Factory.loadDialogBlack(context, "加载中");
                shijuan_http();
            }
        }
    }


    @Override
    public String getShiJuanIds() {
        questionIds = "";//结束位置不会超过总问题数量
        if (entity_daTiKa_data != null) {
            if (entity_daTiKa_data.getData() != null) {
                if (entity_daTiKa_data.getData().getLists() != null) {
                    if (entity_daTiKa_data.getData().getLists().size() > 0) {
                        List<Entity_DaTiKa.DataBean.ListsBean> list = entity_daTiKa_data.getData().getLists();

                        // Example: with requestPage 2 and 47 ids, start is 40 and end is 60. End
                        // is clipped to 47 below, so items 40 to 46 are sent.
                        int start_pos = requestPage * pageNum;
                        int end_pos = (requestPage + 1) * pageNum;

                        if (start_pos >= list.size()) {
                            return "";
                        }

                        if (end_pos > list.size()) {
                            end_pos = list.size();
                        }

                        for (int i = start_pos; i < end_pos; i++) {
                            // Each id is prefixed with a comma, giving ",a,b". The leading comma
                            // is cut off below to leave "a,b".
                            questionIds = questionIds + "," + list.get(i).getQid();
                        }
                        if (!Utils.isEmpty(questionIds)) {
                            if (questionIds.length() > 1) {
                                questionIds = questionIds.substring(1);
                            }
                        }
                    }
                }
            }
        }
        return questionIds;
    }


    /**
     * 获取试卷内容
     */
    @Override
    public void shijuan_http() {
        try {
            isQuestion = true;
            Map<String, String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(this));
            // Sends whatever getShiJuanIds last left in questionIds.
            map.put("arrIds", questionIds);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            // The questions reply arrives in MyHandler under what 201.
            httpUtils.httpUtils("MyTk/getQuestion", map);
        } catch (Exception e) {

        }

    }


    private void get_shijuan(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_KeMuLianXi entity_keMuLianXi_new = gson.fromJson(result, new TypeToken<Entity_KeMuLianXi>() {
                }.getType());
                sm_ly.setEnableRefresh(false);
                datalist_temp = entity_keMuLianXi_new.getData();

                // An empty reply while no page has been shown yet switches the screen to the
                // no-data view.
                if (datalist_temp.size() == 0 && currentPage == -1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly_dibu.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);

                } else if (datalist_temp.size() == 0) {
                    // An empty reply for a later page keeps the shown page and rolls the pending
                    // page number back to it.
                    requestPage = currentPage;
                    Utils.showtoast(this, "已经是最后一题了");
                } else {
                    // The requested page becomes the current page only after its questions have
                    // arrived.
                    currentPage = requestPage;
                    // IF_Show is rebuilt per page, with each position of the new page set to "2"
                    // in the loop below.
                    BaseApplication.IF_Show.clear();
                    entity_keMuLianXi = entity_keMuLianXi_new;
                    datalist = entity_keMuLianXi.getData();
                    handleData();

                    // Caches the processed page JSON through UserData.
                    UserData.set_ShiJuanContent(Activity_Collection_DaTi.this, gson.toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));

                    // Each question gets its own fragment carrying its position within the page,
                    // the page number and the total count.
                    fragment_list.clear();
                    for (int i = 0; i < entity_keMuLianXi.getData().size(); i++) {
                        BaseApplication.IF_Show.put(i, "2");
                        Bundle bundle = new Bundle();
                        bundle.putString("position", i + "");
                        bundle.putString("page", currentPage + "");
                        bundle.putString("changdu", changdu + "");
                        bundle.putBoolean("isshowlasttimeanswer", true);//展示上次答案(即记忆状态)
                        Fragment_DaTi_Memory fragment_daTi = new Fragment_DaTi_Memory();
                        fragment_daTi.setArguments(bundle);
                        fragment_list.add(fragment_daTi);
                    }
                    FragmentVpAdapter fragmentViewPagerAdapter = new FragmentVpAdapter(getSupportFragmentManager(), fragment_list);
                    // A new adapter is set for every page, and the view then moves to the index
                    // chosen by if_lord_or_refresh.
                    viewpager.setAdapter(fragmentViewPagerAdapter);
                    viewpager.setCurrentItem(currentIndex);

                    // Waits 50 ms off the main thread, then calls change_mode on the fragment at
                    // the current item on the main thread through publishProgress.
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
                            ((Fragment_DaTi_Memory) fragment_list.get(viewpager.getCurrentItem())).change_mode();
                        }
                    }.execute(0);

                    // Clearing first stops page listeners from piling up when pages are loaded
                    // again.
                    viewpager.clearOnPageChangeListeners();
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

                    if (entity_keMuLianXi.getData().size() == 1) {//只有1题的情况需要设置监听，触发切换
                        viewpager.setOnTouchListener(new onTouchListener());
                    } else {//大于1题需要把监听清除掉
                        viewpager.setOnTouchListener(null);
                    }

                    // A non-empty page undoes any earlier no-data state.
                    tv_nodata.setVisibility(View.GONE);
                    ly_dibu.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                }
            } else {
                requestError(jsonObject.getString("msg"));
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void requestError(String message) {
        // With no page shown yet there is nothing to keep on screen, so the no-data view replaces
        // the toast.
        if (currentPage == -1) {
            tv_nodata.setVisibility(View.VISIBLE);
            ly_dibu.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
        } else {
            Utils.showtoast(context, message);
            requestPage = currentPage;//请求失败时将requestPage恢复为currentPage
        }
    }


    private void handleData() {
        // Prepares each question for display in place before its fragment is created.
        if (datalist != null && datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                // Sets the jiexi flag on every question.
                datalist.get(i).setB_jiexi_datadetails(true);

                // An empty analysis is replaced with the "暂无解析" placeholder text.
                if (Utils.isEmpty(datalist.get(i).getAnalysis())) {
                    datalist.get(i).setAnalysis("暂无解析");
                }
                // Copies the new_ answer count, common wrong answer and accuracy into the fields
                // that are shown.
                datalist.get(i).setAnswer_number(datalist.get(i).getNew_answer_number());
                datalist.get(i).setEasyWrongAnswer(datalist.get(i).getNew_wrongAnswer());
                datalist.get(i).setAccuracy(datalist.get(i).getNew_accuracy());

            }
        }
    }


    //收藏
    @Override
    public void Collection(String question_type, String question_id) {
        try {
            // Marks this as a non-question request, so a 404 for it is not reported through
            // requestError.
            isQuestion = false;
            Map<String, String> map = new HashMap<>();
            map.put("question_type", question_type);
            map.put("question_id", question_id);
            map.put("subject", TiKuUtils.getSubjectId(this));
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            // The collect reply arrives in MyHandler under what 202.
            httpUtils.httpUtils_2("Subject/collect", map);
        } catch (Exception e) {

        }
    }


    private void get_Collection(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                if (datalist.size() >= viewpager.getCurrentItem()) {
                    // On success the current question's states flag is toggled: "0" becomes "1"
                    // (collected) and anything else becomes "0".
                    if (datalist.get(viewpager.getCurrentItem()).getStates().equals("0")) {
                        Toast.makeText(Activity_Collection_DaTi.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("1");
                    } else {
                        Toast.makeText(Activity_Collection_DaTi.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("0");
                    }
                    // Refreshes the collect indicator for the current question.
                    change_shoucang_status(viewpager.getCurrentItem());
                }
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //对接口返回数据预处理
    private class MyHandler extends Handler {
        /**
         * Holds the activity weakly, so queued messages do not keep it alive.
         */
        private WeakReference<Activity_Collection_DaTi> mWeakReference;

        public MyHandler(Activity_Collection_DaTi activity) {
            mWeakReference = new WeakReference<Activity_Collection_DaTi>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty(mWeakReference.get() + "")) {
                return;
            }
            // Every reply, whether success or failure, closes the loading dialog and ends any pull
            // refresh.
            Dialog_Factory.dialogDismiss(Activity_Collection_DaTi.this, dialog);
            sm_ly.finishRefresh();
            switch (msg.what) {
                case 404://请求失败
                    // A failure is only surfaced for the card and question requests, as set by
                    // isQuestion.
                    if (isQuestion) {
                        requestError("请求失败");
                    }
                    break;
                case 201://获取试卷
                    // Keeps the raw questions JSON in jsonstr before it is parsed.
                    jsonstr = msg.obj.toString();
                    get_shijuan(msg.obj.toString());
                    break;
                case 202://收藏
                    get_Collection(msg.obj.toString());
                    break;
                case 203://答题卡
                    get_count(msg.obj.toString());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tied to this activity.
        if (!Utils.isEmpty(httpUtils + ""))
            httpUtils.cancel(this);

        // Clears the saved card JSON so it is not left behind for the next screen.
        UserData.set_datikadata(Activity_Collection_DaTi.this, "");
    }


    /**
     * Left empty, so submitting wrong answers does nothing on this screen.
     */
    @Override
    public void tijiao_wrong(Map<String, String> map) {
    }
}
