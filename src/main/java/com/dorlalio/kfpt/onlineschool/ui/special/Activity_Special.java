/*
 * Lists special topics page by page, with a category filter and a sort filter. Requests go through
 * MyHttpUtils, which delivers responses to MyHandler as messages: what 201 carries the category
 * list and 202 a page of topics. Each filter change or pull-to-refresh resets page to 1, so the
 * next response replaces the list, while load-more appends the next page. Categories fill the
 * first dropdown only once, guarded by shua_flag.
 */
package com.dorlalio.kfpt.onlineschool.ui.special;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ZhuanTiKe;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_ZhuanTiList;
import com.dorlalio.kfpt.entity.Entity_ZhuantiType;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.DropBean;
import com.dorlalio.kfpt.widgets.DropdownButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题页
 * */
public class Activity_Special extends BaseActivity {
    private SmartRefreshLayout sm_ly;
    private ListView listview;
    /**
     * The adapter holds this list by reference; parsing clears it only for page 1 and otherwise
     * appends to it.
     */
    private List<Entity_ZhuanTiList.DataBean.ListsBean> datalist = new ArrayList<>();
    private List<Entity_ZhuanTiList.DataBean.ListsBean> listtemp = new ArrayList<>();
    private Adapter_ZhuanTiKe adapter_zhuanTiClass;

    /**
     * An empty cid means all categories, and field is sent empty until a sort option is picked.
     */
    private String cid = "";
    private String field = "";
    /**
     * The number of the next page to request; it grows by one after each successful list parse.
     * Example: page 1 returns 10 items, page becomes 2 and load-more stays on.
     */
    private int page = 1;
    /**
     * Stays "0" until the first category response is parsed and then becomes "1", so later
     * category responses from pull-to-refresh do not rebuild the dropdowns.
     */
    private String shua_flag = "0";

    private Gson gson = new Gson();

    private ImageView imgBack;
    private TextView titleName;
    private TextView tv_nodata;
    private Dialog dialog;


    //标签类型的名称
    private DropdownButton type1, type2;
    /**
     * Entry 0 is the all-topics label and entry n is category n-1 of fenlei01_list, which is how
     * the select listener maps positions to ids.
     */
    private List<DropBean> tyep1list = new ArrayList<>();
    private List<Entity_ZhuantiType.DataBean> fenlei01_list = new ArrayList<>();
    private List<DropBean> tyep2list = new ArrayList<>();

