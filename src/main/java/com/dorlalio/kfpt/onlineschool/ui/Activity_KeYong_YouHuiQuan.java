/*
 * Lists the coupons that can be used on one order, lets the user pick a combination, and hands the
 * picks back to the calling screen. initData reads the order id and a stacking mode from the
 * intent, then requests the list. MyHandler routes each reply by message code: get_youhuiquan
 * fills datalist, and handleData gives every coupon a starting button state. Each tap moves
 * coupons between states 1 (blocked), 2 (selected) and 3 (free), grouped by getCurrentSelectState,
 * then sends a price request whose reply names the chosen coupons. The confirm button returns the
 * selected ids and names, each joined with commas, plus a stacking flag.
 */
package com.dorlalio.kfpt.onlineschool.ui;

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
import com.dorlalio.kfpt.adapter.Adapter_YouHuiQuan2;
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

public class Activity_KeYong_YouHuiQuan extends BaseActivity {

    private Intent intent;
    private Adapter_YouHuiQuan2 adapter_YouHuiQuan;
    /**
     * Shared by the click listener, the confirm button and the id and name builders.
     * get_youhuiquan replaces this reference on every load and rebuilds the adapter around the new
     * list, so every reader goes through the field rather than a saved copy.
     */
    private List<Entity_YouHuiQuan2.DataBean> datalist = new ArrayList<>();

    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;
    /**
     * Order id from the "id" extra; when it is empty, youhuiquan_http sends nothing.
     */
    private String orderid = "";
    /**
     * Stacking mode, overwritten from the intent extra. "1" starts every coupon free; "2" starts
     * non-stackable coupons blocked. It also picks which toast a blocked tap shows.
     */
    String shengqiquan_superpose_status = "1";

