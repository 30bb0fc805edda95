/*
 * Lists the user's own mock exams for the current subject, fetched from "Examnew/myModelTest" with
 * a seconds timestamp. The reply comes back through MyHandler as message 201.
 * get_my_mock_exam_list parses it, and handleData rebuilds datalist into three sections, each a
 * header row followed by exam rows. handleData also gives every exam row a status code, and that
 * code decides what tapping its status button opens. The list reloads on pull-to-refresh, on a tap
 * of the empty or error view, and when a page started with request code 0 returns RESULT_OK.
 */
package com.dorlalio.kfpt.questionbank.ui.mokaodasai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_MoKaoDaSai_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_MoKaoDaSai_Home;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_MoKaoDaSai_MY_MOCK;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的模考
 */
public class Activity_WoDeMoKao extends BaseActivity {

    ImageView imgBack;
    ImageView imgTitleRight;
    TextView titleName;
    SmartRefreshLayout sm_ly;
    RecyclerView recyclerview;

    /**
     * Rows in display order: TEXT rows are section headers and JINQI_MOKAO rows are exams. The
     * click handler reads datalist at the adapter position, so rows must only change through
     * handleData followed by notifyDataSetChanged.
     */
    List<MoKaoDaSai_MultipleEntity> datalist = new ArrayList<MoKaoDaSai_MultipleEntity>();
    Adapter_MoKaoDaSai_MulitItem adapter_moKaoDaSai_mulitItem;

