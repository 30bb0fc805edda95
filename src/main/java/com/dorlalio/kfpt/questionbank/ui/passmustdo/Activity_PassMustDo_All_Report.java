/*
 * Shows the end-of-practice report: stats passed in the launching Intent fill three tiles, and a
 * server reply fills the cumulative progress bar and a list of recommended items. initData builds
 * the tiles and adapters, then sends the request. The reply comes back through MyHandler, which
 * hands message 201 to get_report_advertisement; that method parses it, updates the progress views
 * and rebuilds datalist through handleData. Pull-to-refresh and the error view both rerun the same
 * request after showing the loading dialog, and the handler dismisses that dialog and ends the
 * refresh.
 */
package com.dorlalio.kfpt.questionbank.ui.passmustdo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_PassMustDo_Report_MulitItem;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_PassMustDo_All_Report;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TaoJuanList;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TestPaperInfo;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseActivity supplies view, inflater, dialog, intent and context used below; the loading dialog
 * is stored in the shared dialog field so the handler can dismiss it.
 */
public class Activity_PassMustDo_All_Report extends BaseActivity {
    ImageView imgBack;
    TextView titleName;
    ImageView imgTitleRight;
    SmartRefreshLayout sm_ly;
    RecyclerView recyclerview;
    RecyclerView rc_tabs;
    ProgressBar progressbar;
    LinearLayout ly_top;
    Adapter_PassMustDo_Report_MulitItem adapter;
    TextView tv_accuary, tv_cum_answer, tv_cum_not_answer;

    private MyHandler mMyHandler;
    private MyHttpUtils_TiKu tiKuHttp = null;

    /**
     * Backing list of the report adapter and the source for click routing; it is cleared and
     * refilled in place so the adapter keeps the same list object.
     */
    List<PassMustDo_All_Report_MultiEntity> datalist = new ArrayList<>();
    private Adapter_Tab_MulitItem adapter_tab;
    /**
     * Holds exactly three stat tiles (time, wrong answers, answered count), added once in
     * initView.
     */
    private List<Tab_MultipleEntity> datalist_tab = new ArrayList<>();

