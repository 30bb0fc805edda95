/*
 * Lists coupon send records page by page, with pull-to-refresh and load-more. initData sets up the
 * list and requests page 1. youhuiquan_http posts page, limit and a timestamp to User/sendlist,
 * and MyHandler ends the refresh or load-more animation and passes each reply to get_youhuiquan.
 * The shared page field is both the next page to request and the marker that tells get_youhuiquan
 * whether to replace or append: refresh resets it to 1, and it moves forward only after a full
 * page. The screen reuses the send center's layout with its search row hidden.
 */
package com.dorlalio.kfpt.ui.home_mine.youhuiquan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_YouHuiQuan_FaFang_History;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_YouHuiQuan2;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_FaFang_YouHuiQuan_History extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    private LinearLayout ly_search;
    private View view_jiange;
    private SmartRefreshLayout sw_ly;
    private RecyclerView recyclerview;
    /**
     * Next page to request, counted from 1; it moves forward only when a reply fills pageLimit
     * rows.
     */
    private int page = 1;
    private TextView tv_nodata;
    /**
     * Rows per request; a reply with fewer rows than this is treated as the last page.
     */
    private int pageLimit = 20;
    private String keyword = "";
    /**
     * Backing list shared with the adapter; it is cleared and refilled on page 1 and appended to
     * on later pages.
     */
    private List<Entity_YouHuiQuan2.DataBean> datalist = new ArrayList<>();
    private Adapter_YouHuiQuan_FaFang_History adapter_YouHuiQuan_FaFang_History;
    private Activity_FaFang_YouHuiQuan_History.MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_youhuiquan_fafang, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        sw_ly = (SmartRefreshLayout) findViewById(R.id.sw_ly);
        sw_ly.setEnableLoadMore(true);
        tv_nodata = findViewById(R.id.tv_nodata);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        ly_search = findViewById(R.id.ly_search);
        view_jiange = findViewById(R.id.view_jiange);

        // The layout is shared with the send center screen, and this screen sends no keyword, so
        // the search row is hidden.
        ly_search.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());

        // Refresh restarts at page 1 so that get_youhuiquan clears the list. Load-more requests
        // whatever page the last full reply advanced to.
        sw_ly.setOnRefreshListener(refreshlayout -> {
            page = 1;
            youhuiquan_http();
        });

        sw_ly.setOnLoadMoreListener(refreshlayout -> youhuiquan_http());
    }

    @Override
    protected void initData() {
        titleName.setText("发放历史");
        intent = getIntent();
        mMyHandler = new Activity_FaFang_YouHuiQuan_History.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);


        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager ms = new LinearLayoutManager(Activity_FaFang_YouHuiQuan_History.this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(new LinearLayoutManager(Activity_FaFang_YouHuiQuan_History.this));
        recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(Activity_FaFang_YouHuiQuan_History.this, 15)));

        // The loading dialog is shown only for this first load; refresh and load-more use the
        // layout's own indicators, which MyHandler finishes.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        youhuiquan_http();
    }

    //查询优惠券发放记录
    private void youhuiquan_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", "" + page);
            params.put("limit", "" + pageLimit);
            // Integer division by 1000 drops the remainder, so 1234567 is sent as 1234. Exceptions
            // here are swallowed, and nothing is sent.
            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            params.put("timestamp", "" + time / 1000);
            httpUtils.httpUtils("User/sendlist", params);
        } catch (Exception e) {
        }
    }

    /**
     * A reply with an errcode other than "0" changes nothing on screen. The body is read twice:
     * with org.json for errcode, and with Gson into Entity_YouHuiQuan2 for the rows.
     */
    private void get_youhuiquan(String response) {
        try {
            JSONObject js = new JSONObject(response);
            String code = js.getString("errcode");
            if ((code.equals("0") || code == "0")) {
                if (code.equals("0") || code == "0") {
                    Entity_YouHuiQuan2 entity_youHuiQuan = new Gson().fromJson(response, new TypeToken<Entity_YouHuiQuan2>() {
                    }.getType());
                    List<Entity_YouHuiQuan2.DataBean> data = entity_youHuiQuan.getData();
                    // Page 1 replaces the list contents and builds a new adapter. An empty page 1
                    // swaps the list for the no-data text and turns load-more off.
                    if (page == 1) {
                        datalist.clear();
                        if (data != null && data.size() > 0) {
                            tv_nodata.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            datalist.addAll(data);
                            adapter_YouHuiQuan_FaFang_History = new Adapter_YouHuiQuan_FaFang_History(Activity_FaFang_YouHuiQuan_History.this, datalist);
                            recyclerview.setAdapter(adapter_YouHuiQuan_FaFang_History);
                            // A full page means more may follow. With a limit of 20, a 20-row
                            // reply moves page from 1 to 2 and keeps load-more on, while a 7-row
                            // reply leaves page at 1 and turns it off.
                            if (data.size() >= pageLimit) {
                                page++;
                                sw_ly.setEnableLoadMore(true);
                            } else {
                                sw_ly.setEnableLoadMore(false);
                            }
                        } else {
                            tv_nodata.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                            sw_ly.setEnableLoadMore(false);
                        }
                    } else {
                        // Later pages are appended and the adapter built for page 1 is notified.
                        // An empty later page leaves the list, page and load-more setting as they
                        // were.
                        if (data != null && data.size() > 0) {
                            datalist.addAll(data);
                            adapter_YouHuiQuan_FaFang_History.notifyDataSetChanged();

                            if (data.size() >= pageLimit) {
                                page++;
                                sw_ly.setEnableLoadMore(true);
                            } else {
                                sw_ly.setEnableLoadMore(false);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_FaFang_YouHuiQuan_History> mWeakReference;

        public MyHandler(Activity_FaFang_YouHuiQuan_History activity_buySettlement) {
            mWeakReference = new WeakReference<>(activity_buySettlement);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog and both refresh indicators are closed before dispatch, whatever the
            // message value; only what 201 is parsed, and its obj carries the response.
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(Activity_FaFang_YouHuiQuan_History.this, dialog);
                sw_ly.finishRefresh();
                sw_ly.finishLoadMore();
                switch (msg.what) {
                    case 201:
                        get_youhuiquan(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Asks httpUtils to cancel this activity's requests before the base teardown runs.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(Activity_FaFang_YouHuiQuan_History.this);
        }
        super.onDestroy();
    }

}
