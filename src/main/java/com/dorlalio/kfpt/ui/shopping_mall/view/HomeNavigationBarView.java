/*
 * Builds one shopping-mall home module: a grid of navigation entries read from a JSON object,
 * where "info" holds the style settings and "content" holds the entry list. The constructor
 * inflates the layout and, when the list is non-empty, applies margins and a layout manager, binds
 * the adapter, and then sets the background; a missing or empty list hides the root. In paged mode
 * the entries are split into pages of columns times rows, and a row of dot images follows the
 * selected page through pageNum and currentPage. Clicking an entry builds an Entity_Jump and hands
 * it to ShoppingMalllJumpManager.homeJump.
 */
package com.dorlalio.kfpt.ui.shopping_mall.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.learn.base.BaseApp;
import com.learn.base.entity.HomeModuleInfo;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Home_StationNav;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomeNavigationbarBinding;
import com.dorlalio.kfpt.entity.Entity_Home_DaoHang;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

import java.util.List;

public class HomeNavigationBarView {
    /**
     * Assigned once in initView and read by every other method, so initView must run before
     * anything else touches it.
     */
    private ItemShopingmallHomeNavigationbarBinding mBinding;
    private Context context;
    private JsonObject strData;
    /**
     * Page count in paged mode, computed in initStyle; in direct-display mode it stays 0.
     */
    private int pageNum = 0;
    /**
     * Index of the page whose dot is highlighted; it starts at 0 because the first dot is drawn
     * selected.
     */
    private int currentPage = 0;

    /**
     * All building happens here, so the view is ready to attach once the constructor returns;
     * viewGroup is used only during inflation.
     */
    public HomeNavigationBarView(Context context, JsonObject strData, ViewGroup viewGroup) {
        this.context = context;
        this.strData = strData;
        initView(viewGroup);
    }

    private void initView(ViewGroup viewGroup) {
        // Inflates with BaseApp.mContext rather than the passed context; with attachToRoot false,
        // viewGroup only supplies layout params of its type and the root stays unattached until
        // addToParent.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_shopingmall_home_navigationbar, viewGroup, false);
        HomeModuleInfo homeModuleInfo = new Gson().fromJson(strData.get("info"), HomeModuleInfo.class);
        List<Entity_Home_DaoHang> list = new Gson().fromJson(strData.get("content"), new TypeToken<List<Entity_Home_DaoHang>>() {
        }.getType());
        // initStyle runs before initContent so the layout manager is set before the adapter, and
        // initBg runs last so its measurement sees the margins and layout already applied.
        if (list != null && list.size() > 0) {
            mBinding.root.setVisibility(View.VISIBLE);
            initStyle(homeModuleInfo, list);
            initContent(homeModuleInfo, list);
            initBg(homeModuleInfo);
        } else {
            mBinding.root.setVisibility(View.GONE);
        }
    }


