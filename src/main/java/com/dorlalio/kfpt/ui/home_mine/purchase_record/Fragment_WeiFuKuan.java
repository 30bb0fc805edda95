/*
 * Lists unpaid orders, fetched page by page from "User/noPayOrderList" into a pull-to-refresh
 * list, and opens Activity_GouMai for a tapped order. datalist_http requests the current page
 * through MyHttpUtils. MyHandler stops the spinners and hands the reply body to get_datalist,
 * which appends the parsed orders to datalist and advances page. Pull-to-refresh and the
 * CANCEL_ORDER and course_buy_success broadcasts reset page to 1, so the next reply replaces the
 * list. initData must run before any request because it creates httpClient.
 */
package com.dorlalio.kfpt.ui.home_mine.purchase_record;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_GouMaiJiLu_WeiFuKuan;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_YiGouMai;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.ui.Activity_GouMai;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_WeiFuKuan extends BaseFragment {
    private ListView listview;
    private SmartRefreshLayout sm_ly;
    private Adapter_GouMaiJiLu_WeiFuKuan adapter_gouMaiJiLu_weiFuKuan;
    private List<Entity_YiGouMai.DataBean.OrderBean> datalist = new ArrayList<>();
    private List<Entity_YiGouMai.DataBean.OrderBean> listtemp = new ArrayList<>();
    /**
     * Next page to request, starting at 1; a successful reply adds 1 and refresh paths reset it.
     */
    private int page = 1;
    private MyHttpUtils httpClient = null;
    private TextView tv_nodata;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_wancheng, null);
    }

    @Override
    protected void findViewById() {
        listview = (ListView) mRootView.findViewById(R.id.listview);
        sm_ly = (SmartRefreshLayout) mRootView.findViewById(R.id.sm_ly);
        tv_nodata = (TextView) mRootView.findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // With page reset, get_datalist clears the old rows when the reply arrives.
            page = 1;
            datalist_http();
        });
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            datalist_http();
        });
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            datalist_http();
        });

        listview.setOnItemClickListener((adapterView, view, i, l) -> {
            if (Utils.isNotFastClick()) {
                // Stores the pay type "RPAY" and passes the same value as the "type" extra,
                // together with the order id.
                UserData.set_paytype(getContext(), "RPAY");
                Intent intent = new Intent(getContext(), Activity_GouMai.class);
                intent.putExtra("type", "RPAY");
                intent.putExtra("id", datalist.get(i).getId());
                // The checks run in order and the first match wins: promotion_type "10" comes
                // first, then live_type "3", then promotion_type "3", then promotion_type "1". An
                // order with promotion_type "3" and live_type "3" therefore gets "xianxia". An
                // order matching none of these gets no intent_type extra at all.
                if (datalist.get(i).getPromotion_type().equals("10")) {
                    intent.putExtra("intent_type", "maizeng");
                } else if (datalist.get(i).getLive_type().equals("3")) {
                    intent.putExtra("intent_type", "xianxia");
                } else if (datalist.get(i).getPromotion_type().equals("3")) {
                    intent.putExtra("intent_type", "cuxiao");
                } else if (datalist.get(i).getPromotion_type().equals("1")) {
                    intent.putExtra("intent_type", "normal");
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The handler and client are built before the first request, because datalist_http needs
        // httpClient.
        mMyHandler = new MyHandler(this);
        httpClient = new MyHttpUtils(getContext(), mMyHandler);
        datalist_http();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CANCEL_ORDER");
        // One receiver serves both actions, so cancelling an order or finishing a purchase reloads
        // the list from page one.
        getContext().registerReceiver(receiver_refresh, intentFilter);
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("course_buy_success");
        getContext().registerReceiver(receiver_refresh, intentFilter2);
    }

    private BroadcastReceiver receiver_refresh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            datalist_http();
        }
    };

    private void datalist_http() {
        // Any exception while building or sending the request is swallowed, which leaves page and
        // the list unchanged.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("limit", "10");
            // Integer division by 1000 truncates, so 12345 becomes 12.
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", timestamp + "");
            httpClient.httpUtils("User/noPayOrderList", map);
        } catch (Exception e) {

        }
    }

    private void get_datalist(String json) {
        // Replies that arrive after the fragment has detached from its activity are dropped.
        if (getActivity() == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A non-"0" errcode changes nothing, so page is not advanced and the same page is
            // requested again.
            if (jsonObject.getString("errcode").equals("0")) {
                Entity_YiGouMai entity_yiGouMai = new Gson().fromJson(json, new TypeToken<Entity_YiGouMai>() {
                }.getType());

                // A first page gets a new adapter over the cleared list, which removes rows from
                // before a refresh.
                if (page == 1) {
                    datalist.clear();
                    adapter_gouMaiJiLu_weiFuKuan = new Adapter_GouMaiJiLu_WeiFuKuan(getContext(), datalist);
                    listview.setAdapter(adapter_gouMaiJiLu_weiFuKuan);
                }
                listtemp = entity_yiGouMai.getData().getOrder();
                // The empty-state text shows only when page one comes back empty.
                if (page == 1 && listtemp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                }else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // Fewer than 10 rows marks the last page. With 10 rows, load-more stays on and
                // page moves from 1 to 2; a following reply of 3 rows switches it off and page
                // moves to 3.
                if (listtemp.size() < 10) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                datalist.addAll(listtemp);
                adapter_gouMaiJiLu_weiFuKuan.notifyDataSetChanged();
                page += 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private MyHandler mMyHandler;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        httpClient.cancel(getContext());
        // Pairs with the registrations in initData; the receiver stays registered on the context
        // until this runs.
        getContext().unregisterReceiver(receiver_refresh);
        if (!Utils.isEmpty(httpClient + "")) {
            httpClient.cancel(getContext());
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<Fragment_WeiFuKuan> mWeakReference;

        public MyHandler(Fragment_WeiFuKuan jianLiSheZhiActivity) {
            mWeakReference = new WeakReference<>(jianLiSheZhiActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Fragment_WeiFuKuan activity = mWeakReference.get();
            if (!Utils.isEmpty(activity + "")) {
                // Both spinners stop on every message, whatever its what value.
                sm_ly.finishLoadMore();
                sm_ly.finishRefresh();
                switch (msg.what) {
                    // 201 carries the response body
                    case 201:
                        get_datalist(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
