/*
 * Builds a home-page navigation module of icon entries. It shows them either as one wrap-content
 * grid or as a fixed-height paged grid with a dot indicator. The constructor zeroes side padding,
 * inflates item_home_stationnav, applies background, margins and a white rounded content area, and
 * then sets up the chosen style. Last, it binds the items after converting them to
 * Entity_Home_DaoHang through Gson. The fields page and pageIndex are shared by handlePage, the
 * page listener and showIndicator, which keeps the dots in step with the visible page.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemHomeStationnavBinding;
import com.dorlalio.kfpt.entity.Entity_Home_DaoHang;
import com.dorlalio.kfpt.entity.Entity_Home_Data.DataBean.RecordBean;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_Course_StationNav;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class StationNavView {
    private Context mContext;
    private ViewGroup rootView;
    private ItemHomeStationnavBinding mBinding;

    private RecordBean recordBean;
    private RecordBean.MemoryBean.InfoBean info;
    List<RecordBean.MemoryBean.ContentBean> contentBeanList;

    private HomeController homeController;

    /**
     * The total page count. It is set only by handlePage on the multi-page path and stays 0 in
     * single-page mode.
     */
    private int page = 0;
    /**
     * The zero-based index of the visible page. The page listener updates it, and showIndicator
     * reads it to pick the selected dot.
     */
    private int pageIndex = 0; // 当前页数

    public StationNavView(Context context, ViewGroup rootView, RecordBean recordBean) {
        this.rootView = rootView;
        this.mContext = context;
        this.recordBean = recordBean;
        info = recordBean.getMemory().getInfo();
        contentBeanList = recordBean.getMemory().getContent();

        // This runs before initView because initStyle parses the padding strings.
        handleData();

        // The item click listener set in showContent reads this field when an entry is tapped.
        homeController = new HomeController();

        initView();
    }

    private void handleData() {
        // 强制设置左侧间距和右侧间距是0
        info.setPaddingLeft("0");
        info.setPaddingRight("0");
    }

    private void initView() {
        // The layout is inflated detached and added to rootView only by addToRoot.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_stationnav, rootView, false);

        //初始化样式
        initStyle();
        //初始化内容
        initContent();
    }

    private void initContent() {
        // Only "1" selects the single-page grid. Any other value selects the paged style, and
        // calling equals on a null show value would throw.
        if (info.getShow().equals("1")) {
            // 显示单页样式
            showSinglePageStyle();
        } else {
            // 显示多页样式
            showMorePageStyle();
        }

        //初始化适配器内容
        showContent();
    }

    private void showSinglePageStyle() {
        // The indicator is hidden because every item fits on one page.
        mBinding.lyIndicator.setVisibility(View.GONE);
        //设置视图高度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.rcTab.getLayoutParams();
        // The height wraps its content so every row of the grid is shown.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, Integer.valueOf(info.getShowtype()) + 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rcTab.setLayoutManager(layoutManager);
        mBinding.rcTab.setHasFixedSize(true);
        mBinding.rcTab.setNestedScrollingEnabled(false);
    }


    private void showMorePageStyle() {
        // The 80dp start value is always replaced by one of the branches. One row gives 85dp, two
        // rows give 165dp, and any other value gives 245dp, which is 80dp per row plus 5.
        int defaultViewHeight = UnitConvert.dp2px(80);
        if (info.getShowtypenum().equals("1")) {
            defaultViewHeight = UnitConvert.dp2px(85);
        } else if (info.getShowtypenum().equals("2")) {
            defaultViewHeight = UnitConvert.dp2px(165);
        } else {
            defaultViewHeight = UnitConvert.dp2px(245);
        }

        //设置视图高度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.rcTab.getLayoutParams();
        // The list height is fixed from the row count, so every page takes the same height.
        lp.height = defaultViewHeight;


        // 设置布局管理器
        int showtype = Integer.valueOf(info.getShowtype()) + 2;
        int showtypenum = Integer.valueOf(info.getShowtypenum());

        // Rows come from showtypenum and columns from showtype + 2, so one page holds rows ×
        // columns items. Continuous scrolling is turned off so each swipe moves by a page.
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(showtypenum, showtype, 1);
        mBinding.rcTab.setLayoutManager(pagerGridLayoutManager);
        // 不允许惯性
        pagerGridLayoutManager.setAllowContinuousScroll(false);
        pagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
                Log.e("TAG", "总页数 = " + pageSize);
            }

            @Override
            public void onPageSelect(int index) {
                Log.e("TAG", "选中页码 = " + (pageIndex + 1));
                // The dots are rebuilt only when the page really changes, so repeated callbacks
                // for the same page cost nothing.
                if (pageIndex != index) {
                    pageIndex = index;
                    // 更新指示器
                    showIndicator();
                }
            }
        });

        // 设置滑动辅助工具
        PagerGridSnapHelper gridSnapHelper = new PagerGridSnapHelper();
        // The snap helper makes scrolling settle on whole pages. handlePage must run before
        // showIndicator below, because the indicator draws one dot per counted page.
        gridSnapHelper.attachToRecyclerView(mBinding.rcTab);

        // 获取总页数
        handlePage();
        // 生成指示器
        showIndicator();
    }

    /**
     * 获取总页数
     */
    private void handlePage() {
        // The page count uses ceiling division. With showtype "2" and showtypenum "2" a page holds
        // 8 items, so 19 items give 19/8 = 2 and a remainder of 3, which makes 3 pages. An empty
        // list gives 0 pages.
        int showtype = Integer.valueOf(info.getShowtype()) + 2;
        int showtypenum = Integer.valueOf(info.getShowtypenum());

        int number = showtype * showtypenum;
        int size = contentBeanList.size();
        page = size / number;
        if (size % number > 0) {
            page++;
        }
    }


    private void showContent() {
        //数据转换
        Gson gson = new Gson();
        // The content is converted by a JSON round trip. Entity_Home_DaoHang receives every field
        // whose name matches, and the rest are dropped.
        String jsonList = gson.toJson(contentBeanList);
        List<Entity_Home_DaoHang> list = new Gson().<List<Entity_Home_DaoHang>>fromJson(jsonList, new TypeToken<List<Entity_Home_DaoHang>>() {
        }.getType());

        //初始化适配器
        Adapter_Course_StationNav adapter = new Adapter_Course_StationNav(mContext,
                list,
                info.getImgsize(),
                info.getFontsixze(),
                info.getIconshow(),
                info.getIsradius(),
                info.getBorderRadius(),
                Color.parseColor(info.getColor().getHex()));
        mBinding.rcTab.setAdapter(adapter);
        // Clicks use the original contentBeanList at the same position. The converted list keeps
        // the same order, so both lists refer to the same entry.
        adapter.setonitemclick((view, position) -> {
            homeController.homeModuleGoTo(
                    mContext,
                    contentBeanList.get(position)
            );
        });
    }

    /**
     * 刷新指示器
     */
    private void showIndicator() {
        // Exactly one page hides the dots. Zero pages, which means empty content, goes to the else
        // branch and leaves the indicator visible but empty.
        if (page == 1) {
            mBinding.lyIndicator.setVisibility(View.GONE);
        } else {
            mBinding.lyIndicator.setVisibility(View.VISIBLE);
            // The old dots are cleared first, because the page listener calls this again on every
            // page change.
            mBinding.lyIndicator.removeAllViews();
            for (int i = 0; i < page; i++) {
                if (i == pageIndex) {
                    mBinding.lyIndicator.addView(addDotToLinearlayout(true));
                } else {
                    mBinding.lyIndicator.addView(addDotToLinearlayout(false));
                }
            }
        }
    }


    /**
     * Only builds the dot and returns it; the caller adds it to the indicator. The dot has 5-pixel
     * margins on each side, and true selects the dot_select drawable.
     */
    private ImageView addDotToLinearlayout(Boolean type) {
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams params =
                //设置图片宽高
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置图片左右的间距
        params.setMargins(5, 5, 5, 5);
        imageView.setLayoutParams(params);
        //设置图片 item 子控件 点的状态
        if (type) {
            imageView.setImageResource(R.drawable.dot_select);
        } else {
            imageView.setImageResource(R.drawable.dot_normal);
        }
        return imageView;
    }


    private void initStyle() {
        //01 适配器内容区域设为透明
        mBinding.rcTab.setBackgroundColor(Color.TRANSPARENT);

        //02 根据类型设置模块的背景颜色或背景图
        if (info.getType().equals("1")) {
            //设置的背景颜色
            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                // The colour is applied only when the alpha part is non-empty. Any type other than
                // "1" uses ViewBgControl instead.
                mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        } else {
            //设置的背景图片
            new ViewBgControl().setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        }

        //03 设置边间距
        LinearLayout.LayoutParams margins = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
        // The padding strings are parsed as dp and converted to pixels, with left and right
        // already "0". After that, the content area gets a white background with 12dp rounded
        // corners.
        margins.setMargins(
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom()))
        );
        //内容区域设置圆角和背景颜色
        mBinding.lyMargin.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(12)));
    }

    /**
     * The view is detached from any existing parent before being added, so calling this again
     * moves it instead of throwing.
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
