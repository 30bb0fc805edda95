/*
 * Shows a paged list of past daily-practice reports and opens the detail report for a tapped row.
 * Each fetch goes through list_http, which posts the subject, page, a limit of 20 and a seconds
 * timestamp. The reply comes back as a Message to MyHandler, which closes the loading dialog and
 * the refresh and load-more animations. MyHandler then hands a 201 body to get_list, which fills
 * datalist and sets the error and empty views. The page field is shared by all of these paths, and
 * only a full page of 20 moves it on.
 */
package com.dorlalio.kfpt.questionbank.ui.meiriyilian;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_DayPractice_HistoryReport_RC;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DayPractice_HistoryReport;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_DayPractice_HistoryReport extends BaseActivity {

    ImageView imgBack;
    TextView titleName;
    ImageView imgTitleRight;
    SmartRefreshLayout sm_ly;
    RecyclerView recyclerview;
    TextView tv_error;
    TextView tv_nodate;
    Adapter_DayPractice_HistoryReport_RC adapter;
    /**
     * The adapter is built on this same list object, and get_list only clears and appends to it,
     * so notifyDataSetChanged is enough to show new rows.
     */
    List<Entity_DayPractice_HistoryReport.DataBean> datalist = new ArrayList<>();
    /**
     * This is the zero-based page index sent to the server, and it only goes up after a full page
     * of 20 rows is received.
     */
    int page = 0;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_daypractice_history_report, null);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void findViewById() {
        imgBack = view.findViewById(R.id.imgBack);
        titleName = view.findViewById(R.id.titleName);
        imgTitleRight = view.findViewById(R.id.imgTitleRight);
        sm_ly = view.findViewById(R.id.sm_ly);
        recyclerview = view.findViewById(R.id.recyclerview);
        tv_error = view.findViewById(R.id.tv_error);
        tv_nodate = view.findViewById(R.id.tv_nodate);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh sets page back to 0 before the request. The old rows stay on screen
        // until the reply arrives, and get_list then clears them.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            page = 0;
            dialog = Dialog_Factory.loadDialogBlack(Activity_DayPractice_HistoryReport.this, "加载中");
            list_http();
        });
        // Load more keeps page as get_list last advanced it, so the next 20 rows are appended to
        // the list.
        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                list_http();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tapping the error view or the empty view retries from the first page, the same way
        // pull-to-refresh does.
        tv_error.setOnClickListener(view -> {
            page = 0;
            dialog = Dialog_Factory.loadDialogBlack(Activity_DayPractice_HistoryReport.this, "加载中");
            list_http();
        });
        tv_nodate.setOnClickListener(view -> {
            page = 0;
            dialog = Dialog_Factory.loadDialogBlack(Activity_DayPractice_HistoryReport.this, "加载中");
            list_http();
        });
    }

    private MyHandler mMyHandler;
    private MyHttpUtils_TiKu httpUtils = null;

    @Override
    protected void initData() {
        mMyHandler = new MyHandler(Activity_DayPractice_HistoryReport.this);
        httpUtils = new MyHttpUtils_TiKu(Activity_DayPractice_HistoryReport.this, mMyHandler);
        titleName.setText("往期报告");
        // Load more stays off until get_list receives a full first page.
        sm_ly.setEnableLoadMore(false);
        imgTitleRight.setVisibility(View.GONE);
        dialog = Dialog_Factory.loadDialogBlack(Activity_DayPractice_HistoryReport.this, "加载中");
        // The request is sent before the adapter is attached. This works because the reply only
        // runs later, as a message on this thread's looper.
        list_http();
        recyclerview.setLayoutManager(new LinearLayoutManager(Activity_DayPractice_HistoryReport.this));
        adapter = new Adapter_DayPractice_HistoryReport_RC(Activity_DayPractice_HistoryReport.this, datalist);
        recyclerview.setAdapter(adapter);
        adapter.setonitemclick(new Adapter_DayPractice_HistoryReport_RC.ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                intent = new Intent(Activity_DayPractice_HistoryReport.this, Activity_DayPractice_Report.class);
                // The clicked row's test_id is passed on, together with a fixed "from" value of
                // "3".
                intent.putExtra("test_id", datalist.get(position).getTest_id());
                intent.putExtra("from", "3");
                startActivity(intent);
            }

            @Override
            public void btnClick(View view, int position) {

            }
        });
    }

    private void list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(Activity_DayPractice_HistoryReport.this));
            map.put("page", page + "");
            map.put("limit", "20");
            // The stamp is parsed and divided by 1000, so for example 1700000000123 becomes
            // 1700000000.
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // If any step above throws, the exception is swallowed and no request is sent.
            httpUtils.httpUtils("Testpaperday/history", map);
        } catch (Exception e) {

        }
    }

    private void get_list(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                tv_error.setVisibility(View.GONE);
                Entity_DayPractice_HistoryReport entity_dayPractice_reportList = new Gson().fromJson(result, new TypeToken<Entity_DayPractice_HistoryReport>() {
                }.getType());
                // Clearing only for a first-page reply lets a refresh replace the list while
                // load-more appends to it.
                if (page == 0) {
                    datalist.clear();
                }
                if (entity_dayPractice_reportList.getData() != null && entity_dayPractice_reportList.getData().size() > 0) {
                    tv_nodate.setVisibility(View.GONE);
                    datalist.addAll(entity_dayPractice_reportList.getData());
                    // Exactly 20 rows is taken to mean more may follow. For example, 20 rows move
                    // page from 0 to 1 and turn load more on, while 7 rows turn it off.
                    if (entity_dayPractice_reportList.getData().size() == 20) {
                        sm_ly.setEnableLoadMore(true);
                        page++;
                    } else {
                        sm_ly.setEnableLoadMore(false);
                    }
                } else {
                    // An empty reply shows the no-data view only on the first page. An empty later
                    // page just stops load more.
                    if (page == 0) {
                        tv_nodate.setVisibility(View.VISIBLE);
                    } else {
                        tv_nodate.setVisibility(View.GONE);
                    }
                    sm_ly.setEnableLoadMore(false);
                }
                adapter.notifyDataSetChanged();
            } else {
                // A server error shows the error view and message only for the first page, and
                // later pages fail quietly.
                if (page == 0) {
                    tv_error.setVisibility(View.VISIBLE);
                    Utils.showtoast(Activity_DayPractice_HistoryReport.this, jsonObject.getString("msg"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The handler holds the activity only through a WeakReference.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_DayPractice_HistoryReport> mWeakReference;

        public MyHandler(Activity_DayPractice_HistoryReport activity) {
            mWeakReference = new WeakReference<Activity_DayPractice_HistoryReport>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_DayPractice_HistoryReport activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                //这个地方是Activity已经销毁的时候需要处理的逻辑
            } else {
                if (Utils.isEmpty(activity + "")) {

                } else {
                    Dialog_Factory.dialogDismiss(Activity_DayPractice_HistoryReport.this, dialog);
                }
                // Both animations are finished for every message, whichever one was running.
                sm_ly.finishRefresh();//结束刷新
                sm_ly.finishLoadMore();//结束加载更多
                // A 201 message carries the response body for get_list, and a 404 shows the error
                // view only when the first page failed.
                switch (msg.what) {
                    case 201:
                        get_list(msg.obj.toString());
                        break;
                    case 404:
                        if (page == 0) {
                            tv_error.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }
}
