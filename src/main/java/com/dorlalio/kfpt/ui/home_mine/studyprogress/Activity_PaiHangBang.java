/*
 * Shows the ranking for one course test and the current user's own place in it. initData reads the
 * test id from the launching intent and requests page 0, with up to 20 entries, from
 * CourseTest/rank. The request goes through MyHttpUtils_TiKu, which is built with MyHandler. The
 * handler closes the loading dialog, ends any refresh animation, and on message 201 passes the
 * response text to get_http. get_http fills the list from the Gson-parsed entity and the own-rank
 * panel from the raw JSON. Pull-to-refresh repeats the same request, and load-more is switched
 * off, so a single page is shown.
 */
package com.dorlalio.kfpt.ui.home_mine.studyprogress;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter__ZuoYe_ShiJuan_PaiHangBang;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_KaoShiPaiHangBang;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_PaiHangBang extends BaseActivity {
    private MyHandler mMyHandler;
    private Dialog dialog;
    private ImageView imgBack, ig_self_header;
    private TextView titleName, tv_self_rank, tv_self_name, tv_self_usetime, tv_nodata, tv_self_count, tv_wupaiming;
    private ListView listview;
    /**
     * Sent as the page parameter; nothing in this class changes it, so every request asks for page
     * 0.
     */
    private int page = 0;
    private SmartRefreshLayout sm_ly;
    /**
     * Replaced by a new list object on each successful reply rather than appended to.
     */
    private List<Entity_KaoShiPaiHangBang.DataBean.ListsBean> datalist = new ArrayList<>();
    /**
     * Filled from the "course_test_id" intent extra in initData; if the extra is absent,
     * getStringExtra yields null and that null is put into the request map.
     */
    private String course_test_id = "";
    private Adapter__ZuoYe_ShiJuan_PaiHangBang adapter__zuoYe_shiJuan_paiHangBang;
    private MyHttpUtils_TiKu httpUtils = null;
    private LinearLayout ly_xinxi;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_paihangbang, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        listview = findViewById(R.id.listview);
        sm_ly = findViewById(R.id.sm_ly);
        tv_self_rank = findViewById(R.id.tv_self_rank);
        tv_self_name = findViewById(R.id.tv_self_name);
        tv_self_usetime = findViewById(R.id.tv_self_usetime);
        sm_ly = findViewById(R.id.sm_ly);
        tv_self_count = findViewById(R.id.tv_self_count);
        ig_self_header = findViewById(R.id.ig_self_header);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_wupaiming = findViewById(R.id.tv_wupaiming);
        ly_xinxi = findViewById(R.id.ly_xinxi);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        // Refreshing sends the same request again; the handler calls finishRefresh when the reply
        // arrives.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            http_data();
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        course_test_id = intent.getStringExtra("course_test_id");
        titleName.setText("考试排行榜");
        // Only one page is ever requested, so pull-up loading is disabled.
        sm_ly.setEnableLoadMore(false);
        // The handler must exist before the HTTP helper because the helper is constructed with it.
        // The dialog is created before http_data runs, so the handler has a dialog to dismiss.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        http_data();
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_PaiHangBang> mWeakReference;

        public MyHandler(Activity_PaiHangBang activity) {
            mWeakReference = new WeakReference<Activity_PaiHangBang>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_PaiHangBang activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                return;
            }
            // Every message, whatever its code, closes the dialog and stops both the refresh and
            // load-more animations, so any reply ends the loading state.
            Dialog_Factory.dialogDismiss(Activity_PaiHangBang.this, dialog);
            sm_ly.finishLoadMore();
            sm_ly.finishRefresh();
            if (msg.what == 201) {//数据请求一次，执行一次
                get_http(msg.obj.toString());
            }
        }
    }

    private void http_data() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("course_test_id", course_test_id);
            map.put("page", page + "");
            map.put("limit", "20");
            // The value from Utils.dateToStamp is parsed as a long and divided by 1000 with
            // integer division, so 123456 becomes 123. If parsing throws, the empty catch swallows
            // it and no request is sent.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("CourseTest/rank", map);
        } catch (Exception e) {
        }
    }

    private void get_http(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            // Only a reply whose errcode is "0" is applied; any other code leaves the screen
            // unchanged. A missing errcode throws JSONException, which the catch below handles.
            if (errcode.equals("0") || errcode == "0") {
                // The same text is parsed twice: Gson maps it onto Entity_KaoShiPaiHangBang for
                // the list, while org.json supplies errcode and userArr.
                datalist = ((Entity_KaoShiPaiHangBang) new Gson().fromJson(json, new TypeToken<Entity_KaoShiPaiHangBang>() {
                }.getType())).getData().getLists();
                // A new adapter is built each time because datalist now refers to a fresh list
                // object.
                adapter__zuoYe_shiJuan_paiHangBang = new Adapter__ZuoYe_ShiJuan_PaiHangBang(Activity_PaiHangBang.this, datalist);
                listview.setAdapter(adapter__zuoYe_shiJuan_paiHangBang);
                if (datalist.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // getJSONObject throws when data or userArr is missing or is not an object. The
                // catch then skips the whole own-rank panel and leaves its views unchanged,
                // although the list above has already been updated.
                JSONObject userArr = jsonObject.getJSONObject("data").getJSONObject("userArr");
                if (Utils.isEmpty(userArr + "")) {
                } else {
                    tv_wupaiming.setVisibility(View.GONE);
                    ly_xinxi.setVisibility(View.VISIBLE);
                    tv_self_rank.setText(userArr.optString("rank"));
                    // The display name falls back to nickname when name is empty; optString
                    // returns an empty string for a missing key, so an absent name also takes this
                    // branch.
                    if (Utils.isEmpty(userArr.optString("name") + "")) {
                        tv_self_name.setText(userArr.optString("nickname"));
                    } else {
                        tv_self_name.setText(userArr.optString("name"));
                    }
                    tv_self_usetime.setText(userArr.optString("haoshi"));
                    tv_self_count.setText(userArr.optString("uscore"));
                    ImageLoader.getInstance().displayImage(userArr.optString("avatar"), ig_self_header, BaseApplication.OPTIONS_CIRCLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
