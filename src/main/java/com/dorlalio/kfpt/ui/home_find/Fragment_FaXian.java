/*
 * Shows a paged list of activity entries in a ListView, with pull-to-refresh and load-more.
 * initData binds the adapter to datalist_dongtai, fills the list from any cached "Find/actList"
 * response, then requests page 1. Requests go through MyHttpUtils with this fragment's handler.
 * Replies that arrive as message 301 are parsed by get_faxian, which appends rows and advances
 * page. A refresh resets page to 1 so the next parse clears the list, while load-more keeps the
 * current page counter and asks for the following page.
 */
package com.dorlalio.kfpt.ui.home_find;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_DongTai;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.entity.Entity_FaXian;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页Fragment_FaXian
 */
public class Fragment_FaXian extends BaseFragment {

    private ListView lv_dongtai;

    private Adapter_DongTai adapter_dongTai;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place rather than
     * reassigned, so the adapter keeps seeing the same instance.
     */
    private List<Entity_FaXian.DataBean> datalist_dongtai = new ArrayList<Entity_FaXian.DataBean>();
    private List<Entity_FaXian.DataBean> datalist_dongtaitemp = new ArrayList<Entity_FaXian.DataBean>();
    private SmartRefreshLayout sw_ly;

    private Intent intent;
    /**
     * Next page to request: set to 1 on start and refresh, and incremented after each successful
     * parse; get_faxian also reads it to decide whether to clear the list.
     */
    private int page = 1;
    private MyHttpUtils httpUtils = null;

    @Override
    public View initView() {
        return LinearLayout.inflate(getActivity(), R.layout.fragment_faxian, null);
    }

    @Override
    protected void findViewById() {
        lv_dongtai = (ListView) mRootView.findViewById(R.id.lv_dongtai);
        sw_ly = (SmartRefreshLayout) mRootView.findViewById(R.id.sw_ly);
    }

    @Override
    protected void setListener() {
        // position indexes datalist_dongtai directly, so this list must stay in step with what the
        // adapter displays; the fast-click check stops a double tap from opening the detail screen
        // twice.
        lv_dongtai.setOnItemClickListener((parent, view, position, id) -> {
            if (Utils.isNotFastClick()) {
                intent = new Intent(getContext(), Activity_DongTaidet.class);
                intent.putExtra("id", datalist_dongtai.get(position).getId());
                startActivity(intent);
            }
        });
        sw_ly.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                faxian_http();
            }
        });

        // Unlike refresh, page is not reset here, so the request asks for the page after the last
        // one parsed.
        sw_ly.setOnLoadMoreListener(refreshLayout -> faxian_http());
    }

    @Override
    protected void initData() {
        httpUtils = new MyHttpUtils(getContext(), handler);
        adapter_dongTai = new Adapter_DongTai(getContext(), datalist_dongtai);
        lv_dongtai.setAdapter(adapter_dongTai);
        // The cached reply is parsed with page at 1, so it clears and fills the list and leaves
        // page at 2; resetting page to 1 below makes the network reply replace those cached rows
        // instead of appending after them.
        save_dongtai();
        page = 1;
        faxian_http();
    }


    /**
     * 发现信息列表
     */
    private void faxian_http() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        // The page size of 20 must match the threshold of 20 in get_faxian that decides whether
        // more pages exist.
        params.put("limit", "20");
        httpUtils.get_httpUtils("Find/actList", params);
    }

    /**
     * 获取信息
     */
    private void get_faxian(String jsonObj) {
        try {
            JSONObject jsonObject = new JSONObject(jsonObj);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" is handled; any other code leaves the list, the adapter and page
            // unchanged.
            if (errcode.equals("0") || errcode == "0") {
                Entity_FaXian data = new Gson().fromJson(jsonObj, new TypeToken<Entity_FaXian>() {
                }.getType());
                //page=1则为第一页数据刷新，清空全部
                if (page == 1) {
                    datalist_dongtai.clear();
                }
                datalist_dongtaitemp = data.getData();
                //如果返回数据列表大小小于20
                if (datalist_dongtaitemp.size() < 20) {
                    sw_ly.setEnableLoadMore(false);
                } else {
                    sw_ly.setEnableLoadMore(true);
                }
                datalist_dongtai.addAll(datalist_dongtaitemp);

                adapter_dongTai.notifyDataSetChanged();

                page++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取缓存列表
     */
    private void save_dongtai() {
        CacheEntity cacheEntity = CacheManager.getInstance().get("Find/actList");
        if (!Utils.isEmpty("" + cacheEntity)) {
            get_faxian(cacheEntity.getData().toString());
        }

    }

    /**
     * 消息系统
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Both indicators are stopped for every message, whatever its code, so a failed
            // request does not leave the spinner running.
            sw_ly.finishRefresh();
            sw_ly.finishLoadMore();
            switch (msg.what) {
                case 301:
                    // Message 301 carries the raw JSON response body in msg.obj.
                    get_faxian(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View non) {

    }

}
