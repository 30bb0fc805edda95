/*
 * Builds a course-video block on the same item_home_course layout. The constructor zeroes the side
 * paddings and description on the record's info, then styles the view and fills a two-column grid.
 * Unlike the big course block, the show value is never read, so the grid is fixed. The grid
 * adapter receives the whole info object plus the content list instead of separate style strings.
 * No item click handler is set in this class.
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

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemHomeCourseBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_Home_CourseVideo_Horizontal;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class CourseVideoView {
    private ViewGroup rootView;
    private Context mContext;
    /////   数据
    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> contentBeanList;
    private String moduleId;

    private ItemHomeCourseBinding mBinding;

    private HomeController homeController;

    public CourseVideoView(Context context, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean) {
        this.rootView = rootView;
        this.mContext = context;
        this.recordBean = recordBean;
        this.info = recordBean.getMemory().getInfo();
        this.contentBeanList = recordBean.getMemory().getContent();
        this.moduleId = recordBean.getId();
        handleData();
        homeController = new HomeController();
        initView();
    }

    private void handleData() {
        info.setPaddingLeft("0");
        info.setPaddingRight("0");
        // Emptied on the record's shared info before initContent passes that info to
        // setCourseTitleStyle.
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
                    // The sort argument is the fixed string "2" here rather than info.getSort(),
                    // and the third argument is empty.
                    homeController.goToMoreCourseList(mContext, info.getTitle(), moduleId, "", "2", recordBean.getMark());
                }
            }
        });
        initGridStyle();
    }

    private void initGridStyle() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(gridLayoutManager);
        // Checked so that a second call on the same RecyclerView does not add another spacing
        // decoration.
        if (mBinding.recyclerview.getItemDecorationCount() == 0) {
            mBinding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        }
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);

        // Data goes in through setDatas after construction, and the adapter is attached last, once
        // the layout manager is in place.
        Adapter_Home_CourseVideo_Horizontal adapter = new Adapter_Home_CourseVideo_Horizontal(mContext, info);
        adapter.setDatas(contentBeanList);
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void initStyle() {
        //取消背景色填充
        mBinding.recyclerview.setBackgroundColor(Color.TRANSPARENT);
        // 设置背景色
        if (info.getType().equals("1")) {
            // A colour is set only when the alpha field is non-empty; other types hand bgimg to
            // ViewBgControl.
            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }

        } else {
            ViewBgControl viewBgControl = new ViewBgControl();
            viewBgControl.setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        }

        // 设置 up down left right 的 padding值
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
        // Left and right are 0 after handleData. Top and bottom are parsed with Integer.parseInt,
        // so a non-numeric value throws NumberFormatException.
        layoutParams.setMargins(
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom())));

        // The card gets a fixed 12dp inner padding on every side and a white drawable built with
        // 8dp, whatever the info says, so the record cannot change these.
        mBinding.lyCard.setPadding(
                UnitConvert.dp2px(12.0F),
                UnitConvert.dp2px(12.0F),
                UnitConvert.dp2px(12.0F),
                UnitConvert.dp2px(12.0F));
        mBinding.lyCard.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8.0F)));
    }

    public void addToRoot() {
        // Detached first, because addView throws IllegalStateException for a view that already has
        // a parent.
        View view = mBinding.getRoot();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        rootView.addView(view);
    }
}
