/*
 * Builds a home-page teacher module on the same item_home_course layout as the course module. The
 * constructor zeroes side padding, inflates the layout, and applies the background and margins. It
 * then sets the title and "more" button through HomeController, picks a horizontal or vertical
 * list from info's show value, and attaches Adapter_TeacherCenter. Nothing is shown until
 * addToRoot adds the view to rootView.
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
import com.dorlalio.kfpt.adapter.Adapter_TeacherCenter;
import com.dorlalio.kfpt.databinding.ItemHomeCourseBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class TeacherView {
    private ItemHomeCourseBinding mBinding;
    private ViewGroup rootView;
    private Context mContext;

    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> contentBeanList;
    private String moduleId;

    private HomeController homeController;

    public TeacherView(Context context,
                       ViewGroup rootView,
                       Entity_Home_Data.DataBean.RecordBean recordBean) {
        this.rootView = rootView;
        this.mContext = context;

        this.recordBean = recordBean;
        info = recordBean.getMemory().getInfo();
        contentBeanList = recordBean.getMemory().getContent();
        moduleId = recordBean.getId();

        // This runs before initView so the margin parsing in initStyle sees zero side padding.
        // Unlike the course module, the description is left as received.
        handleData();

        // This is created before initView because initContent uses it for the title and the "more"
        // button.
        homeController = new HomeController();

        initView();
    }

    private void handleData() {
        info.setPaddingLeft("0");   //强制设置左间距为0
        info.setPaddingRight("0");  //强制设置右间距为0
    }

    private void initView() {
        // The view is inflated without being attached, and addToRoot attaches it later.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_course, rootView, false);

        initStyle();

        initContent();
    }

    private void initContent() {
        //01 设置模块标题以及样式
        homeController.setCourseTitleStyle(mContext, info, mBinding.lyTitle, mBinding.tvTitle, mBinding.tvTitleMiaoshu, mBinding.tvLiveall, mBinding.viewSpace);
        // The click is debounced. It sends the title, module id, an empty string, sort and mark to
        // the more-list screen.
        mBinding.tvLiveall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNotFastClick()) {
                    homeController.goToMoreCourseList(
                            mContext,
                            info.getTitle(),
                            moduleId,
                            "",
                            info.getSort(),
                            recordBean.getMark()
                    );
                }
            }
        });

        //02 设置适配器样式
        int showStyle = Integer.valueOf(info.getShow());
        // Values 1 and 2 fall through to the horizontal list, and 3 gives a vertical list. Any
        // other number sets no layout manager here. A non-numeric show value throws
        // NumberFormatException.
        switch (showStyle) {
            case 1:
            case 2:
                initHorizontalStyle();
                break;
            case 3:
                initVerticalStyle();
                break;
        }

        //03 设置适配器
        initOldRecyclerView();
    }

    private void initOldRecyclerView() {
        // The show string, title style, three hex colours, font size and card flag are passed
        // through unchanged. No item click listener is set on this adapter here.
        Adapter_TeacherCenter adapter = new Adapter_TeacherCenter(
                mContext,
                contentBeanList,
                info.getShow(),
                info.getTitlestyle(),
                info.getBackgroundColor().getHex(),
                info.getColor().getHex(),
                info.getTitlecolor().getHex(),
                info.getFontsixze(),
                info.getOpnecard()
        );
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void initVerticalStyle() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(gridLayoutManager);
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
    }

    private void initHorizontalStyle() {
        // A single horizontal row, with nested scrolling disabled as in the vertical case.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.recyclerview.setLayoutManager(gridLayoutManager);
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
    }


    private void initStyle() {
        //01 适配器内容区域设为透明
        mBinding.recyclerview.setBackgroundColor(Color.TRANSPARENT);

        //02 根据类型设置模块的背景颜色或背景图
        if (info.getType().equals("1")) {
            //设置的背景颜色
            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                // The background colour is applied only when the alpha part is non-empty. Any type
                // other than "1" uses ViewBgControl to set the background image.
                mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        } else {
            //设置的背景图片
            new ViewBgControl().setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        }

        //03 设置边间距
        LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
        // The padding strings become dp and then pixels, so top and bottom must be numeric strings
        // or parseInt throws.
        margins.setMargins(
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom()))
        );
    }


    /**
     * The view is removed from any current parent before being added, since a view with a parent
     * cannot be added again.
     */
    public void addToRoot() {
        View view = mBinding.getRoot();
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        rootView.addView(view);
    }
}
