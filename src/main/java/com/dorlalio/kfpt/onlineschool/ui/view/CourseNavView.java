/*
 * Shows a category-tab block: a horizontal tab list above a vertical list of the selected tab's
 * items. choseLocation is the state shared by all three parts and starts at tab 0; a tab click
 * updates it and rebuilds the item list, and the look-more button reads it when clicked. The
 * constructor zeroes the side paddings on the record's info, then inflates item_home_coursenav and
 * runs style, tab, content and look-more setup in that order.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Home_FenLeiType;
import com.dorlalio.kfpt.adapter.Apadter_FenLei_Content;
import com.dorlalio.kfpt.databinding.ItemHomeCoursenavBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class CourseNavView {

    private ViewGroup rootView;
    private Context mContext;
    /////   数据
    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> contentBeanList;

    private ItemHomeCoursenavBinding mBinding;
    /**
     * Index of the selected tab in contentBeanList. initContent and the look-more click both read
     * it, so it must stay within that list.
     */
    private int choseLocation = 0;

    private HomeController homeController;

    public CourseNavView(Context context, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean) {
        this.rootView = rootView;
        this.mContext = context;
        this.recordBean = recordBean;
        this.info = recordBean.getMemory().getInfo();
        this.contentBeanList = recordBean.getMemory().getContent();
        handleData();
        homeController = new HomeController();
        initView();
    }

    /**
     * Changes the record's shared info so that paddingLeft and paddingRight parse as 0 in
     * initStyle; unlike the course blocks, the description is left as it is.
     */
    private void handleData() {
        info.setPaddingLeft("0");
        info.setPaddingRight("0");
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_coursenav, rootView, false);
        initStyle();
        initTab();
        initContent();
        initLookMore();
    }

    private void initLookMore() {

        String isApply = info.getCheckout();
        // Only exactly "1" shows the button; any other value hides it.
        if (isApply.equals("1")) {
            mBinding.tvLookmore.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvLookmore.setVisibility(View.GONE);
        }

        mBinding.tvLookmore.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                // The tab index is sent 1-based as a string, so the first tab (choseLocation 0)
                // sends "1", and the sort comes from the currently selected content entry.
                homeController.goToMoreCourseList(mContext, "分类导航", recordBean.getId(), (choseLocation + 1) + "", contentBeanList.get(choseLocation).getSort(), recordBean.getMark());
            }
        });
    }


    private void initTab() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rcTab.setLayoutManager(linearLayoutManager);

        Adapter_Home_FenLeiType adapter = new Adapter_Home_FenLeiType(mContext,
                contentBeanList,
                info.getNavcolor().getHex(),
                info.getShow(),
                info.getNavopen(),
                info.getFontsixze());
        mBinding.rcTab.setAdapter(adapter);
        adapter.setonitemclick((view, location) -> {
            // Clicking the tab that is already selected does nothing. Otherwise the adapter is
            // told the new index and redrawn, and initContent rebuilds the item list for that tab.
            if (location != choseLocation) {
                choseLocation = location;
                adapter.click_chose(location);
                adapter.notifyDataSetChanged();
                initContent();
            }
        });

    }

    private void initContent() {
        // Each call creates a fresh layout manager and adapter, replacing whatever the previous
        // tab set up.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        mBinding.rcContent.setLayoutManager(linearLayoutManager2);
        mBinding.rcContent.setHasFixedSize(true);
        mBinding.rcContent.setNestedScrollingEnabled(false);

        List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean.lists> datalist = new ArrayList<>();
        // 最多显示 show_type + 4 条
        int itemCount = Integer.valueOf(info.getShow_type()) + 4;
        // choseLocation must index an entry, so an empty contentBeanList throws
        // IndexOutOfBoundsException on the first call.
        datalist = contentBeanList.get(choseLocation).getLists();
        if (datalist.size() > itemCount) {
            List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean.lists> datalist2 = new ArrayList<>();
            for (int i = 0; i < itemCount; i++) {
                datalist2.add(datalist.get(i));
            }
            datalist = datalist2;
        }
        Apadter_FenLei_Content adapter2 = new Apadter_FenLei_Content(
                mContext,
                datalist,
                info.getColor().getHex(),
                info.getFontsixze(),
                info.getConcentcolor().getHex(),
                info.getFuconcent(),
                info.getPricecolor().getHex(),
                info.getPricesize(),
                info.getOpnecard()
        );
        mBinding.rcContent.setAdapter(adapter2);

        // 设置点击事件
        List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean.lists> finalDatalist = datalist;
        adapter2.setonitemclick(new Apadter_FenLei_Content.ItemClick() {
            @Override
            public void Click(View v, int location) {
                if (Utils.isNotFastClick()) {
                    homeController.goToCourse(mContext, finalDatalist.get(location).getStamp(), finalDatalist.get(location).getId());
                }
            }
        });
    }

    private void initStyle() {
        // 设置 Tab 的背景颜色
        mBinding.rcTab.setBackgroundColor(Color.TRANSPARENT);
        // 设置 内容的背景色
        mBinding.rcContent.setBackgroundColor(Color.TRANSPARENT);
        // 设置大部分的背景颜色
        if (info.getType().equals("1")) {
            // With type "1" the root takes the colour only when its alpha field is non-empty;
            // other types pass the image to ViewBgControl.
            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        } else {
            ViewBgControl viewBgControl = new ViewBgControl();
            viewBgControl.setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        }
        // 设置 up down left right 的 padding值
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
        // Margins are dp values parsed from the info. Left and right are always 0 after
        // handleData, while a non-numeric top or bottom throws NumberFormatException.
        layoutParams.setMargins(
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom())));
    }

    public void addToRoot() {
        // Detached from any old parent first, since addView rejects a view that already has one.
        View view = mBinding.getRoot();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        rootView.addView(view);
    }
}
