/*
 * Builds a discount panel with a horizontal row of tabs, one per distinct discount type, and a
 * vertical list showing only the entries of the selected tab. The constructor derives the tabs and
 * the first tab's entries from the input list, then inflates the layout and wires both
 * RecyclerViews. addView must be called afterwards to put the panel into the given container.
 * Tapping a tab sets curTab and calls changeTab, which refilters the shared datalist and refreshes
 * both adapters, so the highlight and the content follow the selection.
 */
package com.dorlalio.kfpt.xqlive.ui.det;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.learn.base.BaseApp;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetDiscountBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetDiscountContentBinding;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetDiscountTabsBinding;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDiscountDet;

import java.util.ArrayList;
import java.util.List;

public class DiscountView {

    private ViewGroup rootView;

    private ItemXqliveOfflineCourseDetDiscountBinding mBinding;

    /**
     * Full input list, kept so changeTab can refilter it on each tab switch; datalist holds the
     * subset for the current tab, and dataListTabs holds the distinct type codes in first-seen
     * order.
     */
    private List<EntityXqOfflineDiscountDet> dataBean;
    private List<EntityXqOfflineDiscountDet> datalist = new ArrayList<>();
    private List<Integer> dataListTabs = new ArrayList<>();

    /**
     * Index into dataListTabs, not a type code; starts at the first tab.
     */
    private int curTab = 0;

    private BaseRecylerViewAdapter<Integer, BaseRecylerViewHolder> adapterTabs;
    private BaseRecylerViewAdapter<EntityXqOfflineDiscountDet, BaseRecylerViewHolder> adapter;
    private int allHeight = 0;

    public DiscountView(ViewGroup rootView, List<EntityXqOfflineDiscountDet> dataBean) {
        this.dataBean = dataBean;
        // Collects each type once, keeping the order of first appearance: types 2, 1, 2, 3 give
        // tabs [2, 1, 3].
        for (EntityXqOfflineDiscountDet det : dataBean) {
            if (dataListTabs.size() == 0) {
                dataListTabs.add(det.getType());
            } else {
                if (!dataListTabs.contains(det.getType())) {
                    dataListTabs.add(det.getType());
                }
            }
        }

        // Seeds the content list with the entries of tab 0; in the example above that is the two
        // type-2 entries. An empty input produces no tabs, and this loop then never reads
        // dataListTabs.
        for (EntityXqOfflineDiscountDet det : dataBean) {
            if (det.getType() == dataListTabs.get(curTab)) {
                datalist.add(det);
            }
        }


        this.rootView = rootView;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the panel stays detached until addView attaches it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext),
                R.layout.item_xqlive_offline_course_det_discount, null, false);
        initContent();
    }

    /**
     * Removes the panel from any previous parent before adding it to rootView, because an Android
     * view can have only one parent; repeated calls therefore move the panel instead of throwing.
     */
    public void addView() {
        ViewGroup vp = (ViewGroup) mBinding.getRoot().getParent();
        if (vp != null) {
            vp.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initContent() {
        initTabsView();
        initContentView();
    }

    private void initTabsView() {

        LinearLayoutManager manager = new LinearLayoutManager(BaseApp.mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Adds the 15dp spacing only when none is present, so the decoration is not doubled on
        // this RecyclerView.
        if (mBinding.rcTabs.getItemDecorationCount() == 0) {
            mBinding.rcTabs.addItemDecoration(new HorizontalItemDecoration(Utils.dp2px(15.0F)));
        }
        mBinding.rcTabs.setLayoutManager(manager);
        mBinding.rcTabs.setHasFixedSize(true);
        mBinding.rcTabs.setNestedScrollingEnabled(false);
        adapterTabs = new BaseRecylerViewAdapter<Integer, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemXqliveOfflineCourseDetDiscountTabsBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_xqlive_offline_course_det_discount_tabs, parent, false);
                return new BaseRecylerViewHolder(mBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemXqliveOfflineCourseDetDiscountTabsBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
                // Maps type codes 1, 2 and 3 to fixed labels; any other code sets no text, so the
                // view keeps whatever text it last held.
                switch (dataListTabs.get(position)) {
                    case 1:
                        mBinding.tvTitle.setText("单报");
                        break;
                    case 2:
                        mBinding.tvTitle.setText("复训");
                        break;
                    case 3:
                        mBinding.tvTitle.setText("连报");
                        break;
                }
                // The selected tab gets blue text on a white pill with a 1dp blue outline and a
                // 50dp corner radius. The other tabs get grey text and no background, which also
                // clears a highlight left on a recycled view.
                if (curTab == position) {
                    mBinding.tvTitle.setTextColor(Color.parseColor("#0057FF"));
                    mBinding.tvTitle.setBackground(
                            ShapeUtils.getShapeDrawable(Color.parseColor("#0057FF"),
                                    Utils.dp2px(1.0F),
                                    Color.parseColor("#FFFFFF"),
                                    Utils.dp2px(50.0F)));
                } else {
                    mBinding.tvTitle.setTextColor(Color.parseColor("#666666"));
                    mBinding.tvTitle.setBackground(null);
                }
                // The listener captures the position from this bind; changeTab calls
                // notifyDataSetChanged, which rebinds every tab, so positions and highlights stay
                // current.
                mBinding.tvTitle.setOnClickListener(v -> {
                    curTab = position;
                    changeTab();
                });
            }
        };

        adapterTabs.setDatas(dataListTabs);
        mBinding.rcTabs.setAdapter(adapterTabs);
    }

    /**
     * Refreshes the tab highlights, then rebuilds datalist from dataBean using the type at curTab
     * and notifies the content adapter. datalist is cleared and refilled instead of being
     * replaced, so it stays the same list instance that was passed to setDatas.
     */
    private void changeTab() {
        if (adapterTabs != null) {
            adapterTabs.notifyDataSetChanged();
        }
        datalist.clear();
        for (EntityXqOfflineDiscountDet det : dataBean) {
            if (det.getType() == dataListTabs.get(curTab)) {
                datalist.add(det);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initContentView() {
        LinearLayoutManager manager = new LinearLayoutManager(BaseApp.mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        if (mBinding.rcContent.getItemDecorationCount() == 0) {
            mBinding.rcContent.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(15.0F)));
        }
        mBinding.rcContent.setLayoutManager(manager);
        mBinding.rcContent.setHasFixedSize(true);
        mBinding.rcContent.setNestedScrollingEnabled(false);

        adapter = new BaseRecylerViewAdapter<EntityXqOfflineDiscountDet, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemXqliveOfflineCourseDetDiscountContentBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_xqlive_offline_course_det_discount_content, parent, false);
                return new BaseRecylerViewHolder(mBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemXqliveOfflineCourseDetDiscountContentBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
                EntityXqOfflineDiscountDet det = datalist.get(position);
                mBinding.tvTitle.setText(det.getTitle());
                // A zero discount value shows a fixed free-price text instead of a number; any
                // other value gets the yuan sign as a prefix, so 99 is shown as ¥99.
                mBinding.tvPrice.setText(NumberUtil.isZero(det.getZhekou()) ? "免费" : "¥" + det.getZhekou());
            }
        };

        adapter.setDatas(datalist);
        mBinding.rcContent.setAdapter(adapter);
    }

}
