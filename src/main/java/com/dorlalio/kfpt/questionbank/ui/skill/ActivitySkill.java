/*
 * Shows the skill categories for the current subject and opens the answering screen for the one
 * the user picks. initData creates the handler and HTTP helper, shows a loading dialog and calls
 * list_http, which posts to "Skill/catelist". Every reply reaches MyHandler, which closes the
 * dialog and ends the refresh. On code 201, get_list checks errcode, rebuilds the adapter and
 * refills datalist through handleData, which switches between the list and the empty panel. On
 * code 405 it shows the error panel. Pull-to-refresh and taps on the empty or error panel repeat
 * the same request. Each row's button looks up a stored answer status and passes it on as the
 * start position.
 */
package com.dorlalio.kfpt.questionbank.ui.skill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.learn.customwidget.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.ui.gsonentity.EntitySkill;
import com.dorlalio.kfpt.realm.SkillQuestionDaTiJiLuControll;
import com.dorlalio.kfpt.realm.SkillQuestionDaTiJiLuModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//技能全站 目录
public class ActivitySkill extends BaseActivity {

    private ImageView imgBack;
    private TextView tvTitle;

    private RecyclerView recylerview;
    private SmartRefreshLayout sm_ly;       //刷新

    private LinearLayout ly_nonet;          //网络错误   
    private LinearLayout ly_nodata;         //没有数据
    private LinearLayout ly_loading;        //正在加载

    /**
     * Replaced by a new anonymous adapter on each successful reply in showRecylerView, and null
     * until then, which is why handleData checks it before notifying.
     */
    BaseRecylerViewAdapter<EntitySkill.DataBean, BaseRecylerViewHolder> adapter;
    /**
     * Cleared and refilled in place by handleData rather than reassigned, so the list handed to
     * the adapter through setDatas stays the one that gets updated.
     */
    List<EntitySkill.DataBean> datalist = new ArrayList<>();

    private MyHandler mMyHandler;

    /**
     * Passed as text into getKid for the record lookup; ActivitySkillDaTi assigns the same value 1
     * to its own source, so both screens build the source part of record keys alike.
     */
    int source = 1;

    /**
     * Bound to mMyHandler in initData, so replies arrive as Messages there; requests tagged with
     * this activity are cancelled in onDestroy.
     */
    private MyHttpUtils_TiKu skillListHttp = null;  //目录

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // The layout inflated here must contain every id that findViewById looks up next.
        view = inflater.inflate(R.layout.activity_recyclerview, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("技能全站");
        recylerview = findViewById(R.id.recylerview);
        sm_ly = findViewById(R.id.sm_ly);
        ly_nonet = findViewById(R.id.ly_nonet);
        ly_nodata = findViewById(R.id.ly_nodata);
        ly_loading = findViewById(R.id.ly_loading);

    }