    /**
     * Detaches the root from any current parent first, because a View may have only one parent and
     * addView throws IllegalStateException otherwise; a repeated call moves the root to the end of
     * viewGroup.
     */
    public void addToParent(ViewGroup viewGroup) {
        ViewGroup parentViewGroup = null;
        parentViewGroup = (ViewGroup) mBinding.getRoot().getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(mBinding.getRoot());  //把这个View从父节点中移除
        }
        viewGroup.addView(mBinding.getRoot());
    }

    private void initContent(HomeModuleInfo homeModuleInfo, List<Entity_Home_DaoHang> list) {
        // The numeric style values become strings by concatenation with ""; Color.parseColor
        // throws IllegalArgumentException on a colour string it cannot read.
        Adapter_Home_StationNav adapter_home_stationNav = new Adapter_Home_StationNav(context, list, homeModuleInfo.getImgsize() + "", homeModuleInfo.getFontsixze() + "",
                homeModuleInfo.getIconshow() + "", homeModuleInfo.getIsradius() + "", homeModuleInfo.getBorderRadius() + "", Color.parseColor(homeModuleInfo.getColor().getHex()));
        mBinding.recyclerview.setAdapter(adapter_home_stationNav);

        // Only "goods" (goodid) and "goodcate" (subcategory) set an id; any other jump type is
        // passed with just its title and link URL. jump_type must be non-null, since equals is
        // called on it.
        adapter_home_stationNav.setonitemclick((View view, int position) -> {
            Entity_Jump entity_jump = new Entity_Jump();
            entity_jump.setJumpType(list.get(position).getJump_type());
            if (list.get(position).getJump_type().equals("goods")) {
                entity_jump.setId(list.get(position).getGoodid());
            } else if (list.get(position).getJump_type().equals("goodcate")) {
                entity_jump.setId(list.get(position).getSubcategory());
            }
            entity_jump.setName(list.get(position).getTitle());
            entity_jump.setUrl(list.get(position).getLink_url());
            ShoppingMalllJumpManager.homeJump(context, entity_jump);

        });

    }


    private void initStyle(HomeModuleInfo homeModuleInfo, List<Entity_Home_DaoHang> list) {
        // The horizontal margins are a fixed 15dp converted to pixels, while top and bottom take
        // paddingTop and paddingBottom with no dp conversion.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.margin.getLayoutParams();
        layoutParams.setMargins(UnitConvert.dp2px(15), homeModuleInfo.getPaddingTop(), UnitConvert.dp2px(15), homeModuleInfo.getPaddingBottom());
        // Column count: showtype 2 gives 4, showtype 3 gives 5, and any other value keeps 3.
        int num = 3;
        switch (homeModuleInfo.getShowtype()) {
            case 2:
                num = 4;
                break;
            case 3:
                num = 5;
                break;
        }

        //如果是直接展示
        if (homeModuleInfo.getShow() == 1) {
            // Direct display shows every entry in a vertical grid of num columns with no page
            // dots; wrap-content height and disabled nested scrolling let the enclosing scroll
            // container do the scrolling.
            mBinding.lyIndicator.setVisibility(View.GONE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, num);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mBinding.recyclerview.setLayoutManager(gridLayoutManager);
            mBinding.recyclerview.setHasFixedSize(true);
            mBinding.recyclerview.setNestedScrollingEnabled(false);
            ((LinearLayout.LayoutParams) mBinding.recyclerview.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            // Paged-mode height follows the row count in showtypenum: 1, 2 and 3 rows give 85, 165
            // and 245dp, which is 80dp per extra row; any other value keeps 85dp.
            int height_gride = UnitConvert.dp2px(85);
            switch (homeModuleInfo.getShowtypenum()) {
                case 1:
                    height_gride = UnitConvert.dp2px(85);
                    break;
                case 2:
                    height_gride = UnitConvert.dp2px(165);
                    break;
                case 3:
                    height_gride = UnitConvert.dp2px(245);
                    break;
            }

            ((LinearLayout.LayoutParams) mBinding.recyclerview.getLayoutParams()).height = height_gride;

            // Pages laid out horizontally, each holding showtypenum rows by num columns.
            PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(homeModuleInfo.getShowtypenum(), num, PagerGridLayoutManager.HORIZONTAL);
            mBinding.recyclerview.setLayoutManager(layoutManager);

            // 关闭继续滚动
            layoutManager.setAllowContinuousScroll(false);
            // 关联 RecyclerView

            PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
            // The snap helper makes a fling settle on a page boundary instead of stopping part
            // way.
            pageSnapHelper.attachToRecyclerView(mBinding.recyclerview);

            // Ceiling division: with 11 entries, 4 columns and 2 rows, 11 / 8 = 1 with remainder
            // 3, so pageNum becomes 2. showtypenum must be non-zero here. Because this runs only
            // for a non-empty list, pageNum is at least 1.
            pageNum = list.size() / (num * homeModuleInfo.getShowtypenum());
            if (list.size() % (num * homeModuleInfo.getShowtypenum()) > 0) {
                pageNum += 1;
            }
            // 添加页数改变监听器
            layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSizeChanged(int pageSize) {
                    Log.e("TAG", "总页数 = " + pageSize);
                }

                @Override
                public void onPageSelect(int pageIndex) {
                    Log.e("TAG", "选中页码 = " + (pageIndex + 1));
                    // Skips redrawing when the reported page is already highlighted, so a first
                    // callback for page 0 leaves the initial dots unchanged.
                    if (currentPage == pageIndex) {
                        return;
                    }
                    currentPage = pageIndex;
                    if (pageNum > 1) {
                        // Rebuilds every dot rather than toggling two of them, highlighting only
                        // pageIndex.
                        mBinding.lyIndicator.removeAllViews();
                        for (int i = 0; i < pageNum; i++) {
                            if (i == pageIndex) {
                                mBinding.lyIndicator.addView(addDotToLinearlayout(true));
                            } else {
                                mBinding.lyIndicator.addView(addDotToLinearlayout(false));
                            }
                        }
                    }
                }
            });

            // Initial dots, with page 0 selected; a single page gets no dots.
            mBinding.lyIndicator.removeAllViews();
            if (pageNum > 1) {
                for (int i = 0; i < pageNum; i++) {
                    if (i == 0) {
                        mBinding.lyIndicator.addView(addDotToLinearlayout(true));
                    } else {
                        mBinding.lyIndicator.addView(addDotToLinearlayout(false));
                    }
                }
            }

            // A single page hides the dot row altogether.
            if (pageNum == 1) {
                mBinding.lyIndicator.setVisibility(View.GONE);
            } else {
                mBinding.lyIndicator.setVisibility(View.VISIBLE);
            }
        }


    }

    //初始化背景
    private void initBg(HomeModuleInfo homeModuleInfo) {
        // Type 1 fills the root with a solid colour. Any other type first fixes the root height to
        // the second value from Utils.measureView, then lays the image background over it.
        if (homeModuleInfo.getType() == 1) {
            mBinding.root.setBackgroundColor(Color.parseColor(homeModuleInfo.getBackgroundColor().getHex()));
        } else {
            int[] size = Utils.measureView(mBinding.getRoot());
            ViewGroup.LayoutParams para1;
            para1 = mBinding.getRoot().getLayoutParams();
            para1.height = size[1];
            ModuleBgView.addBgToViewGroup(context, homeModuleInfo.getBgimg(), mBinding.root);
        }
    }



    //添加点到线性布局中
    private ImageView addDotToLinearlayout(boolean isselect) {
        // Each dot wraps its drawable and has a 5-pixel margin on every side (raw pixels, not dp);
        // isselect chooses the selected or normal drawable.
        ImageView image = new ImageView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(5, 5, 5, 5);
        image.setLayoutParams(lp);
        if (isselect) {
            image.setImageResource(R.drawable.dot_select);
        } else {
            image.setImageResource(R.drawable.dot_normal);
        }
        return image;
    }

}
