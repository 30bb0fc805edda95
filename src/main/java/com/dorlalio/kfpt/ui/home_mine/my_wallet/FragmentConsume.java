/*
 * Lists consumption records page by page for one record type. list_http posts type, page and limit
 * to LearnCenter/payRecords, MyHandler hands each reply to get_list, and handleData merges the
 * orders into datalist for the adapter. page and datalist are shared state. Refresh and a tap on
 * the empty view reset page to 1 so the next reply replaces the list, while load-more keeps page
 * so the reply is appended. Tapping a row opens Activity_XiaoFei_MingXi with that record's id and
 * group.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.mine.MoreAdapterConsumeRecord;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.mine.EntityConsume;
import com.dorlalio.kfpt.entity.mine.MoreConsumeRecordEntity;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentConsume extends BaseLazyFragment {

    private RecyclerView recyclerview;
    private SmartRefreshLayout sm_ly;
    private MoreAdapterConsumeRecord adapter;
    private List<MoreConsumeRecordEntity> datalist = new ArrayList<>();
    /**
     * Read by every list_http call, so a value set through setType before the first request
     * applies to it.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Replaced with a fresh loading dialog before each request, so MyHandler dismisses the one
     * currently shown.
     */
    Dialog dialog;

    private MyHandler mMyHandler;
    private TextView tv_nodata;
    /**
     * page is the next page to request, starting at 1; pageLimit is both the requested size and
     * the count that marks a full page.
     */
    private int page = 1;
    private int pageLimit = 10;
    private MyHttpUtils httpUtils = null;

    @Override
    protected void onFragmentFirstVisible() {
        // Setup runs only when rootView exists; initData runs before setLinstener and already
        // sends the first request.
        if (rootView != null) {
            findView();
            initData();
            setLinstener();
        }
    }

    private void findView() {
        recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        sm_ly = (SmartRefreshLayout) rootView.findViewById(R.id.sm_ly);
        tv_nodata = (TextView) rootView.findViewById(R.id.tv_nodata);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_consume;
    }

    @Override
    protected void initView(View rootView) {
    }

    private void initData() {
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(mContext, mMyHandler);

        sm_ly.setEnableRefresh(true);
        // Load-more stays off until handleData sees a full page.
        sm_ly.setEnableLoadMore(false);

        dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");

        list_http();
    }

    private void setLinstener() {
        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page, which handleData has already advanced past the
                // last full page.
                dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                list_http();
            }
        });
        sm_ly.setOnRefreshListener(refreshLayout -> {
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            page = 1;
            list_http();
        });

        tv_nodata.setOnClickListener(v -> {
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            page = 1;
            list_http();
        });
    }

    /**
     * Exceptions while building the timestamp or sending are caught and printed.
     */
    private void list_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("type", "" + type);
            map.put("page", "" + page);
            map.put("limit", "" + pageLimit);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("LearnCenter/payRecords", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_list(String json_data) {
        try {
            JSONObject jsonObject = new JSONObject(json_data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                EntityConsume data = gson.fromJson(json_data, new TypeToken<EntityConsume>() {
                }.getType());
                // page is tested before handleData, which may increment it, so only a first-page
                // reply rebuilds the adapter through showRecylerView.
                if (page == 1) {
                    showRecylerView();
                }
                handleData(data);

            } else {
                Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleData(EntityConsume data) {
        // A first-page reply replaces the list instead of appending to it.
        if (page == 1) {
            datalist.clear();
        }
        // A null body, empty data or empty order list ends paging: load-more is disabled and page
        // is left unchanged.
        if (data == null
                || new EmptyUtil<EntityConsume.DataBean>().isEmpty(data.getData())
                || new EmptyUtil<>().isEmpty(data.getData().getOrder())) {
            sm_ly.setEnableLoadMore(false);
        } else {
            for (int i = 0; i < data.getData().getOrder().size(); i++) {
                MoreConsumeRecordEntity consume = new MoreConsumeRecordEntity(1, data.getData().getOrder().get(i));
                datalist.add(consume);
            }
            // A full page means more may follow. For example, 10 orders with pageLimit 10 move
            // page from 1 to 2 and enable load-more, while 7 orders leave page as it was and
            // disable load-more.
            if (data.getData().getOrder().size() >= pageLimit) {
                page++;
                sm_ly.setEnableLoadMore(true);
            } else {
                sm_ly.setEnableLoadMore(false);
            }
        }
        // The adapter was built with datalist, and notifyDataSetChanged redraws it after the clear
        // and the appends above.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // An empty list shows tv_nodata, which reloads from page 1 when tapped.
        if (datalist.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }

    private void showRecylerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The decoration is added only once, so repeated first-page rebuilds don't stack the 15 dp
        // spacing.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(mContext, 15)));
        }
        recyclerview.setLayoutManager(manager);
        adapter = new MoreAdapterConsumeRecord(mContext, datalist);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, Activity_XiaoFei_MingXi.class);
                // position indexes datalist directly; group is passed as a string so the detail
                // screen can read it with getStringExtra.
                intent.putExtra("id", datalist.get(position).getContent().getId());
                intent.putExtra("group", "" + datalist.get(position).getContent().getGroup());
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every message dismisses the current dialog and finishes both load-more and refresh, because
     * either one may have started the request. Only what 201 passes its text on to get_list.
     */
    private class MyHandler extends Handler {
        private WeakReference<FragmentConsume> mWeakReference;

        public MyHandler(FragmentConsume crowdlyding) {
            mWeakReference = new WeakReference(crowdlyding);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(mContext, dialog);
                sm_ly.finishLoadMore();
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201:
                        get_list(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
