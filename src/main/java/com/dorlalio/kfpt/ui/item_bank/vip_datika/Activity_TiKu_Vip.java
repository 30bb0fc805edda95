/*
 * Lists the VIP answer sheets for the user's subject in pages of 20 and opens the right screen for
 * each one according to its status. list_http sends the subject and page to
 * Examnew/getTestVipList, and MyHandler routes 201 replies to get_listhttp, which fills or extends
 * the list, and 202 replies to rsult_id. A tap records the sheet's id, time limit and a flag in
 * fields; get_resultid then asks Examnew/getTestpaper for a result id. When that reply arrives,
 * rsult_id reads those fields to open either Activity_Chose_List for answering or
 * Activity_Test_Result for the scores. Returning from answering with RESULT_OK reloads the list
 * from the first page.
 */
package com.dorlalio.kfpt.ui.item_bank.vip_datika;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Vip_Datika;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_Vip_List;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * vip答题卡列表
 */
public class Activity_TiKu_Vip extends BaseActivity {
    private TextView titleName;
    private ImageView imgBack;
    private ListView listview;
    private MyHttpUtils httpUtils;
    private Activity_TiKu_Vip.MyHandler mMyHandler;
    private TextView tv_nodata;
    /**
     * Rows shown by the adapter, accumulated across pages; taps index into it by position.
     */
    List<Entity_Vip_List.DataBean> list = new ArrayList<>();
    private Adapter_Vip_Datika adapter_vip_datika;
    /**
     * Holds only the latest page's rows until they are appended to list.
     */
    private List<Entity_Vip_List.DataBean> list_temp = new ArrayList<>();
    private Gson gson = new Gson();
    private Intent intent;
    /**
     * time, testId and flag are written when a row is tapped and read later in rsult_id, so a
     * second tap before the reply arrives overwrites them.
     */
    String time = "";
    String testId = "";
    /**
     * The resultId taken from the latest getTestpaper reply.
     */
    private String result_id = "";
    private String flag = "";
    private SmartRefreshLayout sm_ly;
    /**
     * Page number sent to the server; 0 means a fresh load that clears the list.
     */
    private int page = 0;

    private class MyHandler extends Handler {
        private WeakReference<Activity_TiKu_Vip> mWeakReference;

