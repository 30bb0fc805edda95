/*
 * Runs a paged drill quiz for one model. On start it clears the shared answer maps in
 * BaseApplication, reads its settings from the intent and asks "Drill/modelCard" for the answer
 * card. The card reply sets the total count, seeds one unanswered entry per question and loads the
 * page that holds start_pos. Question ids for each page are sliced from the card list and sent to
 * "Drill/getQuestion", and that reply builds one fragment per question. Every HTTP reply reaches
 * MyHandler, which routes it by msg.what; isQuestion decides whether a 404 may change page state.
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
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa_Modlue;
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

public class Activity_PassMustDo_All_DaTi  extends Activity_TiKu_DaTi_ShiJuan {
    private MyHttpUtils_TiKu tikuHttpUtils = null;
    private MyHandler mMyHandler;
    /**
     * initData replaces these defaults with intent extras; modelId and from are also sent with
     * later requests.
     */
    private String modelId = "",from = "1",typeId = "0",questionIds = "";
    /**
     * Set when the screen opens and handed to the report screen as the start of the session.
     */
    private long starttime = 0;

    @Override
    protected void initData() {
        // These static maps are shared across screens, so they are emptied here; get_count then
        // refills ChoseMap and IF_RIGHT for the new card.
        BaseApplication.ChoseMap.clear();
        BaseApplication.IF_RIGHT.clear();
        BaseApplication.IF_Show.clear();
        BaseApplication.Done_list.clear();
        intent = getIntent();
        // Position 0 makes the first load show page 0 at its first question.
        start_pos = "0";
        model = "0";
        starttime = System.currentTimeMillis();
        name = intent.getStringExtra("title");
        from = intent.getStringExtra("from");
        modelId = intent.getStringExtra("modelId");
        typeId = intent.getStringExtra("typeId");
        titleName.setText(name);
        showRightDynamicEffect(true);
        sm_ly.setEnableLoadMore(false);
        // The handler must exist before the HTTP helper, which is given it to post replies back on
        // the main thread.
        mMyHandler=new MyHandler(this);
        tikuHttpUtils = new MyHttpUtils_TiKu(this,mMyHandler);
        get_count_http();
    }
    @Override
    protected void setListener() {
        super.setListener();
        ly_datika.setOnClickListener(view-> {
                    // Does not open the card while the current pager item lies outside the loaded
                    // datalist.
                    if (Utils.isEmpty(""+datalist)||datalist.size()<=viewpager.getCurrentItem() || Utils.isEmpty(""+viewpager.getCurrentItem())|| Utils.isEmpty(""+changdu))return;
                    intent = new Intent(Activity_PassMustDo_All_DaTi.this, Activity_DaTi_DaTiKa.class);
                    // "wiezhi" is the index inside the current page and "page" is the page number;
                    // the card is started for a result with request code 1.
                    intent.putExtra("wiezhi", viewpager.getCurrentItem()+"");
                    intent.putExtra("changdu", changdu+"");
                    intent.putExtra("page", currentPage+"");
                    intent.putExtra("type", 2);
                    intent.putExtra("data_source", 4);
                    startActivityForResult(intent,1);
                });
    }
    @Override
    public void get_count_http() {
        try {
            isQuestion = true;
            Map<String, String> map = new HashMap<>();
            map.put("from", from);
            map.put("modelId", modelId);
            map.put("typeId", typeId);
            // The timestamp is the stamp of the current time divided by 1000. Any exception while
            // building the request is swallowed, so no request goes out and no reply arrives.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            tikuHttpUtils.httpUtils_3("Drill/modelCard", map);
        } catch (Exception e) {
        }
    }

    Entity_DaTiKa_Modlue entity_daTiKa_modlue;
    private void get_count(String json) {
        try {
            JSONObject data = new JSONObject(json);
            String errcode = data.getString("errcode");
            // An errcode of "0" marks success; any other value shows the server's msg.
            if (errcode.equals("0") || errcode == "0") {
                // The raw card JSON is stored through UserData, and onDestroy sets it back to an
                // empty string.
                UserData.set_datikadata(this, json);
                entity_daTiKa_modlue = new Gson().fromJson(json, new TypeToken<Entity_DaTiKa_Modlue>() {
                }.getType());
                // changdu holds the total number of questions across all pages, not just the
                // loaded one.
                changdu = Integer.parseInt(entity_daTiKa_modlue.getData().getCount());
                // Starts the page load for start_pos; the request is asynchronous, so the maps
                // below are filled before its reply is handled.
                if_lord_or_refresh(start_pos);
                // Each index from 0 to count-1 starts as "" (no choice) and "0" in IF_RIGHT;
                // diglog_tuichu counts a non-empty choice as answered and IF_RIGHT "2" as wrong.
                for (int y = 0; y < Integer.parseInt(entity_daTiKa_modlue.getData().getCount()); y++) {
                    BaseApplication.ChoseMap.put(y, "");
                    BaseApplication.IF_RIGHT.put(y, "0");
                }
            } else {
                Toast.makeText(Activity_PassMustDo_All_DaTi.this, data.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void if_lord_or_refresh(String start_pos) {
        // With pageNum 10 and start_pos 23, the page is 2 and the index is 3; if page 2 is already
        // shown, only the pager moves, otherwise requestPage becomes 2 and the page is fetched.
        int inti = Integer.parseInt(start_pos);
        if (currentPage == inti / pageNum) {
            currentIndex = inti % pageNum;
            viewpager.setCurrentItem(currentIndex);
        } else {
            requestPage = inti / pageNum;
            currentIndex = inti % pageNum;
            // An empty id list means requestPage lies past the end of the card list, so no request
            // is made.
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
        // Rebuilds the questionIds field as a side effect; shijuan_http sends that field, so this
        // must run before it.
        questionIds = "";
        if(null!=entity_daTiKa_modlue&&null!=entity_daTiKa_modlue.getData()&&null!=entity_daTiKa_modlue.getData().getLists()&&entity_daTiKa_modlue.getData().getLists().size()>0){
            List<Entity_DaTiKa_Modlue.DataBean.ListsBean> modelBean = entity_daTiKa_modlue.getData().getLists();
            // With 25 card entries, pageNum 10 and requestPage 2, start is 20 and end is 30,
            // clipped to 25, so ids 20 to 24 are sent.
            int start = requestPage*pageNum;
            int end = (requestPage+1)*pageNum;
            if(start>=modelBean.size()){
                return questionIds;
            }
            if(end>modelBean.size()){
                end = modelBean.size();
            }
            for(int i=start;i<end;i++){
                // Each id gets a leading comma, which is stripped below, so ",7,9" becomes "7,9".
                questionIds+=","+ modelBean.get(i).getId();
            }
            if(!Utils.isEmpty(questionIds)&&questionIds.length()>1){
                questionIds = questionIds.substring(1);
            }
        }
        return questionIds;
    }

    @Override
    public void shijuan_http() {
        try {
            isQuestion = true;
            Map<String, String> map = new HashMap<>();
            map.put("subject_id", TiKuUtils.getSubjectId(this));
            map.put("arrIds", questionIds);
            map.put("modelId", modelId);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            tikuHttpUtils.httpUtils("Drill/getQuestion", map);
        } catch (Exception e) {
        }
    }

    private void get_shijuan(String json) {
        try {
            JSONObject data = new JSONObject(json);
            String errcode = data.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_KeMuLianXi entity_keMuLianXiII = new Gson().fromJson(json, new TypeToken<Entity_KeMuLianXi>() {}.getType());
                sm_ly.setEnableRefresh(false);
                datalist_temp = entity_keMuLianXiII.getData();
                // A currentPage of -1 means no page has been shown yet, so an empty first result
                // switches to the no-data view.
                if (datalist_temp.size() == 0&&currentPage==-1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly_dibu.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                } else if (datalist_temp.size() == 0) {
                    // An empty later page rolls requestPage back so the shown page stays current.
                    requestPage = currentPage;
                    Utils.showtoast(this, "已经是最后一题了");
                } else {
                    // The requested page becomes current only when it actually returned questions.
                    currentPage = requestPage;
                    BaseApplication.IF_Show.clear();
                    entity_keMuLianXi = entity_keMuLianXiII;
                    datalist = entity_keMuLianXi.getData();
                    // Runs before saving so the stored JSON already has the analysis defaults and
                    // copied statistics.
                    handleData();
                    UserData.set_ShiJuanContent(this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                    fragment_list.clear();
                    for (int i = 0; i < entity_keMuLianXi.getData().size(); i++) {
                        // IF_Show is keyed by position inside the page, not by the global question
                        // index.
                        BaseApplication.IF_Show.put(i, "2");
                        Bundle bundle = new Bundle();
                        bundle.putString("position", "" + i);
                        // Each fragment gets its in-page position, the page number and the total
                        // count; the global index follows as page times pageNum plus position.
                        bundle.putString("page", "" + currentPage);
                        bundle.putString("changdu", "" + changdu);
                        bundle.putBoolean("isshowlasttimeanswer", true);
                        Fragment_DaTi_Memory fragment = new Fragment_DaTi_Memory();
                        fragment.setArguments(bundle);
                        fragment_list.add(fragment);
                    }
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    viewpager.setCurrentItem(currentIndex);

                    // After a 50 ms pause on a background thread, publishProgress runs change_mode
                    // on the UI thread for the fragment at the current pager item.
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
                    // Clearing first keeps repeated page loads from stacking page-change
                    // listeners.
                    viewpager.clearOnPageChangeListeners();
                    viewpager.addOnPageChangeListener(new Activity_TiKu_DaTi_ShiJuan.MyOnPageChangeListener());
                    // A one-question page gets the base class touch listener; pages with more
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
            }else {
                requestError(data.getString("msg"));
            }
        } catch (JSONException|IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure before any page is shown switches to the no-data view; a later one shows msg and
     * resets requestPage to the shown page.
     */
    private void requestError(String msg){
        if (currentPage==-1) {
            tv_nodata.setVisibility(View.VISIBLE);
            ly_dibu.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
        }else{
            Utils.showtoast(context, msg);
            requestPage = currentPage;
        }
    }

    /**
     * Marks every question to show its analysis, puts "暂无解析" in place of an empty analysis, and
     * copies the new_* answer count, common wrong option and accuracy into the fields shown.
     */
    private void handleData(){
        if (datalist!=null&&datalist.size()>0){
            for(int i=0;i<datalist.size();i++){
                //解析
                datalist.get(i).setB_jiexi_datadetails(true);
                if(Utils.isEmpty(datalist.get(i).getAnalysis())){
                    datalist.get(i).setAnalysis("暂无解析");
                }
                datalist.get(i).setAnswer_number(datalist.get(i).getNew_answer_number());//答题数
                datalist.get(i).setEasyWrongAnswer(datalist.get(i).getNew_wrongAnswer());//易错选项
                datalist.get(i).setAccuracy(datalist.get(i).getNew_accuracy());//正确率
            }
        }
    }

    @Override
    public void Collection(String question_type, String id) {
        try {
            // isQuestion is false so that a 404 from this request does not call requestError and
            // alter page state.
            isQuestion = false;
            Map<String, String> map = new HashMap<>();
            map.put("question_type", question_type);
            map.put("question_id", id);
            map.put("subject", TiKuUtils.getSubjectId(this));
            map.put("timestamp","" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            tikuHttpUtils.httpUtils_2("Subject/collect", map);
        } catch (Exception e) {
        }
    }
    @Override
    public void tijiao_wrong(Map<String, String> map) {
        isQuestion = false;
        // The model id is added and the "flag" entry is removed from the caller's map before it is
        // posted.
        map.put("model_id", modelId);
        map.remove("flag");
        tikuHttpUtils.httpUtils_4("Drill/questionLogNew", map);
    }

    private void get_Collection(String json) {
        try {
            JSONObject data = new JSONObject(json);
            String errcode = data.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The toggle acts on the question at the current pager item; States "0" becomes
                // "1" with a collected message, and any other value becomes "0".
                if(datalist.size()<=viewpager.getCurrentItem())return;
                if (datalist.get(viewpager.getCurrentItem()).getStates().equals("0")) {
                    Toast.makeText(Activity_PassMustDo_All_DaTi.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    datalist.get(viewpager.getCurrentItem()).setStates("1");
                } else {
                    Toast.makeText(Activity_PassMustDo_All_DaTi.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    datalist.get(viewpager.getCurrentItem()).setStates("0");
                }
                change_shoucang_status(viewpager.getCurrentItem());
            } else {
                Toast.makeText(Activity_PassMustDo_All_DaTi.this, data.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    @Override
    public void diglog_tuichu() {
        // Only from "4" builds a report. With changdu 5, choices at 0, 2 and 3, and index 2 marked
        // "2", num is 3 and wrong_num is 1; no report opens when num is 0, and the base exit runs
        // in every case.
        if(from.equals("4")) {
            int num = 0,wrong_num = 0;
            if(changdu>0){
                for(int i=0;i<changdu;i++){
                    if(!BaseApplication.ChoseMap.get(i).equals("")){
                        num++;
                        if(BaseApplication.IF_RIGHT.get(i).equals("2")){
                            wrong_num++;
                        }
                    }
                }
            }
            if(num>0) {
                Intent intent = new Intent(Activity_PassMustDo_All_DaTi.this, Activity_PassMustDo_All_Report.class);
                intent.putExtra("starttime",starttime);
                intent.putExtra("answer_incorrect_num",wrong_num);
                intent.putExtra("answer_num",num);
                startActivity(intent);
            }
        }
        super.diglog_tuichu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled so no reply reaches this finished activity, and the
        // stored card JSON is cleared.
        if (!Utils.isEmpty(""+tikuHttpUtils))tikuHttpUtils.cancel(this);
        UserData.set_datikadata(this,"");
    }

    /**
     * Holds the activity weakly so queued replies do not keep a closed screen alive.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_PassMustDo_All_DaTi> mWeakReference;

        public MyHandler(Activity_PassMustDo_All_DaTi mActivty) {
            mWeakReference = new WeakReference<>(mActivty);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_PassMustDo_All_DaTi mActivity = mWeakReference.get();
            if (Utils.isEmpty(""+mActivity)) return;
            // The dialog and the pull-to-refresh state are closed for every reply, whatever its
            // code.
            Dialog_Factory.dialogDismiss(Activity_PassMustDo_All_DaTi.this,dialog);
            sm_ly.finishRefresh();
            switch (msg.what) {
                case 404:
                    // A 404 changes page state only when the last request was a question or card
                    // load.
                    if(isQuestion)requestError("请求失败");
                    break;
                case 201:
                    // The raw question JSON is also kept in jsonstr before it is parsed.
                    jsonstr = msg.obj.toString();
                    get_shijuan(msg.obj.toString());
                    break;
                case 202:
                    get_Collection(msg.obj.toString());
                    break;
                case 203:
                    get_count(msg.obj.toString());
                    break;
            }
        }
    }
}
