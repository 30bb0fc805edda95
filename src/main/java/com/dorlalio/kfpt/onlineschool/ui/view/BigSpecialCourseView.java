/*
 * Builds one home-page course block from a RecordBean. The constructor takes the info and content
 * list out of the record, zeroes the side paddings and description on that info, then inflates
 * item_home_course and styles it. initContent picks a layout manager from the info's show value
 * before initOldRecyclerView attaches the adapter and item click handler. The view is built but
 * not shown until addToRoot is called. Clicks open either the full module list or a single course
 * through HomeController.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Home_BigColumnList;
import com.dorlalio.kfpt.databinding.ItemHomeCourseBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class BigSpecialCourseView {
    private ViewGroup rootView;
    private Context mContext;
    /////   数据
    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> contentBeanList;
    /**
     * Record id, passed to the more-courses screen as the module id.
     */
    private String moduleId;

    private ItemHomeCourseBinding mBinding;

    private HomeController homeController;

    public BigSpecialCourseView(Context context, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean) {
        this.rootView = rootView;
        this.mContext = context;
        this.recordBean = recordBean;
        this.info = recordBean.getMemory().getInfo();
        this.contentBeanList = recordBean.getMemory().getContent();
        this.moduleId = recordBean.getId();
        // handleData must run before initView, because initStyle parses paddingLeft and
        // paddingRight; after this call both are "0", so those two margins are always zero.
        handleData();
        homeController = new HomeController();
        initView();
    }

    /**
     * Writes into the record's own info object, so anything else holding the same RecordBean also
     * sees the zero side paddings and the empty description.
     */
    private void handleData() {
        info.setPaddingLeft("0");
        info.setPaddingRight("0");
        info.setDesc("");
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_course, rootView, false);
        initStyle();
        initContent();
    }

    private void initContent() {
        homeController.setCourseTitleStyle(mContext, info, mBinding.lyTitle, mBinding.tvTitle, mBinding.tvTitleMiaoshu, mBinding.tvLiveall, mBinding.viewSpace);
        mBinding.tvLiveall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNotFastClick()){
                    // Sort and mark come from the record, and the third argument is always empty
                    // for this block.
                    homeController.goToMoreCourseList(mContext, info.getTitle(), moduleId, "", info.getSort(), recordBean.getMark());
                }
            }
        });

        // Integer.valueOf throws NumberFormatException for a null or non-numeric show value. 1
        // gives a two-column grid and 2 or 3 a vertical list; any other number sets no layout
        // manager here, yet the adapter is still attached below.
        switch (Integer.valueOf(info.getShow())) {
            //网格，两列
            case 1:
                initGridStyle();
                break;
            //上下数据
            case 2:
            case 3:
                initVerticalStyle();
                break;
        }
        initOldRecyclerView();
    }

    private void initOldRecyclerView() {
        String pointstyle = info.getPointstyle();//标题底色
        String titleFontColor = info.getColor().getHex();//标题字体颜色
        String titleFontSize = info.getFontsixze();//标题字体大小
        String miaoshuColor = info.getConcentcolor().getHex();//描述字体颜色
        String miaoshuFontSize = info.getFuconcent();//描述字体大小
        String numColor = info.getPricecolor().getHex();//浏览量数字颜色
        String numFontSize = info.getPricesize();//浏览量数字大小
        String showType = info.getOpnecard();//是否展示浏览量


        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        // The adapter gets the raw show string as well as the colour and size strings read above,
        // so it can vary its rows by show type.
        Adapter_Home_BigColumnList adapter = new Adapter_Home_BigColumnList(mContext, contentBeanList, info.getShow(),
                titleFontColor, titleFontSize, miaoshuColor, miaoshuFontSize, numColor, numFontSize, showType, pointstyle,
                info.getUpdatatype(), info.getUpdateshow());
        adapter.setonitemclick(new Adapter_Home_BigColumnList.ItemClick() {
            @Override
            public void Click(View view, int position) {
                if (Utils.isNotFastClick()){
                    // position is used directly as an index into contentBeanList, the same list
                    // given to the adapter, to fetch that course's stamp and id.
                    homeController.goToCourse(mContext, contentBeanList.get(position).getStamp(), contentBeanList.get(position).getId());
                }
            }
        });
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void initVerticalStyle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
    }

    private void initGridStyle() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(gridLayoutManager);
        // Guarded so that running this again on the same RecyclerView does not stack a second
        // spacing decoration.
        if (mBinding.recyclerview.getItemDecorationCount() == 0) {
            mBinding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        }
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
    }

    private void initStyle() {
        //取消背景色填充
        mBinding.recyclerview.setBackgroundColor(Color.TRANSPARENT);
        // 设置背景色
        if (info.getType().equals("1")) {
            // With type "1" a colour is applied only when the alpha field is non-empty, and
            // Color.parseColor throws IllegalArgumentException on a malformed hex string; other
            // types hand the background image to ViewBgControl.
            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        } else {
            ViewBgControl viewBgControl = new ViewBgControl();
            viewBgControl.setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        }
        // 设置 up down left right 的 padding值
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
        // The params object is changed in place. Margins are dp values parsed with
        // Integer.parseInt, so paddingTop "8" becomes dp2px(8), and a non-numeric top or bottom
        // throws NumberFormatException.
        layoutParams.setMargins(
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom())));
    }

    public void addToRoot() {
        View view = mBinding.getRoot();
        // addView throws IllegalStateException for a child that already has a parent, so the view
        // is detached first; calling addToRoot twice moves the one view rather than adding a copy.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        rootView.addView(view);
    }
}
