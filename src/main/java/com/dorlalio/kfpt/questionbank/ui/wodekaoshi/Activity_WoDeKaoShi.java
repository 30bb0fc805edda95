/*
 * Loads a paged list of cards for the current subject from "MyTk/myTest" and shows them in a list
 * with pull-to-refresh and load-more. initData creates the handler and the requester, opens a
 * loading dialog and asks for the first page. Every response reaches MyHandler, which stops the
 * dialog and both refresh animations and passes successful results (message 201) to get_pager.
 * get_pager parses the cards, appends them and advances page. The shared page counter decides
 * whether a response replaces the list or extends it.
 */
package com.dorlalio.kfpt.questionbank.ui.wodekaoshi;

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
import com.dorlalio.kfpt.adapter.Adapter_WoDeKaoShi;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_My_KaoShi;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_WoDeKaoShi extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private SmartRefreshLayout sm_ly;
    private ListView listview;
    private Adapter_WoDeKaoShi adapter_woDeKaoShi;
    private TextView tv_nodata;

    private MyHandler mMyHandler;// 创建Handler
    private MyHttpUtils_TiKu httpRequester;
    private Gson gson = new Gson();
    private String title_name = "";

    /**
     * Backing list handed to the adapter; it holds every page loaded so far, while list_temp holds
     * only the cards from the latest response.
     */
    private List<Entity_My_KaoShi.DataBean.CardsBean> list = new ArrayList<>();
    private List<Entity_My_KaoShi.DataBean.CardsBean> list_temp = new ArrayList<>();
    /**
     * Number of pages already loaded. Zero means the next response replaces the list. Only a
     * successful get_pager increments it, so a failed response makes the next request ask for the
     * same page again.
     */
    private int page = 0;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.acticity_wodekaoshi, null);
    }

    @Override
    protected void findViewById() {
        title_name = getIntent().getStringExtra("title_name");
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
        sm_ly = findViewById(R.id.sm_ly);
        listview = findViewById(R.id.listview);
        tv_nodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {

        imgBack.setOnClickListener(v -> finish());

        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Resetting to zero makes get_pager clear the list and attach a fresh adapter, not
            // append.
            page = 0;
            pager_http();
        });
        // Load-more keeps page unchanged, so it asks for the page after those already shown.
        sm_ly.setOnLoadMoreListener(refreshLayout -> pager_http());

    }

    @Override
    protected void initData() {

        mMyHandler = new MyHandler(this);
        // The handler must exist first because the requester delivers its results to it.
        httpRequester = new MyHttpUtils_TiKu(this, mMyHandler);

        titleName.setText(title_name);

        // The dialog is dismissed in MyHandler on any incoming message.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        pager_http();
    }

    @Override
    public void onClick(View v) {
    }

    private void pager_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("subject", TiKuUtils.getSubjectId(this));
            // MyTk/myTest counts pages from 1, so page 0 here asks for page 1.
            params.put("page", "" + (page + 1));
            params.put("limit", "20");
            // Integer division by 1000 drops the last three digits of the parsed stamp.
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpRequester.httpUtils("MyTk/myTest", params);
        } catch (Exception e) {

        }
    }

    private class MyHandler extends Handler {

        private WeakReference<Activity_WoDeKaoShi> mWeakReference;

        public MyHandler(Activity_WoDeKaoShi activity_woDeKaoShi) {
            this.mWeakReference = new WeakReference<Activity_WoDeKaoShi>(activity_woDeKaoShi);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_WoDeKaoShi activity_woDeKaoShi = mWeakReference.get();
            if (Utils.isEmpty("" + activity_woDeKaoShi)) {
                return;
            }
            Dialog_Factory.dialogDismiss(Activity_WoDeKaoShi.this, dialog);
            // Both animations are stopped on every message, whichever gesture started the request
            // and whether or not it succeeded.
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            if (msg.what == 201) {
                get_pager(msg.obj.toString());
            }
        }
    }

    private void get_pager(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_My_KaoShi entity_my_kaoShi = gson.fromJson(json, new TypeToken<Entity_My_KaoShi>() {
                }.getType());
                // The adapter is created here on the first page, so it is null until one
                // successful response arrives.
                if (page == 0) {
                    list.clear();
                    adapter_woDeKaoShi = new Adapter_WoDeKaoShi(this, list);
                    listview.setAdapter(adapter_woDeKaoShi);
                }

                list_temp = entity_my_kaoShi.getData().getCards();

                // The empty-state text appears only when the very first page is empty; an empty
                // later page hides it and keeps the cards already shown.
                if (page == 0 && list_temp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }

                // Fewer cards than the limit of 20 ends paging. For example, 13 cards disables
                // load-more, while exactly 20 keeps it enabled, so a later request may return an
                // empty page.
                if (list_temp.size() < 20)
                    sm_ly.setEnableLoadMore(false);
                else
                    sm_ly.setEnableLoadMore(true);

                list.addAll(list_temp);
                adapter_woDeKaoShi.notifyDataSetChanged();
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty("" + httpRequester)) {
            // Cancels this activity's outstanding requests so no result arrives after it is
            // destroyed.
            httpRequester.cancel(this);
        }
    }
}