        public MyHandler(Activity_TiKu_Vip activity) {
            mWeakReference = new WeakReference<Activity_TiKu_Vip>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty(mWeakReference.get() + "")) return;
            Dialog_Factory.dialogDismiss(Activity_TiKu_Vip.this, dialog);
            // Both the refresh and load-more spinners are closed on every reply, whichever one
            // started the request.
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            switch (msg.what) {
                case 201:
                    get_listhttp(msg.obj.toString());

                    break;

                case 404:
                    if (Utils.isEmpty(Activity_TiKu_Vip.this + "")) return;

                    break;
                // Reply to get_resultid, which goes out through httpUtils_2 rather than httpUtils.
                case 202:
                    rsult_id(msg.obj.toString());
                    break;
            }
        }
    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_vipdatika, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        listview = (ListView) findViewById(R.id.listview);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);

        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());

        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            // The server counts pages from 1 and answers page 0 as page 1, so the page after 0 is 2.
            page = Math.max(page, 1) + 1;
            list_http();
        });
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Resetting to 0 makes get_listhttp clear the rows and rebuild the adapter before
            // adding the first page.
            page = 0;
            list_http();
        });

        listview.setOnItemClickListener((parent, view, position, id) -> {
            // The status checks compare against different strings, so at most one branch runs per
            // tap.
            if (list.get(position).getIs_status().equals("1")) {
                if (!isFinishing()) {
                    Dialog_Center center = new Dialog_Center(Activity_TiKu_Vip.this, "答题卡暂未开启，请您耐心等候", "0");
                    center.setButtonText("取消", "确定");
                    center.dialog();
                }
            }

            // Status "2" shows a loading dialog, records the id and time limit, and fetches a
            // result id so answering can start.
            if (list.get(position).getIs_status().equals("2")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                flag = "doing";
                testId = list.get(position).getId();
                time = list.get(position).getLimited_time();
                get_resultid(list.get(position).getId());
            }

            if (list.get(position).getIs_status().equals("3")) {
                if (!isFinishing()) {
                    Dialog_Center center = new Dialog_Center(Activity_TiKu_Vip.this, "您未在规定时间内提交答题卡，该答题卡已失效", "0");
                    center.setButtonText("取消", "确定");
                    center.setOnAlertListener(new Dialog_Center.AlertListener() {
                        @Override
                        public void ok() {

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    center.dialog();
                }
            }
            // Status "4" sets flag to "doing" before the dialog opens. Confirming with the second
            // button fetches a result id and reopens the answering screen; cancelling leaves the
            // flag set with no request sent.
            if (list.get(position).getIs_status().equals("4")) {
                if (!isFinishing()) {
                    flag = "doing";
                    Dialog_Center center = new Dialog_Center(Activity_TiKu_Vip.this, "您已提交过该答题卡", "1");
                    center.setButtonText("取消", "修改答题卡");
                    center.setOnAlertListener(new Dialog_Center.AlertListener() {
                        @Override
                        public void ok() {
                            testId = list.get(position).getId();
                            time = list.get(position).getLimited_time();
                            get_resultid(list.get(position).getId());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    center.dialog();
                }
            }

            // Status "5" records only the id; the "done" flag makes rsult_id open the score screen
            // instead.
            if (list.get(position).getIs_status().equals("5")) {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                flag = "done";
                testId = list.get(position).getId();
                get_resultid(list.get(position).getId());
            }

        });

    }

    @Override
    protected void initData() {
        // The handler must exist before MyHttpUtils is given it. page is still 0 here, so the
        // first reply builds the adapter.
        mMyHandler = new Activity_TiKu_Vip.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        titleName.setText("VIP答题卡列表");
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        list_http();
    }

    @Override
    public void onClick(View v) {

    }

    private void list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject", UserData.get_fanxiang(this));
            map.put("page", page + "");
            // Page size 20, matched by the < 20 check in get_listhttp that turns load-more off.
            map.put("limit", 20 + "");
            // Same seconds timestamp as the other requests; an exception while building or sending
            // is swallowed and no request is made.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("Examnew/getTestVipList", map);
        } catch (Exception e) {
        }
    }

    private void get_listhttp(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_Vip_List entity_vip_list = new Gson().fromJson(result, new TypeToken<Entity_Vip_List>() {
                }.getType());
                // Page 0 clears the rows and attaches a new adapter; later pages reuse that
                // adapter and append to it.
                if (page == 0) {
                    list.clear();
                    adapter_vip_datika = new Adapter_Vip_Datika(this, list);
                    listview.setAdapter(adapter_vip_datika);
                }
                list_temp = entity_vip_list.getData();
                if (list_temp.size() == 0 && page == 1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // A short page means no more rows: with 20 per page, a reply of 20 keeps load-more
                // on, while 19 or fewer turns it off.
                if (list_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                // Rows are appended in server order, then the adapter is told to redraw.
                list.addAll(list_temp);
                adapter_vip_datika.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Its reply arrives as 202 and is handled by rsult_id, which uses the flag, testId and time
     * set by the tap.
     */
    final void get_resultid(String id) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("testId", id);
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("Examnew/getTestpaper", map);
        } catch (Exception e) {
        }
    }

    private void rsult_id(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            // A non-zero errcode does nothing here: no screen opens and no message is shown.
            if (errcode.equals("0") || errcode == "0") {
                JSONObject jsonobj = jsonObject.getJSONObject("data");
                result_id = jsonobj.getString("resultId");
                // For "doing", the answering screen gets the test id, time limit and result id as
                // extras. It is started with request code 0 so onActivityResult can refresh the
                // list.
                if (flag.equals("doing")) {
                    intent = new Intent(this, Activity_Chose_List.class);
                    intent.putExtra("test_id", testId);
                    intent.putExtra("time", time);
                    intent.putExtra("result_id", result_id);
                    startActivityForResult(intent, 0);
                }

                // For "done", the result and exam ids go into UserData before starting, because
                // Activity_Test_Result reads the exam id from there rather than from the intent.
                if (flag.equals("done")) {
                    intent = new Intent(this, Activity_Test_Result.class);
                    UserData.set_resultid(this, result_id);
                    UserData.set_exam_id(this, testId);
                    startActivity(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return to request code 0 triggers a reload, which restarts at page 0
        // behind a loading dialog.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            dialog = Dialog_Factory.loadDialogBlack(Activity_TiKu_Vip.this, "加载中..");
            page = 0;
            list_http();
        }

    }
}