    @Override
    protected void setListener() {
        //.. 刷新 加载
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // The dialog is stored in the shared field so MyHandler can dismiss it when any reply
            // comes back.
            dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
            list_http();
        });
        imgBack.setOnClickListener(v -> finish());
        ly_nodata.setOnClickListener(v -> {
            // The panel is hidden before the retry; MyHandler shows the error panel again on code
            // 405, and handleData shows the empty panel again if the list comes back empty.
            showNoData(false);
            dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
            list_http();
        });
        ly_nonet.setOnClickListener(v -> {
            showNetError(false);
            dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
            list_http();
        });
    }

    @Override
    protected void initData() {
        mMyHandler = new MyHandler(this);
        skillListHttp = new MyHttpUtils_TiKu(this, mMyHandler);

        // Load-more is off because the catelist request carries no page parameter and returns the
        // whole list at once.
        sm_ly.setEnableLoadMore(false);
        sm_ly.setEnableRefresh(true);
        dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
        list_http();

    }

    //正在加载
    public void showLoading(boolean state) {
        if (state) {
            ly_loading.setVisibility(View.VISIBLE);
        } else {
            ly_loading.setVisibility(View.GONE);
        }
    }

    //网络错误
    public void showNetError(boolean state) {
        if (state) {
            ly_nonet.setVisibility(View.VISIBLE);
        } else {
            ly_nonet.setVisibility(View.GONE);
        }
    }

    //数据为空
    public void showNoData(boolean state) {
        if (state) {
            ly_nodata.setVisibility(View.VISIBLE);
        } else {
            ly_nodata.setVisibility(View.GONE);
        }
    }


    //列表数据
    private void list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(context));
            // The stamp from dateToStamp is parsed as a long and integer-divided by 1000, dropping
            // the last three digits, e.g. 1234567 becomes "1234".
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            skillListHttp.httpUtils("Skill/catelist", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_list(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" counts as success; any other code shows the server's msg as a toast
            // and leaves the current list and panels unchanged.
            if (errcode.equals("0") || errcode == "0") {
                EntitySkill mEntity = new Gson().fromJson(result,
                        new TypeToken<EntitySkill>() {
                        }.getType());

                // The adapter is built before handleData runs, so the notifyDataSetChanged call
                // inside handleData reaches the newly attached adapter.
                showRecylerView();
                handleData(mEntity);


            } else {
                Toast.makeText(context, jsonObject.getString("msg"),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed body or a missing errcode or msg field only prints the trace; the dialog
            // and refresh indicator have already been closed by MyHandler.
            e.printStackTrace();
        }
    }


    private void handleData(EntitySkill mEntity) {
        // Clearing first makes each refresh replace the list instead of appending to it; a null
        // entity or null data leaves the list empty.
        datalist.clear();

        if (mEntity != null && mEntity.getData() != null) {
            datalist.addAll(mEntity.getData());
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // An empty result hides the list and shows the no-data panel, which is clickable and
        // retries the request.
        if (datalist.size() > 0) {
            recylerview.setVisibility(View.VISIBLE);
            showNoData(false);
        } else {
            recylerview.setVisibility(View.GONE);
            showNoData(true);
        }
    }

    private void showRecylerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerview.setLayoutManager(manager);

        // The count check keeps repeated refreshes from stacking another 15 dp spacing decoration
        // on each rebuild.
        if (recylerview.getItemDecorationCount() == 0)
            recylerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(context, 15)));
        adapter = new BaseRecylerViewAdapter<EntitySkill.DataBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill, parent, false);
                return new BaseRecylerViewHolder(mView);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder helper, int position) {
                ConstraintLayout cl_root = (ConstraintLayout) helper.getView(R.id.cl_root);
                cl_root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#f5faff"), 0, Color.parseColor("#f5faff"), Utils.dp2px(context, 5)));
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_num = (TextView) helper.getView(R.id.tv_num);
                TextView tv_des = (TextView) helper.getView(R.id.tv_des);
                TextView tv_btn = (TextView) helper.getView(R.id.tv_btn);
                FlowLayout ftl_label = (FlowLayout) helper.getView(R.id.ftl_label);

                // The row's bean is captured by the click lambda below, so each button opens its
                // own category.
                EntitySkill.DataBean dataBean = datalist.get(position);
                ArrayList<String> tags = dataBean.getLabels();
                //..显示标签
                if (!new EmptyUtil<ArrayList>().isEmpty(tags)) {
                    ftl_label.addTags(tags);
                }
                tv_name.setText(dataBean.getName());
                tv_num.setText("共" + dataBean.getQues_num() + "项");
                tv_des.setText(dataBean.getDescribe());
                tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), Utils.dp2px(context, 5)));
                tv_btn.setOnClickListener(v -> {

                    if (Utils.isNotFastClick()) {
                        // Categories with zero questions only show a toast and do not open the
                        // answering screen.
                        if (dataBean.getQues_num() > 0) {
                            // The record key is built from subject, source and category id with
                            // empty question and choice parts, so it finds a category-level
                            // record; without one the start position stays 0.
                            int status = 0;
                            //读取做题记录 未作过是0，做过就会有相应值
                            SkillQuestionDaTiJiLuModel modle = SkillQuestionDaTiJiLuControll.getInstance(context).findQuestion(SkillQuestionDaTiJiLuControll.getInstance(context).getKid(
                                    TiKuUtils.getSubjectId(context), "" + source, dataBean.getId(), "", ""
                            ));
                            if (modle != null) {
                                status = modle.getStatus();
                            }

                            // startPos, firstCateID and title carry the stored position, the
                            // category id and the category name to ActivitySkillDaTi.
                            Intent intent = new Intent();
                            intent.setClass(context, ActivitySkillDaTi.class);
                            intent.putExtra("startPos", status);
                            intent.putExtra("firstCateID", dataBean.getId());
                            intent.putExtra("title", dataBean.getName());
                            startActivity(intent);
                        } else {
                            Utils.showtoast(context, "暂无试题");
                        }
                    }
                });

            }
        };
        adapter.setDatas(datalist);
        recylerview.setAdapter(adapter);
    }

    private class MyHandler extends Handler {
        /**
         * A weak reference, so the pending handler does not hold the activity itself strongly.
         */
        private WeakReference<ActivitySkill> mWeakReference;

        public MyHandler(ActivitySkill activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // The dialog is closed and the refresh finished for every message, success or
                // failure, before the code is examined.
                Dialog_Factory.dialogDismiss(context, dialog);
                sm_ly.finishRefresh();

                switch (msg.what) {
                    // 201 carries the response body and 405 signals a network error; any other
                    // code only ends the loading indicators.
                    case 201:
                        get_list(msg.obj.toString());
                        break;
                    case 405:
                        showNetError(true);
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消请求
        if (!Utils.isEmpty(skillListHttp + "")) {
            // Cancels requests the helper has tagged with this activity so that replies do not
            // arrive after destruction.
            skillListHttp.cancel(this);
        }
    }
}
