/*
 * Hosts the order list screen: a single row of five tabs above a ViewPager of five fragments, four
 * order lists and one after-sale list. Tab clicks and page swipes both go through changTab, which
 * moves the one selected flag and redraws the tabs, so tab index and page index must stay aligned.
 * The optional "flag" extra picks the starting page, and initData ends by sending the
 * update_status broadcast.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemShoppingmallOrderTabsBinding;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的商城订单
 */
public class Activity_ShoppingMall_MyOrder extends BaseActivity {

    /**
     * Broadcast action sent once at the end of initData. It is public so other classes can refer
     * to it.
     */
    public static final String update_status = "shuaxian_status";
    private TextView titleName;
    private ImageView imgBack;
    /**
     * Starting tab index as text, read from the "flag" extra.
     */
    private String flag = "";
    private RecyclerView rcTabs;
    private ViewPager viewpager;
    private BaseRecylerViewAdapter<EntityTab, BaseRecylerViewHolder> adapterTabs;
    private List<EntityTab> datalistTabs = new ArrayList<>();
    /**
     * Index of the highlighted tab, updated by changTab.
     */
    private int currentTabPosition = 0;
    private int lan = 0xFF0287FF;//蓝色
    private int hei = 0xFF999999;//黑色
    private int bai = 0xFFFFFFFF;//白色

    /**
     * Must stay in the same order as datalistTabs, because one index selects both the page and the
     * tab.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shoppingmall_myorder, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        rcTabs = (RecyclerView) findViewById(R.id.rc_tabs);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected void initData() {
        flag = intent.getStringExtra("flag");
        titleName.setText("我的订单");

        initTabs();

        // Index 0–3 are order lists created with the shown arguments, and index 4 is the
        // after-sale list, matching the tab names added in initTabs.
        fragmentList.add(Fragment_ShoppingMal_AllOrder.newInstance("0"));
        fragmentList.add(Fragment_ShoppingMal_AllOrder.newInstance("20"));
        fragmentList.add(Fragment_ShoppingMal_AllOrder.newInstance("30"));
        fragmentList.add(Fragment_ShoppingMal_AllOrder.newInstance("40"));
        fragmentList.add(Fragment_ShoppingMal_AfterSale.newInstance());

        viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        // A limit of 5 covers the at most four neighbours any page has, so all five fragments stay
        // alive once created.
        viewpager.setOffscreenPageLimit(5);

        // A flag such as "2" starts on the third page. Integer.valueOf requires a non-empty flag
        // to be a decimal number.
        if (!Utils.isEmpty("" + flag)) {
            currentTabPosition = Integer.valueOf(flag);
        }
        // For a non-zero position, the ViewPager reports onPageSelected, which runs changTab. For
        // position 0 nothing changes, and the initial highlight comes from the first tab's true
        // flag.
        viewpager.setCurrentItem(currentTabPosition);

        Intent intent = new Intent();
        intent.setAction(update_status);
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {

    }

    private void initTabs() {
        datalistTabs.clear();
        // Only the first tab starts selected. From then on, changTab keeps exactly one tab
        // selected.
        datalistTabs.add(new EntityTab("0", "全部订单", true));
        datalistTabs.add(new EntityTab("1", "待发货"));
        datalistTabs.add(new EntityTab("2", "待收货"));
        datalistTabs.add(new EntityTab("3", "已完成"));
        datalistTabs.add(new EntityTab("4", "售后"));
        initTabsView();
    }

    private void initTabsView() {
        // The span count equals the number of tabs, so all five tabs share one row.
        GridLayoutManager manager = new GridLayoutManager(context, datalistTabs.size());
        manager.setOrientation(RecyclerView.VERTICAL);
        rcTabs.setLayoutManager(manager);

        adapterTabs = new BaseRecylerViewAdapter<EntityTab, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemShoppingmallOrderTabsBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shoppingmall_order_tabs, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder recylerViewHolder, int position) {
                // getBinding works here because onCreateMyViewHolder inflated the item view
                // through DataBindingUtil.
                ItemShoppingmallOrderTabsBinding binding = DataBindingUtil.getBinding(recylerViewHolder.itemView);
                EntityTab tab = datalistTabs.get(position);
                if (tab.isSelect()) {
                    binding.tvFlag.setVisibility(View.VISIBLE);
                    binding.tvName.setTextColor(Color.parseColor("#298DFF"));
                    binding.tvName.getPaint().setFakeBoldText(true);
                } else {
                    binding.tvFlag.setVisibility(View.INVISIBLE);
                    binding.tvName.setTextColor(Color.parseColor("#999999"));
                    binding.tvName.getPaint().setFakeBoldText(false);
                }
                binding.tvName.setText(tab.getName());
                // Switches pages without animation. The resulting onPageSelected calls changTab
                // again with the same index, which leaves the same state.
                binding.root.setOnClickListener(v -> {
                    changTab(position);
                    viewpager.setCurrentItem(position, false);
                });
            }
        };
        adapterTabs.setDatas(datalistTabs);
        rcTabs.setAdapter(adapterTabs);
    }

    /**
     * Marks exactly one tab as selected and redraws the whole list. This runs for both clicks and
     * swipes.
     */
    private void changTab(int position) {
        currentTabPosition = position;
        for (int i = 0; i < datalistTabs.size(); i++) {
            if (i == position) {
                datalistTabs.get(i).setSelect(true);
            } else {
                datalistTabs.get(i).setSelect(false);
            }
        }
        adapterTabs.notifyDataSetChanged();
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Swipes and tab clicks both end here, so the highlighted tab always follows the page
            // index.
            changTab(i);
            viewpager.setCurrentItem(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