    //handler主要接受子线程发送的数据, 并用此数据配合主线程更新UI.
    private Activity_Special.MyHandler mMyHandler;
    /**
     * Created in setListener together with the handler it posts results to; every request method
     * uses it.
     */
    private MyHttpUtils httpHelper = null;


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_zhuanticlass, null);
    }

    @Override
    protected void findViewById() {
        listview = (ListView) findViewById(R.id.listview);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sw_ly);

        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        tv_nodata = findViewById(R.id.tv_nodata);

        type1 = findViewById(R.id.type1);
        type2 = findViewById(R.id.type2);


    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        //获取主线程的handler对象.
        mMyHandler = new Activity_Special.MyHandler(this);
        //在主线程里面创建HttpUtil对象. 执行网络请求.
        httpHelper = new MyHttpUtils(this, mMyHandler);

        //上拉加载
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            // Loads the page number held in page, which the last successful parse has already
            // advanced.
            zhuantilist_http();
        });

        // 下拉刷新
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1 and asks for categories again, although get_type01
            // ignores them after the first load.
            page = 1;
            gettype_01_http();
            zhuantilist_http();
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Utils.isNotFastClick filters rapid repeat taps, and the tapped row's id is
                // passed to JumpManager.toSpecial.
                if (Utils.isNotFastClick()) {
                    new JumpManager().toSpecial(context, datalist.get(position).getId());
                }
            }
        });

        //分类标签
        type1.setOnDropItemSelectListener((position) -> {
            // Ignores selections made before the categories have loaded.
            if (tyep1list.size() == 0) {
                return;
            }
            page = 1;
            if (position == 0) {
                cid = "";
            } else {
                // Shifts by one for the leading all-topics entry, e.g. position 2 picks
                // fenlei01_list index 1.
                cid = fenlei01_list.get(position - 1).getId();
            }
            //加载框
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            zhuantilist_http();
        });

        //排序标签
        type2.setOnDropItemSelectListener((position) -> {

            if (tyep2list.size() == 0) {
                return;
            }
            page = 1;
            // Maps the label to the server's field value, e.g. 最新 becomes new; a label that
            // matches none leaves field unchanged.
            if (tyep2list.get(position).getName().equals("综合")) {
                field = "sort";//综合
            }

            if (tyep2list.get(position).getName().equals("最新")) {
                field = "new";
            }

            if (tyep2list.get(position).getName().equals("免费")) {
                field = "free";
            }

            if (tyep2list.get(position).getName().equals("最热")) {
                field = "hot";
            }

            //加载框
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");

            zhuantilist_http();

        });


    }


    @Override
    protected void initData() {

        titleName.setText("全部专题");
        //加载框
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");

        //------------------数据------------------
        //获取分类标签
        gettype_01_http();
        // Requests the first page with empty cid and field. The adapter is attached right after,
        // and the response only arrives later through the handler.
        zhuantilist_http();//取数据
        //适配器
        adapter_zhuanTiClass = new Adapter_ZhuanTiKe(this, datalist);
        listview.setAdapter(adapter_zhuanTiClass);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }


    //获取分类标签
    private void gettype_01_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            // The timestamp is the current time converted by Utils.dateToStamp, parsed as a long
            // and divided by 1000; any exception here skips the request.
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpHelper.httpUtils("live/getSpecClass", params);
        } catch (Exception e) {

        }

    }

    //解析专题分类
    private void get_type01(String data) {

        try {
            JSONObject j = new JSONObject(data);
            String errcode = j.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_ZhuantiType items = new Gson().fromJson(data, new TypeToken<Entity_ZhuantiType>() {
                }.getType());
                if (shua_flag.equals("0")) {
                    tyep1list.clear();

                    // Kept so a dropdown position can be turned back into a category id.
                    fenlei01_list = items.getData();

                    //组装标签数据

                    tyep1list.add(new DropBean("全部专题"));

                    for (int i = 0; i < items.getData().size(); i++) {
                        tyep1list.add(new DropBean(items.getData().get(i).getName()));
                    }

                    //数据
                    type1.setData(tyep1list);
                    // The sort dropdown is filled together with the first category load.
                    setType02();

                    shua_flag = "1";

                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //组装二级标签数据
    private void setType02() {
        tyep2list.clear();
        tyep2list.add(new DropBean("综合"));
        tyep2list.add(new DropBean("最新"));
        tyep2list.add(new DropBean("免费"));
        tyep2list.add(new DropBean("最热"));
        type2.setData(tyep2list);
    }



    //------------获取专题列表------------
    private void zhuantilist_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("cid", cid);//	一级分类id
            params.put("field", field);//	sort：综合，new：最新，free：免费，hot：最热
            params.put("page", "" + page);//	页码
            // This page size is the same 10 that get_zhuantilist uses to detect the last page.
            params.put("limit", "10");//	每页条数
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpHelper.httpUtils_2("LiveSpec/specList", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解析专题列表
    private void get_zhuantilist(String data) {
        try {
            JSONObject j = new JSONObject(data);
            String errcode = j.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {

                Entity_ZhuanTiList items = new Gson().fromJson(data, new TypeToken<Entity_ZhuanTiList>() {
                }.getType());

                // Replaced on each response, so it holds only the newest page.
                listtemp = items.getData().getLists();

                //第一次获取数据，将datalist清除
                if (page == 1) {
                    // Page 1 replaces the list, so a filter change or refresh starts from an empty
                    // list.
                    datalist.clear();
                }

                // A page shorter than 10 is treated as the last one, so load-more is turned off;
                // e.g. 7 items disables it, and 10 keeps it on.
                if (listtemp.size() < 10) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }

                // The empty message appears only when the first page is empty; an empty later page
                // keeps the existing rows visible.
                if (page == 1 && listtemp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }

                datalist.addAll(listtemp);
                adapter_zhuanTiClass.notifyDataSetChanged();

                page++;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels requests tied to this activity before it is destroyed.
        if (!Utils.isEmpty("" + httpHelper)) {
            httpHelper.cancel(Activity_Special.this);
        }
        super.onDestroy();
    }


    private class MyHandler extends Handler {
        //处理UI事件
        private WeakReference<Activity_Special> mWeakReference;

        //定义一个构造方法
        public MyHandler(Activity_Special activity) {
            // Holds the activity weakly so a pending message does not keep it alive.
            mWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            if (Utils.isEmpty("" + mWeakReference.get())) {
                return;
            }

            // Every message, whichever request it answers, dismisses the loading dialog and ends
            // both the refresh and load-more animations before parsing.
            Dialog_Factory.dialogDismiss(Activity_Special.this, dialog);
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();

            //根据what判断消息
            switch (msg.what) {
                // 201 carries the category response and 202 the topic list, both as response text
                // in msg.obj.
                case 201:
                    get_type01(msg.obj.toString());

                    break;
                case 202:
                    get_zhuantilist(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }


}
