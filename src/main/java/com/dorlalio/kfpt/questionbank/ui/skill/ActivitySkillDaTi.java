/*
 * Specialises the shared media answering screen, ActivityMediaDaTi, for one skill category.
 * initData sets source to 1, creates the handler and HTTP helper, and calls the inherited
 * request_question_count. question_count_http posts to "Skill/getCard"; the reply, routed under
 * code 203, builds the answer sheet, sets quesNum, clamps startPos and moves to that question.
 * question_http fetches one page of questions from "Skill/getQuestion". The reply, under code 201,
 * either shows the empty state, rolls back the page, or replaces datalist and rebuilds the
 * ViewPager. handleData marks each choice that has a stored recording. The model flag (analysis
 * mode) is copied into the visible question when it is toggled and when a page is selected.
 */
package com.dorlalio.kfpt.questionbank.ui.skill;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.entity.EntityAnswerSheet;
import com.dorlalio.kfpt.questionbank.gsonentity.EntityMediaQuestion;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa_Modlue;
import com.dorlalio.kfpt.realm.SkillQuestionDaTiJiLuControll;
import com.dorlalio.kfpt.realm.SkillQuestionDaTiJiLuModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySkillDaTi extends ActivityMediaDaTi {
    private MyHandler mMyHandler;
    private MyHttpUtils_TiKu skillDaTiHttp = null;

    @Override
    protected void initData() {
        super.initData();
        // This value goes into every fragment's bundle and into each record key built in
        // handleData, matching the source ActivitySkill uses for its lookups.
        this.source = 1;//..本模块来源为技能题库
        mMyHandler = new MyHandler(this);
        skillDaTiHttp = new MyHttpUtils_TiKu(this, mMyHandler);
        // Runs after skillDaTiHttp and mMyHandler exist, since the count request it leads to is
        // sent through them.
        request_question_count(true);
    }

    @Override
    public void stageBeforeOperation() {

    }

    @Override
    public void pageSelectedOperation(int index) {
        // Both lists are bounds-checked because index may exceed the current page's size. The
        // current model is then copied onto the item and pushed into its fragment so the page
        // shows the active mode.
        if (!new EmptyUtil<List>().isEmpty(datalist) && datalist.size() > index && fragment_list != null && fragment_list.size() > index) {
            datalist.get(index).setModel(model);
            ((FragmentMediaDaTi) fragment_list.get(index)).setData(datalist.get(index));
        }
    }


    @Override
    public void question_count_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();

            params.put("cate_id", firstCateID);

            params.put("subject", TiKuUtils.getSubjectId(context));
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);

            // MyHandler routes code 203 to get_question_count, keeping this reply apart from the
            // 201 question pages.
            skillDaTiHttp.httpUtils_3("Skill/getCard", params);
        } catch (Exception e) {

        }
    }

    private void get_question_count(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // Cleared before refilling so a repeated count request does not duplicate
                // answer-sheet entries.
                datalistAnswerSheet.clear();
                Entity_DaTiKa_Modlue mEntity = new Gson().fromJson(result, new TypeToken<Entity_DaTiKa_Modlue>() {
                }.getType());
                // Each sheet entry holds the question id followed by two zero values, one per
                // listed question.
                for (int i = 0; i < mEntity.getData().getLists().size(); i++) {
                    EntityAnswerSheet answerSheet = new EntityAnswerSheet(mEntity.getData().getLists().get(i).getId(), 0,
                            0);
                    datalistAnswerSheet.add(answerSheet);
                }
                quesNum = Integer.valueOf(mEntity.getData().getCount());
                // startPos is zero-based, so it must be below quesNum: with 10 questions, 9 is
                // kept and 10 gives 11 > 10 and resets to 0.
                if (startPos + 1 > quesNum) {
                    startPos = 0;
                }
                toOtherPage(startPos);
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void question_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("subject", TiKuUtils.getSubjectId(context));
            params.put("cate_id", firstCateID);
            // requestPage is the page asked for and pageNum the page size; currentPage only
            // follows requestPage once a non-empty page arrives.
            params.put("page", "" + requestPage);
            params.put("limit", "" + pageNum);
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);

            skillDaTiHttp.httpUtils("Skill/getQuestion", params);
        } catch (Exception e) {

        }
    }

    private void get_question(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                EntityMediaQuestion mEntity = new Gson().fromJson(result, new TypeToken<EntityMediaQuestion>() {
                }.getType());

                List<EntityMediaQuestion.DataBean> tempList = mEntity.getData();// 最新数据
                // A currentPage of -1 is treated as nothing loaded yet, so an empty first reply
                // shows the no-data view and hides the pager and bottom bar.
                if (tempList.size() == 0 && currentPage == -1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    ly_bottom.setVisibility(View.GONE);
                    viewpager.setVisibility(View.GONE);
                } else if (tempList.size() == 0) {//..防止下一分页请求出错
                    requestPage = currentPage;
                    Utils.showtoast(this, "已经是最后一题了");
                } else {
                    currentPage = requestPage;
                    // The new page replaces datalist; only one page of questions is held at a
                    // time, and fragments are rebuilt from it.
                    datalist = mEntity.getData();// 最新数据
                    setViewPager(mEntity);
                    tv_nodata.setVisibility(View.GONE);
                    ly_bottom.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                }
            } else {
                requestError(jsonObject.getString("msg"));
            }
        } catch (JSONException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    //加载本页面数据
    private void setViewPager(EntityMediaQuestion mEntity) {
        // Choices are parsed and marked with stored recordings before the fragments are built, so
        // each fragment receives annotated data.
        handleData(mEntity);

        fragment_list.clear();
        for (int i = 0; i < datalist.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            // Each fragment receives its position on the page plus the page, page size and total
            // count, so it can place itself among all questions.
            bundle.putInt("page", currentPage);
            bundle.putInt("pageNum", pageNum);
            bundle.putInt("quesNum", quesNum);
            bundle.putInt("source", source);
            bundle.putString("firstCateID", firstCateID);
            bundle.putString("secondCateID", secondCateID);

            FragmentMediaDaTi fragment = new FragmentMediaDaTi();
            fragment.setArguments(bundle);
            fragment.setData(datalist.get(i));
            fragment_list.add(fragment);
        }

        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragment_list));
        setViewPagerScroll(true);
        // currentIndex restores the position within the page after the adapter is replaced.
        viewpager.setCurrentItem(currentIndex);
        // 稍作延时后刷新当前页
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
            protected void onProgressUpdate(String... text) {
                pageSelectedOperation(currentIndex);
            }
        }.execute(0);
        // Old listeners are cleared first so repeated rebuilds do not stack page-change handlers.
        viewpager.clearOnPageChangeListeners();
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        // Only a one-question page gets the custom touch listener; otherwise any earlier one is
        // removed.
        if (datalist.size() == 1) {
            viewpager.setOnTouchListener(new onTouchListener());
        } else {
            viewpager.setOnTouchListener(null);
        }
    }

    private void handleData(EntityMediaQuestion mEntity) {
        if (!new EmptyUtil<EntityMediaQuestion>().isEmpty(mEntity) && !new EmptyUtil<List>().isEmpty(mEntity.getData())) {
            List<EntityMediaQuestion.DataBean> tempList = mEntity.getData();

            for (int i = 0; i < tempList.size(); i++) {
                // The page-level str value is copied onto each question.
                tempList.get(i).setEncryptionStr(mEntity.getStr());// 设置下加密字符串

                String units = tempList.get(i).getUnits();
                // The choices arrive as a JSON string in units and are parsed separately into
                // choice beans.
                List<EntityMediaQuestion.DataBean.ChoicesBean> choicesBeans = new Gson().fromJson(units, new TypeToken<List<EntityMediaQuestion.DataBean.ChoicesBean>>() {
                }.getType());
                if (!new EmptyUtil<List>().isEmpty(choicesBeans)) {
                    for (int j = 0; j < choicesBeans.size(); j++) {
                        // The key combines subject, source, category, question id and choice uuid;
                        // a found record sets the choice's history status to 1 and copies the
                        // stored path.
                        String kid = SkillQuestionDaTiJiLuControll.getInstance(context).getKid(
                                TiKuUtils.getSubjectId(context), source + "", firstCateID, tempList.get(i).getId(), choicesBeans.get(j).getUuid()
                        );
                        SkillQuestionDaTiJiLuModel record = SkillQuestionDaTiJiLuControll.getInstance(context).findQuestion(kid);
                        if (record != null) {
                            choicesBeans.get(j).setHistory_record_status(1);
                            choicesBeans.get(j).setHistory_path(record.getPath());
                        }

                    }
                    // Choices are only replaced when units parsed to a non-empty list; otherwise
                    // the question keeps whatever choices it already had.
                    tempList.get(i).setChoices(choicesBeans);
                }
            }
        }
    }


    private class MyHandler extends Handler {
        private WeakReference<ActivitySkillDaTi> mWeakReference;

        public MyHandler(ActivitySkillDaTi activity) {
            mWeakReference = new WeakReference<ActivitySkillDaTi>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // The dialog and refresh indicator are closed for every message before the code is
                // examined.
                Dialog_Factory.dialogDismiss(ActivitySkillDaTi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {

                    case 201:
                        get_question(msg.obj.toString());
                        break;

                    case 404:// 访问不存在的网页
                        // A 404 is reported only while isQuestion is set; otherwise it only closes
                        // the loading indicators.
                        if (isQuestion) {
                            requestError("请求失败");
                        }
                        break;

                    case 203:
                        get_question_count(msg.obj.toString());
                        break;

                }
            }
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // 切换解析模式按钮
        ly_model.setOnClickListener(v -> {
            // Flips model between 0 and 1, updates the icon and text colour, and pushes the new
            // mode into the current question only; other pages pick it up when
            // pageSelectedOperation runs on selection.
            if (!Utils.isEmpty(datalist + "")) {
                if (fragment_list.size() > 0) {
                    if (model == 0) {
                        model = 1;
                        ig_model.setImageResource(R.drawable.ig_model_true);
                        tv_model.setTextColor(Color.parseColor("#0287FF"));
                        datalist.get(viewpager.getCurrentItem()).setModel(model);
                        ((FragmentMediaDaTi) fragment_list.get(viewpager.getCurrentItem())).setData(datalist.get(viewpager.getCurrentItem()));

                    } else {
                        model = 0;
                        ig_model.setImageResource(R.drawable.ig_model_false);
                        tv_model.setTextColor(Color.parseColor("#999999"));
                        datalist.get(viewpager.getCurrentItem()).setModel(model);
                        ((FragmentMediaDaTi) fragment_list.get(viewpager.getCurrentItem())).setData(datalist.get(viewpager.getCurrentItem()));

                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so no reply is handled after destruction.
        if (!Utils.isEmpty(skillDaTiHttp + "")) {
            skillDaTiHttp.cancel(this);
        }
    }
}
