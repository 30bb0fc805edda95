/*
 * Shows a paged, filterable list of classes. On start it requests the category list and the first
 * page of classes, and fills a fixed sort dropdown. Every response comes back through MyHandler,
 * which sends it to the category or list parser by message code. The filters model and field and
 * the page counter are shared state. Each filter change or pull-to-refresh resets to page 1 before
 * requesting, while load-more reuses the current page, which only a successful list response
 * advances.
 */
package com.dorlalio.kfpt.onlineschool.ui.bigspecial;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_BanJi_List;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_BanJiList;
import com.dorlalio.kfpt.entity.Entity_BanJiType;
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
 *
 * 课程列表界面
 *
 */
public class Activity_BigSpecial extends BaseActivity {

    private RecyclerView rc_banji;
    private ImageView imgBack;
    private TextView titleName;
    private SmartRefreshLayout sm_ly;
    private DropdownButton type1, type3;
    private TextView tv_nodata;
    private Adapter_BanJi_List adapter_banJi_list;
    /**
     * Rows on screen; the same list object is handed to the adapter, so item-click positions index
     * straight into it.
     */
    private List<Entity_BanJiList.DataBean.ListsBean> datalist = new ArrayList<>();
    /**
     * Holds only the most recently parsed page before it is appended to datalist.
     */
    private List<Entity_BanJiList.DataBean.ListsBean> datalist_temp = new ArrayList<>();
    private LinearLayout ly_father, ly_banjitab;
    /**
     * One-based number of the next page to fetch; get_list increments it only after a response
     * with errcode "0".
     */
    private int page = 1;
    private Intent intent;
    private Gson gson = new Gson();
    /**
     * Categories exactly as the server sent them, without the "all" entry, so they sit one index
     * behind the dropdown entries.
     */
    private List<Entity_BanJiType.DataBean> firsttype_list = new ArrayList<>();
    private List<DropBean> tyep1list = new ArrayList<>();//一级
    private List<DropBean> tyep3list = new ArrayList<>();//三级

