/*
 * Lists the user's after-sale orders, with keyword search, pull-to-refresh and paging 20 rows at a
 * time. http_data posts a request to "shop/ApiOrder/refundList" through MyHttpUtils_ShoppingMall,
 * and its replies come back on MyHandler. MyHandler passes message 201 to get_data, which parses
 * the body with Gson and either replaces the rows or appends to them. The fields page and
 * firstPage are shared between these steps: callers reset page to 1 to start over, and get_data
 * advances it after each accepted reply. Tapping a row opens Activity_AfterSale_Det with that
 * row's id.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.shouhou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShouHou_List;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppinaMall_RefoundList;
import com.dorlalio.kfpt.http.MyHttpUtils_ShoppingMall;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后列表
 */
public class Activity_ShouHou_List extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    private SmartRefreshLayout sm_ly;
    private EditText ed_content;
    private ListView listview;
    private TextView tv_nodata;

    /**
     * This is the next page to request; it starts at 1.
     */
    private int page = 1;
    /**
     * Whether the latest request asked for page 1, so its replies replace the rows.
     */
    private boolean firstPage = true;
    private String orderid = "";
    private String id = "";

    /**
     * This list backs the adapter and is replaced, together with the adapter, on every first-page
     * reply.
     */
    private List<Entity_ShoppinaMall_RefoundList.DataBean.ListsBean> list= new ArrayList<>();
    private List<Entity_ShoppinaMall_RefoundList.DataBean.ListsBean> list_temp= new ArrayList<>();
    private MyHandler mMyHandler;
    private MyHttpUtils_ShoppingMall httpUtils = null;
    private Adapter_ShouHou_List adapter_shouHou_list;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shouhou_list, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        listview = (ListView) findViewById(R.id.listview);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        ed_content = (EditText) findViewById(R.id.ed_content);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());

        listview.setOnItemClickListener((parent, view, position, id) -> {
            intent = new Intent(Activity_ShouHou_List.this, Activity_AfterSale_Det.class);
            // The row id becomes the "id" extra that the detail screen reads.
            intent.putExtra("id", list.get(position).getId());
            startActivity(intent);
        });

        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke restarts at page 1, so the list is replaced by the results for
                // the current text.
                page = 1;
                http_data(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sm_ly.setOnRefreshListener(refreshLayout -> {
            page = 1;
            http_data(ed_content.getText().toString());
        });

        // Load-more keeps the page value left by the last accepted reply.
        sm_ly.setOnLoadMoreListener(refreshLayout -> http_data(ed_content.getText().toString()));
    }

    @Override
    protected void initData() {
        titleName.setText("售后订单");
        mMyHandler = new MyHandler(this);

        httpUtils = new MyHttpUtils_ShoppingMall(this, mMyHandler);

        // The loading dialog is dismissed by MyHandler on the next message of any kind.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");

        http_data(ed_content.getText().toString());
    }

    private void http_data(String keyword) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("keyword", keyword);
            map.put("limit", "20");
            map.put("page", "" + page);
            // The flag is taken when the request is sent, so get_data knows whether this reply
            // replaces or appends.
            firstPage = page == 1;
            map.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000));

            httpUtils.httpUtils("shop/ApiOrder/refundList", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_data(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode=jsonObject.getString("errcode");
            // Only errcode "0" is handled; any other code leaves the list and page unchanged.
            if (errcode.equals("0") || errcode=="0") {
                Gson gson = new Gson();
                Type type = new TypeToken<Entity_ShoppinaMall_RefoundList>() {
                }.getType();
                Entity_ShoppinaMall_RefoundList refoundList=gson.fromJson(s, type);
                // A first-page reply throws away the old rows by installing a fresh list and
                // adapter.
                if (firstPage) {
                    page = 1;
                    list= new ArrayList<>();
                    adapter_shouHou_list = new Adapter_ShouHou_List(this, list);
                    listview.setAdapter(adapter_shouHou_list);
                }

                //显示隐藏没有数据
                list_temp = refoundList.getData().getLists();

                // The empty message shows only when page 1 is empty; an empty later page keeps the
                // list visible.
                if (firstPage && list_temp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }

                //判断下拉刷新，加载完成
                if (list_temp.size() < 20) {
                    // A reply shorter than the 20-row limit means there are no more pages: 20 rows
                    // keep load-more on, while 7 turn it off.
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }

                list.addAll(list_temp);
                adapter_shouHou_list.notifyDataSetChanged();
                // After the page-1 reply, page becomes 2, so the next load-more asks for page 2.
                page += 1;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return the list reloads from page 1 with whatever keyword is in the search box.
        page = 1;
        http_data(ed_content.getText().toString());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The activity is held only through a WeakReference; every reply first ends the dialog and
     * both spinners, then is routed by its message code.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ShouHou_List> mWeakReference;

        public MyHandler(Activity_ShouHou_List activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get()+"")) {
                Dialog_Factory.dialogDismiss(Activity_ShouHou_List.this, dialog);

                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();

                switch (msg.what) {
                    // Only code 201 is parsed; other codes just stop the loading indicators.
                    case 201:
                        get_data(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
