/*
 * Runs the answer screen for wrong questions on top of Activity_TiKu_DaTi_ShiJuan, loading
 * questions one page at a time. initData clears the shared BaseApplication maps and reads title,
 * type and chapter_id. It then requests the question card, the full id list with a count.
 * MyHandler receives every response and routes it by message code. Code 203 goes to get_count,
 * which stores the card, sets changdu and jumps to start_pos through if_lord_or_refresh. That
 * method picks a page, getShiJuanIds slices that page's ids into questionIds, and shijuan_http
 * fetches them. Code 201 goes to get_shijuan, which builds one Fragment_DaTi_Memory per question.
 * requestPage, currentPage and currentIndex carry paging state between these steps, and isQuestion
 * decides whether a 404 is reported.
 */
package com.dorlalio.kfpt.questionbank.ui.wodecuoti;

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

public class Activity_WrongQuestion_DaTi extends Activity_TiKu_DaTi_ShiJuan {
    private MyHandler mMyHandler;
    private MyHttpUtils_TiKu tikuHttpUtils = null;
    private String questionIds = "";
    private String type = "0";
    private String chapter_id = "";

    Entity_DaTiKa entity_daTiKa_data;

    @Override
    protected void initData() {
        // These static maps are shared across screens and are cleared first so stale entries do
        // not carry over. get_count refills ChoseMap and IF_RIGHT, and get_shijuan refills
        // IF_Show.
        BaseApplication.ChoseMap.clear();
        BaseApplication.IF_RIGHT.clear();
        BaseApplication.IF_Show.clear();
        BaseApplication.Done_list.clear();
        intent = getIntent();
        // Position "0" is later parsed by if_lord_or_refresh, so loading starts at the first
        // question of page 0.
        start_pos = "0";
        model = "0";
        name = intent.getStringExtra("title");
        type=intent.getStringExtra("type");
        chapter_id=intent.getStringExtra("chapter_id");
        titleName.setText(name);
        showRightDynamicEffect(true);
        sm_ly.setEnableLoadMore(false);

        mMyHandler = new MyHandler(this);
        // The HTTP helper is given the handler, so the handler must exist first; every response
        // comes back through MyHandler.handleMessage.
        tikuHttpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        get_count_http();
    }

