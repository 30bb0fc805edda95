/*
 * Lists the tests for the id this screen was started with, fetched 20 at a time from
 * home/getVipTestList into a RecyclerView. http_datalist sends the request for the current page,
 * and MyHandler passes what 201 to get_datalist, which appends items, toggles load-more and
 * advances page. Pull-to-refresh, tapping the empty-state text and an OK result from a launched
 * screen all reset page to 1 and fetch again. An item's button opens Activity_DaTiKa_Result when
 * is_analysis is "1", otherwise Activity_DaTiKa_DaTi with dati true.
 */
package com.dorlalio.kfpt.questionbank.ui.datika;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_DaTiKa_ShiJuan;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa_Modlue;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_TiKu_DaTiKa extends BaseActivity {
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tiku_datika, null);
    }

    private Activity_TiKu_DaTiKa.MyHandler mMyHandler;
    private MyHttpUtils_TiKu httpUtils = null;
    private TextView titleName;
    private TextView tv_nodata;
    private ImageView imgBack,imgTitleRight;
    private SmartRefreshLayout sm_ly;
    private RecyclerView recyclerview;
    /**
     * datalist is what the adapter shows and changes only in get_datalist; datalist_temp is
     * replaced by each reply's items before they are appended.
     */
    private List<Entity_DaTiKa_Modlue.DataBean.ListsBean> datalist = new ArrayList<>();
    private List<Entity_DaTiKa_Modlue.DataBean.ListsBean> datalist_temp = new ArrayList<>();
    Adapter_DaTiKa_ShiJuan adapter;

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener((v)->{
                    finish();
                }
              );
        // Refresh restarts at page 1, so get_datalist clears datalist before adding the first
        // page.
        sm_ly.setOnRefreshListener((refreshLayout)->{
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            page = 1;
            http_datalist();
        });
        // Load-more leaves page alone, so it fetches the page number left by the last successful
        // reply.
        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                http_datalist();
            }
        });
        // The empty-state text doubles as a retry from page 1.
        tv_nodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = Dialog_Factory.loadDialogBlack(Activity_TiKu_DaTiKa.this, "加载中..");
                page = 1;
                http_datalist();
            }
        });
    }

    private String id;

    /**
     * Page sent with the next request: it starts at 1, rises only after a successful reply, and is
     * reset to 1 by refresh, retry and onActivityResult.
     */
    private int page = 1;

    @Override
    protected void initData() {
        titleName.setText("答题卡");
        mMyHandler = new Activity_TiKu_DaTiKa.MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(this, mMyHandler);
        // Load-more stays off until a reply shows a full page of 20.
        sm_ly.setEnableLoadMore(false);
        intent = getIntent();
        id = intent.getStringExtra("id");
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        http_datalist();

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager1);
        recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(this, 10.0f)));
        recyclerview.setHasFixedSize(true);
        // The adapter is bound to datalist itself, so get_datalist edits that list in place and
        // then calls notifyDataSetChanged.
        adapter = new Adapter_DaTiKa_ShiJuan(this, datalist);
        recyclerview.setAdapter(adapter);
        adapter.setonitemclick(new Adapter_DaTiKa_ShiJuan.ItemClick() {
            @Override
            public void btnClick(View v, int position) {
                // is_analysis "1" opens the result screen with a plain startActivity. Any other
                // value opens the answering screen with request code 1, whose OK result
                // onActivityResult handles.
                if (datalist.get(position).getIs_analysis().equals("1")){
                    intent = new Intent(Activity_TiKu_DaTiKa.this,Activity_DaTiKa_Result.class);
                    intent.putExtra("test_id",datalist.get(position).getId());
                    intent.putExtra("test_name",datalist.get(position).getName());
                    startActivity(intent);
                }else {
                    intent = new Intent(Activity_TiKu_DaTiKa.this,Activity_DaTiKa_DaTi.class);
                    intent.putExtra("test_id",datalist.get(position).getId());
                    intent.putExtra("test_name",datalist.get(position).getName());
                    intent.putExtra("dati",true);
                    startActivityForResult(intent,1);
                }
            }

            @Override
            public void itemClick(View v, int position) {

            }
        });
    }

    /**
     * Sends page, a limit of 20 that must match the 20 checked in get_datalist, and a timestamp in
     * seconds (1234567 becomes 1234). An exception while building the map, such as an unparsable
     * time, is swallowed and httpUtils is not called.
     */
    private void http_datalist() {
        try {
            Map<String, String> mapData = new HashMap<>();
            mapData.put("id", id);
            mapData.put("page", page + "");
            mapData.put("limit", "20");
            mapData.put("id", id);
            mapData.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000)+"");
            httpUtils.httpUtils("home/getVipTestList", mapData);

        } catch (Exception e) {
        }


    }
    //获取试卷列表
    private void get_datalist(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Type listType = new TypeToken<Entity_DaTiKa_Modlue>() {
                }.getType();

                Entity_DaTiKa_Modlue entity_daTiKa_Modlue = gson.fromJson(string, listType);
                // Clearing only on page 1 lets later pages append to what is shown.
                if (page == 1) datalist.clear();

                datalist_temp = entity_daTiKa_Modlue.getData().getLists();

                // A short page means nothing is left. With 45 tests, pages 1 and 2 bring 20 each
                // and keep load-more on, and page 3 brings 5 and turns it off. With exactly 40,
                // one extra load returns 0 and turns it off.
                if (datalist_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                // The empty-state text appears only for an empty first page; an empty later page
                // keeps the list visible.
                if (datalist_temp.size() == 0 && page == 1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }

                datalist.addAll(datalist_temp);
                adapter.notifyDataSetChanged();
                // Page advances only here, so a reply with a non-zero errcode, which is otherwise
                // ignored, leaves the next load on the same page.
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads from page 1 only for request code 1 with RESULT_OK when the returned intent's op
        // extra equals "refersh"; an OK result is expected to carry that extra.
        if (requestCode == 1 && resultCode == RESULT_OK ){
            if (data.getStringExtra("op").equals("refersh")){
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                page = 1;
                http_datalist();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty(httpUtils + "")) httpUtils.cancel(this);
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_TiKu_DaTiKa> mWeakReference;

        public MyHandler(Activity_TiKu_DaTiKa activity) {
            mWeakReference = new WeakReference<Activity_TiKu_DaTiKa>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty(mWeakReference.get() + "")) return;
            Dialog_Factory.dialogDismiss(Activity_TiKu_DaTiKa.this, dialog);
            // Refresh and load-more are both finished for every message that passes the check,
            // before the switch picks out 201.
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            switch (msg.what) {
                case 201:
                    get_datalist(msg.obj.toString());
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
