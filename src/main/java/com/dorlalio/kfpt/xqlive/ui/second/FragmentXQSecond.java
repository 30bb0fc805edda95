/*
 * Shows three fixed tabs ("推荐", "直播公开课", "精品系列课") in a vertical list beside a ViewPager of
 * FragmentXQSecondContent pages for the category id passed to newInstance. The tabs are built
 * locally with no loading state, so initData shows lyContent at once. It then fills the tabs,
 * builds the adapter and creates the pages, in that order. Selection lives in the EntityTab flags
 * and in currentTabPosition. A tap updates both through changTab and switches the pager, and
 * refersh forwards to the current page.
 */
package com.dorlalio.kfpt.xqlive.ui.second;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.FragmentXqliveSecondBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineTabsBinding;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播二级
 */
public class FragmentXQSecond extends BaseLazyFragment {

    private FragmentXqliveSecondBinding mBinding;
    /**
     * Fixed three-entry list that the tab adapter reads by index; its order must match the type
     * switch in setPage.
     */
    List<EntityTab> datalistTabs = new ArrayList<>();
    BaseRecylerViewAdapter<EntityTab, BaseRecylerViewHolder> adapterTabs;
    private int currentTabPosition = 0;

    /**
     * Number of pages setPage creates, equal to the three entries added in initTabsData so every
     * tab index has a page.
     */
    private int tabNum = 3;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * cateId goes into the "id" argument that setPage reads for every page.
     */
    public static FragmentXQSecond newInstance(String cateId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", cateId);
        FragmentXQSecond fragment = new FragmentXQSecond();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public View getLayoutView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_xqlive_second, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Content is built only on first visibility and only when the root view exists.
        if (rootView != null) initData();
    }

    private void initData() {
        // Shown directly, since local tabs need no loading or error state.
        mBinding.lyContent.setVisibility(View.VISIBLE);
        // The list is filled before the adapter is given it, and the pages are built last.
        initTabsData();
        initTabsView();
        setPage();
    }

    private void initTabsData() {
        datalistTabs.clear();
        // Only the first tab starts selected, matching currentTabPosition 0.
        datalistTabs.add(new EntityTab("0", "推荐", true));
        datalistTabs.add(new EntityTab("1", "直播公开课"));
        datalistTabs.add(new EntityTab("2", "精品系列课"));
    }

    //tabs
    private void initTabsView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcTabs.setLayoutManager(layoutManager);
        adapterTabs = new BaseRecylerViewAdapter<EntityTab, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemXqliveOfflineTabsBinding tabsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_offline_tabs, parent, false);

                return new BaseRecylerViewHolder(tabsBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
                ItemXqliveOfflineTabsBinding tabsBinding = DataBindingUtil.getBinding(holder.itemView);
                EntityTab item = datalistTabs.get(position);

                tabsBinding.tvFlag.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#0060FF"), 0, Color.parseColor("#0060FF"), Utils.dp2px(50.0F)));
                // Selected row: visible blue flag, blue text, white background; other rows hide
                // the flag but keep its space.
                if (item.isSelect()) {
                    tabsBinding.tvFlag.setVisibility(View.VISIBLE);
                    tabsBinding.tvName.setTextColor(Color.parseColor("#0060FF"));
                    tabsBinding.cyRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    tabsBinding.tvFlag.setVisibility(View.INVISIBLE);
                    tabsBinding.tvName.setTextColor(Color.parseColor("#414041"));
                    tabsBinding.cyRoot.setBackgroundColor(Color.parseColor("#F6F7F7"));
                }

                tabsBinding.tvName.setText(item.getName());
                // A tap selects this row and switches the pager to the same index without
                // animation.
                tabsBinding.cyRoot.setOnClickListener((v) -> {
                    changTab(position);
                    mBinding.viewpager.setCurrentItem(position, false);
                });
            }
        };

        adapterTabs.setDatas(datalistTabs);
        mBinding.rcTabs.setAdapter(adapterTabs);
    }

    /**
     * Clears every other flag so only position stays selected, then redraws; the caller moves the
     * pager.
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

    private void setPage() {
        if (fragmentList.size() > 0) {
            for (int j = 0; j < fragmentList.size(); j++) {
                // Old pages get onDestroy before the list is cleared.
                fragmentList.get(j).onDestroy();
            }
        }
        fragmentList.clear();
        for (int i = 0; i < tabNum; i++) {
            String type = "";
            // The page index picks the type: 0 gives "", 1 gives "live", 2 gives "column"; any
            // higher index would keep "".
            switch (i) {
                case 0:
                    type = "";
                    break;
                case 1:
                    type = "live";
                    break;
                case 2:
                    type = "column";
                    break;
            }
            // Every page uses the same category id, its own type and a third argument of 0.
            fragmentList.add(FragmentXQSecondContent.newInstance(getArguments().getString("id"), type, 0));
        }


        mBinding.viewpager.setAdapter(new FragmentVpAdapter(getChildFragmentManager(), fragmentList));
        mBinding.viewpager.setCurrentItem(currentTabPosition);
        // The limit equals the page count (3), so all three pages are kept once created.
        mBinding.viewpager.setOffscreenPageLimit(fragmentList.size());
    }

    public void refersh() {
        // Needs at least currentTabPosition + 1 pages, which is 2 for index 1. initData's three
        // pages always meet this; before initData the list is empty and the call does nothing.
        if (fragmentList.size() >= (currentTabPosition + 1)) {
            FragmentXQSecondContent tabFragment = (FragmentXQSecondContent) fragmentList.get(currentTabPosition);
            tabFragment.refersh();
        }

    }
}