    private Activity_WoDeMoKao.MyHandler mMyHandler;//handler事件拦截
    private MyHttpUtils_TiKu httpUtils = null;//网络请求封装类

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_mokaodasai, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) view.findViewById(R.id.imgBack);
        titleName = (TextView) view.findViewById(R.id.titleName);
        imgTitleRight = (ImageView) view.findViewById(R.id.imgTitleRight);
        //刷新控件
        sm_ly = view.findViewById(R.id.sm_ly);
        //列表
        recyclerview = view.findViewById(R.id.recyclerview);
    }

    @Override
    protected void setListener() {
        // Each pull shows the loading dialog and sends a new request. MyHandler ends the refresh
        // animation and dismisses the dialog when any message arrives.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            dialog = Dialog_Factory.loadDialogBlack(Activity_WoDeMoKao.this, "加载中");
            my_mock_exam_list_http();
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The handler is created before httpUtils because httpUtils is given it to deliver request
        // results as messages.
        mMyHandler = new Activity_WoDeMoKao.MyHandler(this);//handler事件拦截
        //网络请求实例化
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);

        titleName.setText("我的模考");

        //不要加载更多
        sm_ly.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(Activity_WoDeMoKao.this));
        // Only the request is sent here. Its rows are filled in later by get_my_mock_exam_list
        // when message 201 arrives.
        dialog = Dialog_Factory.loadDialogBlack(Activity_WoDeMoKao.this, "加载中");
        my_mock_exam_list_http();

        adapter_moKaoDaSai_mulitItem = new Adapter_MoKaoDaSai_MulitItem(Activity_WoDeMoKao.this, datalist);
        recyclerview.setAdapter(adapter_moKaoDaSai_mulitItem);

        adapter_moKaoDaSai_mulitItem.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only taps on the tv_status child act. The branch follows the status handleData
                // assigned, and MOREN matches no branch, so tapping such a row does nothing.
                if (view.getId() == R.id.tv_status) {//状态

                    if (datalist.get(position).getContent().getStatus() == Adapter_MoKaoDaSai_MulitItem.YI_BAOMING) {//已报名

                        // For a booked exam the booking page opens only when yati_id passes
                        // Utils.isStrGreaterZero. It is then sent with is_taojuan true; otherwise
                        // only a toast is shown.
                        if (Utils.isStrGreaterZero(datalist.get(position).getContent().getYati_id())) {//报名后
                            intent = new Intent(Activity_WoDeMoKao.this, Activity_YuYueBaoMing.class);
                            intent.putExtra("id", datalist.get(position).getContent().getYati_id());
                            intent.putExtra("is_taojuan", true);
                            startActivityForResult(intent, 0);
                        } else {//报名前
                            Utils.showtoast(Activity_WoDeMoKao.this, "请在考试时间内参加考试");
                        }

                    } else if (datalist.get(position).getContent().getStatus() == Adapter_MoKaoDaSai_MulitItem.KAISHI_KAOSHI) {//开始考试

                        // Start, booking and make-up rows share one rule: pass yati_id with
                        // is_taojuan true when Utils.isStrGreaterZero accepts it, otherwise pass
                        // the exam id with is_taojuan false. Request code 0 makes a RESULT_OK
                        // return reload the list.
                        intent = new Intent(Activity_WoDeMoKao.this, Activity_YuYueBaoMing.class);

                        if (Utils.isStrGreaterZero(datalist.get(position).getContent().getYati_id())) {//报名后
                            intent.putExtra("id", datalist.get(position).getContent().getYati_id());
                            intent.putExtra("is_taojuan", true);
                        } else {//报名前
                            intent.putExtra("id", datalist.get(position).getContent().getId());
                            intent.putExtra("is_taojuan", false);
                        }
                        startActivityForResult(intent, 0);
                    } else if (datalist.get(position).getContent().getStatus() == Adapter_MoKaoDaSai_MulitItem.YUYUE_BAOMING) {//预约报名

                        intent = new Intent(Activity_WoDeMoKao.this, Activity_YuYueBaoMing.class);

                        if (Utils.isStrGreaterZero(datalist.get(position).getContent().getYati_id())) {//报名后
                            intent.putExtra("id", datalist.get(position).getContent().getYati_id());
                            intent.putExtra("is_taojuan", true);
                        } else {//报名前
                            intent.putExtra("id", datalist.get(position).getContent().getId());
                            intent.putExtra("is_taojuan", false);
                        }
                        startActivityForResult(intent, 0);
                    } else if (datalist.get(position).getContent().getStatus() == Adapter_MoKaoDaSai_MulitItem.CANJIA_BUKAO) {//参加补考

                        intent = new Intent(Activity_WoDeMoKao.this, Activity_YuYueBaoMing.class);

                        if (Utils.isStrGreaterZero(datalist.get(position).getContent().getYati_id())) {//报名后
                            intent.putExtra("id", datalist.get(position).getContent().getYati_id());
                            intent.putExtra("is_taojuan", true);
                        } else {//报名前
                            intent.putExtra("id", datalist.get(position).getContent().getId());
                            intent.putExtra("is_taojuan", false);
                        }
                        startActivityForResult(intent, 0);
                    } else if (datalist.get(position).getContent().getStatus() == Adapter_MoKaoDaSai_MulitItem.CHAKAN_XIANGQING) {//查看详情

                        // The report page is opened with startActivity and no request code, so
                        // coming back from it does not reload the list.
                        intent = new Intent(Activity_WoDeMoKao.this, Activity_MoKaoBaoGao.class);

                        if (Utils.isStrGreaterZero(datalist.get(position).getContent().getYati_id())) {//报名后
                            intent.putExtra("id", datalist.get(position).getContent().getYati_id());
                            intent.putExtra("is_taojuan", true);
                        } else {//报名前
                            intent.putExtra("id", datalist.get(position).getContent().getId());
                            intent.putExtra("is_taojuan", false);
                        }
                        startActivity(intent);
                    }
                }

            }
        });

        // The adapter shows this view while datalist has no rows; tapping it sends the request
        // again. get_my_mock_exam_list replaces it with the error view when errcode is not "0".
        adapter_moKaoDaSai_mulitItem.setEmptyView(getEmptyDataView());
    }

    @Override
    public void onClick(View v) {

    }

    private View getEmptyDataView() {
        View notDataView = getLayoutInflater().inflate(R.layout.empty_view, recyclerview, false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_WoDeMoKao.this, "加载中");
                my_mock_exam_list_http();
            }
        });
        return notDataView;
    }

    /**
     * Works like the empty view, but is used after a non-zero errcode; tapping it retries the same
     * request.
     */
    private View getErrorView() {
        View errorView = getLayoutInflater().inflate(R.layout.error_view, recyclerview, false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_WoDeMoKao.this, "加载中");
                my_mock_exam_list_http();
            }
        });
        return errorView;
    }

    /**
     * Sends the subject id and current timestamp. If building these throws, the exception is
     * swallowed and no request is sent.
     */
    private void my_mock_exam_list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(this));
            // Integer division drops the last three digits of the stamp, e.g. 1700000000123
            // becomes "1700000000".
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("Examnew/myModelTest", map);
        } catch (Exception e) {
        }
    }

    /**
     * Only errcode "0" rebuilds the rows; any other code leaves datalist unchanged and switches to
     * the error view. A JSONException is only printed, so the old rows stay on screen.
     */
    private void get_my_mock_exam_list(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_MoKaoDaSai_MY_MOCK entity_moKaoDaSai_mY_mock = new Gson().fromJson(result, new TypeToken<Entity_MoKaoDaSai_MY_MOCK>() {
                }.getType());
                handleData(entity_moKaoDaSai_mY_mock);
                adapter_moKaoDaSai_mulitItem.notifyDataSetChanged();
            } else {
                adapter_moKaoDaSai_mulitItem.setEmptyView(getErrorView());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //处理数据
    public void handleData(Entity_MoKaoDaSai_MY_MOCK entity_moKaoDaSai_mY_mock) {
        // Clearing first keeps a reload from appending a second copy of every section.
        datalist.clear();

        // A null or empty list skips the whole section, header included, so section headers appear
        // only above at least one exam.
        if (entity_moKaoDaSai_mY_mock.getData().getFuture() != null && entity_moKaoDaSai_mY_mock.getData().getFuture().size() > 0) {

            Entity_MoKaoDaSai_Home.DataBean dataBean1 = new Entity_MoKaoDaSai_Home.DataBean();
            dataBean1.setTitle("已预约");
            datalist.add(new MoKaoDaSai_MultipleEntity(MoKaoDaSai_MultipleEntity.TEXT, dataBean1));

            for (int i = 0; i < entity_moKaoDaSai_mY_mock.getData().getFuture().size(); i++) {
                // The status is written onto the source item before change_data, because
                // change_data copies getStatus into the row.
                entity_moKaoDaSai_mY_mock.getData().getFuture().get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.YI_BAOMING);//已报名
                datalist.add(new MoKaoDaSai_MultipleEntity(MoKaoDaSai_MultipleEntity.JINQI_MOKAO, change_data(entity_moKaoDaSai_mY_mock.getData().getFuture().get(i))));
            }
        }

        if (entity_moKaoDaSai_mY_mock.getData().getNow() != null && entity_moKaoDaSai_mY_mock.getData().getNow().size() > 0) {

            Entity_MoKaoDaSai_Home.DataBean dataBean1 = new Entity_MoKaoDaSai_Home.DataBean();
            dataBean1.setTitle("考试中");
            datalist.add(new MoKaoDaSai_MultipleEntity(MoKaoDaSai_MultipleEntity.TEXT, dataBean1));

            for (int i = 0; i < entity_moKaoDaSai_mY_mock.getData().getNow().size(); i++) {
                // MOREN is always replaced in this section: is_answer 0 gives KAISHI_KAOSHI and
                // any other value gives CHAKAN_XIANGQING.
                entity_moKaoDaSai_mY_mock.getData().getNow().get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.MOREN);//默认
                if (entity_moKaoDaSai_mY_mock.getData().getNow().get(i).getIs_answer() == 0) {//未答题
                    entity_moKaoDaSai_mY_mock.getData().getNow().get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.KAISHI_KAOSHI);//开始考试
                } else {//已答题
                    entity_moKaoDaSai_mY_mock.getData().getNow().get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.CHAKAN_XIANGQING);//查看详情
                }
                datalist.add(new MoKaoDaSai_MultipleEntity(MoKaoDaSai_MultipleEntity.JINQI_MOKAO, change_data(entity_moKaoDaSai_mY_mock.getData().getNow().get(i))));
            }
        }

        if (entity_moKaoDaSai_mY_mock.getData().getHits() != null && entity_moKaoDaSai_mY_mock.getData().getHits().size() > 0) {
            Entity_MoKaoDaSai_Home.DataBean dataBean1 = new Entity_MoKaoDaSai_Home.DataBean();
            dataBean1.setTitle("已结束");
            datalist.add(new MoKaoDaSai_MultipleEntity(MoKaoDaSai_MultipleEntity.TEXT, dataBean1));

            for (int i = 0; i < entity_moKaoDaSai_mY_mock.getData().getHits().size(); i++) {
                // Finished exams: is_answer 0 with is_exam 1 gives CHAKAN_XIANGQING, and with
                // is_exam 2 gives CANJIA_BUKAO. Any other is_exam keeps MOREN, so its tap does
                // nothing. A non-zero is_answer always gives CHAKAN_XIANGQING.
                entity_moKaoDaSai_mY_mock.getData().getHits().get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.MOREN);//默认
                if (entity_moKaoDaSai_mY_mock.getData().getHits().get(i).getIs_answer() == 0) {//未答题
                    if (entity_moKaoDaSai_mY_mock.getData().getHits().get(i).getIs_exam() == 1) {//参加考试 显示查看详情
                        entity_moKaoDaSai_mY_mock.getData().getHits().get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.CHAKAN_XIANGQING);//查看详情
                    } else if (entity_moKaoDaSai_mY_mock.getData().getHits().get(i).getIs_exam() == 2) {//未参加考试 显示参加补考
                        entity_moKaoDaSai_mY_mock.getData().getHits().get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.CANJIA_BUKAO);//参加补考
                    }
                } else {//已答题
                    entity_moKaoDaSai_mY_mock.getData().getHits().get(i).setStatus(Adapter_MoKaoDaSai_MulitItem.CHAKAN_XIANGQING);//查看详情
                }

                datalist.add(new MoKaoDaSai_MultipleEntity(MoKaoDaSai_MultipleEntity.JINQI_MOKAO, change_data(entity_moKaoDaSai_mY_mock.getData().getHits().get(i))));
            }
        }
    }

    /**
     * Copies a my-mock item field by field into an Entity_MoKaoDaSai_Home.DataBean, because
     * MoKaoDaSai_MultipleEntity holds only that type. A field added to the item reaches the rows
     * only once it is copied here.
     */
    public Entity_MoKaoDaSai_Home.DataBean change_data(Entity_MoKaoDaSai_MY_MOCK.DataBean.DataBeanXX item) {

        Entity_MoKaoDaSai_Home.DataBean dataBean1 = new Entity_MoKaoDaSai_Home.DataBean();
        dataBean1.setTitle(item.getTitle());
        dataBean1.setId(item.getId());
        dataBean1.setYati_id(item.getYati_id());
        dataBean1.setName(item.getName());
        dataBean1.setAdd_time(item.getAdd_time());
        dataBean1.setIs_status(item.getIs_status());
        dataBean1.setSum_num(item.getSum_num());
        dataBean1.setUse_time(item.getUse_time());
        dataBean1.setEnd_time(item.getEnd_time());
        dataBean1.setIs_join(item.getIs_join());
        dataBean1.setIs_exam(item.getIs_exam());
        dataBean1.setIs_test(item.getIs_test());
        dataBean1.setUscore(item.getUscore());
        dataBean1.setMean_score(item.getMean_score());
        dataBean1.setStatus(item.getStatus());
        dataBean1.setCourse(item.getCourse());
        dataBean1.setCourse_time(item.getCourse_time());
        // course_time is also pushed into the course object when one is present, so code that
        // reads only the course still sees the time.
        if (dataBean1.getCourse() != null) {
            dataBean1.getCourse().setCourse_time(dataBean1.getCourse_time());
        }
        return dataBean1;
    }

    /**
     * Receives request results on the handler's thread. It holds the activity through a
     * WeakReference and returns early when Utils.isEmpty rejects its string form.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_WoDeMoKao> mWeakReference;

        public MyHandler(Activity_WoDeMoKao mActivity) {
            mWeakReference = new WeakReference<Activity_WoDeMoKao>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_WoDeMoKao mActivity = mWeakReference.get();

            if (Utils.isEmpty(mActivity + "")) {
                return;
            }
            if (!Utils.isEmpty(mActivity + "")) {
                // The dialog is dismissed and the refresh ended before the switch, so this happens
                // for every message, including codes the switch ignores.
                Dialog_Factory.dialogDismiss(Activity_WoDeMoKao.this, dialog);
            }
            sm_ly.finishRefresh();
            switch (msg.what) {

                // Code 201 is the only one handled; msg.obj is read as the raw JSON text of the
                // reply.
                case 201://获取我的模考数据
                    get_my_mock_exam_list(msg.obj.toString());
                    break;


            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from the pages started with request code 0 reload the list, and only when
        // the result is RESULT_OK.
        if (requestCode == 0) {//返回成功，刷新界面
            if (resultCode == RESULT_OK) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_WoDeMoKao.this, "加载中");
                my_mock_exam_list_http();
            }
        }
    }

}