    @Override
    protected void setListener() {
        super.setListener();


        // Opens the answer card only when the current pager index is inside datalist. It passes
        // the position, changdu and currentPage as strings, plus type 2 and data_source 4, with
        // request code 1.
        ly_datika.setOnClickListener(v -> {
            if (!Utils.isEmpty(datalist + "")) {
                int currintent = viewpager.getCurrentItem();
                if (datalist.size() > currintent) {
                    if (!Utils.isEmpty(currintent + "")) {
                        if (!Utils.isEmpty(changdu + "")) {
                            intent = new Intent(Activity_WrongQuestion_DaTi.this, Activity_DaTi_DaTiKa.class);
                            intent.putExtra("wiezhi", currintent + "");
                            intent.putExtra("changdu", changdu + "");
                            intent.putExtra("page", currentPage + "");
                            intent.putExtra("type", 2);
                            intent.putExtra("data_source", 4);
                            startActivityForResult(intent, 1);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void get_count_http() {
        try {
            // Set before the request so a 404 reply is shown through requestError.
            isQuestion=true;
            Map<String, String> map = new HashMap<>();
            // chapter_id and type are sent only when non-empty; subject and the timestamp (the
            // stamp divided by 1000) are always sent.
            if (!Utils.isEmpty(chapter_id))
                map.put("chapter_id", chapter_id);
            if(!Utils.isEmpty(type))
                map.put("type", type);
            map.put("subject", TiKuUtils.getSubjectId(this));
            Long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", time + "");
            tikuHttpUtils.httpUtils_3("MyTk/getWrongsChapterCard", map);
        } catch (Exception e) {

        }

    }

    /**
     * With errcode "0", the raw JSON is saved through UserData, parsed into the card, and changdu
     * is taken from its count. It then navigates to start_pos, and ChoseMap and IF_RIGHT get one
     * entry per question, indexes 0 to changdu-1, holding "" and "0". Any other errcode only shows
     * the server's msg.
     */
    private void get_count(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                UserData.set_datikadata(this, json);
                entity_daTiKa_data = new Gson().fromJson(json, new TypeToken<Entity_DaTiKa>() {
                }.getType());
                changdu = Integer.valueOf(entity_daTiKa_data.getData().getCount());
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
    public void if_lord_or_refresh(String valuestr) {
        // Splits an absolute position into page and index. With a pageNum of 20, position 45 gives
        // page 2 and index 5. If page 2 is already loaded, only the pager moves. Otherwise
        // requestPage becomes 2 and a fetch starts. While currentPage is -1, it never equals a
        // computed page, because positions are not negative.
        int position = Integer.parseInt(valuestr);

        int loadpage = position / pageNum;
        if (currentPage == loadpage) {
            currentIndex = position % pageNum;
            viewpager.setCurrentItem(currentIndex);
        } else {
            requestPage = position / pageNum;
            currentIndex = position % pageNum;
            // getShiJuanIds also fills questionIds, which shijuan_http sends, so this call must
            // come before the request. An empty result means the page lies past the end of the
            // card.
            if(Utils.isEmpty(getShiJuanIds())){
                requestError("已经是最后一题了");
            }else {
                dialog = Dialog_Factory.loadDialogBlack(context, "加载中");
                shijuan_http();
            }
        }
    }

    //拼接当前请求页的题目Id
    @Override
    public String getShiJuanIds() {
        // Takes ids from index requestPage*pageNum up to (requestPage+1)*pageNum, capped at the
        // list size. With 45 ids, pageNum 20 and requestPage 2, it returns ids 40 to 44. Each id
        // is appended with a leading comma, and substring(1) drops the first one. It returns ""
        // when the card is missing or the start is past the end.
        questionIds = "";
        if (entity_daTiKa_data != null && entity_daTiKa_data.getData() != null && entity_daTiKa_data.getData().getLists() != null && entity_daTiKa_data.getData().getLists().size() > 0) {
            List<Entity_DaTiKa.DataBean.ListsBean> datalisttemp = entity_daTiKa_data.getData().getLists();
            int startPosition = requestPage * pageNum;
            int endPosition = (requestPage + 1) * pageNum;
            if (startPosition >= datalisttemp.size()) {
                return "";
            }
            if (endPosition > datalisttemp.size()) {
                endPosition = datalisttemp.size();
            }
            for (int i = startPosition; i < endPosition; i++) {

                questionIds = questionIds + "," + datalisttemp.get(i).getQid();
            }
            if (!Utils.isEmpty(questionIds) && questionIds.length() > 1)
                questionIds = questionIds.substring(1);
        }
        return questionIds;
    }


    @Override
    public void shijuan_http() {
        try {
            isQuestion=true;
            Map<String, String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(this));
            // Sends the ids left by the last getShiJuanIds call.
            map.put("arrIds", questionIds);
            Long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", time + "");
            tikuHttpUtils.httpUtils("MyTk/getQuestion", map);
        } catch (Exception e) {

        }

    }

    /**
     * The response leads to one of three outcomes. If it is empty before any page has loaded, the
     * no-data view is shown. If it is empty later, requestPage is rolled back and a toast is
     * shown. Otherwise requestPage is committed as currentPage and the pager is rebuilt.
     */
    private void get_shijuan(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_KeMuLianXi keMuLianXi = new Gson().fromJson(json, new TypeToken<Entity_KeMuLianXi>() {
                }.getType());
                sm_ly.setEnableRefresh(false);
                datalist_temp = keMuLianXi.getData();
                if (datalist_temp.size() == 0 && currentPage == -1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly_dibu.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                } else if (datalist_temp.size() == 0) {
                    // requestPage is restored so the next if_lord_or_refresh compares against the
                    // page that is actually shown.
                    requestPage = currentPage;
                    Utils.showtoast(this, "已经是最后一题了");
                } else {
                    currentPage = requestPage;
                    entity_keMuLianXi = keMuLianXi;
                    BaseApplication.IF_Show.clear();
                    datalist = entity_keMuLianXi.getData();
                    handleData();
                    // Saved after handleData, so the stored JSON already holds the default
                    // analysis and the copied statistics.
                    UserData.set_ShiJuanContent(Activity_WrongQuestion_DaTi.this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                    fragment_list.clear();
                    for (int i = 0; i < entity_keMuLianXi.getData().size(); i++) {
                        // Each fragment gets its in-page position, the page, changdu, and a flag
                        // to show the last answer given.
                        BaseApplication.IF_Show.put(i, "2");
                        Bundle bundle = new Bundle();
                        bundle.putString("position", i + "");
                        bundle.putString("page", currentPage + "");
                        bundle.putString("changdu", changdu + "");
                        bundle.putBoolean("isshowlasttimeanswer", true);
                        Fragment_DaTi_Memory fragment_daTi = new Fragment_DaTi_Memory();
                        fragment_daTi.setArguments(bundle);
                        fragment_list.add(fragment_daTi);
                    }

                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    // currentIndex was set by if_lord_or_refresh before the request.
                    viewpager.setCurrentItem(currentIndex);
                    // The worker thread sleeps 50 ms and then publishes. onProgressUpdate runs on
                    // the main thread, so change_mode is called on the current page's fragment
                    // only after setAdapter and setCurrentItem have returned.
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
                            ((Fragment_DaTi_Memory) fragment_list.get(viewpager.getCurrentItem())).change_mode();
                        }
                    }.execute(0);
                    // Listeners are cleared before adding so that repeated page loads do not stack
                    // MyOnPageChangeListener instances.
                    viewpager.clearOnPageChangeListeners();
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
                    // The extra touch listener is attached only when the page holds a single
                    // question. Otherwise it is removed.
                    if (keMuLianXi.getData().size() == 1) {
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
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }

    /**
     * currentPage -1 means nothing has loaded yet, so the no-data view replaces the pager. Later
     * failures only show a toast and roll requestPage back to the page on screen.
     */
    private void requestError(String msg) {
        if (currentPage == -1) {//第一次请求无数据。
            tv_nodata.setVisibility(View.VISIBLE);
            ly_dibu.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
        } else {
            Utils.showtoast(context, msg);
            requestPage = currentPage;
        }
    }

    /**
     * Prepares every loaded question for display. It sets the analysis-detail flag and puts "暂无解析"
     * where the analysis is empty. It also copies the new_* answer count, common wrong answer and
     * accuracy into the fields that are displayed.
     */
    private void handleData() {
        if (datalist != null && datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                datalist.get(i).setB_jiexi_datadetails(true);
                if (Utils.isEmpty(datalist.get(i).getAnalysis()))
                    datalist.get(i).setAnalysis("暂无解析");
                datalist.get(i).setAnswer_number(datalist.get(i).getNew_answer_number());
                datalist.get(i).setEasyWrongAnswer(datalist.get(i).getNew_wrongAnswer());
                datalist.get(i).setAccuracy(datalist.get(i).getNew_accuracy());
            }
        }

    }

    @Override
    public void Collection(String question_type, String question_id) {
        try {
            // Cleared so that a 404 from this call does not trigger requestError.
            isQuestion=false;
            Map<String, String> map = new HashMap<>();
            map.put("question_type", question_type);
            map.put("question_id", question_id);
            map.put("subject", TiKuUtils.getSubjectId(this));
            Long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", time + "");
            tikuHttpUtils.httpUtils_2("Subject/collect", map);
        } catch (Exception e) {

        }

    }

    @Override
    public void tijiao_wrong(Map<String, String> datamap) {
        isQuestion=false;
        if (datamap.get("flag").equals("1") && UserData.getWrongQuestionSet(this).equals("1")) {
            datamap.remove("flag");
            datamap.put("type", "1");
            tikuHttpUtils.httpUtils_4("MyTk/delWrong", datamap);
        }

    }

    /**
     * On success it toggles the current question's states between "0" (shows the collect-success
     * toast) and "1" (shows the uncollect toast). It then refreshes the icon through
     * change_shoucang_status.
     */
    private void get_Collection(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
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

    private class MyHandler extends Handler {
        /**
         * Holds the activity weakly, and handleMessage returns early once the reference has been
         * cleared.
         */
        private WeakReference<Activity_WrongQuestion_DaTi> mWeakReference;

        public MyHandler(Activity_WrongQuestion_DaTi mainAc) {
            mWeakReference = new WeakReference(mainAc);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final Activity_WrongQuestion_DaTi mainAc = mWeakReference.get();
            if (Utils.isEmpty(mainAc + "")) {//获得的实例为NULL时，return
                return;
            }

            int what = msg.what;//得到消息中的常量
            // Every reply, including failures, dismisses the loading dialog and ends the refresh
            // state before it is dispatched.
            Dialog_Factory.dialogDismiss(Activity_WrongQuestion_DaTi.this, dialog);
            sm_ly.finishRefresh();
            switch (what) {

                case 201://获取试卷，
                    // The raw question JSON is also kept in the inherited jsonstr.
                    jsonstr = msg.obj.toString();
                    get_shijuan(msg.obj.toString());
                    break;
                case 202://收藏，取消收藏
                    get_Collection(msg.obj.toString());
                    break;
                case 203://获取试题数量
                    get_count(msg.obj.toString());
                    break;
                case 404:
                    // The failure is shown only when the last request that set isQuestion was a
                    // count or question fetch.
                    if(isQuestion){
                        requestError("请求失败");
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels this screen's pending requests and blanks the card JSON that get_count saved.
        if (!Utils.isEmpty(tikuHttpUtils + ""))
            tikuHttpUtils.cancel(this);
        UserData.set_datikadata(this, "");
    }
}
