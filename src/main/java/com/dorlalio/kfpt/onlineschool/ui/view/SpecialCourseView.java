/*
 * Builds one home-page course module from a RecordBean and keeps it ready to be attached to
 * rootView. The constructor reads the module's info, content list and id, and forces zero side
 * padding and an empty description on the shared info. It then inflates item_home_course, applies
 * the background and margins, and sets the title through HomeController. It chooses a grid or
 * vertical layout from info's show value and attaches Adapter_Home_ColumnList. Nothing is visible
 * until addToRoot is called.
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
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Home_ColumnList;
import com.dorlalio.kfpt.databinding.ItemHomeCourseBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.entity.Entity_Home_Data.DataBean.RecordBean;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class SpecialCourseView {
    private ItemHomeCourseBinding mBinding;
    private ViewGroup rootView;
    private Context mContext;

    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private RecordBean.MemoryBean.InfoBean info;
    List<RecordBean.MemoryBean.ContentBean> contentBeanList;
    private String moduleId;

    private HomeController homeController;

    public SpecialCourseView(Context context, ViewGroup rootView, RecordBean recordBean) {
        this.rootView = rootView;
        this.mContext = context;
        this.recordBean = recordBean;
        info = recordBean.getMemory().getInfo();
        contentBeanList = recordBean.getMemory().getContent();
        moduleId = recordBean.getId();

        // handleData must run before initView, because initStyle parses the padding strings and
        // setCourseTitleStyle receives info. It changes the InfoBean held by recordBean, so any
        // other reader of the same bean also sees the zeroed padding and the empty description.
        handleData();

        // This is created before initView because initContent calls setCourseTitleStyle on it
        // straight away.
        homeController = new HomeController();

        initView();
    }

    /**
     * The values written here must stay integer strings, since initStyle passes every padding
     * value through Integer.parseInt.
     */
    private void handleData() {
        info.setPaddingLeft("0");   //强制设置左间距为0
        info.setPaddingRight("0");  //强制设置右间距为0
        info.setDesc("");           //强制设置无描述
    }

    private void initView() {
        // The layout is inflated with attachToParent false, so rootView only receives the view
        // when addToRoot runs.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_course, rootView, false);

        initStyle();

        initContent();
    }

    private void initContent() {
        //01 设置模块标题
        homeController.setCourseTitleStyle(mContext, info, mBinding.lyTitle, mBinding.tvTitle, mBinding.tvTitleMiaoshu, mBinding.tvLiveall, mBinding.viewSpace);
        // The "more" button is debounced with Utils.isNotFastClick. It sends the title, module id,
        // an empty string, sort and mark, and reads them from info when clicked, not when set up.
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
        // The show string is parsed with Integer.valueOf, which throws NumberFormatException if it
        // is not numeric. 1 gives a two-column grid, and 2 and 3 both give a vertical list. Any
        // other number sets no layout manager in this class.
        switch (showStyle) {
            case 1:
                initGridStyle();
                break;
            case 2:
                initVerticalStyle();
                break;
            case 3:
                initVerticalStyle();
                break;
        }

        //03 设置适配器
        initOldRecyclerView(showStyle);
    }

    private void initOldRecyclerView(int showStyle) {
        // Each style value is read from info as a raw string or hex colour and handed to the
        // adapter unchanged.
        String lableshow = info.getPointstyle();
        String colorHex = info.getColor().getHex();
        String fontSize = info.getFontsixze();
        String contentColor = info.getConcentcolor().getHex();
        String contentSize = info.getFuconcent();
        String labelColor = info.getPricecolor().getHex();
        String labelSize = info.getPricesize();
        String opneCard = info.getOpnecard();
        // Nested scrolling is disabled so the list moves with the enclosing page instead of
        // scrolling on its own.
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        Adapter_Home_ColumnList adapter = new Adapter_Home_ColumnList(
                mContext,
                contentBeanList,
                info.getShow(),
                colorHex,
                fontSize,
                contentColor,
                contentSize,
                labelColor,
                labelSize,
                opneCard,
                lableshow,
                info.getUpdatatype(),
                info.getUpdateshow()
        );
        // The clicked item is looked up in contentBeanList by adapter position, so the adapter
        // must keep that list's order. Its stamp and id select the course to open.
        adapter.setonitemclick((view, position) -> {
            if (Utils.isNotFastClick()) {
                homeController.goToCourse(
                        mContext,
                        contentBeanList.get(position).getStamp(),
                        contentBeanList.get(position).getId()
                );
            }
        });
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void initVerticalStyle() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(gridLayoutManager);
    }

    private void initGridStyle() {
        // Two columns with vertical flow, so items fill row by row: items 0 and 1 on the first
        // row, 2 and 3 on the next.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(gridLayoutManager);
        // The spacing decoration is added only when the list has none, so calling this again does
        // not stack extra gaps.
        if (mBinding.recyclerview.getItemDecorationCount() == 0){
            mBinding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        }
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
                // The background colour is applied only when the alpha part is non-empty.
                // Otherwise the layout's own background stays. Any type other than "1" goes to
                // ViewBgControl instead.
                mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        } else {
            //设置的背景图片
            new ViewBgControl().setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        }

        //03 设置边间距
        LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
        // Each padding string is read as dp and converted to pixels. Left and right are "0" from
        // handleData. Top "10" becomes dp2px(10), and a non-numeric value throws.
        margins.setMargins(
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom()))
        );
    }


    /**
     * The view is detached from any current parent first, because a View that already has a parent
     * cannot be added again. Calling this twice moves the view to the end of rootView.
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
