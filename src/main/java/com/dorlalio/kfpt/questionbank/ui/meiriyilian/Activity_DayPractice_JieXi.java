/*
 * Shows the graded questions of one daily-practice test, one analysis fragment per question in the
 * inherited ViewPager. initData reads start, type and test_id from the Intent, then shijuan_http
 * requests the test. The 202 reply reaches set_pager, which calls handleData to rebuild datalist
 * and entity_keMuLianXi as subject-practice beans. set_pager then stores that entity as JSON
 * through UserData and creates the fragments. The answer card and the collect button act on the
 * current pager item. Collect replies come back as 201 and toggle the item's favourite state in
 * get_Collection.
 */
package com.dorlalio.kfpt.questionbank.ui.meiriyilian;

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
import com.dorlalio.kfpt.entity.Entity_MeiRiYiLian_ChaKanJieXi;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_DaTi_DaTiKa;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_KaoShi_JieXi;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_DayPractice_JieXi extends Activity_TiKu_DaTi_ShiJuan {

    private MyHandler mMyHandler;
    private MyHttpUtils_TiKu httpUtils = null;
    private Entity_MeiRiYiLian_ChaKanJieXi entity_meiRiYiLian_chaKanJieXi;
    /**
     * start is the pager index to open, type chooses the filter in handleData, and test_id selects
     * the test to fetch.
     */
    private String start = "", type = "", test_id = "";
    /**
     * This holds the number of questions left after filtering, and it is passed to the answer card
     * and to every fragment.
     */
    private int changdu = 0;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acticity_meiriyilian, null);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The answer card opens only when the current item exists, and it receives the position,
        // the count and fixed page, type and data_source values, with request code 1.
        ly_datika.setOnClickListener(view -> {
            if (!Utils.isEmpty(datalist + "") && datalist.size() > viewpager.getCurrentItem()) {
                intent = new Intent(Activity_DayPractice_JieXi.this, Activity_DaTi_DaTiKa.class);
                intent.putExtra("wiezhi", viewpager.getCurrentItem() + "");
                intent.putExtra("changdu", changdu + "");
                intent.putExtra("page", "0");//标示是哪一页
                intent.putExtra("type", 1);
                intent.putExtra("data_source", 1);
                startActivityForResult(intent, 1);
            }
        });

        ly_soucang.setOnClickListener(view -> {
            // Collect needs loaded fragments and a valid current item. It sends that item's type
            // and question_id.
            if (!Utils.isEmpty(datalist + "") && datalist.size() > viewpager.getCurrentItem() && fragment_list.size() > 0) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_DayPractice_JieXi.this, "加载中..");
                Collection(datalist.get(viewpager.getCurrentItem()).getType(), datalist.get(viewpager.getCurrentItem()).getQuestion_id());
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        ly_biji.setVisibility(View.VISIBLE);
        ly_fankui.setVisibility(View.GONE);
        // Load more is never enabled here, and refresh is turned off once set_pager succeeds.
        sm_ly.setEnableLoadMore(false);

        titleName.setText("试卷解析");
        intent = getIntent();
        start = intent.getStringExtra("start");
        type = intent.getStringExtra("type");
        test_id = intent.getStringExtra("test_id");

        mMyHandler = new MyHandler(Activity_DayPractice_JieXi.this);
        httpUtils = new MyHttpUtils_TiKu(Activity_DayPractice_JieXi.this, mMyHandler);

        dialog = Dialog_Factory.loadDialogBlack(Activity_DayPractice_JieXi.this, "加载中..");
        shijuan_http();
    }


    @Override
    public void get_count_http() {

    }

    @Override
    public void shijuan_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("testID", test_id);
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // This uses httpUtils_2, whereas Collection uses httpUtils. The handler sends 202
            // messages to set_pager and 201 messages to get_Collection.
            httpUtils.httpUtils_2("Testpaperday/getItemMy", map);
        } catch (Exception e) {

        }
    }

    private void set_pager(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_meiRiYiLian_chaKanJieXi = new Gson().fromJson(result, new TypeToken<Entity_MeiRiYiLian_ChaKanJieXi>() {
                }.getType());
                sm_ly.setEnableRefresh(false);//不能刷新
                // handleData replaces datalist and entity_keMuLianXi before the size check below.
                handleData(type);

                if (datalist.size() > 0 ) {
                    tv_nodata.setVisibility(View.GONE);
                    // Clearing the list keeps a repeated set_pager from stacking duplicate
                    // fragments.
                    fragment_list.clear();
                    changdu = datalist.size();
                    // Each fragment gets only position, page and changdu as arguments, and the
                    // question content goes into UserData as JSON.
                    UserData.set_ShiJuanContent(Activity_DayPractice_JieXi.this, new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class));
                    for (int i = 0; i < datalist.size(); i++) {
                        Bundle bundle = new Bundle();
                        bundle.putString("position", i + "");
                        bundle.putString("page", page + "");
                        bundle.putString("changdu", changdu + "");
                        Fragment_KaoShi_JieXi fragment_kaoShi = new Fragment_KaoShi_JieXi();
                        fragment_kaoShi.setArguments(bundle);
                        fragment_list.add(fragment_kaoShi);
                    }
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    // start must be a numeric string, or parseInt throws here.
                    viewpager.setCurrentItem(Integer.parseInt(start));
                    viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

                    // The background thread sleeps 50 ms and publishes progress. onProgressUpdate
                    // then runs on the main thread and calls change_page_status on the fragment at
                    // the current item.
                    new AsyncTask<Integer, String, String>() {
                        @Override
                        protected String doInBackground(Integer... integers) {
                            try {
                                java.lang.Thread.sleep(50);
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

            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleData(String type) {
        // A fresh entity is built with errcode "0" and the text "成功", so it has the same shape as
        // a normal subject-practice response.
        entity_keMuLianXi = new Entity_KeMuLianXi();
        entity_keMuLianXi.setErrcode("0");
        entity_keMuLianXi.setMsg("成功");
        entity_keMuLianXi.setStr("");

        // A new list is built on each call, so anything still holding the old datalist does not
        // see the new items.
        datalist = new ArrayList<>();
        if (entity_meiRiYiLian_chaKanJieXi.getData() != null && entity_meiRiYiLian_chaKanJieXi.getData().size() > 0) {
            for (int i = 0; i < entity_meiRiYiLian_chaKanJieXi.getData().size(); i++) {
                Entity_MeiRiYiLian_ChaKanJieXi.DataBean dataBean = entity_meiRiYiLian_chaKanJieXi.getData().get(i);
                // For example, with type "0" a question whose status is "1" is dropped. With type
                // "1", every question is kept.
                if (!type.equals("0") || Utils.isEmpty(dataBean.getStatus() + "") || !dataBean.getStatus().equals("1")) {//type为0时跳过status为1的题
                    Entity_KeMuLianXi.DataBean dataBean1 = new Entity_KeMuLianXi.DataBean();
                    // question_id is copied into id, qid and question_id.
                    dataBean1.setId(dataBean.getQuestion_id());
                    dataBean1.setTest_id(dataBean.getTest_id());
                    dataBean1.setQid(dataBean.getQuestion_id());
                    dataBean1.setQuestion(dataBean.getQuestion());
                    dataBean1.setQuestion_id(dataBean.getQuestion_id());
                    dataBean1.setAnswer(dataBean.getAnswer());
                    dataBean1.setType(dataBean.getType());
                    dataBean1.setStem_id(dataBean.getStem_id());
                    // An empty analysis is replaced by placeholder text on the source bean before
                    // it is copied.
                    if (Utils.isEmpty(dataBean.getAnalysis())) {
                        dataBean.setAnalysis("暂无解析");
                    }
                    dataBean1.setAnalysis(dataBean.getAnalysis());
                    dataBean1.setStates(dataBean.getStates());
                    dataBean1.setChoices(dataBean.getChoices());
                    dataBean1.setStem(dataBean.getStem());
                    dataBean1.setType_name(dataBean.getType_name());
                    dataBean1.setChoice_type_name(dataBean.getChoice_type_name());
                    dataBean1.setStem_type_name(dataBean.getStem_type_name());
                    // An empty user answer becomes "Z", so the step below always has at least one
                    // letter to convert.
                    if (Utils.isEmpty(dataBean.getUser_answer())) {
                        dataBean.setUser_answer("Z");
                    }
                    // For type "2", each comma-separated letter becomes its zero-based index using
                    // its first character. For example, "A,C" builds ",0,2", which becomes "0,2",
                    // and the placeholder "Z" becomes "25".
                    if (dataBean.getType().equals("2")) {
                        String[] array1 = dataBean.getUser_answer().split(",");
                        if (array1 == null && array1.length == 0) {//空
                            dataBean1.setUser_answer("");
                        } else {
                            String answer = "";
                            for (int k = 0; k < array1.length; k++) {
                                answer = answer + "," + (array1[k].charAt(0) - 65);
                            }
                            dataBean1.setUser_answer(answer.substring(1));
                        }
                    } else {
                        dataBean1.setUser_answer(dataBean.getUser_answer());
                    }
                    dataBean1.setStatus(dataBean.getStatus());
                    dataBean1.setB_jiexi_datadetails(false);
                    datalist.add(dataBean1);
                }

            }
        }
        entity_keMuLianXi.setData(datalist);
    }

    @Override
    public void tijiao_wrong(Map<String, String> map) {

    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // The fragment of the newly selected page refreshes its state through
            // change_page_status.
            if (fragment_list.size() > 0) {
                viewpager.setCurrentItem(i);
                ((Fragment_KaoShi_JieXi) fragment_list.get(viewpager.getCurrentItem())).change_page_status();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // isScrolled is false only while the user drags, and it is true when the pager is idle
            // or settling.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    isScrolled = true;//这个地方的改变，是因为当ViewPager没有滑动的时候它是调用自己的滑到某一个位置的函数的，不会出现类似手动滑动时候的抖动
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    isScrolled = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    isScrolled = true;
                    break;
            }

        }
    }

    @Override
    public String get_user_answer(String position) {
        // position must parse as an integer. An index past the end returns an empty string.
        return (datalist != null && Integer.valueOf(position) < datalist.size()) ? datalist.get(Integer.valueOf(position)).getUser_answer() : "";
    }

    @Override
    public void Collection(String type, String question_id) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("question_type", type);
            map.put("question_id", question_id);
            map.put("subject", TiKuUtils.getSubjectId(Activity_DayPractice_JieXi.this));
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // The reply comes back as a 201 message and is handled by get_Collection.
            httpUtils.httpUtils("Subject/collect", map);
        } catch (Exception e) {

        }
    }

    private void get_Collection(String mag) {
        try {
            JSONObject jsonObject = new JSONObject(mag);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The toggle follows the local states value, not the response. "0" becomes
                // collected with the blue icon, and any other value becomes uncollected with the
                // grey icon.
                if (datalist.size() >= viewpager.getCurrentItem()) {
                    if (datalist.get(viewpager.getCurrentItem()).getStates().equals("0")) {
                        Toast.makeText(Activity_DayPractice_JieXi.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        datalist.get(viewpager.getCurrentItem()).setStates("1");
                        img_shoucang.setBackgroundResource(R.drawable.ig_tiku_soucang_lan);
                        tv_shoucang.setTextColor(lan);
                    } else {
                        Toast.makeText(Activity_DayPractice_JieXi.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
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
    public void if_lord_or_refresh(String position) {
        // This jumps the pager straight to the given index.
        viewpager.setCurrentItem(Integer.parseInt(position));
    }

    @Override
    public void diglog_tuichu() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests for this activity are cancelled whenever httpUtils is present.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(Activity_DayPractice_JieXi.this);
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_DayPractice_JieXi> mWeakReference;

        public MyHandler(Activity_DayPractice_JieXi activity) {
            mWeakReference = new WeakReference<Activity_DayPractice_JieXi>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_DayPractice_JieXi activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                //这个地方是Activity已经销毁的时候需要处理的逻辑
            } else {
                // The loading dialog is dismissed and the refresh finished before any message is
                // dispatched.
                Dialog_Factory.dialogDismiss(Activity_DayPractice_JieXi.this, dialog);
                sm_ly.finishRefresh();//结束刷新
                switch (msg.what) {
                    case 201:
                        get_Collection(msg.obj.toString());
                        break;
                    case 202:
                        set_pager(msg.obj.toString());
                        break;
                    case 404:
                        // A 404 only dismisses the dialog again, and no error view is shown.
                        if (!Utils.isEmpty(Activity_DayPractice_JieXi.this + "")) {
                            Dialog_Factory.dialogDismiss(Activity_DayPractice_JieXi.this, dialog);
                        }
                        break;
                }
            }
        }
    }
}
