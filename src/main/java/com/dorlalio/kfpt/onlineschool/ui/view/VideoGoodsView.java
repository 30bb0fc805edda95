/*
 * Builds a home page course module from a record and attaches it to a parent view group. The
 * constructor zeroes the horizontal padding, styles the card (margins, background, and a white
 * card for style 6), then fills the list. The info's show value selects the layout: 1 is a
 * two-column grid, 2, 3 and 5 are vertical lists, 4 is a horizontal row, and 6 is a first-item
 * layout with its own adapter. Styles other than 6 share one adapter that receives the style
 * number as each item's type. Title taps open the full course list and item taps open a course;
 * both are throttled by a fast-click check.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Home_VideoModle_Item;
import com.dorlalio.kfpt.databinding.ItemHomeCourseBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_Home_VideoGoods_FirstPoint;
import com.dorlalio.kfpt.onlineschool.entity.VideoMultipleEntity;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.HorizontalItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class VideoGoodsView {
    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private Context mContext;
    private ViewGroup rootView;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    /**
     * Same list object the record holds. Style 6 removes its first element, which changes the
     * record too.
     */
    List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> contentBeanList;
    private HomeController homeController;
    private String moduleId;
    private ItemHomeCourseBinding mBinding;

    public VideoGoodsView(Context mContext, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean) {
        this.rootView = rootView;
        this.mContext = mContext;
        this.recordBean = recordBean;
        info = recordBean.getMemory().getInfo();
        contentBeanList = recordBean.getMemory().getContent();
        moduleId = recordBean.getId();
        // Must run before initView, because initStyle reads these padding values to set the
        // margins.
        handleData();
        // Created before initView because initContent calls it straight away.
        homeController = new HomeController();
        initView();
    }

    private void handleData() {
        // Forces the left and right margins set in initStyle to 0 whatever the record says; top
        // and bottom still come from the data.
        info.setPaddingLeft("0");
        info.setPaddingRight("0");
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_course, rootView, false);
        // Order matters: the style is applied to the inflated binding before the list and title
        // are filled.
        initStyle();
        initContent();

    }

    private void initContent() {
        homeController.setCourseTitleStyle(mContext, info, mBinding.lyTitle, mBinding.tvTitle, mBinding.tvTitleMiaoshu, mBinding.tvLiveall, mBinding.viewSpace);
        mBinding.tvLiveall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNotFastClick()) {
                    homeController.goToMoreCourseList(mContext, info.getTitle(), moduleId, "", info.getSort(), recordBean.getMark());
                }
            }
        });
        // A non-numeric show value throws NumberFormatException. A numeric value outside 1 to 6
        // sets no layout manager but still gets the shared adapter.
        int i = Integer.valueOf(info.getShow());
        switch (i) {
            case 1:
                initGridStyle();
                break;
            case 2:
                initVerticalStyle();
                break;
            case 3:
                initVerticalStyle();
                break;
            case 4:
                initHorizontalStyle();
                break;
            case 5:
                initVerticalStyle();
                break;
            case 6:
                initFirstPointStyle();
                break;
        }
        if (i != 6) {
            initOldRecyclerView(i);
        }
    }

    /**
     * Each content item is tagged with its index through setPos and wrapped with the style number
     * s as its type, so the adapter can pick a row layout per style.
     */
    private void initOldRecyclerView(int s) {
        List<VideoMultipleEntity> data = new ArrayList<>();
        if (contentBeanList != null && contentBeanList.size() > 0) {
            for (int i = 0; i < contentBeanList.size(); i++) {
                contentBeanList.get(i).setPos(i);
                data.add(new VideoMultipleEntity(s, contentBeanList.get(i)));
            }
        }
        //商品显示样式
        String pointstyle = info.getPointstyle();

        //标题颜色
        String color = info.getColor().getHex();
        //标题大小
        String fontsixze = info.getFontsixze();
        //副标题颜色
        String secondarycolor = info.getConcentcolor().getHex();
        //副标题大小
        String fuconcent = info.getFuconcent();
        //是否开启购买按钮
        String o = info.getOpnecard();
        //价格颜色
        String pricecolor = info.getPricecolor().getHex();
        //价格大小
        String pricesize = info.getPricesize();

        // The horizontal style 4 uses the point colour and point font size in place of the
        // subtitle colour and size.
        if (s == 4) {

            secondarycolor = info.getPointcolor().getHex();
            fuconcent = info.getPointfontsixze();

        }

        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        Adapter_Home_VideoModle_Item home_videoModle_adapter = new Adapter_Home_VideoModle_Item(mContext, data, color, fontsixze, secondarycolor, fuconcent, pricecolor,
                pricesize, o, pointstyle);
        home_videoModle_adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isNotFastClick()) {
                    // Position indexes data, the same list handed to the adapter, so the two stay
                    // aligned.
                    homeController.goToCourse(mContext, data.get(position).getContent().getStamp(), data.get(position).getContent().getId());
                }
            }
        });
        mBinding.recyclerview.setAdapter(home_videoModle_adapter);
    }


    private void initVerticalStyle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mBinding.recyclerview.setLayoutManager(layoutManager);
    }

    private void initHorizontalStyle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        mBinding.recyclerview.setLayoutManager(layoutManager);
        mBinding.recyclerview.addItemDecoration(new HorizontalItemDecoration(Utils.dp2px(mContext, 10)));
    }

    //网格
    private void initGridStyle() {

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mBinding.recyclerview.setLayoutManager(layoutManager);
        // Adding the decoration only when none exists keeps spacing from stacking if the grid is
        // set up again on the same RecyclerView.
        if (mBinding.recyclerview.getItemDecorationCount() == 0) {
            mBinding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        }
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
    }

    private void initFirstPointStyle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> entityHomeDataList = new ArrayList<>();
        // With no content items the first-item list stays empty. Otherwise the first item moves
        // into its own one-item list and the rest stay in
        // contentBeanList. The removal changes the list held by the record bean itself.
        if (contentBeanList != null && contentBeanList.size() > 0) {
            entityHomeDataList.add(contentBeanList.get(0));
            contentBeanList.remove(0);
        }
        // The adapter gets the content list after the first item has been removed, and the
        // one-item list goes in separately through setDatas.
        Adapter_Home_VideoGoods_FirstPoint adapterText = new Adapter_Home_VideoGoods_FirstPoint(mContext, info, contentBeanList);
        adapterText.setDatas(entityHomeDataList);
        mBinding.recyclerview.setAdapter(adapterText);
    }

    //样式
    private void initStyle() {
        mBinding.recyclerview.setBackgroundColor(Color.TRANSPARENT);

        //type 1 颜色  2图片
        if (info.getType().equals("1")) {
            String a = info.getBackgroundColor().getA();
            if (!Utils.isEmpty(a)) {
                mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        } else {
            ViewBgControl control = new ViewBgControl();
            control.setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        }
        //外边距
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
        // Margins are data values in dp converted to pixels; for example, a paddingTop of "10"
        // becomes dp2px(10). Non-numeric padding throws NumberFormatException.
        lp.setMargins(UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom())));
        //根据模块查看是否需要需改卡卡样式
        if (Integer.valueOf(info.getShow()) == 6) {
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mBinding.lyCard.getLayoutParams();
            mBinding.lyCard.setPadding(UnitConvert.dp2px(12), UnitConvert.dp2px(12), UnitConvert.dp2px(12), UnitConvert.dp2px(12));
            mBinding.lyCard.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8)));
        }
    }


    /**
     * Detaches the root from any current parent first, since addView throws for a view that
     * already has one, so the module can be re-added.
     */
    public void addToRoot() {

        View root = mBinding.getRoot();
        ViewGroup parent = (ViewGroup) root.getParent();
        if (parent != null) {
            parent.removeView(root);

        }
        rootView.addView(root);
    }
}