    /**
     * model is the chosen category id ("" means all) and field is the sort key ("" until a sort
     * option is picked); both go out with every list request.
     */
    private String model = "", field = "";
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;
    private int title_high, tab_high;

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity so no response is handled during teardown,
        // then closes the loading dialog if one was created.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
        if (!Utils.isEmpty("" + dialog)) {
            dialog.dismiss();
        }
        super.onDestroy();

    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_banji, null);
    }

    @Override
    protected void findViewById() {
        rc_banji = (RecyclerView) findViewById(R.id.rc_banji);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        type1 = (DropdownButton) findViewById(R.id.type1);
        type3 = (DropdownButton) findViewById(R.id.type3);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        ly_father = (LinearLayout) findViewById(R.id.ly_father);
        ly_banjitab = (LinearLayout) findViewById(R.id.ly_banjitab);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_banji.setLayoutManager(layoutManager);
        adapter_banJi_list = new Adapter_BanJi_List(this, datalist);
        rc_banji.setAdapter(adapter_banJi_list);

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        // Resetting first makes the request ask for page 1, whose response clears datalist before
        // filling it.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            restart_list();
            bajilist_http();
        });
        // Keeps the filters and asks for whatever page the counter currently holds.
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            bajilist_http();
        });
        ///一级
        type1.setOnDropItemSelectListener(position -> {
            //判断选择的是否是 全部
            if (position == 0) {
                // Entry 0 of the dropdown is the "all" placeholder, so an empty model drops the
                // category filter.
                model = "";
            } else {
                // Shifts by one past the placeholder; for example, dropdown position 2 picks
                // firsttype_list entry 1.
                model = firsttype_list.get(position - 1).getId();

            }
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
            restart_list();
            bajilist_http();
        });

        type3.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                if (tyep3list.size() == 0) {
                    return;
                }
                // Maps the label to the server's sort key; a label matching none of the four
                // leaves field unchanged.
                if (!Utils.isEmpty(tyep3list.get(position).getName() + "")) {
                    if (tyep3list.get(position).getName().equals("综合")) {
                        field = "sort";
                    }
                    if (tyep3list.get(position).getName().equals("最新")) {
                        field = "new";
                    }
                    if (tyep3list.get(position).getName().equals("免费")) {
                        field = "free";
                    }
                    if (tyep3list.get(position).getName().equals("最热")) {
                        field = "hot";
                    }
                }
                dialog = Dialog_Factory.loadDialogBlack(Activity_BigSpecial.this, "加载中");
                restart_list();
                bajilist_http();
            }
        });

        adapter_banJi_list.setOnItemClickLitener(new Adapter_BanJi_List.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //调整到详情
                if (Utils.isNotFastClick()) {
                    // Opens the detail screen for the id of the tapped row, read from the same
                    // list the adapter shows.
                    new JumpManager().toBigSpecial(context, datalist.get(position).getId());

                }
            }
        });

    }

    @Override
    public void onClick(View v) {


    }

    @Override
    protected void initData() {
        titleName.setText("全部班级");
        adapter_banJi_list.Update(datalist);
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // Stays disabled until categories arrive; restart_list also reads this flag to decide
        // whether to request them again.
        type1.setEnabled(false);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
        FirsTtype_http();
        set_sanji_03();
        // One loading dialog covers both requests; the first message to arrive dismisses it.
        bajilist_http();
    }

    private void FirsTtype_http() {
        try {
            Map<String, String> map = new HashMap<>();
            // Current time turned into a stamp and divided by 1000; if any step throws, the catch
            // swallows it and no request is sent.
            long l = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", l + "");
            httpUtils.httpUtils("Classroom/category", map);
        } catch (Exception e) {
        }

    }

    private void get_firsTtype(String s) {
        try {
            String errcode = new JSONObject(s).getString("errcode");
            // Only errcode "0" enables the dropdown; otherwise it stays disabled, so the next
            // refresh or filter change asks again.
            if (errcode.equals("0") || errcode == "0") {
                type1.setEnabled(true);
                Gson gson = new Gson();
                Entity_BanJiType entity = gson.fromJson(s, new TypeToken<Entity_BanJiType>() {
                }.getType());
                tyep1list.clear();
                firsttype_list = entity.getData();
                // Placeholder at index 0, followed by the category titles in server order, which
                // is what the position-1 lookup relies on.
                tyep1list.add(new DropBean("全部专业"));
                for (int i = 0; i < entity.getData().size(); i++) {
                    tyep1list.add(new DropBean(entity.getData().get(i).getTitle()));
                }
                type1.setData(tyep1list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void set_sanji_03() {
        tyep3list.add(new DropBean("综合"));
        tyep3list.add(new DropBean("最新"));
        tyep3list.add(new DropBean("免费"));
        tyep3list.add(new DropBean("最热"));
        // Fixed options whose labels are the ones the type3 listener compares against.
        type3.setData(tyep3list);
        type3.setEnabled(true);
    }

    /**
     * 班级列表
     */
    private void bajilist_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("model", model);
            map.put("field", field);
            map.put("page", page + "");
            // Page size of 20, the same threshold get_list uses to decide whether more pages
            // exist.
            map.put("limit", 20 + "");
            long l = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", l + "");
            httpUtils.httpUtils_4("Classroom/classlist", map);
        } catch (Exception e) {
        }

    }

    /**
     * Drops requests still in flight so an older page cannot land after the new first page,
     * asks again for the categories if they had not loaded yet, and goes back to page 1.
     */
    private void restart_list() {
        // Cancelling comes before the category retry so the fresh category request is not
        // cancelled along with stale ones.
        httpUtils.cancel(this);
        if (!type1.isEnabled()) {
            FirsTtype_http();
        }
        page = 1;
    }

    private void get_list(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                Entity_BanJiList entity = gson.fromJson(s, new TypeToken<Entity_BanJiList>() {
                }.getType());
                datalist_temp = entity.getData().getLists();
                // A fresh first page replaces the rows; later pages append. With 45 results, pages
                // 1 and 2 bring 20 each and page 3 brings 5, leaving page at 4.
                if (page == 1) {
                    datalist.clear();
                }
                // The empty notice appears only when page 1 is empty; an empty later page keeps
                // the rows already shown.
                if (page == 1 && datalist_temp.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                }
                // A short page ends paging. If the last page holds exactly 20, load-more stays on
                // and the next, empty response turns it off.
                if (datalist_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                datalist.addAll(datalist_temp);
                adapter_banJi_list.Update(datalist);
                page++;
            } else {
                // On a non-zero errcode the server message is shown and page is not advanced, so
                // load-more retries the same page.
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private class MyHandler extends Handler {
        private WeakReference<Activity_BigSpecial> mWeakReference;

        public MyHandler(Activity_BigSpecial activity) {
            mWeakReference = new WeakReference<Activity_BigSpecial>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity_BigSpecial theActivity = mWeakReference.get();
            if (!Utils.isEmpty("" + theActivity)) {
                // Every message dismisses the dialog and stops the refresh and load-more
                // indicators before parsing, whatever its code.
                Dialog_Factory.dialogDismiss(Activity_BigSpecial.this, dialog);
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                // Code 201 carries categories and 204 a list page; any other code only stops the
                // indicators.
                switch (msg.what) {
                    case 201:
                        get_firsTtype(msg.obj.toString());
                        break;
                    case 204:
                        get_list(msg.obj.toString());
                        break;
                }
            }

        }
    }
}
