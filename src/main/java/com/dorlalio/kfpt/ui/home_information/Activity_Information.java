/*
 * Loads news categories and shows one tab and one pager page per category, after a leading "全部"
 * tab with an empty id. initData sets the title from the intent, builds the handler and HTTP
 * helper, and calls dongtai_http, which requests info/class. The reply reaches MyHandler as
 * message 201, and get_dongtai builds the tab list, the tab adapter and the
 * Fragment_Information_Child pages. Tab clicks move the pager and page swipes select the tab,
 * which keeps both at the same index. Pull-to-refresh is on until a successful load and is
 * switched back on after an error code or a 404 message.
 */
package com.dorlalio.kfpt.ui.home_information;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Tabs;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.entity.Bean_tab;
import com.dorlalio.kfpt.entity.Entity_ZiXunTab;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Information extends BaseActivity {
    private String flag = "";
    private Gson gson = new Gson();

    private Activity_Information.MyHandler mMyHandler;
    private Intent intent;

    private ImageView imgBack;
    private TextView titleName;
    private ViewPager viewPager;
    private RecyclerView rc_tabs;
    private SmartRefreshLayout sm_ly;
    private Adapter_Tabs adapter_tabs;
    /**
     * One child fragment per tab, filled by setpage in the same order as datalist.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab entries; index i here matches page i in fragmentList, which the two-way sync between
     * tabs and pager relies on.
     */
    private List<Bean_tab> datalist = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_information, null);
    }

    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        rc_tabs = findViewById(R.id.rc_tabs);
        sm_ly = findViewById(R.id.sm_ly);

    }

    protected void setListener() {
        // Only refresh is used, because the category list comes back in a single response.
        sm_ly.setEnableLoadMore(false);

        imgBack.setOnClickListener((View v) -> {
            finish();
        });
        sm_ly.setOnRefreshListener((final RefreshLayout refreshLayout) -> {
            // Requests the categories again; refresh stays enabled only while no successful load
            // has happened.
            dongtai_http();
        });
    }

    protected void initData() {
        intent = getIntent();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rc_tabs.setLayoutManager(manager);
        if (!Utils.isEmpty(intent.getStringExtra("title") + "")) {
            titleName.setText(intent.getStringExtra("title"));
        }

        mMyHandler = new Activity_Information.MyHandler(this);
        // The helper sends its replies to mMyHandler and must exist before dongtai_http runs.
        httpUtils = new MyHttpUtils(Activity_Information.this, mMyHandler);

        dongtai_http();
    }

    private MyHttpUtils httpUtils = null;

    private void dongtai_http() {
        try {
            Map<String, String> map = new HashMap<>();
            // 获取时间戳
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", timestamp + "");
            httpUtils.httpUtils("info/class", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_dongtai(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String code = jsonObject.getString("errcode");
            if (code.equals("0") || code == "0") {
                // The tab list is rebuilt from scratch on each successful reply.
                datalist.clear();
                Type type = new TypeToken<Entity_ZiXunTab>() {
                }.getType();
                Gson gson = new Gson();
                Entity_ZiXunTab entity = gson.fromJson(jsonData, type);
                // Refresh is disabled once the tabs load, so the category request is not repeated
                // from this screen.
                sm_ly.setEnableRefresh(false);
//                设置全部的是空id传空字符串
                {
                    // The leading "全部" tab gets an empty id, so its child page receives an empty
                    // type, while each later tab carries the server id; with three categories the
                    // list has four entries, indices 0 to 3.
                    Bean_tab bean = new Bean_tab();
                    bean.setName("全部");
                    bean.setId("");
                    datalist.add(bean);
                }
//                设置其他id
                for (int i = 0; i < entity.getData().size(); i++) {
                    Bean_tab bean = new Bean_tab();
                    bean.setName(entity.getData().get(i).getName());
                    bean.setId(entity.getData().get(i).getId());
                    datalist.add(bean);
                }
                // A new adapter is created on each load instead of notifying an existing one.
                adapter_tabs = new Adapter_Tabs(Activity_Information.this, datalist);
                rc_tabs.setAdapter(adapter_tabs);
                adapter_tabs.setOnItemClickLitener(new Adapter_Tabs.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // Tab position equals pager position because both are built from datalist
                        // in the same order.
                        viewPager.setCurrentItem(pos);
                    }
                });
                if (datalist.size() > 0) {
                    // Selects the first tab to match the pager's initial item 0.
                    adapter_tabs.click(0);
                }
                setpage(datalist);
            } else {
                sm_ly.setEnableRefresh(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //    设置viewpager
    private void setpage(List<Bean_tab> s) {
        for (int i = 0; i < s.size(); i++) {
            Bundle bundle = new Bundle();
            // Each child page reads its category from the "type" argument.
            bundle.putString("type", s.get(i).getId());
            Fragment_Information_Child growthTrackFragment_xiaoguo = new Fragment_Information_Child();
            growthTrackFragment_xiaoguo.setArguments(bundle);
            fragmentList.add(growthTrackFragment_xiaoguo);
        }
        viewPager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        // The offscreen limit equals the page count, so every child page is kept once created
        // instead of being rebuilt after a swipe.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        //默认选择项
        viewPager.setCurrentItem(0);

        // Swipes feed back into the tab strip through MyOnPageChangeListener.
        viewPager.addOnPageChangeListener(new Activity_Information.MyOnPageChangeListener());

    }

    @Override
    public void onClick(View v) {

    }

    //    滑动事件监听器
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {

            // 同步选中对应的标签
            if (position < datalist.size()) {
                // The bound check keeps the index inside datalist before touching the tab adapter,
                // and scrollToPosition brings the selected tab into view in the horizontal strip.
                adapter_tabs.click(position);
                rc_tabs.scrollToPosition(position);

            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Receives HTTP results, holding the activity only weakly so that pending messages do not keep
     * it alive.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_Information> mWeakReference;

        public MyHandler(Activity_Information activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_Information activity = mWeakReference.get();
            if (Utils.isEmpty(activity + "")) {
            } else {
                // The refresh indicator is stopped for every message before its code is examined.
                sm_ly.finishRefresh();
                int what = msg.what;
                switch (what) {
                    case 201:
                        get_dongtai(msg.obj.toString());
                        break;
                    // On message 404 refresh is enabled again, so the user can pull to retry the
                    // category request.
                    case 404:
                        sm_ly.setEnableRefresh(true);
                        break;
                }
            }
        }
    }

}
