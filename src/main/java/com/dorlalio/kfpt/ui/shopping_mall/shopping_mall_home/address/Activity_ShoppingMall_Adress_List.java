/*
 * Shows the user's saved shipping addresses 20 per page and lets the user pick one, add one or
 * edit one. initData sets up MyHandler and the HTTP helper and loads page 1. Pull-to-refresh
 * resets page to 1 and load-more increments it, and both call addresslist_http. MyHandler ends the
 * dialog and the refresh and load-more states, then get_addresslist rebuilds or extends datalist.
 * Tapping a row returns that address to the caller. The adapter's item action opens
 * Activity_ShoppingMall_AddressFix with request 44 and the add button opens
 * Activity_ShoppingMall_Add_Address with request 33; RESULT_OK from either reloads page 1.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_AddressList;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_AddressList;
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
 * 地址列表
 */
public class Activity_ShoppingMall_Adress_List extends BaseActivity {

    private ListView listview;
    private SmartRefreshLayout sm_ly;
    private TextView tv_nodtata;
    /**
     * Page numbers start at 1 and are sent with each request. page goes back to 1 on refresh and
     * after an add or edit result.
     */
    private int page = 1;
    private MyHttpUtils_ShoppingMall httpUtils = null;
    private MyHandler mMyHandler;
    /**
     * datalist holds every row loaded so far and is what the adapter shows and row clicks index
     * into. datalist_temp only holds the latest response page before it is appended.
     */
    private List<Entity_ShoppingMall_AddressList.DataBean.ListsBean> datalist = new ArrayList<>();
    private List<Entity_ShoppingMall_AddressList.DataBean.ListsBean> datalist_temp = new ArrayList<>();
    Adapter_ShoppingMall_AddressList adapter_shoppingMall_addressList;
    private TextView tv_add;
    private TextView titleName;
    private ImageView imgBack;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shoppingmall_addresslist, null);
    }

    @Override
    protected void findViewById() {
        tv_nodtata = findViewById(R.id.tv_nodtata);
        listview = findViewById(R.id.listview);
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        sm_ly = findViewById(R.id.sm_ly);
        tv_add = findViewById(R.id.tv_add);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {
            // With an empty list the caller gets RESULT_OK with four empty extras. Otherwise the
            // screen finishes without setting a result here.
            if (!Utils.isEmpty("" + datalist)) {
                if (datalist.size() == 0) {
                    intent = new Intent();
                    intent.putExtra("user_name", "");
                    intent.putExtra("user_phone", "");
                    intent.putExtra("address_id", "");
                    intent.putExtra("address_name", "");
                    setResult(RESULT_OK, intent);
                    Activity_ShoppingMall_Adress_List.this.finish();
                } else {
                    Activity_ShoppingMall_Adress_List.this.finish();
                }
            } else {
                Activity_ShoppingMall_Adress_List.this.finish();
            }
        });

        sm_ly.setOnRefreshListener(refreshLayout -> {
            // get_addresslist sees page 1 and clears datalist before adding the fresh rows, so
            // refresh replaces rather than appends.
            page = 1;
            addresslist_http();
        });
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            // page is incremented before the request, so the reply is appended as the next page.
            page++;
            addresslist_http();
        });
        tv_add.setOnClickListener(view -> {
            intent = new Intent(Activity_ShoppingMall_Adress_List.this, Activity_ShoppingMall_Add_Address.class);
            startActivityForResult(intent, 33);
        });
        // Picking a row returns name, tel, id and the full address string: province + city +
        // district + address, with no separators; "address" holds the whole row as JSON.
        listview.setOnItemClickListener((adapterView, view, i, l) -> {
            intent = new Intent();
            intent.putExtra("user_name", datalist.get(i).getName());
            intent.putExtra("user_phone", datalist.get(i).getTel());
            intent.putExtra("address_id", datalist.get(i).getId());
            intent.putExtra("address_name", datalist.get(i).getProvince()
                    + datalist.get(i).getCity() + datalist.get(i).getDistrict() + datalist.get(i).getAddress());
            intent.putExtra("address", new Gson().toJson(datalist.get(i)));
            setResult(RESULT_OK, intent);
            Activity_ShoppingMall_Adress_List.this.finish();
        });


    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        titleName.setText("地址管理");
        mMyHandler = new MyHandler(Activity_ShoppingMall_Adress_List.this);
        httpUtils = new MyHttpUtils_ShoppingMall(Activity_ShoppingMall_Adress_List.this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(Activity_ShoppingMall_Adress_List.this, "加载中..");
        addresslist_http();
    }

    /**
     * 地址列表
     */
    private void addresslist_http() {
        try {
            Map<String, Object> params = new HashMap<>();
            // The page size of 20 must match the < 20 check in get_addresslist that turns
            // load-more off.
            params.put("limit", "20");
            params.put("page", page + "");
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("shop/ApiOrder/address", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_addresslist(String str) {
        try {
            JSONObject jsonObject_root = null;
            jsonObject_root = new JSONObject(str);
            String errcode = jsonObject_root.getString("errcode");
            if (errcode.equals("0") || (errcode == "0")) {
                Entity_ShoppingMall_AddressList entity_shoppingMall_addressList = new Gson().fromJson(str, new TypeToken<Entity_ShoppingMall_AddressList>() {
                }.getType());
                // Page 1 clears datalist and builds a new adapter over it, so earlier rows do not
                // survive a refresh or reload.
                if (page == 1) {
                    datalist.clear();
                    adapter_shoppingMall_addressList = new Adapter_ShoppingMall_AddressList(Activity_ShoppingMall_Adress_List.this, datalist);
                    listview.setAdapter(adapter_shoppingMall_addressList);
                }
                datalist_temp = entity_shoppingMall_addressList.getData().getLists();
                // The no-data view shows only when page 1 is empty. An empty later page keeps the
                // rows already shown.
                if ((datalist_temp.size() == 0) && (page == 1)) {
                    listview.setVisibility(View.GONE);
                    tv_nodtata.setVisibility(View.VISIBLE);
                } else {
                    listview.setVisibility(View.VISIBLE);
                    tv_nodtata.setVisibility(View.GONE);
                }
                // A page shorter than 20 rows is taken as the last one. For example, 20 rows on
                // page 1 keeps load-more on, then 7 rows on page 2 turns it off with 27 rows
                // shown.
                if (datalist_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                datalist.addAll(datalist_temp);
                adapter_shoppingMall_addressList.notifyDataSetChanged();

                // The item action is set again after each successful reply. It opens the edit
                // screen with the row's id under request 44.
                adapter_shoppingMall_addressList.set_itemclick((view, position) -> {
                    intent = new Intent(Activity_ShoppingMall_Adress_List.this, Activity_ShoppingMall_AddressFix.class);
                    intent.putExtra("id", datalist.get(position).getId());
                    startActivityForResult(intent, 44);
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_ShoppingMall_Adress_List> mWeakReference;

        public MyHandler(Activity_ShoppingMall_Adress_List activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(("" + mWeakReference.get()))) {
                Dialog_Factory.dialogDismiss(Activity_ShoppingMall_Adress_List.this, dialog);
                // Both refresh and load-more are finished on every reply before parsing, whichever
                // one started the request.
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                switch (msg.what) {
                    case 201:
                        get_addresslist(msg.obj.toString());    //地址列表
                        break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 33 is the add screen and 44 the edit screen. Both reload from page 1 on
        // RESULT_OK, and any other result leaves the list as it is.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            page = 1;
            addresslist_http();
        }
        if (requestCode == 44 && resultCode == RESULT_OK) {
            page = 1;
            addresslist_http();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back gets the same result handling as the title bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Utils.isEmpty("" + datalist)) {
                if (datalist.size() == 0) {
                    intent = new Intent();
                    intent.putExtra("user_name", "");
                    intent.putExtra("user_phone", "");
                    intent.putExtra("address_id", "");
                    intent.putExtra("address_name", "");
                    setResult(RESULT_OK, intent);
                    Activity_ShoppingMall_Adress_List.this.finish();
                } else {
                    Activity_ShoppingMall_Adress_List.this.finish();
                }
            } else {
                Activity_ShoppingMall_Adress_List.this.finish();
            }
        }
        // Returns true for every key code, so no key press goes on to the default handling.
        return true;
    }

}
