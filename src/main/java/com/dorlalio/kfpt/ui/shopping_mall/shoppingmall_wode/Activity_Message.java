/*
 * Shows the user's messages in pages of 20 from the userMsg endpoint. The page field is shared
 * state: each request sends it, and get_data advances it after every successful response, so it
 * always names the next page to fetch. Pull-to-refresh resets it to 1, and load-more simply
 * requests again. MyHandler closes the dialog, ends whichever gesture is running and passes a
 * what-201 body to get_data, which rebuilds the adapter on page 1, appends rows and turns
 * load-more on or off.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode;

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
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_Shopping_Message;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppinaMall_Message;
import com.dorlalio.kfpt.http.MyHttpUtils_ShoppingMall;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息栏
 */

public class Activity_Message extends BaseActivity {

    private ListView listview;
    private TextView tv_nodata;

    private ImageView imgBack;
    private TextView titleName;

    private Adapter_Shopping_Message adapter_shopping_message;

    private SmartRefreshLayout sm_ly;
    private MyHttpUtils_ShoppingMall httpUtils = null;
    private MyHandler mMyHandler;
    /**
     * Next page to request; starts at 1 and is incremented only by a successful get_data.
     */
    private int page = 1;
    /**
     * The single list the current adapter shows; later pages are appended to it in place.
     */
    private List<Entity_ShoppinaMall_Message.DataBean.ListsBean> datalist = new ArrayList<>();
    /**
     * Holds just the rows of the most recent response, used to size-check before appending.
     */
    private List<Entity_ShoppinaMall_Message.DataBean.ListsBean> datalist_temp = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_message, null);
    }

    @Override
    protected void findViewById() {
        sm_ly = findViewById(R.id.sm_ly);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        listview = (ListView) findViewById(R.id.listview);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());

        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Resetting first makes get_data treat the answer as page 1 and clear the old rows.
            page = 1;
            http_data();
        });

        // No page change here, since get_data already advanced page after the last response.
        sm_ly.setOnLoadMoreListener(refreshLayout -> http_data());
    }

    @Override
    protected void initData() {
        titleName.setText("我的消息");
        intent = getIntent();
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_ShoppingMall(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        http_data();
    }

    private void http_data() {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // This size must match the 20 used in get_data to decide whether more pages exist.
            map.put("limit", "20");
            map.put("page", page + "");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("shop/ApiOrder/userMsg", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_data(String json) {
        try {
            JSONObject j = new JSONObject(json);
            String errcode = j.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson g = new Gson();
                Entity_ShoppinaMall_Message data = g.fromJson(json,
                        new TypeToken<Entity_ShoppinaMall_Message>() {
                        }.getType());

                // The list is cleared in place and a new adapter attached, so a refresh drops
                // every earlier page.
                if (page == 1) {
                    datalist.clear();
                    adapter_shopping_message = new Adapter_Shopping_Message(this, datalist);
                    listview.setAdapter(adapter_shopping_message);
                }

                datalist_temp = data.getData().getLists();
                // The empty state is only for an empty first page; an empty later page keeps the
                // rows already shown.
                if (page == 1 && datalist_temp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }

                // For 45 messages: page 1 and 2 return 20 each and keep load-more on, page 3
                // returns 5 and turns it off; with exactly 40, page 3 returns 0 and turns it off.
                if (datalist_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }

                datalist.addAll(datalist_temp);
                adapter_shopping_message.notifyDataSetChanged();
                // Advanced after appending, so the next load-more asks for the following page.
                page++;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    //消息
    private class MyHandler extends Handler {
        private WeakReference<Activity_Message> mWeakReference;

        public MyHandler(Activity_Message activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                Dialog_Factory.dialogDismiss(Activity_Message.this, dialog);
                // Both are finished because one message may answer either a refresh or a
                // load-more.
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                if (msg.what == 201) {
                    get_data(msg.obj.toString());
                }
            }
        }

    }


}