    /**
     * Turns network replies into UI work on the handler's thread; it holds the activity weakly but
     * still reaches the outer instance's fields directly.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_PassMustDo_All_Report> mWeakReference;

        public MyHandler(Activity_PassMustDo_All_Report activity) {
            mWeakReference = new WeakReference<Activity_PassMustDo_All_Report>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_PassMustDo_All_Report theActivity = mWeakReference.get();
            if (Utils.isEmpty(theActivity + "")) {
                return;
            }
            if (!Utils.isEmpty(theActivity + "")) {
                // Every message first dismisses the loading dialog and ends any pull-to-refresh,
                // so both always close whatever what is.
                Dialog_Factory.dialogDismiss(Activity_PassMustDo_All_Report.this, dialog);
            }
            sm_ly.finishRefresh();
            switch (msg.what) {
                // Only 201 is acted on; msg.obj is expected to be the raw JSON response text.
                case 201:
                    String title_result = msg.obj.toString();
                    Activity_PassMustDo_All_Report.this.get_report_advertisement(title_result);
                    break;
            }
        }
    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_passmustdo_all_report, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) view.findViewById(R.id.imgBack);
        titleName = (TextView) view.findViewById(R.id.titleName);
        imgTitleRight = (ImageView) view.findViewById(R.id.imgTitleRight);
        // Right title icon is unused on this screen.
        imgTitleRight.setVisibility(View.GONE);
        sm_ly = (SmartRefreshLayout) view.findViewById(R.id.sm_ly);
        // Load-more is disabled, so the list only reloads via pull-to-refresh.
        sm_ly.setEnableLoadMore(false);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);


        tv_accuary = (TextView) view.findViewById(R.id.tv_accuary);
        tv_cum_answer = (TextView) view.findViewById(R.id.tv_cum_answer);
        tv_cum_not_answer = (TextView) view.findViewById(R.id.tv_cum_not_answer);
        rc_tabs = (RecyclerView) view.findViewById(R.id.rc_tabs);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);

    }

    @Override
    protected void setListener() {
        // Pull-to-refresh shows the loading dialog and resends the request; MyHandler later calls
        // finishRefresh.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            dialog = Dialog_Factory.loadDialogBlack(Activity_PassMustDo_All_Report.this, "加载中");
            report_advertisement_http();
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
        mMyHandler = new MyHandler(this);
        // tiKuHttp is built with mMyHandler, so it must exist before report_advertisement_http
        // runs.
        tiKuHttp = new MyHttpUtils_TiKu(this, mMyHandler);
        titleName.setText("本次练习情况");
        intent = getIntent();
        Long starttime = intent.getLongExtra("starttime", 0);
        int incorrectNum = intent.getIntExtra("answer_incorrect_num", 0);
        int answerNum = intent.getIntExtra("answer_num", 0);

        // Cast to float keeps the fraction: 20 answered with 3 wrong gives 17/20*100 = 85. With 0
        // answered and 0 wrong the float result is NaN, which the int cast turns into 0.
        int accuary = (int) (((float) answerNum - incorrectNum) / answerNum * 100);
        tv_accuary.setText(accuary + "");


        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // Formatting in GMT makes the elapsed milliseconds read as a duration instead of a local
        // clock time: 125000 ms shows as 00:02:05. Since HH is hour of day, runs of 24 hours or
        // more wrap around.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));//初始化Formatter的转换格式。
        String str_times = sdf.format(System.currentTimeMillis() - starttime);

        // The tiles are built before the request so they show immediately, independent of the
        // server reply.
        this.initView(str_times, incorrectNum, answerNum);
        dialog = Dialog_Factory.loadDialogBlack(Activity_PassMustDo_All_Report.this, "加载中");
        report_advertisement_http();
    }

    private void initView(String str_times, int incorrectNum, int answer_num) {
        // Three columns puts the three tiles on a single row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rc_tabs.setLayoutManager(manager);
        Tab_Entity entity3 = new Tab_Entity();
        entity3.setContent_color("#000000");
        entity3.setContent(str_times);
        entity3.setName("练习时间");
        entity3.setSelect(false);
        Tab_MultipleEntity entity_times = new Tab_MultipleEntity(1, entity3);
        datalist_tab.add(entity_times);

        Tab_Entity entity = new Tab_Entity();
        entity.setContent_color("#000000");
        entity.setName("我的错题");
        entity.setSelect(false);
        entity.setContent(incorrectNum + "");
        Tab_MultipleEntity entity_wrong = new Tab_MultipleEntity(1, entity);
        datalist_tab.add(entity_wrong);

        Tab_Entity entity1 = new Tab_Entity();
        entity1.setContent_color("#000000");
        entity1.setName("本次答题数");
        entity1.setSelect(false);
        entity1.setContent(answer_num + "");
        Tab_MultipleEntity entity_num = new Tab_MultipleEntity(1, entity1);
        datalist_tab.add(entity_num);
        adapter_tab = new Adapter_Tab_MulitItem(this, datalist_tab);
        rc_tabs.setAdapter(adapter_tab);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter_PassMustDo_Report_MulitItem(Activity_PassMustDo_All_Report.this, datalist);
        recyclerview.setAdapter(adapter);

        // Routing depends on the row type set in handleData: type 3 rows come from groups whose
        // type is 2, type 4 rows from all other groups. Title and spacer rows (types 2 and 1) fall
        // through and do nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?,?> adapter, View view, int position) {
                if (datalist.get(position).getItemType()==3){
                    // Within type 3 rows, content type 4 opens the big special page, 3 the special
                    // page, and 1, 2 or 5 a course with the type passed as a string; other values
                    // are ignored.
                    if (datalist.get(position).getContent().getType()==4){

                        new JumpManager().toBigSpecial(Activity_PassMustDo_All_Report.this, datalist.get(position).getContent().getLid());
                    }else{
                        if (datalist.get(position).getContent().getType()==3){
                            new JumpManager().toSpecial(context, datalist.get(position).getContent().getLid());
                        }else if (datalist.get(position).getContent().getType()==1||datalist.get(position).getContent().getType()==2||datalist.get(position).getContent().getType()==5){
                            new JumpManager().toCourse(context,datalist.get(position).getContent().getLid(),datalist.get(position).getContent().getType()+"");

                        }
                    }
                }else if (datalist.get(position).getItemType()==4){
                    // Within type 4 rows, yati 1 opens a single test paper by lid and yati 2 opens
                    // a list titled with the item name; other values are ignored.
                    if (datalist.get(position).getContent().getYati()==1){
                        Intent intent = new Intent(Activity_PassMustDo_All_Report.this, Activity_TestPaperInfo.class);
                        intent.putExtra("test_id", datalist.get(position).getContent().getLid());
                        startActivity(intent);
                    }else if (datalist.get(position).getContent().getYati()==2){
                        Intent intent = new Intent(Activity_PassMustDo_All_Report.this, Activity_TaoJuanList.class);
                        intent.putExtra("titlename", datalist.get(position).getContent().getName());
                        intent.putExtra("id", datalist.get(position).getContent().getLid());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * 页面异常
     * 错误异常
     */
    private View getErrorView() {
        // Inflated against recyclerview for layout params but not attached; the adapter places it
        // as its empty view.
        View view = getLayoutInflater().inflate(R.layout.error_view, recyclerview, false); //自己定义的布局文件
        view.setOnClickListener(new View.OnClickListener() {//为我的布局设置点击刷新事件
            @Override
            public void onClick(View v) {
                // Tapping the error view retries the same request with the loading dialog shown.
                dialog = Dialog_Factory.loadDialogBlack(Activity_PassMustDo_All_Report.this, "加载中");
                report_advertisement_http();
            }
        });
        return view;
    }

