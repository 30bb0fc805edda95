/*
 * Shows the user's notes as a paged question viewer. On start it asks MyTk/getNoteCard for the
 * note card (a total count and the ordered question ids, filtered by the type and chapter_id
 * extras), then cuts those ids into pages of pageNum and fetches each page's questions from
 * MyTk/getQuestion, building one Fragment_DaTi_Memory per question. Every reply comes back through
 * MyHandler, which routes it by message code to get_count, get_shijuan or get_Collection.
 * requestPage holds the page being asked for and currentPage the page on screen; an empty or
 * failed reply sets requestPage back to currentPage.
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

/**
 * 我的笔记 详情页面
 * */
public class Activity_Note_DaTi extends Activity_TiKu_DaTi_ShiJuan {
    private MyHttpUtils_TiKu httpUtils = null;
    private MyHandler mMyHandler;
    /**
     * Comma-separated question ids of the page being requested; getShiJuanIds writes it and
     * shijuan_http sends it, so the two must run in that order.
     */
    private  String questionIds = "";
    private String type = "0";//0：全部笔记，1：本日笔记，2本周笔记
    /**
     * Empty means the chapter_id parameter is left out of the card request.
     */
    private String chapter_id = ""; // 章节筛选
    /**
     * Parsed note card; its lists supply the ids for every page, so no page can be built until
     * get_count has set it.
     */
    Entity_DaTiKa entity_daTiKa_data;
    @Override
    protected void initData() {
        // The shared answer maps are static, so they are emptied before this list refills them.
        BaseApplication.ChoseMap.clear();
        BaseApplication.IF_RIGHT.clear();
        BaseApplication.IF_Show.clear();
        BaseApplication.Done_list.clear();
        intent = getIntent();
        // Start at the first question; if_lord_or_refresh turns this position into page 0, index
        // 0.
        start_pos = "0";
        model = "0";
        name = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        chapter_id = intent.getStringExtra("chapter_id");
        titleName.setText(name);
        showRightDynamicEffect(true);
        sm_ly.setEnableLoadMore(false);
        // The handler and HTTP helper are built before the first request so its reply has
        // somewhere to go.
        mMyHandler = new MyHandler(Activity_Note_DaTi.this);
        httpUtils = new MyHttpUtils_TiKu(Activity_Note_DaTi.this,mMyHandler);
        get_count_http();
    }
    @Override
    protected void setListener() {
        super.setListener();
        ly_datika.setOnClickListener(view -> {
            // The answer card opens only when a question is loaded at the current pager slot.
            if(!Utils.isEmpty("" + datalist)){
                if(datalist.size() <= viewpager.getCurrentItem()){
                    return;
                }
                if(Utils.isEmpty("" + viewpager.getCurrentItem()) || Utils.isEmpty("" + changdu)){
                    return;
                }
                // The card gets the slot index, total count and page number as strings, so it can
                // map a tapped question back to a position; its result returns with request code
                // 1.
                intent = new Intent(Activity_Note_DaTi.this, Activity_DaTi_DaTiKa.class);
                intent.putExtra("wiezhi", "" + viewpager.getCurrentItem());
                intent.putExtra("changdu", "" + changdu);
                intent.putExtra("page", "" + currentPage);
                intent.putExtra("type",2);
                intent.putExtra("data_source",4);
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    public void get_count_http(){
        try {
            // Marks the pending request as a question request, so a 404 reply goes to
            // requestError.
            isQuestion = true;
            Map<String, String> map = new HashMap<>();
            // Type and chapter filters are sent only when present; subject and timestamp are sent
            // every time.
            if(!Utils.isEmpty(chapter_id)){map.put("chapter_id", chapter_id);}
            if(!Utils.isEmpty(type)){map.put("type", type);}//0：全部笔记，1：本日笔记，2本周笔记
            map.put("subject", TiKuUtils.getSubjectId(Activity_Note_DaTi.this));
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_3("MyTk/getNoteCard", map);
        } catch (Exception e) {
        }
    }
    private void get_count(String str){
        try {
            JSONObject jsonObject = new JSONObject(str);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" counts as success; any other code shows the server's msg.
            if (errcode.equals("0") || errcode == "0") {
                // The raw card is kept in UserData until onDestroy blanks it.
                UserData.set_datikadata(Activity_Note_DaTi.this,str);
                entity_daTiKa_data = new Gson().fromJson(str, new TypeToken<Entity_DaTiKa>() {}.getType());
                // changdu is the total note count; it is handed to every fragment and to the
                // answer card.
                changdu = Integer.valueOf(entity_daTiKa_data.getData().getCount());
                if_lord_or_refresh(start_pos);
                // Every question index starts with no chosen answer and a "0" correctness mark; a
                // count of 3 fills keys 0, 1 and 2.
                for(int i = 0;i < changdu;i++){
                    BaseApplication.ChoseMap.put(i,"");
                    BaseApplication.IF_RIGHT.put(i,"0");
                }
            } else {
                Toast.makeText(Activity_Note_DaTi.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void if_lord_or_refresh(String position) {
        // Splits an absolute position into a page and an index on it; with pageNum 10, position 23
        // means page 2, index 3.
        int pos = Integer.parseInt(position);
        // If that page is already shown, the pager just moves and no request is made.
        if(currentPage == pos / pageNum){
            currentIndex = pos % pageNum;
            viewpager.setCurrentItem(currentIndex);
        }else {
            // Otherwise the page is requested, and currentIndex is where the pager lands once it
            // arrives.
            requestPage = pos / pageNum;
            currentIndex = pos % pageNum;
            // getShiJuanIds also fills questionIds for shijuan_http; an empty result means the
            // position lies past the last note.
            if(Utils.isEmpty(getShiJuanIds())){
                requestError("已经是最后一题了");
            }else {
                dialog = Dialog_Factory.loadDialogBlack(context,"加载中");//加载中
                shijuan_http();
            }
        }
    }
    /**
     * 获取每页的题ids
     * */
    @Override
    public String getShiJuanIds(){
        questionIds = "";
        // With no card or an empty list the result is "".
        if(entity_daTiKa_data != null && entity_daTiKa_data.getData() != null && entity_daTiKa_data.getData().getLists() != null && entity_daTiKa_data.getData().getLists().size() > 0){
            List<Entity_DaTiKa.DataBean.ListsBean> content = entity_daTiKa_data.getData().getLists();
            // The page covers list indices from requestPage*pageNum up to, but not including, the
            // next page's start, clamped to the list size.
            int startindex = requestPage * pageNum;
            int endindex = (requestPage +1) * pageNum;
            if(startindex >= content.size()){
                return "";
            }
            if(endindex > content.size()){
                endindex = content.size();
            }
            // Each id gets a leading comma and the first comma is then dropped; with qids 5, 8, 9,
            // pageNum 2 and requestPage 1, the loop builds ",9" and the result is "9".
            for(int i = startindex;i < endindex;i++){
                questionIds = questionIds + "," + content.get(i).getQid();
            }
            if(!Utils.isEmpty(questionIds)){
                if(questionIds.length() > 1){
                    questionIds = questionIds.substring(1);
                }
            }
        }
        return questionIds;
    }
    @Override
    public void shijuan_http() {
        try {
            isQuestion = true;
            Map<String, String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(Activity_Note_DaTi.this));
            // questionIds must already hold this page's ids from getShiJuanIds.
            map.put("arrIds", questionIds);
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("MyTk/getQuestion", map);
        } catch (Exception e) {
        }
    }

    private void get_shijuan(String str){
        try {
            JSONObject jsonObject = new JSONObject(str);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_KeMuLianXi entity_keMuLianXi_temp = new Gson().fromJson(str, new TypeToken<Entity_KeMuLianXi>() {
                }.getType());
                // Pull-to-refresh is turned off once questions have come back.
                sm_ly.setEnableRefresh(false);
                datalist_temp = entity_keMuLianXi_temp.getData();
                // An empty reply before any page is shown (currentPage -1) shows the empty state;
                // after that it only undoes the page change.
                if (datalist_temp.size() == 0 && currentPage == -1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly_dibu.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                } else if (datalist_temp.size() == 0) {
                    requestPage = currentPage;
                    Utils.showtoast(Activity_Note_DaTi.this,"已经是最后一题了");
                } else {
                    // The page is committed only here, so a failed request leaves currentPage on
                    // what is still shown.
                    currentPage = requestPage;
                    BaseApplication.IF_Show.clear();
                    entity_keMuLianXi = entity_keMuLianXi_temp;
                    datalist = entity_keMuLianXi.getData();
                    // Analysis and stats are rewritten before the list is saved, so the stored
                    // JSON holds the filled values.
                    handleData();
                    UserData.set_ShiJuanContent(Activity_Note_DaTi.this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                    // Fragments are rebuilt for each page; each gets its index, page, total count
                    // and a flag to show the last answer, and IF_Show marks its slot with "2".
                    fragment_list.clear();
                    for (int x = 0; x < entity_keMuLianXi.getData().size(); x++) {
                        BaseApplication.IF_Show.put(x,"2");
                        Bundle bundle = new Bundle();
                        bundle.putString("position", x + "");
                        bundle.putString("page", currentPage + "");
                        bundle.putString("changdu", changdu + "");
                        bundle.putBoolean("isshowlasttimeanswer", true);
                        Fragment_DaTi_Memory fragment = new Fragment_DaTi_Memory();
                        fragment.setArguments(bundle);
                        fragment_list.add(fragment);
                    }
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    viewpager.setCurrentItem(currentIndex);
                    // After a 50 ms pause in the background, publishProgress runs change_mode on
                    // the main thread for the fragment at the current item, giving the new adapter
                    // time to create it.
                    new AsyncTask<Integer, String, String>() {
                        @Override
                        protected String doInBackground(Integer... strings) {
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
                            Fragment_DaTi_Memory temp_fragment = (Fragment_DaTi_Memory) fragment_list.get(viewpager.getCurrentItem());
                            temp_fragment.change_mode();
                        }
                    }.execute(0);
                    // Clearing first keeps listeners from piling up as pages are reloaded.
                    viewpager.clearOnPageChangeListeners();
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
                    // A one-question page gets onTouchListener; any other size clears it, so a
                    // listener set for an earlier page does not stay.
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
                requestError(jsonObject.getString("msg"));
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }
    /**
     * Before any page is shown (currentPage -1) an error shows the empty state; otherwise it shows
     * a toast and resets requestPage so the page on screen stays current.
     */
    private void requestError(String errorMsg){
        if (currentPage == -1) {
            tv_nodata.setVisibility(View.VISIBLE);
            ly_dibu.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
        } else {
            Utils.showtoast(context,errorMsg);
            requestPage = currentPage;
        }
    }
    /**
     * 补全解析，并用新统计字段替换答题人数、易错项和正确率
     * */
    private void handleData(){
       // Works in place on datalist; a null or empty list is left alone.
       if(datalist != null && datalist.size() > 0){
           for(int i = 0;i < datalist.size();i++){
               datalist.get(i).setB_jiexi_datadetails(true);
               if(Utils.isEmpty(datalist.get(i).getAnalysis())){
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
            // isQuestion false means a 404 for this request shows nothing and leaves the page
            // state alone.
            isQuestion = false;
            Map<String, String> map = new HashMap<>();
            map.put("question_type", question_type);
            map.put("question_id", question_id);
            map.put("subject", TiKuUtils.getSubjectId(Activity_Note_DaTi.this));
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_2("Subject/collect", map);
        } catch (Exception e) {
        }
    }
    private void get_Collection(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String errcode = jsonObject.getString("errcode");
            // On success the current question's state flips: "0" becomes "1" with a success toast,
            // any other value becomes "0", then change_shoucang_status is called for that slot.
            if (errcode.equals("0") || errcode == "0") {
                if (datalist.size() >= viewpager.getCurrentItem()) {
                    if (datalist.get(viewpager.getCurrentItem()).getStates().equals("0")) {
                        Toast.makeText(Activity_Note_DaTi.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("1");
                    } else {
                        Toast.makeText(Activity_Note_DaTi.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("0");
                    }
                    change_shoucang_status(viewpager.getCurrentItem());
                }
            } else {
                Toast.makeText(Activity_Note_DaTi.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests for this screen are cancelled and the stored card is blanked.
        if(!Utils.isEmpty("" + httpUtils)){
            httpUtils.cancel(this);
        }
        UserData.set_datikadata(Activity_Note_DaTi.this,"");
    }

    /**
     * Receives the HTTP replies on the thread that created it in initData, holding the activity
     * only weakly.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_Note_DaTi> mWeakReference;
        public MyHandler(Activity_Note_DaTi activity){
            mWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_Note_DaTi activity = mWeakReference.get();
            if(!Utils.isEmpty(""+activity)){
                // Any reply closes the loading dialog and ends a refresh before it is routed.
                Dialog_Factory.dialogDismiss(Activity_Note_DaTi.this,dialog);
                sm_ly.finishRefresh();
                switch (msg.what){
                    case 201:
                        // Page replies are also kept in jsonstr.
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
                        // Failures show an error only for card or page requests; a failed collect
                        // stays silent.
                        if (isQuestion) {
                            requestError("请求失败");
                        }
                        break;
                }
            }
        }
    }
    @Override
    public void tijiao_wrong(Map<String, String> map) {}//占位
}
