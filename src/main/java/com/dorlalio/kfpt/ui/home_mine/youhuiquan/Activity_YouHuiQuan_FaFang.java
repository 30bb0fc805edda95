/*
 * Coupon send center: searches the coupon list by keyword, pages it with pull-to-refresh and
 * load-more, and opens the send screen for a chosen coupon. youhuiquan_http posts page, limit,
 * keyword and a timestamp to User/couponlist. MyHandler ends the loading indicators and hands each
 * reply to get_youhuiquan, which sets each row's display flags through handleData and then
 * replaces or appends the list depending on page. A row's button serializes that coupon to JSON
 * and starts Activity_FaFang_YouHuiQuan with it as the "coupon" extra. The right-hand title text
 * opens Activity_FaFang_YouHuiQuan_History.
 */
package com.dorlalio.kfpt.ui.home_mine.youhuiquan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_YouHuiQuan2;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_YouHuiQuan2;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.json.NullStringToEmptyAdapterFactory;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_YouHuiQuan_FaFang extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    private SmartRefreshLayout sw_ly;
    private RecyclerView recyclerview;
    /**
     * Next page to request, counted from 1; refresh and search reset it, and it moves forward only
     * after a full page.
     */
    private int page = 1;
    private TextView tv_nodata;
    private int pageLimit = 20;
    /**
     * Search text sent with every request. It starts empty and is kept through refresh and
     * load-more until the next search replaces it.
     */
    private String keyword = "";
    /**
     * Backing list shared with the adapter. Button clicks look rows up in it by position, so it
     * has to match what the adapter shows.
     */
    private List<Entity_YouHuiQuan2.DataBean> datalist = new ArrayList<>();
    private EditText et_content;
    private TextView tv_search;
    private Adapter_YouHuiQuan2 adapter_YouHuiQuan_FaFang;
    private TextView textTitleRight;
    private Activity_YouHuiQuan_FaFang.MyHandler mMyHandler;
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
        et_content = findViewById(R.id.et_content);
        tv_search = findViewById(R.id.tv_search);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);


        textTitleRight = (TextView) findViewById(R.id.textTitleRight);
    }

    @Override
    protected void setListener() {
        intent = getIntent();
        imgBack.setOnClickListener(view -> finish());

        sw_ly.setOnRefreshListener(refreshlayout -> {
            page = 1;
            youhuiquan_http();
        });

        sw_ly.setOnLoadMoreListener(refreshlayout -> youhuiquan_http());

        // Search takes the trimmed text, shows the loading dialog and restarts from page 1, so the
        // results replace the current list. An empty box sends an empty keyword.
        tv_search.setOnClickListener(view -> {
            keyword = et_content.getText().toString().trim();
            dialog = Dialog_Factory.loadDialogBlack(Activity_YouHuiQuan_FaFang.this, "加载中..");
            page = 1;
            youhuiquan_http();
        });

        textTitleRight.setOnClickListener(view -> {
            //跳转发放记录
            Intent intent = new Intent();
            intent.setClass(Activity_YouHuiQuan_FaFang.this, Activity_FaFang_YouHuiQuan_History.class);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        titleName.setText("优惠券发放中心");
        textTitleRight.setText("发放记录");
        textTitleRight.setVisibility(View.VISIBLE);
        intent = getIntent();
        mMyHandler = new Activity_YouHuiQuan_FaFang.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);


        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager ms = new LinearLayoutManager(Activity_YouHuiQuan_FaFang.this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(new LinearLayoutManager(Activity_YouHuiQuan_FaFang.this));
        recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(Activity_YouHuiQuan_FaFang.this, 15)));

        // The loading dialog is used only for the first load and for searches; refresh and
        // load-more use the layout's indicators.
        dialog = Dialog_Factory.loadDialogBlack(Activity_YouHuiQuan_FaFang.this, "加载中..");
        youhuiquan_http();
    }

    //查询优惠券列表
    private void youhuiquan_http() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", "" + page);
            params.put("limit", "" + pageLimit);
            params.put("keyword", keyword);
            // Integer division by 1000 drops the remainder, so 1234567 is sent as 1234. Exceptions
            // here are swallowed, and nothing is sent.
            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            params.put("timestamp", "" + time / 1000);
            httpUtils.httpUtils("User/couponlist", params);
        } catch (Exception e) {
        }
    }

    /**
     * A reply with an errcode other than "0" leaves the screen unchanged. Rows are parsed with a
     * Gson that registers NullStringToEmptyAdapterFactory, unlike the plain Gson the history
     * screen uses.
     */
    private void get_youhuiquan(String response) {
        try {
            JSONObject js = new JSONObject(response);
            String code = js.getString("errcode");
            if ((code.equals("0") || code == "0")) {
                if (code.equals("0") || code == "0") {
                    Entity_YouHuiQuan2 entity_youHuiQuan = new GsonBuilder().registerTypeAdapterFactory(new
                            NullStringToEmptyAdapterFactory<>()).create().fromJson(response, new TypeToken<Entity_YouHuiQuan2>() {
                    }.getType());
                    List<Entity_YouHuiQuan2.DataBean> data = entity_youHuiQuan.getData();
                    // Flags are set on the new rows before they join datalist, so both replacing
                    // and appended pages carry them.
                    handleData(data);
                    // Page 1 rebuilds the adapter and its click listener over the cleared list. An
                    // empty page 1 shows the no-data text and turns load-more off.
                    if (page == 1) {
                        datalist.clear();
                        if (data != null && data.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            datalist.addAll(data);
                            adapter_YouHuiQuan_FaFang = new Adapter_YouHuiQuan2(Activity_YouHuiQuan_FaFang.this, datalist);
                            adapter_YouHuiQuan_FaFang.setonitemclick(new Adapter_YouHuiQuan2.ItemClick() {
                                @Override
                                public void itemClick(View view, int postion) {

                                }

                                @Override
                                public void btnClick(View view, int postion) {
                                    //跳转优惠券发放
                                    Intent intent = new Intent();
                                    // The clicked row is read from datalist by position and passed
                                    // on as JSON. The send screen decodes it and resets the
                                    // display flags itself, so only the coupon's own fields matter
                                    // in the hand-off.
                                    intent.putExtra("coupon", new Gson().toJson(datalist.get(postion)));
                                    intent.setClass(Activity_YouHuiQuan_FaFang.this, Activity_FaFang_YouHuiQuan.class);
                                    startActivity(intent);
                                }
                            });
                            recyclerview.setAdapter(adapter_YouHuiQuan_FaFang);
                            // With a limit of 20, a 20-row reply moves page from 1 to 2 and keeps
                            // load-more on; a 12-row reply leaves page at 1 and turns it off.
                            if (data.size() >= pageLimit) {
                                page++;
                                sw_ly.setEnableLoadMore(true);
                            } else {
                                sw_ly.setEnableLoadMore(false);
                            }
                        } else {
                            sw_ly.setEnableLoadMore(false);
                            tv_nodata.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }
                    } else {
                        // Later pages are appended and the adapter created for page 1 is notified.
                        // An empty later page leaves the list, page and load-more setting as they
                        // were.
                        if (data != null && data.size() > 0) {
                            datalist.addAll(data);
                            adapter_YouHuiQuan_FaFang.notifyDataSetChanged();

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

    /**
     * Sets every row in the given list to select type 0, control type 1 and status 1; the send
     * screen uses control type 0 for its single row. A null or empty list is ignored. The
     * parameter hides the field of the same name, so only the newly parsed rows are changed.
     */
    private void handleData(List<Entity_YouHuiQuan2.DataBean> datalist) {
        if (datalist != null && datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                datalist.get(i).setSelect_btn_type(0);
                datalist.get(i).setControl_btn_type(1);
                datalist.get(i).setStatus(1);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_YouHuiQuan_FaFang> mWeakReference;

        public MyHandler(Activity_YouHuiQuan_FaFang activity_buySettlement) {
            mWeakReference = new WeakReference<>(activity_buySettlement);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog and both indicators are closed before dispatch, whatever the message
            // value; only what 201 is parsed, from the text of obj.
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(Activity_YouHuiQuan_FaFang.this, dialog);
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
            httpUtils.cancel(Activity_YouHuiQuan_FaFang.this);
        }
        super.onDestroy();
    }

}