    /**
     * 公告数据
     */

    private void report_advertisement_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject_id", TiKuUtils.getSubjectId(this));
            // Timestamp is sent in seconds: the millisecond stamp from Utils is divided by 1000.
            long timeStamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", timeStamp + "");
            // Any exception while building or sending is caught and ignored.
            tiKuHttp.httpUtils("Drill/advertList", map);
        } catch (Exception e) {
        }
    }

    private void get_report_advertisement(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String code = object.getString("errcode");
            // Only errcode "0" is treated as success; any other code swaps in the retrying error
            // view and leaves datalist as it was.
            if (code.equals("0") || code == "0") {
                Gson gson = new Gson();
                Entity_PassMustDo_All_Report hp = gson.fromJson(result, new TypeToken<Entity_PassMustDo_All_Report>() {
                }.getType());
                // Only the first arr entry feeds the cumulative texts and progress bar; a missing
                // or empty arr hides all three views.
                if (hp !=null&&hp.getArr() != null && hp.getArr().size() > 0) {
                    tv_cum_answer.setText("累计答题" + hp.getArr().get(0).getCountNum() + "题");
                    tv_cum_not_answer.setText("未做答" + hp.getArr().get(0).getQues_num() + "题");
                    tv_cum_answer.setVisibility(View.VISIBLE);
                    tv_cum_not_answer.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.VISIBLE);
                    // Percentage of countNum over ques_num: 3 of 500 gives 0.6, which truncates to
                    // 0.
                    int rate = (int) ((((float) hp.getArr().get(0).getCountNum()) / hp.getArr().get(0).getQues_num()) * 100);
                    // Forces at least 1 percent once any question has been counted, so the bar is
                    // not shown empty; 3 of 500 ends as 1.
                    if (rate == 0 && hp.getArr().get(0).getCountNum() > 0) {
                        rate = 1;
                    }
                    progressbar.setProgress(rate);
                } else {
                    tv_cum_answer.setVisibility(View.GONE);
                    tv_cum_not_answer.setVisibility(View.GONE);
                    progressbar.setVisibility(View.GONE);
                }
                // The list is rebuilt even when arr is empty, and notifyDataSetChanged runs after
                // datalist is refilled.
                handleData(hp);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setEmptyView(getErrorView());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Flattens grouped server data into adapter rows. For each group it adds a type 2 title row,
     * then a type 1 row sharing the same title bean, then one row per rela entry. Two groups with
     * 2 and 0 entries give 2+1+1+2+1 = 7 rows.
     */
    public void handleData(Entity_PassMustDo_All_Report hp) {
        // Cleared first so repeated refreshes replace rows instead of appending.
        datalist.clear();
        if (hp.getData() != null && hp.getData().size() > 0) {
            for (int i = 0; i < hp.getData().size(); i++) {
                Entity_PassMustDo_All_Report.DataBean.RelaBean titleData = new Entity_PassMustDo_All_Report.DataBean.RelaBean();
                titleData.setTitle(hp.getData().get(i).getTitle());
                PassMustDo_All_Report_MultiEntity entity_title = new PassMustDo_All_Report_MultiEntity(2, titleData);
                datalist.add(entity_title);
                PassMustDo_All_Report_MultiEntity entity_empty = new PassMustDo_All_Report_MultiEntity(1, titleData);
                datalist.add(entity_empty);
                // Group type 2 makes its entries type 3 (course or special links); any other group
                // type gives type 4 (test paper links).
                int TYPE = 4;
                if (hp.getData().get(i).getType() == 2) {
                    TYPE = 3;
                }

                // A group with no rela entries still gets its title and spacer rows.
                if (hp.getData().get(i).getRela() != null && hp.getData().get(i).getRela().size() > 0) {
                    for (int j = 0; j < hp.getData().get(i).getRela().size(); j++) {
                        PassMustDo_All_Report_MultiEntity entity = new PassMustDo_All_Report_MultiEntity(TYPE, hp.getData().get(i).getRela().get(j));
                        datalist.add(entity);
                    }
                }
            }
        }

    }

    /**
     * Clicks are wired through individual listeners in setListener and initView instead of this
     * method.
     */
    @Override
    public void onClick(View view) {

    }
}
