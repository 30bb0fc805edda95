/*
 * Shows a paged list of live courses that the user narrows with three dropdowns: first-level
 * categories, second-level channels and a sort order. initData sends the category and course
 * requests through MyHttpUtils, whose replies arrive on MyHandler and are sent by msg.what to the
 * parsers that fill the dropdowns or the list. The shared fields cid, field and page make up every
 * course request; the dropdowns, pull-to-refresh and the "change" broadcast set them and then call
 * gkecheng_listhttp. Each successful list reply advances page, so load-more just repeats the same
 * request.
 */
package com.dorlalio.kfpt.onlineschool.ui.xiaoqizhibo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ZhiBo;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_ZhiBo_FenLei;
import com.dorlalio.kfpt.entity.Entity_ZhiBokeCheng_List;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.MyRSAUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.DropBean;
import com.dorlalio.kfpt.widgets.DropdownButton_Hide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_XiaoQiFenLei extends BaseActivity {
    View footer;
    View footer2;
    LinearLayout footerParent2;
    private ListView listview;
    private Intent intent;
    private ImageView imgBack;
    private TextView titleName;
    private SmartRefreshLayout sm_ly;
    private LinearLayout ly_father;
    private DropdownButton_Hide type4, type5, type6;
    private TextView tv_nodata;
    private String shua_flag = "0";
    private String id = "";
    private String click_type = "0";
    private String pid_name = "";
    private Gson gson = new Gson();
    private String if_chose_freeall = "0";
    /**
     * The adapter holds this exact list instance, so it is only cleared and appended to, never
     * reassigned; replacing it would leave the adapter showing stale rows.
     */
    private List<Entity_ZhiBokeCheng_List.DataBean.ListsBean> datalist = new ArrayList<>();
    private List<Entity_ZhiBokeCheng_List.DataBean.ListsBean> datalisttemp = new ArrayList<>();
    private List<DropBean> tyep4list = new ArrayList<>();
    private List<DropBean> tyep5list = new ArrayList<>();
    private List<DropBean> tyep6list = new ArrayList<>();
    /**
     * cid is one filter shared by the first- and second-level dropdowns, so whichever was chosen
     * last decides the request; it starts as the "pid" extra. field is the sort key sent as
     * "field".
     */
    private String cid = "", pid = "", field = "";
    /**
     * Next page to request, starting at 1. It is reset to 1 before any fresh query and incremented
     * only after a successful list reply.
     */
    private int page = 1;
    /**
     * Raw category entries; each sits one position behind its dropdown list, because index 0 there
     * is the "all" header.
     */
    private List<Entity_ZhiBo_FenLei.DataBean> fenleilist_01 = new ArrayList<>();
    private List<Entity_ZhiBo_FenLei.DataBean> fenleilist_02 = new ArrayList<>();
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;
    private Adapter_ZhiBo adapter_zhiBo;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_xiaoqifenlei, null);
    }

    @Override
    protected void findViewById() {
        listview = (ListView) findViewById(R.id.listview);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        ly_father = (LinearLayout) findViewById(R.id.ly_father);
        type4 = (DropdownButton_Hide) findViewById(R.id.type4);
        type5 = (DropdownButton_Hide) findViewById(R.id.type5);
        type6 = (DropdownButton_Hide) findViewById(R.id.type6);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        type4.setEnabled(false);
        type5.setEnabled(false);
        type6.setEnabled(false);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        // The extras are read here, so a caller must pass "if_chose_freeall"; without it the
        // equals call below throws.
        intent = getIntent();
        if_chose_freeall = intent.getStringExtra("if_chose_freeall");
        cid = intent.getStringExtra("pid");
        pid_name = intent.getStringExtra("pid_name");
        if (if_chose_freeall.equals("1")) {
            field = "free";
        } else {
            field = "sort";
        }
        // Selections made before the categories have loaded are ignored, because the dropdown list
        // is still empty.
        type4.setOnDropItemSelectListener(index -> {
            if (tyep4list.size() == 0) {
                return;
            }
            // Index 0 is the "全部专业" header, which clears the filter; other indices map to
            // fenleilist_01 shifted by one, e.g. index 3 picks fenleilist_01.get(2).
            if (index == 0) {
                cid = "";
            } else {
                cid = fenleilist_01.get(index - 1).getId();
            }
            // Every filter change restarts at page 1, so get_kecheng_list clears the old rows
            // instead of appending to them.
            page = 1;
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            gkecheng_listhttp();
        });
        type5.setOnDropItemSelectListener(index -> {
            if (tyep5list.size() == 0) {
                return;
            }
            // Same header offset as type4, but over the second-level list; the chosen id
            // overwrites any first-level cid.
            if (index == 0) {
                cid = "";
            } else {
                cid = fenleilist_02.get(index - 1).getId();
            }
            page = 1;
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            gkecheng_listhttp();
        });
        type6.setOnDropItemSelectListener(index -> {
            if (tyep6list.size() == 0) {
                return;
            }
            // The label is matched to the server's sort keys: 最新 is new, 免费 is free, 最热 is hot and
            // 综合 is sort. An unmatched label keeps the previous field.
            if (tyep6list.get(index).getName().equals("最新")) {
                field = "new";
            }
            if (tyep6list.get(index).getName().equals("免费")) {
                field = "free";
            }
            if (tyep6list.get(index).getName().equals("最热")) {
                field = "hot";
            }
            if (tyep6list.get(index).getName().equals("综合")) {
                field = "sort";
            }
            page = 1;
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            gkecheng_listhttp();
        });
        //ListView的点击事件
        listview.setOnItemClickListener((parent, view, position, id) -> {
            // Only rows whose bc_pay, as text, is non-empty by Utils.isEmpty open the course page.
            if (!Utils.isEmpty("" + datalist.get(position).getBc_pay())) {
                new JumpManager().toCourse(context, datalist.get(position).getId(), "1");
            }
        });
        // Pull-to-refresh reloads the channel dropdown as well as the first page. Load-more sends
        // the same query, with page already advanced by the last reply.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            page = 1;
            get_tab_02();
            gkecheng_listhttp();
        });
        sm_ly.setOnLoadMoreListener(refreshLayout -> gkecheng_listhttp());
    }

    @Override
    protected void initData() {
        titleName.setText("小七直播");
        // The handler and MyHttpUtils must exist before any of the requests below, since
        // MyHttpUtils is given mMyHandler to report back to.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        // get_yiji requests the channels again after a successful first-level reply, so at startup
        // they are fetched a second time.
        get_tab_01();
        get_tab_02();
        set_sanji_03();
        gkecheng_listhttp();
        // get_kecheng_list notifies this adapter, so it has to be attached before a course reply
        // is handled.
        adapter_zhiBo = new Adapter_ZhiBo(this, datalist);
        listview.setAdapter(adapter_zhiBo);
        IntentFilter filter = new IntentFilter();
        // Any "change" broadcast reloads the first page of the current query; the receiver is
        // unregistered in onDestroy.
        filter.addAction("change");
        registerReceiver(receiver_denglu, filter);
    }

    private BroadcastReceiver receiver_denglu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            gkecheng_listhttp();
        }
    };

    //课程一级分类
    private void get_tab_01() {
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            // The stamp parsed from Utils.dateToStamp is divided by 1000 before being sent. Any
            // parse or encryption failure lands in the empty catch, so no request goes out and
            // nothing reports it.
            Long time_01 = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", time_01 + "");
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));
            httpUtils.httpUtils_3("live/getCourseClass", map);
        } catch (Exception e) {

        }
    }

    private void get_yiji(String json_jieshou) {
        try {
            JSONObject object = new JSONObject(json_jieshou);
            // Only errcode "0" is processed; any other code leaves the first-level dropdown
            // disabled and unchanged.
            String erro_code = object.getString("errcode");
            if (erro_code.equals("0") || erro_code == "0") {
                Gson gson = new Gson();
                Entity_ZhiBo_FenLei entity = gson.fromJson(json_jieshou, new TypeToken<Entity_ZhiBo_FenLei>() {
                }.getType());
                fenleilist_01 = entity.getData();
                type4.setEnabled(true);
                // The list is rebuilt with the "全部专业" header first, which keeps it one position
                // ahead of fenleilist_01.
                tyep4list.clear();
                tyep4list.add(new DropBean("全部专业"));
                for (int i = 0; i < entity.getData().size(); i++) {
                    tyep4list.add(new DropBean(entity.getData().get(i).getName()));
                }
                type4.setData(tyep4list);
                // A successful first-level load triggers a fresh second-level load.
                get_tab_02();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //课程二级分类
    private void get_tab_02() {
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            Long time_01 = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", time_01 + "");
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));
            httpUtils.httpUtils_2("Mid/category", map);
        } catch (Exception e) {

        }
    }

    private void get_erji(String json_jieshou) {
        try {
            JSONObject object = new JSONObject(json_jieshou);
            String erro_code = object.getString("errcode");
            if (erro_code.equals("0") || erro_code == "0") {
                Gson gson = new Gson();
                Entity_ZhiBo_FenLei entity = gson.fromJson(json_jieshou, new TypeToken<Entity_ZhiBo_FenLei>() {
                }.getType());
                type5.setEnabled(true);
                fenleilist_02 = entity.getData();
                // Must be read before the clear below; it is true only until the first channel
                // list has been shown.
                boolean first_load = tyep5list.isEmpty();
                tyep5list.clear();
                tyep5list.add(new DropBean("全部频道"));
                for (int i = 0; i < entity.getData().size(); i++) {
                    tyep5list.add(new DropBean(entity.getData().get(i).getTitle()));
                }
                type5.setData(tyep5list);
                // When if_chose_freeall is "0", the channel whose title equals pid_name is
                // preselected on the first load, and on later loads the channel whose id equals
                // cid. With no match it stays at 0 ("全部频道"), and with duplicates the last match wins.
                if (!Utils.isEmpty(0 + "") && !Utils.isEmpty("" + if_chose_freeall)) {
                    if (if_chose_freeall.equals("0")) {
                        int position_01 = 0;
                        for (int n = 0; n < tyep5list.size(); n++) {
                            if (first_load && tyep5list.get(n).getName().equals(pid_name)) {
                                position_01 = n;
                            } else if (!first_load && n > 0 && ("" + cid).equals("" + fenleilist_02.get(n - 1).getId())) {
                                position_01 = n;
                            }
                        }
                        type5.setposiotion(tyep5list, position_01);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void set_sanji_03() {
        // Options are added without clearing, so this must run only once, as initData does; a
        // second call would duplicate all four.
        tyep6list.add(new DropBean("综合"));
        tyep6list.add(new DropBean("最新"));
        tyep6list.add(new DropBean("免费"));
        tyep6list.add(new DropBean("最热"));
        type6.setData(tyep6list);
        type6.setEnabled(true);
        // When the extra is "1", 免费 at index 2 is preselected and field is forced to "free",
        // matching what setListener chose.
        if (!Utils.isEmpty("" + if_chose_freeall)) {
            if (if_chose_freeall.equals("1")) {
                int position_01 = 0;
                for (int n = 0; n < tyep6list.size(); n++) {
                    if (tyep6list.get(n).getName().equals("免费")) {
                        position_01 = n;
                    }
                }
                type6.setposiotion(tyep6list, position_01);
                field = "free";
            }
        }
    }

    //获取课程列表
    private void gkecheng_listhttp() {
        try {
            HttpParams params = new HttpParams();
            Map<String, String> map = new HashMap<>();
            // An empty cid asks for all categories. limit 20 is the page size that
            // get_kecheng_list compares against to detect the last page.
            map.put("cid", cid);
            map.put("field", field);
            map.put("page", page + "");
            map.put("limit", 20 + "");
            Long time_01 = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", time_01 + "");
            params.put("marvel", Base64.encodeToString(MyRSAUtil.encrypt(gson.toJson(map).getBytes()), Base64.DEFAULT));
            httpUtils.httpUtils_5("Mid/courseList", map);
        } catch (Exception e) {

        }
    }

    private void get_kecheng_list(String json_jieshou) {
        try {
            JSONObject object = new JSONObject(json_jieshou);
            String erro_code = object.getString("errcode");
            if (erro_code.equals("0") || erro_code == "0") {
                Gson gson = new Gson();
                Entity_ZhiBokeCheng_List entity = gson.fromJson(json_jieshou, new TypeToken<Entity_ZhiBokeCheng_List>() {
                }.getType());
                // A reply for page 1 replaces the rows; replies for later pages are appended.
                datalisttemp = entity.getData().getLists();
                if (page == 1) {
                    datalist.clear();
                }
                // The empty-state text shows only when the first page comes back empty; an empty
                // later page just hides it.
                if (page == 1 && datalisttemp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // Fewer than 20 rows marks the last page. With 45 courses, pages 1 and 2 return 20
                // each and page 3 returns 5, so load-more is turned off and page becomes 4.
                if (datalisttemp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                datalist.addAll(datalisttemp);
                adapter_zhiBo.notifyDataSetChanged();
                // Incremented only on success, so a failed or non-zero reply leaves page unchanged
                // and the next load-more asks for the same page again.
                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Built with no Looper argument, so it dispatches on the looper of the thread that ran
     * initData, and holds the activity only weakly.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_XiaoQiFenLei> mWeakReference;

        public MyHandler(Activity_XiaoQiFenLei main) {
            this.mWeakReference = new WeakReference<Activity_XiaoQiFenLei>(main);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isEmpty("" + mWeakReference.get())) {
            } else {
                // Both indicators are stopped on every reply, whichever one started the request.
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                // 202: 二级分类, 203: 一级分类, 205: 课程列表
                switch (msg.what) {
                    case 202:
                        get_erji(msg.obj.toString());
                        break;
                    case 203:
                        get_yiji(msg.obj.toString());
                        break;
                    case 205:
                        // Only the course-list reply closes the loading dialog, so a dialog opened
                        // by a filter change stays up until the list answers.
                        Dialog_Factory.dialogDismiss(Activity_XiaoQiFenLei.this, dialog);
                        get_kecheng_list(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty("" + httpUtils)) {
            // Cancels httpUtils work tied to this activity, so replies are not processed against a
            // destroyed screen.
            httpUtils.cancel(this);
        }
        try {
            // The catch covers a receiver that was never registered, for example when initData did
            // not run.
            unregisterReceiver(receiver_denglu);
        } catch (IllegalArgumentException e) {
        }
    }
}
