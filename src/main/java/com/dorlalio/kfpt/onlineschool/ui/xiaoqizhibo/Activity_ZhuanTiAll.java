/*
 * Shows a filterable, paged list of topics ("专题") with a category dropdown and a sort dropdown.
 * initData shows a loading dialog and sends two requests, one for categories and one for the first
 * page of topics. MyHandler receives every response: it hides the dialog, stops the refresh and
 * load-more indicators, and routes the JSON by message code to get_type01 or get_zhuantilist.
 * Those two methods fill the dropdowns and the shared datalist. The cid, field and page fields
 * carry the current filter and paging state between dropdown listeners, refresh, load-more and the
 * parser.
 */
package com.dorlalio.kfpt.onlineschool.ui.xiaoqizhibo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ZhuanTiKe;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_ZhuanTiList;
import com.dorlalio.kfpt.entity.Entity_ZhuantiType;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.MyRSAUtil;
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

public class Activity_ZhuanTiAll extends BaseActivity {
    /**
     * Created in setListener along with httpUtils, so every request method depends on setListener
     * having run first.
     */
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    private ListView listview;
    private SmartRefreshLayout sm_ly;
    private ImageView imgBack;
    private TextView titleName, tv_nodata;
    private Dialog dialog;

    private Adapter_ZhuanTiKe adapter_zhuanTiClass;
    /**
     * Backing list of the adapter made in initData. It is only cleared and appended in place, so
     * that adapter stays bound to it.
     */
    private List<Entity_ZhuanTiList.DataBean.ListsBean> datalist = new ArrayList<>();
    /**
     * Holds the topics from the most recent page response before they are appended to datalist.
     */
    private List<Entity_ZhuanTiList.DataBean.ListsBean> listtemp = new ArrayList<>();
    /**
     * Category id and sort key sent with each list request. Empty strings are sent until the user
     * picks something, and cid returns to "" when the first category entry is chosen.
     */
    private String cid = "", field = "";
    /**
     * Next page to request. get_zhuantilist increments it after each successful response, and
     * every filter change or refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Stays "0" until the first successful category response fills the dropdowns. After that,
     * later category responses (for example from pull-to-refresh) are parsed but ignored.
     */
    private String shua_flag = "0";
    private Gson gson = new Gson();
    private Intent intent;
    private DropdownButton type1, type2;

