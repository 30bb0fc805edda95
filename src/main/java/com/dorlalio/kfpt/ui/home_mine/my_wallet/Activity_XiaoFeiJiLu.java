/*
 * Consumption records screen with four tabs in a one-row grid above a ViewPager of four pages.
 * initView builds the tab list and its adapter, and setpage then builds the pages, so adapter_tab
 * exists before any page callback runs. Tab index i and page index i must stay aligned. A tab
 * click and a page swipe both call change_tab, which moves the selection flag in datalist and
 * redraws the tabs. current_tab_position holds the index they share.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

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
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：消费记录
 */
public class Activity_XiaoFeiJiLu extends BaseActivity {

    private ImageView imgBack;
    private TextView tv_title;


    private RecyclerView rc_tabs;
    /**
     * One Tab_MultipleEntity per tab; entry i labels ViewPager page i.
     */
    private List<Tab_MultipleEntity> datalist = new ArrayList<>();
    private Adapter_Tab_MulitItem adapter_tab;
    private ViewPager viewpager;//切换中间页面。

    /**
     * Sets the initially selected tab in initView and the initial page in setpage, and is updated
     * by each change_tab call.
     */
    private int current_tab_position = 0;
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_xiaofeijilu, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("消费记录");

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        rc_tabs = (RecyclerView) findViewById(R.id.rc_tabs);

        //标题栏右侧图标不显示
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        // The title bar's right icon is hidden on this screen.
        imgTitleRight.setVisibility(View.GONE);

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // initView must run first: the page listener added by setpage calls change_tab, which uses
        // adapter_tab.
        initView();
        setpage();
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initView() {
        // Four columns, so the four tabs share a single row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rc_tabs.setLayoutManager(manager);

        datalist.clear();
        // The labels are, in order: all records, course orders, membership orders and other
        // orders.
        for (int i = 0; i <4;++i){
            String str = "";
            switch (i){
                case 0:
                    str = "全部明细";
                    break;
                case 1:
                    str = "课程订单";
                    break;
                case 2:
                    str = "会员订单";
                    break;
                case 3:
                    str = "其他订单";
                    break;
            }


            Tab_Entity entity = new Tab_Entity();
            entity.setName(str);
            entity.setName_color("#000000");
            entity.setName_select_color("#298DFF");
            entity.setName_size(15);
            entity.setName_size_select(15);
            // Only the tab at current_tab_position starts selected; with the default 0, that is
            // 全部明细.
            if (current_tab_position == i) {
                entity.setSelect(true);
            } else {
                entity.setSelect(false);
            }
            Tab_MultipleEntity entity1 = new Tab_MultipleEntity(4, entity);
            datalist.add(entity1);
        }

        adapter_tab = new Adapter_Tab_MulitItem(Activity_XiaoFeiJiLu.this, datalist);

        rc_tabs.setAdapter(adapter_tab);
        adapter_tab.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tab list is updated before the pager moves. When the pager changes page,
                // onPageSelected runs change_tab again with the same index.
                change_tab(position);
                viewpager.setCurrentItem(position);
            }
        });
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // After a swipe, the tab list is scrolled so the matching tab is visible.
            // setCurrentItem then targets the page that is already shown.
            change_tab(position);
            rc_tabs.scrollToPosition(position);
            viewpager.setCurrentItem(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }

    private void setpage() {

        // Before the list is cleared, onDestroy is called directly on each existing fragment.
        if (fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); ++i) {
                fragmentList.get(i).onDestroy();
            }
        }

        fragmentList.clear();
        // The page order mirrors the tab labels: FragmentConsume with type 0, then
        // FragmentConsumeCourse, then FragmentConsume with types 1 and 2.
        for (int i = 0; i < 4; ++i) {
            if (i == 0) {
                FragmentConsume fragment = new FragmentConsume();
                fragment.setType(0);
                fragmentList.add(fragment);
            } else if (i == 1) {
                FragmentConsumeCourse fragment = new FragmentConsumeCourse();
                fragmentList.add(fragment);
            } else if (i == 2) {
                FragmentConsume fragment = new FragmentConsume();
                fragment.setType(1);
                fragmentList.add(fragment);
            } else if (i == 3) {
                FragmentConsume fragment = new FragmentConsume();
                fragment.setType(2);
                fragmentList.add(fragment);
            }
        }


        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.setCurrentItem(current_tab_position);
        // The offscreen limit equals the page count (4), so once a page is created it is kept
        // instead of being rebuilt when the user switches tabs.
        viewpager.setOffscreenPageLimit(fragmentList.size());

        // The listener is added after the initial setCurrentItem, so the initial selection comes
        // from initView, not from a callback. Each call to setpage adds one more listener.
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    private void change_tab(int i) {
        this.current_tab_position = i;

        // For example, i = 2 sets only the third entry (会员订单) as selected and clears the other
        // three.
        for (int a = 0; a < datalist.size(); ++a) {
            if (a == i) {
                datalist.get(a).getContent().setSelect(true);
            } else {
                datalist.get(a).getContent().setSelect(false);
            }
        }
        // The whole tab list is redrawn so that the colours of the old and the new selection both
        // update.
        adapter_tab.notifyDataSetChanged();
    }




}
