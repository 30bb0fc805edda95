/*
 * Shows a two-tab property screen, wallet and points, with a RecyclerView tab strip above a
 * ViewPager. initData builds the tab items in initView first and the pages in setpage second. The
 * order matters because change_tab, reached from the page listener, uses adapter_tab.
 * current_tab_position is shared state: initView marks that tab selected, setpage opens that page,
 * and change_tab updates it when a tab is tapped or a page is swiped, keeping strip and pager in
 * step.
 */
package com.dorlalio.kfpt.mine.ui.property;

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
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.mine.ui.property.wallet.FragmentMyWallet;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * description 页面功能:我的财产
 */
public class ActivityMyProperty extends BaseActivity {

    private ImageView imgBack;
    private TextView tv_title;
    private ViewPager viewpager;
    private RecyclerView rc_tabs;

    /**
     * One entry per tab; each index matches the page index in fragmentList.
     */
    private List<Tab_MultipleEntity> datalist = new ArrayList<>();//tab数据
    private Adapter_Tab_MulitItem adapter_tab;
    /**
     * Starts at 0, so the wallet tab and page are shown first.
     */
    private int current_tab_position = 0;//当前选择了哪个tab

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle saveInstanceState) {
        view = inflater.inflate(R.layout.activity_myproperty, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我的财产");
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        rc_tabs = (RecyclerView) findViewById(R.id.rc_tabs);

        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        imgTitleRight.setVisibility(View.GONE);

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

        initView();
        setpage();//设置viewpager显示页面

    }

    /**
     * 设置tabView
     */
    private void initView() {

        // Span count 2 places both tabs side by side in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityMyProperty.this, 2);
        rc_tabs.setLayoutManager(gridLayoutManager);

        datalist.clear();
        // Index 0 gives "钱包" and index 1 gives "积分". These must stay in the same order as the
        // fragments added in setpage.
        for (int i = 0; i < 2; i++) {

            String name = "";
            switch (i) {
                case 0:
                    name = "钱包";
                    break;
                case 1:
                    name = "积分";
                    break;
            }
            Tab_Entity tabEntity = new Tab_Entity();
            tabEntity.setName(name);
            tabEntity.setName_color("#666666");
            tabEntity.setName_select_color("#298DFF");
            tabEntity.setName_size(14);
            tabEntity.setView_width(19);
            // Only the tab at current_tab_position starts selected; with the default 0 that is the
            // wallet tab.
            if (current_tab_position == i) {
                tabEntity.setSelect(true);
            } else {
                tabEntity.setSelect(false);
            }
            Tab_MultipleEntity tabMultipleEntity = new Tab_MultipleEntity(0, tabEntity);
            datalist.add(tabMultipleEntity);

        }

        // A new adapter is made over datalist; change_tab later edits these same items and
        // refreshes this adapter.
        adapter_tab = new Adapter_Tab_MulitItem(ActivityMyProperty.this, datalist);
        rc_tabs.setAdapter(adapter_tab);
        adapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping updates the highlight, then moves the pager. The move triggers
                // onPageSelected, which repeats change_tab with the same index.
                change_tab(position);
                viewpager.setCurrentItem(position);
            }
        });

    }

    /**
     * 设置viewpager
     */
    private void setpage() {

        if (fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onDestroy();
            }
        }
        fragmentList.clear();

        // Page 0 is FragmentMyWallet and page 1 is FragmentIntegralCenter, matching the tab order
        // built in initView.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                FragmentMyWallet fragmentHomePage = new FragmentMyWallet();
                fragmentList.add(fragmentHomePage);
            } else if (i == 1) {
                FragmentIntegralCenter fragmentIntegralCenter = new FragmentIntegralCenter();
                fragmentList.add(fragmentIntegralCenter);
            }
        }

        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        // Set before the listener is added, so no onPageSelected fires for this initial page.
        viewpager.setCurrentItem(current_tab_position);
        // With two pages the limit is 2, so both fragments stay alive while swiping back and
        // forth.
        viewpager.setOffscreenPageLimit(fragmentList.size());//缓存全部页面
        // setpage runs once from initData; each extra call would add another listener.
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

    }

    /**
     * Keeps the tab strip in step when the user swipes between pages.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override

        public void onPageSelected(int position) {
            change_tab(position);
            // Scrolls the strip so the selected tab is on screen.
            rc_tabs.scrollToPosition(position);
            viewpager.setCurrentItem(position);
        }

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * 改变tab选中状态
     */
    private void change_tab(int current_tab_position) {

        // The parameter shadows the field, so this assignment stores the new selection for later
        // use.
        this.current_tab_position = current_tab_position;

        // Exactly one tab is marked selected; an index outside 0 to size-1 leaves none selected.
        for (int i = 0; i < datalist.size(); i++) {
            if (i == current_tab_position) {
                datalist.get(i).getContent().setSelect(true);
            } else {
                datalist.get(i).getContent().setSelect(false);
            }
        }
        // A full refresh redraws every tab with its selected or normal colour.
        adapter_tab.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

}
