/*
 * Lists the question types of the current subject in a grid and opens the answering screen for the
 * tapped type. initData sets up the handler and the HTTP helper, then http_datalist sends the
 * request. The reply comes back through MyHandler as message 201: the handler closes the loading
 * dialog, ends the refresh and passes the JSON to get_datalist, which replaces datalist and the
 * grid adapter. Pull-to-refresh and a "change" broadcast both repeat the request. On a tap, local
 * answer records decide whether to start fresh or ask whether to continue or restart.
 */
package com.dorlalio.kfpt.questionbank.ui.tixinglianxi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_TiXingLianXi_TypeList;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_TiKu;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TiXingLianXi_TypeList;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 题型练习界面
 */
public class Activity_TiXingLianXi extends BaseActivity {

    private TextView titleName;
    private ImageView imgBack;
    private SmartRefreshLayout sm_ly;
    private GridView gridview;
    private String title_name = "";
    private ImageView imgTitleRight;
    /**
     * Built in initData and handed to MyHttpUtils_TiKu, so request results come back to this
     * activity on it.
     */
    private Activity_TiXingLianXi.MyHandler mMyHandler;
    /**
     * Subject id read once in initData; only the restart branch uses it to build the record key to
     * delete, while other keys call getSubjectId again.
     */
    String fangxiang_id = "";
    /**
     * Grid positions index straight into this list, so it must stay the same list the current
     * adapter was built from.
     */
    List<Entity_TiXingLianXi_TypeList.DataBean> datalist = new ArrayList<>();
    private Adapter_TiXingLianXi_TypeList adapter_tiXingLianXi_typeList;
    /**
     * Null until initData runs, so http_datalist sends nothing before then.
     */
    private MyHttpUtils_TiKu tiKuHttpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acticity_tixinglianxi, null);
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
        sm_ly = findViewById(R.id.sm_ly);
        gridview = findViewById(R.id.gridview);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                http_datalist();
            }
        });

        gridview.setOnItemClickListener((parent, view, position, id) -> {
            // The token is joined with "" before the emptiness check, so a null token reaches
            // Utils.isEmpty as the text "null".
            String userToken = UserData.getUserToken(Activity_TiXingLianXi.this);
            if (Utils.isEmpty("" + userToken)) {
                intent = new Intent(Activity_TiXingLianXi.this, Activity_Login.class);
                startActivity(intent);
            } else {
                // Two record keys are built from the subject id, "2" and the type id: the
                // five-part key looks up the saved position and the four-part key the count of
                // answered questions.
                String makeupId = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(Activity_TiXingLianXi.this), "2", datalist.get(position).getId(), "0", "0"});
                String makeupId1 = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(Activity_TiXingLianXi.this), "2", datalist.get(position).getId(), "0"});
                int havenums = TiKuDaTiJiLuControll.getInstance(Activity_TiXingLianXi.this).findJinDuById(makeupId);
                int findHaveDoneNumById = TiKuDaTiJiLuControll.getInstance(this).findHaveDoneNumById(makeupId1);
                // No answered questions means the screen opens directly at position 0 with
                // if_continue "0" and no dialog.
                if (findHaveDoneNumById == 0) {
                    intent = new Intent(Activity_TiXingLianXi.this, Activity_TiXingLianXi_DaTi.class);
                    intent.putExtra("type_id", datalist.get(position).getId());
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("if_continue", "0");
                    intent.putExtra("type_flag", "TXLX");
                    intent.putExtra("title", datalist.get(position).getName() + "题型");
                    startActivity(intent);
                } else {
                    // Skips the dialog while the activity is finishing, so no window is attached
                    // to a closing activity.
                    if (!isFinishing()) {
                        // havenums is a zero-based position, so the message shows it plus one: a
                        // stored 4 reads as question 5, and continuing passes start_pos "4".
                        Dialog_TiKu dialog_tiKu = new Dialog_TiKu(Activity_TiXingLianXi.this, "您已做到" + (havenums + 1) + "题，是否继续?", "1");
                        dialog_tiKu.setButtonText("重新答题", "继续答题");
                        dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                            @Override
                            public void ok() {
                                //继续答题
                                intent = new Intent(Activity_TiXingLianXi.this, Activity_TiXingLianXi_DaTi.class);
                                intent.putExtra("type_id", datalist.get(position).getId());
                                intent.putExtra("start_pos", havenums + "");
                                intent.putExtra("if_continue", "2");
                                intent.putExtra("type_flag", "TXLX");
                                intent.putExtra("title", datalist.get(position).getName() + "题型");
                                startActivity(intent);
                            }

                            @Override
                            public void cancel() {
                                //重新答题
                                intent = new Intent(Activity_TiXingLianXi.this, Activity_TiXingLianXi_DaTi.class);
                                intent.putExtra("type_id", datalist.get(position).getId());
                                intent.putExtra("start_pos", "0");
                                // Restarting passes if_continue "1" with start_pos "0", then
                                // deletes the four-part answer record for this type after the new
                                // screen is launched.
                                intent.putExtra("if_continue", "1");
                                intent.putExtra("type_flag", "TXLX");
                                intent.putExtra("title", datalist.get(position).getName() + "题型");
                                startActivity(intent);
                                TiKuDaTiJiLuControll.getInstance(Activity_TiXingLianXi.this).deleteJiLu(DB_Utils.makeupId(new String[]{fangxiang_id, "2", datalist.get(position).getId(), "0"}));
                            }
                        });
                        dialog_tiKu.dialog();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        title_name = intent.getStringExtra("title_name");
        fangxiang_id = TiKuUtils.getSubjectId(this);
        if (!Utils.isEmpty(title_name)) {
            titleName.setText(title_name);
        }
        mMyHandler = new MyHandler(this);
        tiKuHttpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        // The whole type list comes in one response, so only pull-to-refresh is enabled.
        sm_ly.setEnableLoadMore(false);
        // Loading dialog kept in the base class field; MyHandler dismisses it when any message
        // arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        http_datalist();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("change");
        // Any "change" broadcast reloads the list; the receiver is registered here and
        // unregistered in onDestroy.
        registerReceiver(activity_shuaxin, intentFilter);
    }

    private void http_datalist() {
        // Any exception, such as a null helper or a time that fails to parse, is dropped silently.
        // No request is sent, so no message comes back to end the refresh.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("subject", TiKuUtils.getSubjectId(this));
            // The stamp is parsed as a long and divided by 1000 with integer division, e.g.
            // 1700000000123 becomes 1700000000.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            tiKuHttpUtils.httpUtils("subject/questypeList", map);
        } catch (Exception e) {
        }
    }

    private void get_datalist(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String code = jsonObject.getString("errcode");
            // Only errcode "0" replaces the data; any other code leaves the grid showing the
            // previous list.
            if (code.equals("0") || code == "0") {
                //流程成功
                Gson gson = new Gson();
                Entity_TiXingLianXi_TypeList entity_online_getMyCircleList = gson.fromJson(string, new TypeToken<Entity_TiXingLianXi_TypeList>() {
                }.getType());
                // Replaces the field's reference rather than the contents, and a new adapter is
                // set on the same list, so taps index the list now on screen.
                datalist = entity_online_getMyCircleList.getData();
                adapter_tiXingLianXi_typeList = new Adapter_TiXingLianXi_TypeList(this, datalist);
                gridview.setAdapter(adapter_tiXingLianXi_typeList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so it can reach the activity's fields directly as well as through the weak
     * reference.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity_TiXingLianXi> mWeakReference;

        public MyHandler(Activity_TiXingLianXi activity) {
            this.mWeakReference = new WeakReference<Activity_TiXingLianXi>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message that passes the check closes the dialog and the refresh, whatever its
            // what value; only 201 carries list JSON to parse.
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                Dialog_Factory.dialogDismiss(Activity_TiXingLianXi.this, dialog);
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201:
                        get_datalist(msg.obj.toString());
                        break;
                }
            }
        }
    }

    /**
     * Reloads the type list whenever the "change" action is broadcast while the activity exists.
     */
    private BroadcastReceiver activity_shuaxin = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            http_datalist();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the helper's requests for this activity so no reply is handled after it is
        // destroyed.
        if (!Utils.isEmpty(tiKuHttpUtils + "")) {
            tiKuHttpUtils.cancel(this);
        }
        if (!Utils.isEmpty(activity_shuaxin + "")) {
            unregisterReceiver(activity_shuaxin);
        }
    }

    /**
     * Left empty; the back button and grid have their own listeners set in setListener.
     */
    @Override
    public void onClick(View v) {

    }
}