    private List<DropBean> tyep1list = new ArrayList<>();
    /**
     * Parallel to tyep1list shifted by one, because tyep1list has an extra leading entry.
     */
    private List<Entity_ZhuantiType.DataBean> fenlei01_list = new ArrayList<>();
    private List<DropBean> tyep2list = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_zhuanticlass, null);
    }

    @Override
    protected void findViewById() {
        listview = (ListView) findViewById(R.id.listview);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sw_ly);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        type1 = (DropdownButton) findViewById(R.id.type1);
        type2 = (DropdownButton) findViewById(R.id.type2);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // Load-more asks for the current page without resetting it, so the response is appended to
        // what is already shown.
        sm_ly.setOnLoadMoreListener(layout -> zhuantilist_http());
        sm_ly.setOnRefreshListener(refreshLayout -> {
            // Resetting page to 1 makes get_zhuantilist clear datalist before adding the fresh
            // first page.
            page = 1;
            gettype_01_http();
            zhuantilist_http();
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes datalist directly, since the adapter is built on
                // that same list.
                new JumpManager().toSpecial(context,datalist.get(position).getId());
            }
        });
        type1.setOnDropItemSelectListener((index) -> {
            // Ignores selections made before the category response has filled the dropdown.
            if (tyep1list.size() == 0) return;
            page = 1;
            // Index 0 is the "全部专题" entry added in get_type01, so other indexes are shifted down
            // by one. For example, index 2 picks fenlei01_list.get(1).
            if (index==0){
                cid="";
            }else {
                cid = fenlei01_list.get(index - 1).getId();
            }
            // Only shown here; MyHandler dismisses it when the next response message arrives.
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            zhuantilist_http();
        });
        type2.setOnDropItemSelectListener((index) -> {
            if (tyep2list.size() == 0) return;
            page = 1;
            // These labels must match the four set in setType02 exactly. A label that matches none
            // leaves field unchanged.
            if (tyep2list.get(index).getName().equals("综合")) {
                field = "sort";
            }
            if (tyep2list.get(index).getName().equals("最新")) {
                field = "new";
            }
            if (tyep2list.get(index).getName().equals("免费")) {
                field = "free";
            }
            if (tyep2list.get(index).getName().equals("最热")) {
                field = "hot";
            }
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            zhuantilist_http();
        });
    }

    @Override
    protected void initData() {
        titleName.setText("全部专题");
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        gettype_01_http();
        zhuantilist_http();
        // The adapter wraps datalist itself, so later in-place changes only need
        // notifyDataSetChanged.
        adapter_zhuanTiClass = new Adapter_ZhuanTiKe(this, datalist);
        listview.setAdapter(adapter_zhuanTiClass);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) this.finish();
    }
    private void gettype_01_http() {
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            // Seconds value: the stamp Utils builds from the current time is divided by 1000. An
            // exception here is swallowed, and then no request is sent.
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));
            httpUtils.httpUtils("Mid/category", map);
        } catch (Exception e) {
        }
    }

    private void get_type01(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String errcode = jsonObject.getString("errcode");
            // The body is deserialised only when errcode is "0". Any other code leaves the
            // dropdowns untouched.
            if (errcode.equals("0") || errcode == "0") {
                Entity_ZhuantiType articleBean = new Gson().fromJson(value, new TypeToken<Entity_ZhuantiType>() {
                }.getType());
                if (shua_flag.equals("0")) {
                    tyep1list.clear();
                    fenlei01_list = articleBean.getData();
                    // The leading "all" entry is why the type1 listener subtracts one from the
                    // index.
                    tyep1list.add(new DropBean("全部专题"));
                    for (int i = 0; i < articleBean.getData().size(); i++) {
                        tyep1list.add(new DropBean(articleBean.getData().get(i).getTitle()));
                    }
                    type1.setData(tyep1list);
                    // The sort dropdown is filled at the same moment, so both dropdowns become
                    // usable together after the first category response.
                    setType02();
                    shua_flag = "1";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed sort options. Their labels are the keys the type2 listener maps to field values
     * "sort", "new", "free" and "hot".
     */
    private void setType02() {
        tyep2list.clear();
        tyep2list.add(new DropBean("综合"));
        tyep2list.add(new DropBean("最新"));
        tyep2list.add(new DropBean("免费"));
        tyep2list.add(new DropBean("最热"));
        type2.setData(tyep2list);
    }

    /**
     * 专题分类列表
     */
    private void zhuantilist_http() {
        try {
            HttpParams httpParams = new HttpParams();
            Map<String, String> map = new HashMap<>();
            map.put("cid", cid);
            map.put("field", field);
            map.put("page", "" + page);
            // Page size 10; get_zhuantilist treats fewer than 10 results as the last page.
            map.put("limit", "10");
            map.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpParams.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));
            httpUtils.httpUtils_2("Mid/specList", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_zhuantilist(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {

                Entity_ZhuanTiList entity_class_list = new Gson().fromJson(value, new TypeToken<Entity_ZhuanTiList>() {
                }.getType());
                listtemp = entity_class_list.getData().getLists();
                // A first-page response replaces the list rather than appending.
                if (page == 1) datalist.clear();
                // With a limit of 10, a page of 10 keeps load-more on, while a page of 4 turns it
                // off. For example, page 1 returns 10, so load-more is on and page becomes 2; page
                // 2 returns 4, so load-more is off and page becomes 3.
                if (listtemp.size() < 10) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                // The empty-state text appears only when the first page is empty. An empty later
                // page keeps the earlier rows visible.
                if (page == 1 && listtemp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                datalist.addAll(listtemp);
                adapter_zhuanTiClass.notifyDataSetChanged();
                // The increment happens only after a successful parse, so a failed response
                // repeats the same page on the next load-more.
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (!Utils.isEmpty(httpUtils + "")) {
            // Cancels outstanding requests tagged with this activity before teardown.
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

    private class MyHandler extends Handler {

        private WeakReference<Activity_ZhuanTiAll> mWeakReference;

        public MyHandler(Activity_ZhuanTiAll activity) {
            mWeakReference = new WeakReference<Activity_ZhuanTiAll>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_ZhuanTiAll activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                return;
            }
            // Runs for every message, whatever its code, so the dialog and both indicators always
            // stop once any response arrives.
            Dialog_Factory.dialogDismiss(Activity_ZhuanTiAll.this, dialog);
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            // Code 201 is handled as the category response and 202 as the topic-list response;
            // other codes only stop the indicators.
            switch (msg.what) {
                case 201:
                    get_type01(msg.obj.toString());
                    break;
                case 202:
                    get_zhuantilist(msg.obj.toString());
                    break;
            }
        }
    }
}