    //view控件
    private TextView titleName, tv_nodata, tv_content, tv_ok;
    private ImageView imgBack;
    private SmartRefreshLayout sw_ly;
    private RecyclerView recyclerview;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_keyong_youhuiquan, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        sw_ly = (SmartRefreshLayout) findViewById(R.id.sw_ly);
        // Only pull-to-refresh is used, and it reloads the whole list.
        sw_ly.setEnableLoadMore(false);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_ok = (TextView) findViewById(R.id.tv_ok);

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    protected void setListener() {
        intent = getIntent();
        //监听
        imgBack.setOnClickListener(v -> finish());

        //下拉刷新
        sw_ly.setOnRefreshListener(refreshLayout -> youhuiquan_http());
        // Confirms the choice. all_superpose is "0" only when exactly one coupon is selected and
        // its superpose is 0. For example, one non-stackable coupon gives "0", while two coupons
        // or none give "1". With no selection the id and name extras are empty strings, and the
        // caller still gets RESULT_OK.
        tv_ok.setOnClickListener(v -> {
            ArrayList<ArrayList<Integer>> current_select_state = getCurrentSelectState(datalist);
            String all_superpose = "1";
            if (current_select_state.get(2).size() > 0) {
                if (current_select_state.get(2).size() == 1) {
                    int j = current_select_state.get(2).get(0);
                    if (datalist.get(j).getSuperpose() == 0) {
                        all_superpose = "0";
                    }
                }
            }
            String real_all_superpose = all_superpose;

            if (current_select_state.get(2).size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("coupon_id", get_select_coupon_id());
                intent.putExtra("coupon_name", get_select_coupon_name());
                intent.putExtra("all_superpose", real_all_superpose);
                setResult(RESULT_OK, intent);
                finish();
            } else if (current_select_state.get(2).size() == 0) {
                Intent intent = new Intent();
                intent.putExtra("coupon_id", "");
                intent.putExtra("coupon_name", "");
                intent.putExtra("all_superpose", real_all_superpose);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("选择优惠券");

        intent = getIntent();
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        orderid = intent.getStringExtra("id");
        shengqiquan_superpose_status = intent.getStringExtra("shengqiquan_superpose_status");

        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Rows are spaced by 15dp, converted to pixels.
        recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(this, 15)));

        // The loading dialog stays up until MyHandler receives a reply and dismisses it.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");

        youhuiquan_http();
    }

    //优惠券请求
    private void youhuiquan_http() {

        // Without an order id nothing is requested, and the list stays empty.
        if (Utils.isEmpty("" + orderid)) {
            return;
        }

        try {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("orderid", orderid);
            // Utils turns the current time into a stamp, which is divided by 1000 before sending.
            // Any exception here, including a failed parse, is swallowed, and then no request goes
            // out.
            paramsMap.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000));
            httpUtils.httpUtils("Pay/usableCoupon", paramsMap);
        } catch (Exception e) {
        }
    }


    //解析优惠券列表
    private void get_youhuiquan(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");

            // Only errcode "0" is handled; any other code leaves the current list and adapter as
            // they were.
            if (errcode.equals("0") || errcode == "0") {
                datalist.clear();
                if (errcode.equals("0") || errcode == "0") {
                    Gson gson = new Gson();
                    Entity_YouHuiQuan2 msg = gson.fromJson(obj, new TypeToken<Entity_YouHuiQuan2>() {
                    }.getType());

                    // The parsed list replaces datalist, so the clear above only empties the old
                    // list. handleData must run before the adapter is built, because the adapter
                    // is handed items that already carry their button states.
                    datalist = msg.getData();
                    handleData(datalist);
                    if (datalist.size() > 0) {
                        tv_nodata.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        adapter_YouHuiQuan = new Adapter_YouHuiQuan2(Activity_KeYong_YouHuiQuan.this, datalist);
                        recyclerview.setAdapter(adapter_YouHuiQuan);
                        // Each tap acts on select_btn_type: 1 shows a toast and stops, 2
                        // deselects, 3 selects. Every change that gets past the toast ends with a
                        // new price request.
                        adapter_YouHuiQuan.setonitemclick(new Adapter_YouHuiQuan2.ItemClick() {

                            @Override
                            public void itemClick(View view, int position) {
                                if (datalist.get(position).getSelect_btn_type() == 1) {//不可叠加，不能选择
                                    if (shengqiquan_superpose_status.equals("1")) {
                                        Utils.showtoast(Activity_KeYong_YouHuiQuan.this, "不可与已选择优惠券叠加使用");
                                    } else {
                                        Utils.showtoast(Activity_KeYong_YouHuiQuan.this, "不可与升级券叠加使用");
                                    }
                                    return;
                                } else if (datalist.get(position).getSelect_btn_type() == 2) {//已选择，点击取消选择
                                    ArrayList<ArrayList<Integer>> current_select_state = getCurrentSelectState(datalist);

                                    //取消的是不可叠加券，或唯一选中的可叠加券时，恢复状态为1的优惠券
                                    boolean isDo = (datalist.get(position).getSuperpose() == 0)
                                            || (datalist.get(position).getSuperpose() == 1
                                            && current_select_state.get(2).size() == 1
                                            && current_select_state.get(2).get(0) == position);
                                    if (isDo) {
                                        // In mode "1", every blocked coupon goes back to free and
                                        // its row is redrawn.
                                        if (current_select_state.get(1).size() > 0) {
                                            for (int i1 = 0; i1 < current_select_state.get(1).size(); i1++) {
                                                if (shengqiquan_superpose_status.equals("1")) {
                                                    datalist.get(current_select_state.get(1).get(i1)).setSelect_btn_type(3);
                                                    adapter_YouHuiQuan.notifyItemChanged(current_select_state.get(1).get(i1));
                                                } else if (shengqiquan_superpose_status.equals("2")) {
                                                    if (datalist.get(i1).getSuperpose() == 0) {
                                                        datalist.get(i1).setSelect_btn_type(1);
                                                    } else {
                                                        datalist.get(i1).setSelect_btn_type(3);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    datalist.get(position).setSelect_btn_type(3);
                                    adapter_YouHuiQuan.notifyItemChanged(position);
                                } else if (datalist.get(position).getSelect_btn_type() == 3) {//未选择，点击选中
                                    ArrayList<ArrayList<Integer>> current_select_state = getCurrentSelectState(datalist);

                                    //第一张被选中时，把不能与之叠加的优惠券置为状态1
                                    if (current_select_state.get(2).size() == 0) {
                                        if (datalist.get(position).getSuperpose() == 0) {
                                            if (current_select_state.get(3).size() > 0) {
                                                for (int i = 0; i < current_select_state.get(3).size(); i++) {
                                                    // The tapped coupon is itself in group 3, so it is
                                                    // set to 1 here as well; the assignment after this
                                                    // branch sets it to 2.
                                                    datalist.get(current_select_state.get(3).get(i)).setSelect_btn_type(1);
                                                    adapter_YouHuiQuan.notifyItemChanged(current_select_state.get(3).get(i));
                                                }
                                            }
                                        } else if (datalist.get(position).getSuperpose() == 1) {
                                            if (current_select_state.get(3).size() > 0) {
                                                for (int i = 0; i < current_select_state.get(3).size(); i++) {
                                                    if (datalist.get(current_select_state.get(3).get(i)).getSuperpose() == 0) {
                                                        datalist.get(current_select_state.get(3).get(i)).setSelect_btn_type(1);
                                                        adapter_YouHuiQuan.notifyItemChanged(current_select_state.get(3).get(i));
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    datalist.get(position).setSelect_btn_type(2);
                                    adapter_YouHuiQuan.notifyItemChanged(position);
                                }
                                // This also runs after a deselect, so removing the last coupon
                                // sends a price request with an empty coupon_id.
                                dialog = Dialog_Factory.loadDialogBlack(Activity_KeYong_YouHuiQuan.this, "加载中..");
                                coupon_youhui_jiage_http();
                            }

                            @Override
                            public void btnClick(View view, int position) {

                            }
                        });
                    } else {
                        tv_nodata.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //对请求到优惠券数据的初始化处理
    public void handleData(List<Entity_YouHuiQuan2.DataBean> datalist) {
        // A null or empty list is left untouched.
        if (datalist == null || datalist.size() <= 0) {
            return;
        }

        // Besides the starting button state, every coupon gets status 1 and control_btn_type 0
        // (the not-shown value). It also gets yhq_type, copied from type when kind is 1 or 2 and
        // from kind otherwise. For example, kind 2 with type 5 gives yhq_type 5, and kind 4 gives
        // 4.
        for (int i = 0; i < datalist.size(); i++) {
            if (shengqiquan_superpose_status.equals("1")) {
                datalist.get(i).setSelect_btn_type(3);
            } else if (shengqiquan_superpose_status.equals("2")) {
                if (datalist.get(i).getSuperpose() == 0) {
                    datalist.get(i).setSelect_btn_type(1);
                } else {
                    datalist.get(i).setSelect_btn_type(3);
                }
            }

            datalist.get(i).setStatus(1);//设置为默认生效状态
            if (datalist.get(i).getKind() == 1 || datalist.get(i).getKind() == 2) {
                datalist.get(i).setYhq_type(datalist.get(i).getType());
            } else {
                datalist.get(i).setYhq_type(datalist.get(i).getKind());
            }

            datalist.get(i).setControl_btn_type(0);//不显示
        }
    }

    //按按钮状态（0~3）分组获取优惠券下标
    public ArrayList<ArrayList<Integer>> getCurrentSelectState(List<Entity_YouHuiQuan2.DataBean> datalist) {
        // Returns four index lists, one per button state 0 to 3, so get(2) holds the selected
        // coupons and get(3) the free ones. Indices are in list order, and any other state value
        // is left out. Null or empty input still gives four empty lists, so callers can index them
        // without checks.
        ArrayList<ArrayList<Integer>> current_select_state = new ArrayList<>();
        ArrayList<Integer> no_select_coupon = new ArrayList<>();//状态0
        ArrayList<Integer> select_coupon = new ArrayList<>();//状态1：不可叠加
        ArrayList<Integer> selectcoupon_would_nosuperpose_usecoupon = new ArrayList<>();//状态2：已选择
        ArrayList<Integer> nosuperpose_usecoupon = new ArrayList<>();//状态3：未选择

        if (datalist != null && datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                if (datalist.get(i).getSelect_btn_type() == 0) {
                    no_select_coupon.add(i);
                } else if (datalist.get(i).getSelect_btn_type() == 1) {
                    select_coupon.add(i);
                } else if (datalist.get(i).getSelect_btn_type() == 2) {
                    selectcoupon_would_nosuperpose_usecoupon.add(i);
                } else if (datalist.get(i).getSelect_btn_type() == 3) {
                    nosuperpose_usecoupon.add(i);
                }
            }
        }
        current_select_state.add(no_select_coupon);
        current_select_state.add(select_coupon);
        current_select_state.add(selectcoupon_would_nosuperpose_usecoupon);
        current_select_state.add(nosuperpose_usecoupon);
        return current_select_state;
    }

    /**
     * Joins the ids of the selected coupons in list order, with commas and no trailing comma. For
     * example, selected rows 0 and 3 with ids 12 and 40 give "12,40", and no selection gives "".
     */
    private String get_select_coupon_id() {
        ArrayList<ArrayList<Integer>> current_select_state = getCurrentSelectState(datalist);

        String coupon_id = "";
        if (current_select_state.get(2).size() > 0) {
            for (int i = 0; i < current_select_state.get(2).size(); i++) {
                int j = current_select_state.get(2).get(i);
                coupon_id += datalist.get(j).getId();

                if (i != current_select_state.get(2).size() - 1) {
                    coupon_id += ",";
                }
            }
        }

        return coupon_id;
    }

    /**
     * Builds the names the same way as get_select_coupon_id, so ids and names line up position for
     * position.
     */
    private String get_select_coupon_name() {
        ArrayList<ArrayList<Integer>> current_select_state = getCurrentSelectState(datalist);

        String coupon_name = "";
        if (current_select_state.get(2).size() > 0) {
            for (int i = 0; i < current_select_state.get(2).size(); i++) {
                int j = current_select_state.get(2).get(i);
                coupon_name += datalist.get(j).getName();

                if (i != current_select_state.get(2).size() - 1) {
                    coupon_name += ",";
                }
            }
        }

        return coupon_name;
    }


    //优惠券价格请求
    private void coupon_youhui_jiage_http() {

        try {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("orderid", orderid);
            // Sends the current selection as built by get_select_coupon_id; exceptions are
            // swallowed, as in youhuiquan_http.
            paramsMap.put("coupon_id", get_select_coupon_id());
            paramsMap.put("timestamp", "" + (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000));
            // This reply is expected back in MyHandler under code 202, which routes it to
            // get_coupon_youhui_jiage.
            httpUtils.httpUtils_2("Pay/couponPrice", paramsMap);
        } catch (Exception e) {
        }
    }

    private void get_coupon_youhui_jiage(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            String errcode = jsonObject.getString("errcode");

            if (errcode.equals("0") || errcode == "0") {
                // The label uses the coupon_name from the server rather than the local names; a
                // non-zero errcode leaves the previous label showing.
                tv_content.setText("已选择  " + jsonObject.getJSONObject("data").getString("coupon_name"));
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
        // Cancels this activity's requests through httpUtils before the base teardown runs.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);//关闭网络请求
        }
        super.onDestroy();
    }

    /**
     * Holds the activity only through a weak reference and returns early once it is gone.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_KeYong_YouHuiQuan> mWeakReference;

        public MyHandler(Activity_KeYong_YouHuiQuan activity) {
            mWeakReference = new WeakReference<Activity_KeYong_YouHuiQuan>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_KeYong_YouHuiQuan mActivity = mWeakReference.get();
            if (Utils.isEmpty(mActivity + "")) {
                return;
            }

            // Every reply, whatever its code, first closes the loading dialog and ends any refresh
            // animation, so even a reply that fails to parse clears the loading UI.
            Dialog_Factory.dialogDismiss(Activity_KeYong_YouHuiQuan.this, dialog);
            sw_ly.finishRefresh();
            sw_ly.finishLoadMore();
            switch (msg.what) {
                // 201 carries the coupon list and 202 the price result; other codes only clear the
                // dialog and the refresh.
                case 201:
                    get_youhuiquan(msg.obj.toString());
                    break;
                case 202:
                    get_coupon_youhui_jiage(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }
}
