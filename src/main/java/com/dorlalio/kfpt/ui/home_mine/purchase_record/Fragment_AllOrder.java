/*
 * Shows the user's orders as a paged pull-to-refresh list, fetched from one of two endpoints
 * picked by flag. Requests go out through MyHttpUtils, and replies come back on MyHandler, which
 * dismisses the loading dialog, stops the refresh and load-more animations, and passes message 201
 * to get_datalist and 202 to get_lingquyouhui. page is shared state: it is reset to 1 on
 * pull-to-refresh, on the two broadcasts and after a gift claim, and it moves forward only after a
 * page is parsed successfully. Tapping a row either resumes payment or opens the bought item, and
 * a row's second action claims a gift and then reloads the list.
 */
package com.dorlalio.kfpt.ui.home_mine.purchase_record;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_OrdaerAll;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_AllOrder;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.Activity_GouMai;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_AllOrder extends BaseFragment {

    private ListView listview;
    private SmartRefreshLayout sm_ly;
    private TextView tv_nodata;
    /**
     * Backs the adapter directly: the adapter is built on this same list instance, so addAll
     * followed by notifyDataSetChanged is enough to update the rows.
     */
    private List<Entity_AllOrder.DataBean.OrderBean> datalist = new ArrayList<>();
    /**
     * Holds only the most recently parsed page; its size decides whether load-more stays enabled.
     */
    private List<Entity_AllOrder.DataBean.OrderBean> listtemp = new ArrayList<>();
    private Adapter_OrdaerAll adapter_ordaerAll;
    /**
     * Next page number to request; it starts at 1 and get_datalist increments it after each
     * successful page.
     */
    private int page = 1;
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    private Gson gson = new Gson();
    /**
     * Endpoint selector read by datalist_http: 1 for the all-orders list, 2 for the other order
     * list. Any other value sends no request.
     */
    private int flag;
    private Intent intent;

    @Override
    public View initView() {
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_orderall, null);
        return view;
    }

    @Override
    protected void findViewById() {
        listview = mRootView.findViewById(R.id.listview);
        sm_ly = mRootView.findViewById(R.id.sm_ly);
        tv_nodata = mRootView.findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        // Refresh starts over from page 1; get_datalist sees page 1 and clears and rebuilds the
        // list.
        sm_ly.setOnRefreshListener(refreshlayout -> {
            page = 1;
            datalist_http();
        });

        // Load-more asks for whatever page is current, which get_datalist has already moved past
        // the last page it loaded.
        sm_ly.setOnLoadMoreListener(refreshlayout -> {
            datalist_http();
        });

        sm_ly.setOnLoadMoreListener(refreshlayout -> {
            datalist_http();
        });
    }

    @Override
    protected void initData() {
        // The handler has to exist before MyHttpUtils, which receives it and delivers replies to
        // it.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(getContext(), mMyHandler);
        // This dialog stays visible until MyHandler dismisses it on the first reply.
        dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
        datalist_http();
        // Both actions go to the same receiver, so a cancelled order and a successful purchase
        // trigger the same reload from page 1. The receiver is unregistered in onDestroyView.
        IntentFilter filter = new IntentFilter();
        filter.addAction("CANCEL_ORDER");
        getContext().registerReceiver(receiver_refresh, filter);
        IntentFilter filter5 = new IntentFilter();
        filter5.addAction("course_buy_success");
        getContext().registerReceiver(receiver_refresh, filter5);
    }

    /**
     * Reloads from page 1 on either registered broadcast, whatever the intent contains.
     */
    private BroadcastReceiver receiver_refresh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            datalist_http();
        }
    };

    /**
     * Sends page, a fixed limit of 10 and a timestamp. Any exception, such as a failed parse of
     * the time string, is swallowed, so no request goes out and no reply reaches the handler.
     */
    private void datalist_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("limit", "10");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            // flag is only set by set_Flag, so it must be called before initData's first load.
            // Otherwise flag is 0 and nothing is fetched.
            if (flag==1){
                httpUtils.httpUtils("User/allOrderList", map);
            }else if (flag==2){
                httpUtils.httpUtils("User/orderList", map);
            }

        } catch (Exception e) {

        }
    }

    public void set_Flag(int flag){
        this.flag=flag;
    }

    /**
     * Runs on the handler for message 201. If the fragment has no activity, the reply is dropped.
     * If errcode is not "0", nothing changes and page does not advance, so the next load-more asks
     * for the same page again.
     */
    private void get_datalist(String s) {
        if (getActivity() != null) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("errcode").equals("0")) {
                    Gson gson = new Gson();
                    Entity_AllOrder entity_oneList = gson.fromJson(s, new TypeToken<Entity_AllOrder>() {
                    }.getType());
                    // Page 1 empties datalist and creates a new adapter with the click handlers,
                    // so a refresh never keeps rows from earlier pages. Later pages reuse the
                    // adapter made here.
                    if (page == 1) {
                        datalist.clear();
                        adapter_ordaerAll = new Adapter_OrdaerAll(getContext(), datalist);
                        adapter_ordaerAll.setonitemclick(new Adapter_OrdaerAll.ItemClick() {
                            @Override
                            public void Click(View v, int position) {
                                // Utils.isNotFastClick filters repeated taps, so one quick double
                                // tap does not start two activities.
                                if (Utils.isNotFastClick()) {
                                    // Status "0" reopens the purchase screen in "RPAY" mode for
                                    // this order id. The pay type is also saved through UserData
                                    // before the activity starts.
                                    if (datalist.get(position).getStatus().equals("0")) {
                                        UserData.set_paytype(getContext(), "RPAY");
                                        Intent intent = new Intent(getContext(), Activity_GouMai.class);
                                        intent.putExtra("type", "RPAY");
                                    
                                            intent.putExtra("id", datalist.get(position).getId());
                                      
                                        // The checks run in order, so promotion_type "10" wins
                                        // over live_type "3". If none of them match, no
                                        // intent_type extra is added.
                                        if (datalist.get(position).getPromotion_type().equals("10")) {
                                            intent.putExtra("intent_type", "maizeng");
                                        } else if (datalist.get(position).getLive_type().equals("3")) {
                                            intent.putExtra("intent_type", "xianxia");
                                        } else if (datalist.get(position).getPromotion_type().equals("3")) {
                                            intent.putExtra("intent_type", "cuxiao");
                                        } else if (datalist.get(position).getPromotion_type().equals("1")) {
                                            intent.putExtra("intent_type", "normal");
                                        }
                                        startActivity(intent);
                                    } else if (datalist.get(position).getStatus().equals("2")) {
                                        Dialog_Center dialog = new Dialog_Center(getContext(), "该课程已升级", "1");
                                        dialog.setButtonText("取消", "查看课程");
                                        dialog.dialog();
                                        dialog.setOnAlertListener(new Dialog_Center.AlertListener() {
                                            @Override
                                            public void ok() {
                                                // Uses the position captured at the time of the
                                                // click, so the row is looked up in datalist when
                                                // the dialog is confirmed.
                                                if (datalist.get(position).getCourse_status().equals("0")) {
                                                    Toast.makeText(getContext(), "该课程已下架", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    if (datalist.get(position).getType().equals("1")) {
                                                        if (datalist.get(position).getLive_type().equals("1")) {
                                                            JumpManager jumpManager = new JumpManager();
                                                            jumpManager.toCourse(getContext(), datalist.get(position).getGood_id(), "2");
                                                        } else if (datalist.get(position).getLive_type().equals("2")) {
                                                            JumpManager jumpManager = new JumpManager();
                                                            jumpManager.toCourse(getContext(), datalist.get(position).getGood_id(), "1");
                                                        } else if (datalist.get(position).getLive_type().equals("3")) {
                                                            JumpManager jumpManager = new JumpManager();
                                                            jumpManager.toCourse(getContext(), datalist.get(position).getGood_id(), "5");
                                                        }
                                                    }
                                                    if (datalist.get(position).getType().equals("2")) {
                                                        JumpManager jumpManager = new JumpManager();
                                                        jumpManager.toSpecial(getContext(), datalist.get(position).getGood_id());
                                                    }
                                                    if (datalist.get(position).getType().equals("3")) {
                                                        JumpManager jumpManager = new JumpManager();
                                                        jumpManager.toBigSpecial(getContext(), datalist.get(position).getGood_id());
                                                    }
                                                }
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });

                                    } else {
                                        // Items with course_status "0" only show a toast.
                                        // Otherwise type "1" goes to a course, "2" to toSpecial
                                        // and "3" to toBigSpecial.
                                        if (datalist.get(position).getCourse_status().equals("0")) {
                                            Toast.makeText(getContext(), "该课程已下架", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (datalist.get(position).getType().equals("1")) {
                                                // live_type maps to toCourse's last argument: "1"
                                                // gives "2", "2" gives "1" and "3" gives "5". Other
                                                // values open nothing.
                                                if (datalist.get(position).getLive_type().equals("1")) {
                                                    JumpManager jumpManager = new JumpManager();
                                                    jumpManager.toCourse(getContext(), datalist.get(position).getGood_id(), "2");
                                                } else if (datalist.get(position).getLive_type().equals("2")) {
                                                    JumpManager jumpManager = new JumpManager();
                                                    jumpManager.toCourse(getContext(), datalist.get(position).getGood_id(), "1");
                                                } else if (datalist.get(position).getLive_type().equals("3")) {
                                                    JumpManager jumpManager = new JumpManager();
                                                    jumpManager.toCourse(getContext(), datalist.get(position).getGood_id(), "5");
                                                }
                                            }
                                            if (datalist.get(position).getType().equals("2")) {
                                                JumpManager jumpManager = new JumpManager();
                                                jumpManager.toSpecial(getContext(), datalist.get(position).getGood_id());
                                            }
                                            if (datalist.get(position).getType().equals("3")) {
                                                JumpManager jumpManager = new JumpManager();
                                                jumpManager.toBigSpecial(getContext(), datalist.get(position).getGood_id());
                                            }
                                        }


                                    }
                                }

                            }

                            @Override
                            public void Click2(View v, int position, int type) {
                                // Types 1 and 2 both show a loading dialog and claim the gift for
                                // this row's order_sn. Any other type does nothing.
                                if (type == 1) {
                                    dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
                                    lingquyouhui_http(position);
                                } else if (type == 2) {
                                    dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
                                    lingquyouhui_http(position);
                                }

                            }
                        });
                        listview.setAdapter(adapter_ordaerAll);
                    }
                    listtemp = entity_oneList.getData().getOrder();
                    // The empty notice depends only on the first page. A short or empty later page
                    // never shows it.
                    if (page == 1) {
                        if (listtemp.size() == 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                        } else {
                            tv_nodata.setVisibility(View.GONE);
                        }
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                    }
                    // A page with fewer than 10 rows (the limit sent in datalist_http) is taken as
                    // the last one. For example, 10 rows keep load-more on and page becomes 2; a
                    // following page of 4 rows turns it off.
                    if (listtemp.size() < 10) {
                        sm_ly.setEnableLoadMore(false);
                    } else {
                        sm_ly.setEnableLoadMore(true);
                    }
                    datalist.addAll(listtemp);
                    adapter_ordaerAll.notifyDataSetChanged();
                    // Advances only after a successful parse, so a failed request retried by
                    // load-more asks for the same page.
                    page++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Claims using the order_sn of the row at position. The reply arrives as message 202, and any
     * exception while building the request is swallowed.
     */
    private void lingquyouhui_http(int position) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("order_sn",datalist.get(position).getOrder_sn());
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils_2("Pay/receiveGift", map);
        } catch (Exception e) {

        }
    }

    /**
     * On errcode "0", data.type picks the message: 1 names a course, 2 names a coupon, and other
     * types show nothing. A failed claim shows nothing, and its loading dialog has already been
     * dismissed by the handler.
     */
    private void get_lingquyouhui(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getString("errcode").equals("0")){
                int type = jsonObject.getJSONObject("data").getInt("type");
                String gift_name = jsonObject.getJSONObject("data").getString("gift_name");
                if (type == 1) {
                    Utils.showtoast(getActivity(), "您已成功领取《" + gift_name + "》课程，请在学习中心中查看！");
                } else if (type == 2) {
                    Utils.showtoast(getActivity(), "您已成功领取《" + gift_name + "》优惠券，请在优惠券中查看！");
                }
                // The claim changes the order's state, so the list is reloaded from page 1 behind
                // a new loading dialog, which the next reply dismisses.
                dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
                page = 1;
                datalist_http();
            }
           
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the fragment through a WeakReference and checks it on each message before touching the
     * views.
     */
    private class MyHandler extends Handler {
        private WeakReference<Fragment_AllOrder> mWeakReference;

        public MyHandler(Fragment_AllOrder activity) {
            mWeakReference = new WeakReference<Fragment_AllOrder>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Both checks turn the reference into a string before testing it, because
            // Utils.isEmpty takes that string form.
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                if (!Utils.isEmpty("" + getActivity())) {
                    Dialog_Factory.dialogDismiss(getActivity(), dialog);
                }
                // Both animations are stopped for every message, whichever request it answers, so
                // neither spinner is left running.
                sm_ly.finishLoadMore();
                sm_ly.finishRefresh();
                // 201: order list response, 202: gift claim response
                switch (msg.what) {
                    case 201:
                        get_datalist(msg.obj.toString());
                        break;
                    case 202:
                        get_lingquyouhui(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Undoes initData: pending requests are cancelled and the broadcast receiver is unregistered
     * so it does not outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        httpUtils.cancel(getContext());
        getContext().unregisterReceiver(receiver_refresh);
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(getContext());
        }
    }

    @Override
    public void onClick(View v) {

    }

}
