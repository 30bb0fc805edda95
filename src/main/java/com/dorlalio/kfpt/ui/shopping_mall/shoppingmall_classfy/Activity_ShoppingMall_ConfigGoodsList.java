/*
 * Shows one category of recommended goods, requested from the shop's recommend endpoint with the
 * category key taken from the launching intent. initData reads the "key" and "title" extras, sets
 * up a vertical list, the handler, the HTTP helper and a loading dialog, then sends the first
 * request. The helper posts its result to MyHandler, which closes the dialog, ends pull-to-refresh
 * and passes a what-201 body to get_tuijian to rebuild the rows. Tapping a row opens the goods
 * detail screen for that item, and pull-to-refresh repeats the whole request.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_classfy;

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
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_ConfigGoodsList;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_ConfigGoos_List;
import com.dorlalio.kfpt.http.MyHttpUtils_ShoppingMall;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.Activity_ShoppingMall_GoodsDetils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ShoppingMall_ConfigGoodsList extends BaseActivity {

    private TextView titleName;
    private ImageView imgBack;

    private Intent intent;
    /**
     * Sent as the "kind" parameter; it holds the intent's "key" extra from initData on.
     */
    private String key = "";
    private RecyclerView rc_goods;
    private SmartRefreshLayout sm_ly;
    private TextView tv_nodata;


    /**
     * Replaced as a whole by each successful response; the row click listener indexes into
     * whatever list this field holds when the tap happens.
     */
    private List<Entity_ShoppingMall_ConfigGoos_List.DataBean> datalist = new ArrayList<>();
    private Adapter_ShoppingMall_ConfigGoodsList activity_shoppingMall_configGoodsList_adapter;

    private MyHttpUtils_ShoppingMall httpUtils = null;
    private MyHandler mMyHandler;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_configgoodslist, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        rc_goods = (RecyclerView) findViewById(R.id.rc_goods);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        sm_ly = findViewById(R.id.sm_ly);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        sm_ly.setOnRefreshListener(refreshLayout -> {
            http_list();
        });
    }

    @Override
    protected void initData() {
        // The endpoint is asked for the full list with no page parameter, so only refresh is
        // offered.
        sm_ly.setEnableLoadMore(false);
        intent = getIntent();
        key = intent.getStringExtra("key");
        titleName.setText(intent.getStringExtra("title"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_goods.setLayoutManager(linearLayoutManager);

        // The handler must exist before the helper that posts to it, and the dialog must exist
        // before the first request so the handler has something to dismiss.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_ShoppingMall(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        http_list();
    }

    private void http_list() {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // dateToStamp's result is parsed and divided by 1000, so a 5000 ms value is sent as
            // "5"; the server gets whole seconds as a string.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            map.put("kind", key);
            // HashMap keeps one value per key, so this put replaces the earlier timestamp.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("shop/ApiGoods/recommend", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows update only when errcode is "0". When the list is empty, the no-data text is shown
     * and the old rows are removed.
     */
    private void get_tuijian(String json) {
        try {
            JSONObject j = new JSONObject(json);
            String errcode = j.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson g = new Gson();
                // Gson maps the whole body onto the entity type; only its data list is used below.
                Entity_ShoppingMall_ConfigGoos_List tuijian = g.fromJson(json,
                        new TypeToken<Entity_ShoppingMall_ConfigGoos_List>() {
                        }.getType());
                datalist = tuijian.getData();

                if (datalist.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rc_goods.setAdapter(null);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    // A fresh adapter is built around the new list because the field now points at
                    // a different list object than any earlier adapter held.
                    activity_shoppingMall_configGoodsList_adapter = new Adapter_ShoppingMall_ConfigGoodsList(this, datalist);
                    rc_goods.setAdapter(activity_shoppingMall_configGoodsList_adapter);
                    activity_shoppingMall_configGoodsList_adapter.setclickitem(new Adapter_ShoppingMall_ConfigGoodsList.Onitemclick() {
                        @Override
                        public void itemclick(View v, int pos) {
                            intent = new Intent(Activity_ShoppingMall_ConfigGoodsList.this, Activity_ShoppingMall_GoodsDetils.class);
                            // pos is the tapped row's index in datalist, so the id and name come
                            // from the same entry the row shows.
                            intent.putExtra("id", datalist.get(pos).getId());
                            intent.putExtra("name", datalist.get(pos).getName());
                            startActivity(intent);
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Created in initData and built with no looper argument, so messages are handled on the thread
     * that created it.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ShoppingMall_ConfigGoodsList> mWeakReference;

        public MyHandler(Activity_ShoppingMall_ConfigGoodsList activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // These run for every message, so the dialog and refresh spinner stop even when
                // the request fails; only what 201 carries a body to parse.
                Dialog_Factory.dialogDismiss(Activity_ShoppingMall_ConfigGoodsList.this, dialog);
                sm_ly.finishRefresh();
                if (msg.what == 201) {
                    get_tuijian(msg.obj.toString());
                }
            }
        }

    }

}
