/*
 * Shows the details of one group-buy order, named by the launching intent's "order_id" extra, and
 * lets the user join it. initData sends the detail request. MyHttpUtils posts each reply to
 * MyHandler, which dismisses the loading dialog, ends any refresh and sends message 201 to
 * get_pintuaninfo and 202 to get_cantuaninfo. get_pintuaninfo fills the views, starts the
 * countdown, builds the member grid and sets if_chengtuan and price, both read later by the join
 * button. A successful join opens Activity_CanTuanPay, and a "course_buy_success" broadcast closes
 * this screen.
 */
package com.dorlalio.kfpt.onlineschool.ui.courseactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Cantuan;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_CanTuanInfo;
import com.dorlalio.kfpt.entity.Entity_Cantuan;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.RuntimeCount_PinTuan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_CanTuan extends BaseActivity {

    private LinearLayout ly_daojishi;
    private Gson gson = new Gson();
    private ImageView img_pic, imgBack;
    private TextView tv_title, tv_money, tv_count, tv_cantuan, titleName, tv_tag;
    private RuntimeCount_PinTuan rn_daojishi_xianshi;
    private RecyclerView rc_cantuan;

    /**
     * Parsed join reply, set only in get_cantuaninfo, where it supplies the new order id passed to
     * the payment screen.
     */
    Entity_Cantuan entity_cantuan;

    /**
     * Reused for several purposes: the launching intent in initData, then the result intent or the
     * payment-screen intent.
     */
    private Intent intent;
    /**
     * Sent as "id" in both requests; stays empty if the launching intent carries no order_id
     * extra.
     */
    private String orderid = "";

    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;

    /**
     * Replaced by the order list of each detail reply, and that same list object is handed to a
     * new adapter.
     */
    private List<Entity_CanTuanInfo.DataBean.OrderBean> datalist = new ArrayList<>();

    Adapter_Cantuan adapter_cantuan;
    /**
     * The price shown on screen, either the group price or the commander price, kept so the
     * payment screen gets the same amount; empty until a detail reply succeeds.
     */
    private String price = "";

    private SmartRefreshLayout sm_ly;
    /**
     * "0" makes the join button send a join request; get_pintuaninfo sets "1" when the group is
     * full, after which the button returns RESULT_OK and closes. Nothing here sets it back to "0",
     * even on refresh.
     */
    private String if_chengtuan = "0";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Stores the inflated layout in the inherited view field; it is inflated with no parent.
        view = inflater.inflate(R.layout.activity_cantuan, null);
    }

    @Override
    protected void findViewById() {
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);

        img_pic = (ImageView) findViewById(R.id.img_pic);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_cantuan = (TextView) findViewById(R.id.tv_cantuan);
        rn_daojishi_xianshi = (RuntimeCount_PinTuan) findViewById(R.id.rn_daojishi_xianshi);
        titleName = (TextView) findViewById(R.id.titleName);
        rc_cantuan = (RecyclerView) findViewById(R.id.rc_cantuan);
        ly_daojishi = (LinearLayout) findViewById(R.id.ly_daojishi);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_cantuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joining shows a loading dialog before the request, and MyHandler dismisses it
                // when the reply arrives as message 202.
                if (if_chengtuan.equals("0")) {
                    dialog = Dialog_Factory.loadDialogBlack(Activity_CanTuan.this, "加载中..");
                    http_cantuaninfo();
                } else {
                    // Hands an empty RESULT_OK intent back to the caller, since the group no
                    // longer needs this user to join.
                    intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        sm_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the details, and MyHandler ends the refresh animation
                // when any reply comes back.
                http_xiangqing();
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("参与开团");

        // Only pull-to-refresh is used; this screen has no paging.
        sm_ly.setEnableLoadMore(false);

        intent = getIntent();
        // Appending "" makes the argument a non-null string, "null" when the extra is absent, so
        // Utils.isEmpty is never given null.
        if (!Utils.isEmpty(intent.getStringExtra("order_id") + "")) {
            orderid = intent.getStringExtra("order_id");
        }

        // The handler must exist before MyHttpUtils is built, because MyHttpUtils is given the
        // handler to deliver replies.
        mMyHandler = new MyHandler(Activity_CanTuan.this);
        httpUtils = new MyHttpUtils(Activity_CanTuan.this, mMyHandler);

        // Dismissed in MyHandler when the first reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(Activity_CanTuan.this, "加载中..");

        http_xiangqing();

        //注册广播  支付成功关掉页面
        IntentFilter myIntentFilter = new IntentFilter();
        // The action name must match the one broadcast after a purchase; the receiver is
        // unregistered in onDestroy.
        myIntentFilter.addAction("course_buy_success");
        //注册广播
        registerReceiver(activity_guanbi, myIntentFilter);
    }

    private BroadcastReceiver activity_guanbi = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();// 接收广播后关闭自己
        }
    };

    private void http_xiangqing() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", orderid);
            // Divides the stamp from Utils.dateToStamp by 1000, so 1234567 becomes 1234. Any
            // exception on the way, such as a non-numeric stamp, is swallowed, and then no request
            // is sent.
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            // MyHandler routes message 201 to get_pintuaninfo, the parser for this detail reply.
            httpUtils.httpUtils("Promotion/actDetail", params);
        } catch (Exception e) {

        }
    }


    /**
     * Only an errcode of "0" fills the screen; any other errcode shows the reply's msg as a toast,
     * and a JSONException is only logged.
     */
    private void get_pintuaninfo(String results) {

        try {
            JSONObject ob = new JSONObject(results);
            String errCode = ob.getString("errcode");

            if (errCode.equals("0") || errCode == "0") {
                Gson gson = new Gson();
                Entity_CanTuanInfo info = gson.fromJson(results, new TypeToken<Entity_CanTuanInfo>() {
                }.getType());

                // The group counts as full only when pay_status and surplus are both "0"; then the
                // button text and if_chengtuan change.
                if (info.getData().getPay_status().equals("0") && info.getData().getSurplus().equals("0")) {
                    if_chengtuan = "1";
                    tv_cantuan.setText("好友已成团，我也要参加");
                }
                // Type codes "1" to "5" each pick a course label; any other value leaves tv_tag as
                // it was.
                if (!Utils.isEmpty(info.getData().getType() + "")) {
                    if (info.getData().getType().equals("1")) {
                        tv_tag.setText("视频课");
                    }
                    if (info.getData().getType().equals("2")) {
                        tv_tag.setText("直播课");
                    }
                    if (info.getData().getType().equals("3")) {
                        tv_tag.setText("专栏课");
                    }
                    if (info.getData().getType().equals("4")) {
                        tv_tag.setText("大专栏");
                    }
                    if (info.getData().getType().equals("5")) {
                        tv_tag.setText("线下课");
                    }
                }
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + info.getData().getThumb(), img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
                tv_title.setText(info.getData().getName());

                // A commander value of "0" selects the group price and any other value selects the
                // commander price; the chosen price is kept for the payment screen.
                if (!Utils.isEmpty(info.getData().getCommander() + "")) {
                    if (info.getData().getCommander().equals("0")) {
                        tv_money.setText("参团价¥" + info.getData().getGroup_price());
                        price = info.getData().getGroup_price();
                    } else {
                        tv_money.setText("团长价¥" + info.getData().getCommander_price());
                        price = info.getData().getCommander_price();
                    }
                }
                // The surplus string is shown exactly as received.
                tv_count.setText(info.getData().getSurplus());

                //计时器的相关内容
                ly_daojishi.setVisibility(View.VISIBLE);
                //倒计时
                rn_daojishi_xianshi.addTime(Integer.parseInt(info.getData().getCountdown()));
                rn_daojishi_xianshi.start();

                //加载列表
                if (!Utils.isEmpty(info.getData().getGroup_num() + "")) {
                    // A group of more than 5 gets a five-column grid with expand and collapse. A
                    // smaller group gets one column per member, so group_num "3" gives 3 columns.
                    if (Integer.parseInt(info.getData().getGroup_num()) > 5) {
                        GridLayoutManager layoutManager = new GridLayoutManager(Activity_CanTuan.this, 5);
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        rc_cantuan.setLayoutManager(layoutManager);
                        datalist = info.getData().getOrder();
                        adapter_cantuan = new Adapter_Cantuan(Activity_CanTuan.this, datalist, Integer.parseInt(info.getData().getGroup_num()));
                        rc_cantuan.setAdapter(adapter_cantuan);

                        adapter_cantuan.setonitemclick((view, position) -> {
                            // Positions start at 0. While collapsed ("0"), tapping position 4, the
                            // fifth cell, expands the grid. While expanded, tapping the position
                            // equal to group_num collapses it; for a group_num of 8, that is
                            // position 8.
                            if (adapter_cantuan.get_status().equals("0")) {
                                if (position == 4) {
                                    adapter_cantuan.if_see_all("1");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter_cantuan.notifyDataSetChanged();
                                        }
                                    });
                                }

                            } else {
                                if (!Utils.isEmpty(info.getData().getGroup_num() + "") && position == Integer.parseInt(info.getData().getGroup_num())) {
                                    adapter_cantuan.if_see_all("0");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter_cantuan.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }

                        });
                    } else {
                        // No click listener is set here, because a group this small always fits in
                        // one row.
                        GridLayoutManager layoutManager = new GridLayoutManager(Activity_CanTuan.this, Integer.parseInt(info.getData().getGroup_num()));
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        rc_cantuan.setLayoutManager(layoutManager);
                        datalist = info.getData().getOrder();
                        adapter_cantuan = new Adapter_Cantuan(Activity_CanTuan.this, datalist, Integer.parseInt(info.getData().getGroup_num()));
                        rc_cantuan.setAdapter(adapter_cantuan);
                    }
                }
            } else {
                String msg = ob.getString("msg");
                Toast.makeText(Activity_CanTuan.this, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses httpUtils_2 rather than httpUtils, and its reply is handled as message 202.
     */
    private void http_cantuaninfo() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", orderid);
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_2("Promotion/joinGroup", params);
        } catch (Exception e) {

        }
    }

    /**
     * On errcode "0", opens the payment screen with the order id from the reply and the stored
     * price. That price is still empty if no detail reply has succeeded.
     */
    private void get_cantuaninfo(String results) {
        try {
            JSONObject ob = new JSONObject(results);
            String errCode = ob.getString("errcode");

            if (errCode.equals("0") || errCode == "0") {
                entity_cantuan = new Gson().fromJson(results, new TypeToken<Entity_Cantuan>() {
                }.getType());
                intent = new Intent(Activity_CanTuan.this, Activity_CanTuanPay.class);
                intent.putExtra("order_id", entity_cantuan.getData().getId());
                intent.putExtra("price", price);
                startActivity(intent);
            } else {
                String msg = ob.getString("msg");
                Toast.makeText(Activity_CanTuan.this, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initData.
        if (!Utils.isEmpty(activity_guanbi + "")) {
            unregisterReceiver(activity_guanbi);
        }
    }

    /**
     * Keeps the activity only through a weak reference, so a pending message does not hold the
     * activity on its own.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity_CanTuan> mWeakReference;

        public MyHandler(Activity_CanTuan activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // For every message, whatever its what value, the dialog is dismissed and both refresh
            // and load-more are finished before the switch runs.
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                Dialog_Factory.dialogDismiss(Activity_CanTuan.this, dialog);
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                // 201 carries the detail reply and 202 the join reply; any other code only gets
                // the cleanup above.
                switch (msg.what) {
                    case 201:
                        get_pintuaninfo(msg.obj.toString());
                        break;
                    case 202:
                        get_cantuaninfo(msg.obj.toString());
                        break;
                    default:
                        break;
                }

            }
        }

    }

}
