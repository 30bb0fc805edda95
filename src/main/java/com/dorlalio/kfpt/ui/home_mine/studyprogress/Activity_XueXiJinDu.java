/*
 * Lists the user's learning records with keyword search and paging by 10, and opens the matching
 * course screen when a row is tapped. list_http posts the keyword, current page and type 4 to
 * User/learnCenter through MyHttpUtils. MyHandler closes the dialog, ends refresh and load-more,
 * and passes message 201 text to get_http. page is the shared cursor: refresh, search and clearing
 * the search box reset it to 1. get_http rebuilds the adapter on page 1, appends each reply and
 * then increments page, so load-more asks for the next page. The HTTP helper is cancelled in
 * onDestroy.
 */
package com.dorlalio.kfpt.ui.home_mine.studyprogress;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_XueXiJinDu;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_XueXiJinDu;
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

public class Activity_XueXiJinDu extends BaseActivity {
    private MyHandler mMyHandler;
    private Dialog dialog;
    private ImageView imgBack;
    private TextView titleName;
    private ListView listview;
    /**
     * Backs the adapter: page 1 clears it and later pages append to it, so rows from the same
     * query accumulate across loads.
     */
    private List<Entity_XueXiJinDu.DataBean.LearnBean> datalist = new ArrayList<>();
    /**
     * Holds only the rows of the latest reply until they are appended to datalist.
     */
    private List<Entity_XueXiJinDu.DataBean.LearnBean> listtemp = new ArrayList<>();
    private SmartRefreshLayout sm_ly;
    /**
     * Next page to request; it starts at 1 and advances only after a successful reply.
     */
    private int page = 1;
    private TextView tv_nodata,tv_sousuo;
    private EditText ed_content;
    private MyHttpUtils httpUtils = null;
    private Adapter_XueXiJinDu adapter_banJiXueXi;
    private String title = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_xuexijindu, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        listview = findViewById(R.id.listview);
        sm_ly = findViewById(R.id.sm_ly);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_sousuo = findViewById(R.id.tv_sousuo);
        ed_content = findViewById(R.id.ed_content);
        // The handler and HTTP helper are created here; list_http needs httpUtils to be set before
        // it runs.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        sm_ly.setOnRefreshListener(refreshLayout -> {
                    page = 1;
                    list_http();
                }
        );
        // Load-more sends the current page without resetting it, relying on get_http having
        // already advanced page.
        sm_ly.setOnLoadMoreListener(refreshLayout ->
                list_http()
        );
        tv_sousuo.setOnClickListener(view -> {
            if (!Utils.isNotFastClick()) {
                return;
            }
            // An empty box only shows a toast. Otherwise a new loading dialog is shown, paging
            // resets to 1, and the box text goes out as the keyword.
            if (Utils.isEmpty(ed_content.getText().toString())) {
                    Utils.showtoast(Activity_XueXiJinDu.this, "请输入课程名称");
            } else {
                //搜索
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                page = 1;
                list_http();
            }
        });
        listview.setOnItemClickListener((parent, view, position, id) -> {
            if (!Utils.isNotFastClick()) {
                return;
            }
            // A course_status of "0" blocks navigation with a toast. Otherwise type "2" and type
            // "3" open two different special screens by relate_id, and any other type opens the
            // course screen with its type passed along.
            if (datalist.get(position).getCourse_status().equals("0")) {
                Toast.makeText(Activity_XueXiJinDu.this, "该课程已下架", Toast.LENGTH_SHORT).show();
            } else {
                if (datalist.get(position).getType().equals("2")) {
                    new JumpManager().toSpecial(context,datalist.get(position).getRelate_id());
                } else if(datalist.get(position).getType().equals("3")){
                    new JumpManager().toBigSpecial(context,datalist.get(position).getRelate_id());
                }else{
                    new JumpManager().toCourse(context, datalist.get(position).getRelate_id(), datalist.get(position).getType());
                }
            }
        });
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // When the box becomes empty, the unfiltered list is reloaded from page 1; typing
               // text does not trigger a request until search is tapped.
               if(Utils.isEmpty(s+"")){
                   page = 1;
                   list_http();
               }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        title = intent.getStringExtra("title");
        // Falls back to a fixed title when the title extra is empty.
        if(Utils.isEmpty(title+"")){
            titleName.setText("我的课程");
        }else{
            titleName.setText(title);
        }
        // Only the first load and a search show the loading dialog; refresh, load-more and
        // clearing the box do not create one.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        list_http();
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_XueXiJinDu> mWeakReference;

        public MyHandler(Activity_XueXiJinDu activity) {
            mWeakReference = new WeakReference<Activity_XueXiJinDu>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_XueXiJinDu activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                return;
            }
            // Any reply ends the dialog and both the refresh and load-more animations before the
            // body is inspected.
            Dialog_Factory.dialogDismiss(Activity_XueXiJinDu.this, dialog);
            sm_ly.finishLoadMore();
            sm_ly.finishRefresh();
            if (msg.what == 201) {//数据请求一次，执行一次
                get_http(msg.obj.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }

    }


    private void list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("keyword", ed_content.getText().toString());//搜索key
            map.put("page", page + "");//页码
            // This page size of 10 must match the threshold in get_http that decides whether more
            // pages exist.
            map.put("limit", 10 + "");//页条数
            map.put("type", 4 + "");
            // Integer-divided by 1000 before sending. A parse failure falls into the empty catch,
            // and no request is made.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("User/learnCenter", map);
        } catch (Exception e) {
        }
    }

    private void get_http(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_XueXiJinDu entity_tishi = new Gson().fromJson(json, new TypeToken<Entity_XueXiJinDu>() {
                }.getType());
                // On page 1 the list is cleared and a new adapter is attached before appending, so
                // a search or refresh replaces the earlier rows rather than extending them.
                if (page == 1) {
                    datalist.clear();
                    adapter_banJiXueXi = new Adapter_XueXiJinDu(Activity_XueXiJinDu.this, datalist);
                    listview.setAdapter(adapter_banJiXueXi);
                }
                listtemp = entity_tishi.getData().getLearn();
                // Fewer than 10 rows means the last page has been reached, so load-more is turned
                // off. A full page of exactly 10 keeps it on, and the next request may then come
                // back empty.
                if (listtemp.size() < 10) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                // The empty view appears only when the first page is empty; an empty later page
                // keeps the existing rows visible.
                if (listtemp.size() == 0 && page == 1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
                datalist.addAll(listtemp);
                adapter_banJiXueXi.notifyDataSetChanged();
                // Advanced after every successful reply: once page 1 loads, the next load-more
                // requests page 2.
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Pending requests tied to this activity are cancelled before the base class teardown.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

}
