/*
 * Lets the user pick at most one course from a list fetched from the server and returns that
 * choice to the caller as an activity result. initData creates the handler, the HTTP helper and
 * the loading dialog, then kecheng_http posts the order id from the launching intent. MyHandler
 * receives the reply, dismisses the dialog, ends the refresh and passes code 201 to get_kecheng.
 * get_kecheng fills datalist and wires item clicks that switch each item's select_btn_type between
 * 3 (unselected) and 2 (selected). The confirm button reads that state through
 * getCurrentSelectState and finishes with the chosen coupon id, order id and name, or with empty
 * strings.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_KeChengShengJi;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_LookMore_NoType;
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

public class Activity_Select_KeChengShengji extends BaseActivity {
    private TextView tv_nodata,tv_content,titleName;
    private RecyclerView recyclerview;
    private ImageView imgBack;
    private SmartRefreshLayout sw_ly;
    /**
     * Each successful reply replaces this list rather than refilling it. Both listeners read the
     * field at call time, so they see the newest list.
     */
    private List<Entity_LookMore_NoType.DataBean> datalist =new ArrayList<>();
    private Adapter_KeChengShengJi adapter_KeChengShengJi;
    private Activity_Select_KeChengShengji.MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    private Intent intent;
    private TextView tv_ok;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_select_kechengshengji, null);
    }

    @Override
    protected void findViewById() {
        titleName = findViewById(R.id.titleName);
        imgBack = findViewById(R.id.imgBack);
        sw_ly = findViewById(R.id.sw_ly);
        // Only pull-to-refresh is wired, and each refresh sends the same request again.
        sw_ly.setEnableLoadMore(false);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_content = findViewById(R.id.tv_content);
        recyclerview = findViewById(R.id.recyclerview);
        tv_ok = findViewById(R.id.tv_ok);
    }

    @Override
    protected void setListener() {
        intent = getIntent();
        imgBack.setOnClickListener(view -> {
            finish();
        });
        sw_ly.setOnRefreshListener(refreshLayout -> {
            kecheng_http();
        });
        tv_ok.setOnClickListener(view -> {
            // Index 2 of the state holds positions whose select_btn_type is 2, which means
            // selected. The click logic keeps at most one position there, so the first entry is
            // the choice.
            ArrayList<ArrayList<Integer>> currentSelectState = getCurrentSelectState(datalist);
            if (currentSelectState.get(2).size()>0) {
                Intent intent = new Intent();
                intent.putExtra("upgrade_coupon_id", datalist.get(currentSelectState.get(2).get(0)).getCoupon_id());
                intent.putExtra("upgrade_order_id", datalist.get(currentSelectState.get(2).get(0)).getOrder_id());
                intent.putExtra("upgrade_course_name", datalist.get(currentSelectState.get(2).get(0)).getName());
                setResult(RESULT_OK, intent);
                finish();
            }else {
                Intent intent = new Intent();
                intent.putExtra("upgrade_coupon_id", "");
                intent.putExtra("upgrade_order_id", "");
                intent.putExtra("upgrade_course_name", "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("选择课程");
        intent = getIntent();
        mMyHandler = new Activity_Select_KeChengShengji.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(this,15)));
        // The dialog is stored in the inherited dialog field so that MyHandler can dismiss it when
        // the reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(this,"加载中..");
        kecheng_http();
    }

    private void kecheng_http() {
        // The request goes out only when Utils.isEmpty rejects the string form of the id extra,
        // which is then sent as orderid.
        if (!Utils.isEmpty( ""+intent.getStringExtra("id"))) {
            try {
                Map<String, String> map = new HashMap<>();
                map.put("orderid", intent.getStringExtra("id"));
                // The timestamp is the dateToStamp value divided by 1000 with integer division, so
                // 12345678 gives 12345. Any exception while the map is built skips the request
                // without feedback.
                map.put("timestamp", ""+Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
                httpUtils.httpUtils("Pay/upgrade", map);
            } catch (Exception e) {
            }
        }
    }
    /**
     * Any errcode other than "0" leaves the screen unchanged, and a JSON parse failure is only
     * printed.
     */
    private void get_kecheng(String responseinfo) {
        try {
            JSONObject jsonObject = new JSONObject(responseinfo);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0")||errcode=="0") {
                // Clearing empties the list object the previous adapter still holds, before the
                // field is pointed at the newly parsed list.
                datalist.clear();
                if (errcode.equals("0")||errcode=="0") {
                    Entity_LookMore_NoType entity_lookMore =  new Gson().fromJson(responseinfo, new TypeToken<Entity_LookMore_NoType>() {}.getType());
                    datalist = entity_lookMore.getData();
                    // Gson leaves data null when the reply has none. Replacing it with an empty
                    // list lets the no-data branch below run.
                    if (datalist == null) {
                        datalist = new ArrayList<>();
                    }
                    if (datalist!=null&&datalist.size()>0) {
                        for (int i = 0; i <datalist.size() ; i++) {
                            // Every item starts as an upgrade entry with type 3, so nothing is
                            // selected after a load or a refresh.
                            datalist.get(i).setFlag(2);//是否是课程升级
                            datalist.get(i).setSelect_btn_type(3);//单独图标样式
                        }
                    }
                    if (datalist.size() > 0) {
                        tv_nodata.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        // A new adapter is built for each reply, so the click listener is attached
                        // again each time.
                        adapter_KeChengShengJi = new Adapter_KeChengShengJi(this,datalist);
                        recyclerview.setAdapter(adapter_KeChengShengJi);
                        adapter_KeChengShengJi.setonitemclick(new Adapter_KeChengShengJi.ItemClick() {
                            @Override
                            public void Click(View view, int position) {
                                // Tapping an unselected item (3) makes it the only selected one
                                // (2) and resets all others. For example, types [2,3,3] become
                                // [3,3,2] after a tap on position 2. A full refresh is needed
                                // because another row also changed.
                                if(datalist.get(position).getSelect_btn_type()==3){
                                    for (int i = 0; i < datalist.size(); i++) {
                                        if (i==position) {
                                            datalist.get(i).setSelect_btn_type(2);
                                        }else {
                                            datalist.get(i).setSelect_btn_type(3);
                                        }
                                    }
                                    tv_content.setText("已选择"+datalist.get(position).getName());
                                    adapter_KeChengShengJi.notifyDataSetChanged();
                                }else if(datalist.get(position).getSelect_btn_type()==2){
                                    datalist.get(position).setSelect_btn_type(3);
                                    adapter_KeChengShengJi.notifyItemChanged(position);
                                    tv_content.setText("请选择课程");
                                }
                            }
                        });
                    }else {
                        tv_nodata.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts item positions by select_btn_type into four lists at indices 0 to 3. Values outside 0
     * to 3 are dropped, and a null or empty input gives four empty lists. For example, types
     * [3,2,3] give [[],[],[1],[0,2]].
     */
    public  ArrayList<ArrayList<Integer>> getCurrentSelectState(List<Entity_LookMore_NoType.DataBean> images) {
        ArrayList<ArrayList<Integer>> currentSelectState =  new ArrayList<ArrayList<Integer>>();

        ArrayList<Integer> s0 =  new ArrayList<Integer>();
        ArrayList<Integer> s1 =  new ArrayList<Integer>();
        ArrayList<Integer> s2 =  new ArrayList<Integer>();
        ArrayList<Integer> s3 =  new ArrayList<Integer>();

        if (images != null && images.size() > 0) {
            for (int i = 0, j = images.size(); i < j; i++) {
                if (images.get(i).getSelect_btn_type() == 0) {
                    s0.add(i);
                } else if (images.get(i).getSelect_btn_type() == 1) {
                    s1.add(i);
                } else if (images.get(i).getSelect_btn_type() == 2) {
                    s2.add(i);
                } else if (images.get(i).getSelect_btn_type() == 3) {
                    s3.add(i);
                }
            }
        }
        //0是没有状态的图标 1是一直选中 2是切换图标 3是切换图标
        currentSelectState.add(s0);
        currentSelectState.add(s1);
        currentSelectState.add(s2);
        currentSelectState.add(s3);
        return currentSelectState;
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        // Asks the HTTP helper to cancel its work for this activity before the base class tears
        // down.
        if (!Utils.isEmpty(""+httpUtils)) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

    /**
     * Holds the activity weakly. For each message while the activity is still reachable, it
     * dismisses the loading dialog and ends refresh and load-more before dispatching. Only code
     * 201 has a handler.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_Select_KeChengShengji> mWeakReference;

        public MyHandler(Activity_Select_KeChengShengji kaoshi_suiji) {
            mWeakReference = new WeakReference<>(kaoshi_suiji);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_Select_KeChengShengji kaoshi_suiji = mWeakReference.get();

            if (!Utils.isEmpty(""+kaoshi_suiji)) {
                Dialog_Factory.dialogDismiss(Activity_Select_KeChengShengji.this, dialog);
                sw_ly.finishRefresh();
                sw_ly.finishLoadMore();
                switch (msg.what) {
                    case 201:
                        get_kecheng(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
