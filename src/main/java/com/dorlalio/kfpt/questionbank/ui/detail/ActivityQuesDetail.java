/*
 * Shows a single question, fetched by the id passed in the intent, inside the answer-sheet screen
 * it inherits, with the bottom bar hidden. initData starts the load. The callback rewrites each
 * question for analysis display, saves the whole result as JSON through UserData, builds one
 * FragmentQuesDetail per question in the view pager, and then, after a short background delay,
 * refreshes the current fragment. The parent's paper-loading, counting, collecting and
 * wrong-answer hooks are overridden with empty bodies. get_user_answer returns each question's
 * answer field, converted to letter indices for type "2".
 */
package com.dorlalio.kfpt.questionbank.ui.detail;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.http.model.QuesModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.questionbank.ui.dati.FragmentQuesDetail;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;
import java.util.Map;

public class ActivityQuesDetail extends Activity_TiKu_DaTi_ShiJuan {
    private String quesId;

    @Override
    protected void findViewById() {
        super.findViewById();
        ly_dibu.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        quesId = getIntent().getStringExtra("quesId");
        titleName.setText("题目详情");
        // The content is loaded once by id, so both pull gestures are turned off.
        sm_ly.setEnableLoadMore(false);
        sm_ly.setEnableRefresh(false);
        getDayPracticeShareInfo();
    }

    private void getDayPracticeShareInfo() {
        QuesModel quesModel = new QuesModel();
        quesModel.getQuesInfoById(new IBaseModel.OnLoaderListener<Entity_KeMuLianXi>() {
            @Override
            public void onComplete(Entity_KeMuLianXi data) {
                entity_keMuLianXi = data;
                datalist = entity_keMuLianXi.getData();
                // handleData runs before the size check, so the rewritten fields are what get
                // serialised and shown in the fragments.
                handleData();
                if (datalist.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);

                    fragment_list.clear();
                    changdu = datalist.size();

                    // The full entity, already rewritten by handleData, is stored through
                    // UserData.set_ShiJuanContent before any fragment is created.
                    String answer = new Gson().toJson(entity_keMuLianXi, Entity_KeMuLianXi.class);
                    UserData.set_ShiJuanContent(context, answer);

                    for (int i = 0; i < datalist.size(); i++) {
                        Bundle bundle = new Bundle();
                        // All arguments are strings. With three questions the positions are "0",
                        // "1" and "2", and changdu is "3" in every bundle.
                        bundle.putString("position", i + "");  // 当前是几道 默认0
                        bundle.putString("page", page + "");
                        bundle.putString("changdu", changdu + "");
                        FragmentQuesDetail fragment_daTi = new FragmentQuesDetail();
                        fragment_daTi.setArguments(bundle);
                        fragment_list.add(fragment_daTi);
                    }
                    viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
                    viewpager.setCurrentItem(0);

                    // The task sleeps 50 ms off the main thread, then publishes progress so that
                    // onProgressUpdate runs on the UI thread. This gives the pager a moment to
                    // create the current page's fragment before change_page_status is called on
                    // it.
                    AsyncTask<Integer, String, String> asyncTask = new AsyncTask<Integer, String, String>() {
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
                            FragmentQuesDetail fragment_daTi = (FragmentQuesDetail) fragment_list.get(viewpager.getCurrentItem());
                            fragment_daTi.change_page_status();
                        }
                    };
                    asyncTask.execute(0);

                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, quesId);

    }

    /**
     * Puts every question into analysis mode, puts placeholder text in place of an empty analysis,
     * and copies the new_* answer count, easy-wrong answer and accuracy into the plain fields. A
     * null or empty list is left as it is.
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
    public String get_user_answer(String poistion) {
        String user_answer = "";
        // A position past the end of the list, or a list that has not loaded yet, yields an empty
        // string.
        if (datalist == null || Integer.valueOf(poistion) >= datalist.size()) {
            return "";
        }
        if (datalist.get(Integer.valueOf(poistion)).getType().equals("2")) {
            String answer = datalist.get(Integer.valueOf(poistion)).getAnswer();
            if (!TextUtils.isEmpty(answer)) {
                String[] splitStr = answer.split(",");
                int length = splitStr.length;
                for (int i = 0; i < length; i++) {
                    // Each comma-separated option's first character minus 65 gives its zero-based
                    // letter index. For example, "A,C" builds ",0,2".
                    user_answer = user_answer + "," + (Integer.valueOf(splitStr[i].charAt(0)) - 65);
                }
            }
            // Strips the leading comma, so ",0,2" becomes "0,2". An empty answer stays "".
            if (!TextUtils.isEmpty(user_answer) && user_answer.length() > 1) {
                user_answer = user_answer.substring(1);
            }
        } else {
            user_answer = datalist.get(Integer.valueOf(poistion)).getAnswer();
        }
        return user_answer;
    }

    /**
     * These hooks are empty, so calls through them do nothing on this screen.
     */
    @Override
    public void shijuan_http() {

    }

    @Override
    public void Collection(String quesId, String type) {
    }

    @Override
    public void get_count_http() {

    }

    @Override
    public void tijiao_wrong(Map<String, String> map) {

    }

    @Override
    protected void onDestroy() {
        // Clears the value stored by UserData.set_datikadata when the screen is destroyed.
        super.onDestroy();
        UserData.set_datikadata(this, "");
    }
}
