/*
 * Shows a paged list of forum posts for one section and sub-column, whose ids arrive as fragment
 * arguments. initData reads the two ids, creates the handler and HTTP helper, sends the first
 * request and binds the RecyclerView to the shared datalist. http_chanel posts the current page to
 * Tribune/postList. The reply comes back through MyHandler as message 201, and get_list parses it,
 * replaces or appends rows and advances page. Pull-to-refresh resets page to 1 before requesting,
 * while load-more reuses the already advanced page, so page holds the next page to fetch.
 */
package com.dorlalio.kfpt.ui.home_forum.other_modules;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_OtherMoudules;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.entity.Entity_Trecommend;
import com.dorlalio.kfpt.http.MyHttpUtils_Forum;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_forum.forum.Activity_PostDetails;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Fragment_OtherModules extends BaseFragment {
    private Gson gson = new Gson();

    private SmartRefreshLayout sm_ly;
    private RecyclerView rc_listview;
    private TextView tv_nodata;

    /**
     * Next page to request, starting at 1; get_list increments it after each successful reply and
     * refresh puts it back to 1.
     */
    private int page = 1;//页码
    private String type_id = "";//type_id   创建栏目时候的id
    private String parent_id = "";//帖子分区的ID

    private MyHandler mMyHandler;

    /**
     * Rows shown by the adapter, which is built on this same list instance, so it is cleared and
     * appended in place rather than replaced.
     */
    List<Entity_Trecommend.DataBean.ListsBean> datalist = new ArrayList<>();
    /**
     * Rows parsed from the latest reply only, before they are appended to datalist.
     */
    List<Entity_Trecommend.DataBean.ListsBean> datalist_temp = new ArrayList<>();
    private Adapter_OtherMoudules adapter_otherMoudules;

    public Fragment_OtherModules() {

    }

    @Override
    public View initView() {
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_othermodules, null);
        return view;
    }

    protected void findViewById() {
//        初始化控件
        sm_ly = (SmartRefreshLayout) mRootView.findViewById(R.id.sm_ly);
        rc_listview = mRootView.findViewById(R.id.rc_listview);
        tv_nodata = mRootView.findViewById(R.id.tv_nodata);
    }

    protected void setListener() {
        //        刷新和加载更多
        sm_ly.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            // Refresh restarts from the first page, and get_list then clears datalist because page
            // is 1.
            page = 1;
            http_chanel();

        });
        sm_ly.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            // No page change here, because page was already advanced by the previous successful
            // reply.
            http_chanel();
        });
    }

    @Override
    public void onClick(View view) {

    }

    protected void initData() {
        Bundle arguments = getArguments();
        // The fragment expects an arguments bundle carrying parent_id and type_id, which become
        // the cate and child request fields.
        parent_id = arguments.getString("parent_id");
        type_id = arguments.getString("type_id");
        mMyHandler = new MyHandler(this);
        // The helper must exist before http_chanel uses it; its replies are delivered to
        // mMyHandler.
        httpUtils = new MyHttpUtils_Forum(getActivity(), mMyHandler);
        http_chanel();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rc_listview.setLayoutManager(manager);
        adapter_otherMoudules = new Adapter_OtherMoudules(getActivity(), datalist);
        rc_listview.setAdapter(adapter_otherMoudules);
        adapter_otherMoudules.setonitemclicklistener((
                View view, int position) -> {
            Intent intent = new Intent(getContext(), Activity_PostDetails.class);
            // position indexes datalist, the same list the adapter shows, and the post id goes to
            // the detail screen as extra "id".
            intent.putExtra("id", datalist.get(position).getId());
            startActivity(intent);
        });

    }

    private MyHttpUtils_Forum httpUtils = null;

    private void http_chanel() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("cate", parent_id);
            map.put("special", "0");
            map.put("child", type_id);
            map.put("page", page + "");
            // Page size 20 must match the threshold in get_list that decides whether more pages
            // remain.
            map.put("limit", 20 + "");
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", timestamp + "");
            httpUtils.httpUtils("Tribune/postList", map);
        } catch (Exception e) {
        }

    }

    private void get_list(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String code = jsonObject.getString("errcode");
            // Only errcode "0" counts as success; any other code leaves the list and page
            // unchanged.
            if (code.equals("0") || code.equals("0")) {
                // Returns if the fragment is no longer attached to an activity, before any view is
                // touched.
                if (getActivity() == null) {
                    return;
                }
                Type type = new TypeToken<Entity_Trecommend>() {
                }.getType();
                Gson gson = new Gson();
                Entity_Trecommend entity = gson.fromJson(jsonData, type);
                datalist_temp = entity.getData().getLists();
                if (page == 1) {
                    datalist.clear();
                }
//                判断是否有数据
                if (page == 1 && datalist_temp.size() == 0) {
                    // The empty message appears only when the first page has no rows; an empty
                    // later page keeps the existing list visible.
                    tv_nodata.setVisibility(View.VISIBLE);
                    rc_listview.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    rc_listview.setVisibility(View.VISIBLE);
                }
//                判断是否加载更多
                if (datalist_temp.size() < 20) {
                    // A short page such as 7 of 20 means the last page was reached, so load-more
                    // is switched off, while a full 20 keeps it on.
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
//                数据添加到集合中
                datalist.addAll(datalist_temp);
                // page is incremented next, so after page 1 succeeds it becomes 2 and the next
                // load-more asks for page 2.
                adapter_otherMoudules.notifyDataSetChanged();
//                下次加载更多时请求下一页
                page++;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives HTTP results, holding the fragment only weakly so that pending messages do not keep
     * it alive.
     */
    private class MyHandler extends Handler {
        private WeakReference<Fragment_OtherModules> mWeakReference;

        public MyHandler(Fragment_OtherModules fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Fragment_OtherModules fragment = mWeakReference.get();
            if (Utils.isEmpty(fragment + "")) {
            } else {
                // Both the refresh and the load-more indicators are stopped for every message,
                // whichever one started the request.
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                int what = msg.what;
                switch (what) {
                    // Message 201 carries the response body for get_list; other codes only stop
                    // the indicators.
                    case 201:
                        get_list(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled when the view is destroyed, so later replies do not reach
        // views that no longer exist.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(getContext());
        }
    }
}
