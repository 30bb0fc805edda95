/*
 * Shows a paged list fetched from "info/infoList" for the pid passed in the "type" argument, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. initData builds MyHandler and MyHttpUtils
 * and sends the first request. Responses come back through MyHandler, which ends both refresh
 * indicators and hands what-201 messages to get_zixunlist. That method resets the list on page 1,
 * appends each page, toggles the no-data text and load-more, then advances page, the counter that
 * both refresh listeners share. A tapped row goes to homeUniJump first and otherwise opens
 * Activity_Information_Details with its id.
 */
package com.dorlalio.kfpt.ui.home_information;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ZiXunList;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.entity.Entity_ZiXunList;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.uniapp.HomeUniJump;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Information_Child extends BaseFragment {
    /* 解析使用 */
    private Gson gson = new Gson();

    private SmartRefreshLayout sm_ly;
    private TextView tv_nodata;
    private ListView listview;
    private Adapter_ZiXunList adapter_ziXunList;
    /* 列表池 */
    private List<Entity_ZiXunList.DataBean.ListsBean> datalist = new ArrayList<Entity_ZiXunList.DataBean.ListsBean>();
    /**
     * Holds the most recently parsed page; each successful response replaces it by reference, so
     * it never accumulates pages.
     */
    private List<Entity_ZiXunList.DataBean.ListsBean> listtemp = new ArrayList<Entity_ZiXunList.DataBean.ListsBean>();

    /* 标识 */
    private String type = "";
    /* 页码 */
    private int page = 1;

    /* 消息处理 */
    private MyHandler mMyHandler;
    /* 请求类 */
    private MyHttpUtils xhu = null;

    HomeUniJump homeUniJump=new HomeUniJump();

    @Override
    public View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_otherthreeclass, null);
        return view;
    }

    @Override
    protected void findViewById() {
        listview = (ListView) mRootView.findViewById(R.id.listview);
        sm_ly = (SmartRefreshLayout) mRootView.findViewById(R.id.sm_ly);
        tv_nodata = (TextView) mRootView.findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setListener() {
        /* 设置上拉加载更多事件 */
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            zixunlist_http();
        });
        sm_ly.setOnRefreshListener(refreshLayout ->  {
            // Setting page back to 1 makes the response clear datalist and rebind a fresh adapter.
            // Load-more sends the page left by the last success.
            page = 1;
            zixunlist_http();
        });

        listview.setOnItemClickListener((parent, view, position, id) -> {
            if (Utils.isNotFastClick()) {
                // When jump_uni_zixun returns true the tap is handled there; otherwise the row's
                // id is passed to the detail screen.
                if(homeUniJump.jump_uni_zixun(getActivity(),datalist.get(position))){
                    return;
                }
                Intent intent = new Intent(getContext(), Activity_Information_Details.class);
                intent.putExtra("id", datalist.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        /* 从参数中取出标识 */
        type = getArguments().getString("type");
        // The handler must exist before MyHttpUtils, which is constructed with it.
        mMyHandler = new MyHandler(this);
        /* 设置请求类 */
        xhu = new MyHttpUtils(getContext(), mMyHandler);
        /* 获取资讯列表 */
        zixunlist_http();
    }

    private void zixunlist_http() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("pid", type);
            map.put("page", page + "");
            map.put("limit", "20");
            // The stamp is parsed as a long and integer-divided by 1000; any exception here is
            // caught and no request is sent.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            xhu.httpUtils("info/infoList", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_zixunlist(String str) {
        if (getActivity() == null) {
            return;
        }
        try {
            JSONObject splitobj = new JSONObject(str);
            String code = splitobj.getString("errcode");
            // Any other errcode leaves datalist and page unchanged; a missing errcode throws
            // JSONException, which is caught below.
            if (code.equals("0") || code == "0") {
                Entity_ZiXunList data1 = new Gson().fromJson(str, new TypeToken<Entity_ZiXunList>() {
                }.getType());
                /* 第一页的时候清空列表 */
                if (page == 1) {
                    datalist.clear();
                    listtemp.clear();
                    adapter_ziXunList = new Adapter_ZiXunList(getContext(), datalist);
                    listview.setAdapter(adapter_ziXunList);
                }
                listtemp = data1.getData().getLists();
                // 20 matches the "limit" sent. For example, pages of 20 and then 7 rows leave
                // load-more enabled after page 1, then disabled, with 27 rows shown and page at 3.
                if (listtemp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                /* 如果是第一页并且是空数据的时候显示 */
                if (listtemp.size() == 0 && page == 1) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    adapter_ziXunList.notifyDataSetChanged();
                } else {
                    datalist.addAll(listtemp);
                    adapter_ziXunList.notifyDataSetChanged();
                    tv_nodata.setVisibility(View.GONE);
                }
                /* 页码自增 */
                page++;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
    }

    private class MyHandler extends Handler {
        private WeakReference<Fragment_Information_Child> mWeakReference;

        public MyHandler(Fragment_Information_Child childActivity) {
            mWeakReference = new WeakReference<Fragment_Information_Child>(childActivity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Fragment_Information_Child activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
                return;
            }
            // Both indicators are finished for every message, whatever its what value.
            sm_ly.finishRefresh(false);
            sm_ly.finishLoadMore();
            switch (msg.what) {
                // Only what 201 carries a list response to parse.
                case 201:
                    get_zixunlist(msg.obj.toString());
                    break;
                default:
                    break;
            }

        }
    }

    /* fragment销毁的时候 */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /* 取消请求 */
        if (!Utils.isEmpty(xhu + "")) {
            // Asks xhu to cancel its requests for this context once the view is gone.
            xhu.cancel(getContext());
        }
    }

}
