/*
 * Tabbed news screen. It fetches the categories from "info/class" and builds a tab strip: a
 * leading "全部" tab with an empty id, followed by one tab per category. A ViewPager holds one
 * Fragment_Information_Child per tab, with the tab's id as its "type" argument. Tapping a tab
 * moves the pager, and swiping the pager highlights and scrolls to the matching tab.
 * Pull-to-refresh only asks for the categories again; it is switched off once they load and
 * switched back on after an error.
 */
package com.dorlalio.kfpt.ui.home_information;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Tabs;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.entity.Bean_tab;
import com.dorlalio.kfpt.entity.Entity_ZiXunTab;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯
 */
public class Fragment_Information extends BaseFragment {
    private ViewPager viewPager;
    private RecyclerView rc_tabs;
    private SmartRefreshLayout sm_ly;

    private Adapter_Tabs adapter_tabs;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<Bean_tab> datalist = new ArrayList<>();

    /**
     * Passed to MyHttpUtils, so the category reply arrives here.
     */
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_home_zixun, null);
    }

    @Override
    protected void findViewById() {
        viewPager = mRootView.findViewById(R.id.viewPager);
        rc_tabs = mRootView.findViewById(R.id.rc_tabs);
        sm_ly = mRootView.findViewById(R.id.sm_ly);
    }

    @Override
    protected void setListener() {
        sm_ly.setEnableLoadMore(false);
        sm_ly.setOnRefreshListener(refreshLayout -> {
            dongtai_http();
        });

    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_tabs.setLayoutManager(layoutManager);

        // The handler and httpUtils must exist before dongtai_http, which uses httpUtils.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(getContext(), mMyHandler);

        dongtai_http();
    }

    /**
     * Requests the category list with only a timestamp; the reply is handled under code 201.
     */
    private void dongtai_http() {
        try {
            Map<String, String> params = new HashMap<>();
            long timeStamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            params.put("timestamp", timeStamp + "");
            httpUtils.httpUtils("info/class", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, rebuilds datalist from scratch; on failure, shows the server's msg and allows a
     * manual refresh.
     */
    private void get_dongtai(String result) {
        try {
            JSONObject jObject = new JSONObject(result);
            String errcode = jObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                datalist.clear();

                Gson gson = new Gson();
                Entity_ZiXunTab data = gson.fromJson(result, new TypeToken<Entity_ZiXunTab>() {
                }.getType());
                // Refresh is switched off once tabs load, so they are built once per successful
                // load. An error reply or code 404 switches it back on so the user can retry.
                sm_ly.setEnableRefresh(false);
                // The leading tab has an empty id, so its child page gets an empty "type". For
                // example, 3 categories give 4 tabs at positions 0–3, matching pager pages 0–3.
                Bean_tab tab = new Bean_tab();
                tab.setName("全部");
                tab.setId("");
                datalist.add(tab);
                for (int i = 0; i < data.getData().size(); i++) {
                    Bean_tab tab2 = new Bean_tab();
                    tab2.setName(data.getData().get(i).getName());
                    tab2.setId(data.getData().get(i).getId());
                    datalist.add(tab2);
                }

                adapter_tabs = new Adapter_Tabs(getContext(), datalist);
                rc_tabs.setAdapter(adapter_tabs);
                adapter_tabs.setOnItemClickLitener((view, position) -> {
                    viewPager.setCurrentItem(position);
                });

                // Always true here because of the leading tab; this marks tab 0 to match page 0,
                // which setpage selects.
                if (datalist.size() > 0) {
                    adapter_tabs.click(0);
                }
                setpage(datalist);
            } else {
                sm_ly.setEnableRefresh(true);
                Toast.makeText(getContext(), jObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    //设置fragment显示
    private void setpage(List<Bean_tab> tabs) {
        // One child per tab at the same index, so a tab's position equals its page index.
        fragmentList.clear();
        for (int i = 0; i < tabs.size(); i++) {
            Bundle args = new Bundle();
            args.putString("type", tabs.get(i).getId());
            Fragment zi_fragment = new Fragment_Information_Child();
            zi_fragment.setArguments(args);
            fragmentList.add(zi_fragment);
        }
        // getChildFragmentManager throws when the fragment is not attached, so the pager is set up
        // only while it is added.
        if (isAdded()) {
            FragmentVpAdapter adapter = new FragmentVpAdapter(getChildFragmentManager(), fragmentList);
            viewPager.setAdapter(adapter);
            // An offscreen limit equal to the page count keeps every child page alive once it has
            // been created.
            viewPager.setOffscreenPageLimit(fragmentList.size());
            viewPager.setCurrentItem(0);
            // Clearing first leaves a single listener even when the tabs are rebuilt.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        }
    }

    /**
     * 接口返回数据
     */
    private class MyHandler extends Handler {
        private WeakReference<Fragment_Information> mWeakReference;

        public MyHandler(Fragment_Information fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Fragment_Information fragment = mWeakReference.get();
            // Each reply ends the refresh animation; 201 carries the category list, and 404 only
            // turns refresh back on.
            if (!Utils.isEmpty(fragment + "")) {
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 201:
                        // 获取标签
                        get_dongtai(msg.obj.toString());
                        break;
                    case 404:
                        sm_ly.setEnableRefresh(true);
                        break;
                }
            }
        }
    }

    /**
     * Keeps the tab strip in step when the user swipes: it highlights the new tab and scrolls it
     * into view.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int arg0) {
            adapter_tabs.click(arg0);
            rc_tabs.scrollToPosition(arg0);
        }
    }
}
