/*
 * Shows a paged list of order records from the "User/groupOrderList" endpoint in a pull-to-refresh
 * list, and opens the matching course or special screen when a row is tapped. datalist_http asks
 * MyHttpUtils for the current page, and replies reach MyHandler, which stops the spinners and
 * passes the body to get_datalist. get_datalist appends the parsed orders to datalist, the
 * adapter's backing list, and advances page. Pull-to-refresh and two broadcasts reset page to 1,
 * so the next reply replaces the list instead of extending it.
 */
package com.dorlalio.kfpt.ui.home_mine.purchase_record;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_GouMaiJiLu_HuoDong;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.entity.Entity_HuoDong;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_HuoDong extends BaseFragment {
    private ListView listview;
    private SmartRefreshLayout sm_ly;
    private Adapter_GouMaiJiLu_HuoDong adapter_gouMaiJiLu_huoDong;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, and the adapter
     * shows changes after notifyDataSetChanged.
     */
    private List<Entity_HuoDong.DataBean.OrderBean> datalist = new ArrayList<>();
    private List<Entity_HuoDong.DataBean.OrderBean> listtemp = new ArrayList<>();
    private Intent intent;
    /**
     * One-based number of the next page to request; get_datalist adds 1 after each successful
     * reply, and refresh paths set it back to 1.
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
        // Resetting page before the request makes get_datalist treat the reply as a first page and
        // clear the old rows.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            page = 1;
            datalist_http();
        });
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            datalist_http();
        });
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            datalist_http();
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (Utils.isNotFastClick()) {
                    // Rows whose course_status is "0" only show a toast and open nothing.
                    if (datalist.get(i).getCourse_status().equals("0")) {
                        Toast.makeText(getContext(), "该课程已下架", Toast.LENGTH_SHORT).show();
                    } else {
                        // For type "1", live_type picks the third argument to toCourse: "1" passes
                        // "2", "2" passes "1" and "3" passes "5"; any other live_type opens
                        // nothing. For example, live_type "2" with good_id "7" calls
                        // toCourse(context, "7", "1").
                        if (datalist.get(i).getType().equals("1")) {
                            if (datalist.get(i).getLive_type().equals("1")) {
                                new JumpManager().toCourse(getContext(), datalist.get(i).getGood_id(), "2");
                            }else if (datalist.get(i).getLive_type().equals("2")) {
                                new JumpManager().toCourse(getContext(), datalist.get(i).getGood_id(), "1");
                            }else if (datalist.get(i).getLive_type().equals("3")) {
                                new JumpManager().toCourse(getContext(), datalist.get(i).getGood_id(), "5");
                            }
                        }
                        // Types "2" and "3" go to toSpecial and toBigSpecial with the good_id; a
                        // type outside 1 to 3 makes the tap do nothing.
                        if (datalist.get(i).getType().equals("2")) {
                            new JumpManager().toSpecial(getContext(), datalist.get(i).getGood_id());
                        }
                        if (datalist.get(i).getType().equals("3")) {
                            new JumpManager().toBigSpecial(getContext(), datalist.get(i).getGood_id());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The handler and client are created before the first request, because datalist_http needs
        // httpClient.
        mMyHandler = new MyHandler(this);
        httpClient = new MyHttpUtils(getContext(), mMyHandler);
        datalist_http();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CANCEL_ORDER");
        // The same receiver is registered for both actions, so either broadcast reloads the list
        // from page one.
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
        // Any exception while building or sending the request is caught and ignored, which leaves
        // page and the list unchanged.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("limit", "10");
            // Integer division by 1000 drops the remainder, so a stamp of 12345 becomes 12.
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", timestamp + "");
            httpClient.httpUtils("User/groupOrderList", map);
        } catch (Exception e) {

        }
    }

    private void get_datalist(String json) {
        // A reply that arrives after the fragment has left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Any errcode other than "0" changes nothing: page is not advanced, so the next
            // load-more asks for the same page again.
            if (jsonObject.getString("errcode").equals("0")) {
                Entity_HuoDong entity_yiGouMai = new Gson().fromJson(json, new TypeToken<Entity_HuoDong>() {
                }.getType());

                // On a first page a fresh adapter is attached over the cleared datalist, so rows
                // from before a refresh disappear.
                if (page == 1) {
                    datalist.clear();
                    adapter_gouMaiJiLu_huoDong = new Adapter_GouMaiJiLu_HuoDong(getContext(), datalist);
                    listview.setAdapter(adapter_gouMaiJiLu_huoDong);
                }
                listtemp = entity_yiGouMai.getData().getOrder();
                // The empty-state text appears only when the first page is empty; an empty later
                // page hides it because earlier rows are already shown.
                if (page == 1 && listtemp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                }else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // A page shorter than the limit of 10 means there is no more data. With 10 rows,
                // load-more stays on and page goes from 1 to 2; a following reply of 4 rows
                // switches load-more off and page becomes 3.
                if (listtemp.size() < 10) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                datalist.addAll(listtemp);
                adapter_gouMaiJiLu_huoDong.notifyDataSetChanged();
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
        // Pairs with the two registrations in initData; the receiver stays registered on the
        // context until this runs.
        getContext().unregisterReceiver(receiver_refresh);
        if (!Utils.isEmpty(httpClient + "")) {
            httpClient.cancel(getContext());
        }
    }

    private class MyHandler extends Handler {
        /**
         * Holds the fragment weakly, so a queued message does not keep it alive.
         */
        private WeakReference<Fragment_HuoDong> mWeakReference;

        public MyHandler(Fragment_HuoDong jianLiSheZhiActivity) {
            mWeakReference = new WeakReference<>(jianLiSheZhiActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Fragment_HuoDong activity = mWeakReference.get();
            if (!Utils.isEmpty(activity + "")) {
                // Both spinners are stopped on every message, whatever its what value, before any
                // body is parsed.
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
