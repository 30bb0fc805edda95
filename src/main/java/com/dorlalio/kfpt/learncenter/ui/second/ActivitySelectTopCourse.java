/*
 * Shows a paged list of the user's courses and lets them mark one as the top course. initData and
 * pull-to-refresh read the preselected id from the intent and request page 1, and load-more
 * requests the next page. MyHandler receives every response, closes the loading dialog and refresh
 * state, then sends what 201 to get_list and what 202 to get_set_topcourse. handleData appends
 * rows and ticks the one whose lid matches id, while row taps run changeData, which keeps at most
 * one row selected and rewrites the shared id field. The confirm button posts that id, and on
 * errcode "0" the activity returns RESULT_OK and finishes.
 */
package com.dorlalio.kfpt.learncenter.ui.second;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.learncenter.Entity_MyCourse;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySelectTopCourse extends BaseActivity {
    private ImageView imgBack;
    private TextView tv_title;

    private RecyclerView recyclerview;
    private SmartRefreshLayout sm_ly;
    TextView tv_nodata;
    TextView tv_ok;

    /**
     * Stays null until the first successful page-1 response builds it in showRecylerView, so every
     * notify call checks for null.
     */
    BaseRecylerViewAdapter<Entity_MyCourse.DataBean, BaseRecylerViewHolder> adapter;
    /**
     * The only row store: the adapter is given this list, and changeData edits its select flags in
     * place.
     */
    List<Entity_MyCourse.DataBean> datalist = new ArrayList<Entity_MyCourse.DataBean>();

    /**
     * Next page to request, not the last one received; handleData advances it only after a full
     * page arrives.
     */
    private int page = 1;  //页码
    private int pageLimit = 10;

    private MyHandler mMyHandler;
    /**
     * Lid of the currently ticked course, with "" meaning none; the back button compares it with
     * the intent extra to decide whether a result is returned.
     */
    private String id = "";

    private MyHttpUtils httpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_select_topcourse, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("选择课程");

        recyclerview = (RecyclerView) findViewById(R.id.recylerview);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0,
                Color.parseColor("#298DFF"), Utils.dp2px(this, 5)));

    }

    @Override
    protected void setListener() {
        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh re-reads id from the intent, so a tap made since the last save is
                // dropped and the original course is ticked again.
                dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
                page = 1;
                id = getIntent().getStringExtra("id");
                if (new EmptyUtil<String>().isEmpty(id)){
                    id = "";
                }
                list_http();
            }
        });
        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No loading dialog here; page already points at the following page because
                // handleData advanced it.
                list_http();
            }
        });
        // With nothing selected the user gets a toast and stays; an unchanged selection finishes
        // with no result, and a changed one finishes with RESULT_OK.
        imgBack.setOnClickListener(v -> {
            if (!new EmptyUtil<String>().isEmpty(id)){
                if (id.equals(getIntent().getStringExtra("id"))){
                    finish();
                }else{
                    setResult(Activity.RESULT_OK,new Intent());
                    finish();
                }
            }else{
                Utils.showtoast(context,"请先选择课程");
            }
        });
        tv_ok.setOnClickListener(v -> {
            dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
            set_topcourse_http();
        });
    }

    @Override
    protected void initData() {
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // Load-more stays off until a page comes back with at least pageLimit rows.
        sm_ly.setEnableLoadMore(false);
        sm_ly.setEnableRefresh(true);
        id = getIntent().getStringExtra("id");
        if (new EmptyUtil<String>().isEmpty(id)){
            id = "";
        }
        dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
        list_http();
    }

    /**
     * 我的课程列表
     */
    private void list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("status", "1");
            map.put("page", page + "");
            map.put("limit", pageLimit + "");
            // The stamp from dateToStamp is parsed and integer-divided by 1000, so 12345 becomes
            // 12; a parse failure is caught below and no request is sent.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000L + "");
            httpUtils.httpUtils("LearnCenter/learnlist", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_list(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String status = jsonObject.getString("errcode");
            // Only errcode "0" counts as success; any other code shows the server's msg text.
            if (status.equals("0") || status == "0") {
                Entity_MyCourse entity = new Gson().fromJson(string, new TypeToken<Entity_MyCourse>() {
                }.getType());
                // The adapter is rebuilt only for the first page; later pages reuse it and are
                // merely notified.
                if (page == 1){
                    showRecylerView();
                }
                handleData(entity);
            } else {
                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleData(Entity_MyCourse entity) {
        // A page-1 result replaces the list instead of adding to it.
        if (page == 1){
            datalist.clear();
        }
        if(entity != null && entity.getData() != null){
            // Ticks only the first incoming row whose lid equals id, then stops scanning this
            // page.
            if (!new EmptyUtil<String>().isEmpty(id)){
                for (int i = 0; i < entity.getData().size(); i++) {
                    if (entity.getData().get(i).getLid().equals(id)){
                        entity.getData().get(i).setSelect(true);
                        break;
                    }
                }
            }

            datalist.addAll(entity.getData());
            // With pageLimit 10, a page of 10 rows moves page from 1 to 2 and turns load-more on;
            // a page of 7 is taken as the last and turns it off.
            if (entity.getData().size() >= pageLimit){
                page++;
                sm_ly.setEnableLoadMore(true);
            }else{
                sm_ly.setEnableLoadMore(false);
            }
        }else{
            sm_ly.setEnableLoadMore(false);
        }

        if (adapter != null){
            adapter.notifyDataSetChanged();
        }

        // Switches between the list and the empty-state text according to the total rows held, not
        // the size of this page.
        if (datalist.size()>0){
            recyclerview.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);
        }else{
            recyclerview.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A position outside the list changes nothing, but the adapter is still notified.
     */
    private void changeData(int position){
        if (!new EmptyUtil<Entity_MyCourse.DataBean>().isEmpty(datalist) &&
                datalist.size()>position) {

            // Tapping the ticked row unticks it and clears id, so the back button then asks for a
            // choice again.
            if (datalist.get(position).isSelect()){
                datalist.get(position).setSelect(false);
                id = "";
            }else{
                // Single selection: every other row is unticked while the tapped row's lid becomes
                // id.
                for (int i = 0; i < datalist.size(); i++) {
                    if (i == position) {
                        datalist.get(i).setSelect(true);
                        id = datalist.get(i).getLid();
                    } else {
                        datalist.get(i).setSelect(false);
                    }
                }
            }
        }

        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    private void showRecylerView(){
        LinearLayoutManager recyclerviewLinearmanager = new LinearLayoutManager(context);
        //设置RecyclerView 布局
        recyclerviewLinearmanager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(recyclerviewLinearmanager);

        //设置RecyclerView 分割线
        if (recyclerview.getItemDecorationCount() == 0) {
            VecticalItemDecoration vecticalItemDecoration = new VecticalItemDecoration(Utils.dp2px(context, 15));
            recyclerview.addItemDecoration(vecticalItemDecoration);
        }
        // Each call creates a new adapter bound to the same datalist, replacing any earlier one.
        adapter = new BaseRecylerViewAdapter<Entity_MyCourse.DataBean, BaseRecylerViewHolder>() {
            @NonNull
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewTyp) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_learncenter_mycourse, parent, false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(@NonNull BaseRecylerViewHolder holder, int position) {
                ConstraintLayout cyRoot = (ConstraintLayout) holder.getView(R.id.cy_root);
                ImageView ivThumb = (ImageView) holder.getView(R.id.iv_thumb);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvInfo = (TextView) holder.getView(R.id.tv_info);
                TextView tvInfo2 = (TextView) holder.getView(R.id.tv_info2);
                TextView tvCourseType = (TextView) holder.getView(R.id.tv_course_type);
                TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
                ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);

                // The tick icon follows the row's select flag, which handleData and changeData
                // set.
                if (datalist.get(position).isSelect()){
                    ivSelect.setImageResource(R.drawable.ig_select_youhuoquan_select);
                }else{
                    ivSelect.setImageResource(R.drawable.ig_select_youhuoquan_unselect);
                }

                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb(),
                        ivThumb, BaseApplication.OPTIONS_ROUND_RADIUS);
                // The alias tag is shown only when the alias text is non-empty; otherwise it is
                // hidden so a recycled row loses an old tag.
                if (!Utils.isEmpty(datalist.get(position).getAlias() + "")) {
                    tvTag.setText(datalist.get(position).getAlias());
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }

                tvName.setText(datalist.get(position).getName());
                tvInfo.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#333333"),
                        Utils.dp2px(context, 0.5f), Color.parseColor("#FFFFFF"), Utils.dp2px(context, 5)));


                // The homework label appears only when the work count is above zero.
                if (datalist.get(position).getWork_num() > 0) {
                    tvInfo.setText("课后作业");
                    tvInfo.setVisibility(View.VISIBLE);
                } else {
                    tvInfo.setVisibility(View.GONE);
                }

                // Rows with stamp "live" or "offline" hide the progress text; others show the rate
                // as a percentage, so 40 becomes "40%".
                if (datalist.get(position).getStamp().equals("live") || datalist.get(position).getStamp().equals("offline")) {
                    tvInfo2.setVisibility(View.GONE);
                } else {
                    tvInfo2.setText(datalist.get(position).getRate() + "%");
                    tvInfo2.setVisibility(View.VISIBLE);
                }

                // Attribute values other than 1, 2 and 3 leave the type text as the layout or a
                // previous binding set it.
                switch (datalist.get(position).getAttribute()) {
                    case 1:
                        tvCourseType.setText("普通课程");
                        break;
                    case 2:
                        tvCourseType.setText("通关课程");
                        break;
                    case 3:
                        tvCourseType.setText("活动课程");
                        break;
                }

                // The listener captures the position this row was bound at and passes it to
                // changeData.
                cyRoot.setOnClickListener(v -> {
                    changeData(position);
                });

            }
        };
        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);
    }

    /**
     * 设置课程
     */
    private void set_topcourse_http() {
        try {
            Map<String, String> map = new HashMap<>();
            // id is sent as it stands, including "" when no course is ticked.
            map.put("id", id);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000L + "");
            // Sent through httpUtils_2; its reply is handled under what 202.
            httpUtils.httpUtils_2("LearnCenter/updateTop", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_set_topcourse(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String status = jsonObject.getString("errcode");
            if (status.equals("0") || status == "0") {
                Utils.showtoast(this, "设置成功");
                // A successful save always returns RESULT_OK, even when the same course was chosen
                // again.
                setResult(Activity.RESULT_OK,new Intent());
                finish();
            } else {
                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Holds the activity through a WeakReference and returns early when the check on the
     * referenced activity fails.
     */
    private class MyHandler extends Handler {
        private WeakReference<ActivitySelectTopCourse> mWeakReference;

        public MyHandler(ActivitySelectTopCourse mIndexActivity) {
            mWeakReference = new WeakReference<>(mIndexActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ActivitySelectTopCourse mIndexActivity = mWeakReference.get();
            if (Utils.isEmpty(mIndexActivity + "")) return;
            // Both refresh and load-more are ended on every message, whichever request it answers,
            // so neither spinner is left running.
            Dialog_Factory.dialogDismiss(context, dialog);
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();

            switch (msg.what) {
                case 201:
                    get_list(msg.obj.toString());
                    break;
                case 202:
                    get_set_topcourse(msg.obj.toString());
                    break;
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels requests made with this activity so no reply is handled after it is destroyed.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
    }
}
