/*
 * Shows two tabs, free opening and conditional opening, in a two-column RecyclerView above a
 * ViewPager that holds FragmentFreeCourse and FragmentUnFreeCourse in the same order. A tab click
 * and a page swipe both go through change_tab, which updates currentTabPosition and the select
 * flag of every tab entry, so the highlighted tab follows the shown page. initRcView must run
 * before initViewPager because the page listener calls change_tab, and change_tab uses adapterTab.
 * The record button opens ActivityRecord with type 1.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 开课赠课
 */
public class ActivityOpenCourse extends BaseActivity{

    private ImageView imgBack;
    private TextView titleName;
    private ImageView imgTitleRight;
    private ViewPager viewpager;
    private RecyclerView rcTabs;
    private Button btnRecord;

    private List<Tab_MultipleEntity> datalistTab = new ArrayList<>();
    /**
     * Index of the selected tab and page. It starts at 0, so the first tab and FragmentFreeCourse
     * are shown first.
     */
    private int currentTabPosition = 0;
    private Adapter_Tab_MulitItem adapterTab;
    //fragment的list
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_open_course, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        titleName.setText("开课赠课");
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        imgTitleRight.setVisibility(View.GONE);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        rcTabs = (RecyclerView) findViewById(R.id.rc_tabs);
        btnRecord = findViewById(R.id.btn_record);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        btnRecord.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("type",1);
            intent.setClass(context, ActivityRecord.class);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        initRcView();
        initViewPager();
    }

    /**
     * 初始化tabs
     */
    private void initRcView() {
        // Two columns put both tabs in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rcTabs.setLayoutManager(gridLayoutManager);
        datalistTab.clear();
        // Builds exactly two entries in tab order: index 0 is free opening and index 1 is
        // conditional opening, matching the fragment order in initViewPager.
        for (int tabI = 0; tabI < 2; tabI++) {
            Tab_Entity tab_entity = new Tab_Entity();
            switch (tabI) {
                case 0:
                    tab_entity.setName("免费开通");
                    break;
                case 1:
                    tab_entity.setName("条件开通");
                    break;
            }
            tab_entity.setSelect(false);
            tab_entity.setName_color("#333333");
            tab_entity.setName_select_color("#409EFF");

            tab_entity.setName_size(15);
            tab_entity.setName_size_select(15);
            tab_entity.setView_width(52);

            // Every tab is given view type 0 for the multi-item adapter.
            Tab_MultipleEntity tab_multipleEntity = new Tab_MultipleEntity(0, tab_entity);
            datalistTab.add(tab_multipleEntity);
        }
        // Only the entry at currentTabPosition is marked selected; all entries were created
        // unselected.
        for (int i = 0; i < datalistTab.size(); i++) {
            if (i == currentTabPosition) {
                datalistTab.get(i).getContent().setSelect(true);
            }
        }
        adapterTab = new Adapter_Tab_MulitItem(context, datalistTab);
        rcTabs.setAdapter(adapterTab);
        adapterTab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight is updated before the pager moves. If the page then changes,
                // onPageSelected calls change_tab again with the same index, which leaves the same
                // state.
                change_tab(position);
                viewpager.setCurrentItem(position);
            }
        });
    }

    private void initViewPager() {
        // Destroys the fragments from an earlier call before the list is rebuilt; on the first
        // call the list is empty.
        if (fragmentList.size() > 0) {
            for (int pagerI = 0; pagerI < fragmentList.size(); pagerI++) {
                fragmentList.get(pagerI).onDestroy();
            }
        }
        fragmentList.clear();
        FragmentFreeCourse fragmentFreeCourse = new FragmentFreeCourse();
        fragmentList.add(fragmentFreeCourse);
        FragmentUnFreeCourse fragmentUnFreeCourse = new FragmentUnFreeCourse();
        fragmentList.add(fragmentUnFreeCourse);
        // The offscreen limit set below equals the fragment count, so both pages stay loaded.
        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        //设置viewpager当前显示的页
        viewpager.setCurrentItem(currentTabPosition);
        //预加载页面个数
        viewpager.setOffscreenPageLimit(fragmentList.size());
        // The listener is added after setCurrentItem, so the initial page set here does not pass
        // through change_tab.
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 切换Tab
     */
    private void change_tab(int position) {
        // Sets every flag, true only at position, then redraws the whole tab list.
        this.currentTabPosition = position;
        for (int i = 0; i < datalistTab.size(); i++) {
            if (i == position) {
                datalistTab.get(i).getContent().setSelect(true);
            } else {
                datalistTab.get(i).getContent().setSelect(false);
            }
        }
        adapterTab.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int i) {
            change_tab(i);
            // Keeps the selected tab in view when the page changes by swiping.
            rcTabs.scrollToPosition(i);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

    }

}
