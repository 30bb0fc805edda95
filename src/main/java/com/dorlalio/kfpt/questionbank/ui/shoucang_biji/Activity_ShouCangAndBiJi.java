/*
 * Hosts two tabs, favorites and notes, as a two-column tab grid above a ViewPager holding one
 * fragment for each. Tapping a tab moves the pager, and selecting a page marks its tab and scrolls
 * to it, so both stay in step through refershTab. initData builds the tab list, then the adapter,
 * then the pages; the order matters because page selection calls refershTab, which needs
 * adapter_tab.
 */
package com.dorlalio.kfpt.questionbank.ui.shoucang_biji;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *我的收藏与笔记
 */
public class Activity_ShouCangAndBiJi extends BaseActivity {
    private SmartRefreshLayout sm_ly;
    private ViewPager viewpager;
    private RecyclerView rc_tabs;
    private String title_name;
    private TextView titleName;
    private ImageView imgBack;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<Tab_MultipleEntity> datalist_tab = new ArrayList<>();
    private Adapter_Tab_MulitItem adapter_tab;
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shoucangbiji, null);
    }
    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        sm_ly = findViewById(R.id.sm_ly);
        // Both pull gestures are off; this screen only switches tabs.
        sm_ly.setEnableRefresh(false);
        sm_ly.setEnableLoadMore(false);
        viewpager = findViewById(R.id.viewpager);
        textTitleRight = findViewById(R.id.textTitleRight);
        rc_tabs = findViewById(R.id.rc_tabs);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        title_name = getIntent().getStringExtra("title_name");
        titleName.setText(title_name);
        handleTabsData();
        showTabsView();
        setpage();
    }

    /**
     * Builds two tabs in display order, only the first selected, both with the same grey name
     * color; their indices match the pager pages.
     */
    private void handleTabsData(){
        datalist_tab.clear();
        Tab_Entity info = new Tab_Entity();
        info.setName("我的收藏");
        info.setSelect(true);
        info.setName_color("#666666");
        Tab_MultipleEntity entity = new Tab_MultipleEntity(0,info);
        datalist_tab.add(entity);
        Tab_Entity info_biji = new Tab_Entity();
        info_biji.setName("我的笔记");
        info_biji.setName_color("#666666");
        info_biji.setSelect(false);
        Tab_MultipleEntity entity_biji = new Tab_MultipleEntity(0,info_biji);
        datalist_tab.add(entity_biji);

    }
    /**
     * Selects only the tab at pos and deselects the rest; the adapter is notified inside the loop,
     * once per tab.
     */
    private void refershTab(int pos){
        for(int i = 0;i < datalist_tab.size();i ++){
            if(pos == i){
                datalist_tab.get(i).getContent().setSelect(true);
            }else {
                datalist_tab.get(i).getContent().setSelect(false);
            }
            adapter_tab.notifyDataSetChanged();
        }
    }
    private void showTabsView() {
        // Two columns put the two tabs side by side.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rc_tabs.setLayoutManager(layoutManager);
        adapter_tab = new Adapter_Tab_MulitItem(this, datalist_tab);
        rc_tabs.setAdapter(adapter_tab);
        adapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The tab index is used as the page index, which holds because both lists
                    // share one order.
                    refershTab(position);
                    viewpager.setCurrentItem(position);
            }
        });
    }
    /**
     * Existing fragments get onDestroy called before the list is cleared, so a repeated call
     * starts from an empty list.
     */
    private void setpage() {
        if(fragmentList.size() > 0){
            for(int i = 0;i< fragmentList.size();i++){
                fragmentList.get(i).onDestroy();
            }
        }
        fragmentList.clear();
        // Each fragment gets its own empty-state text and clear-confirmation prompt; page 0 is
        // favorites and page 1 notes, matching handleTabsData.
        Bundle bundle = new Bundle();
        bundle.putString("nodata", "暂无收藏");
        bundle.putString("clearTips", "确认清空全部收藏？");
        Fragment fragment_tab_one = new FragmentShouCang();
        fragment_tab_one.setArguments(bundle);
        Fragment fragment_tab_two = new FragmentBiJi();
        Bundle bundle_two = new Bundle();
        bundle_two.putString("nodata", "暂无笔记");
        bundle_two.putString("clearTips", "确认清空全部笔记？");
        fragment_tab_two.setArguments(bundle_two);
        fragmentList.add(fragment_tab_one);
        fragmentList.add(fragment_tab_two);
        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        // An offscreen limit equal to the fragment count keeps both pages alive while switching.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        viewpager.setCurrentItem(0);//不设置 ，默认显示第一项
    }
    @Override
    public void onClick(View view) {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Only page selection does any work; the scroll callbacks are left empty.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int i) {
            // Keeps the tab grid in step when the user swipes.
            refershTab(i);
            rc_tabs.scrollToPosition(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }
}
