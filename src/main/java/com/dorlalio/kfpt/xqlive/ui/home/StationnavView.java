/*
 * Builds the home-page station navigation block, a grid of icon entries from the record's content
 * items. The info block's show flag decides between a static vertical grid and horizontally paged
 * pages with dot indicators. All the work runs from the constructor through initContent. It sets
 * the margins, lays out the grid and converts the content items into navigation entities for the
 * adapter, then measures the block and paints its background. When the paging layout manager
 * reports a page change, the dots are rebuilt from the page count and current index kept in two
 * fields. addView attaches the finished block to the given root container.
 */
package com.dorlalio.kfpt.xqlive.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.learn.base.BaseApp;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Home_StationNav;
import com.dorlalio.kfpt.databinding.ItemXqliveHomeStationnavBinding;
import com.dorlalio.kfpt.entity.Entity_Home_DaoHang;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.ui.XqController;

import java.util.ArrayList;
import java.util.List;

public class StationnavView {

    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private ItemXqliveHomeStationnavBinding mBinding;
    private ViewGroup rootView;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean infoBean;
    private HomeController homeController;
    /**
     * Total page count of the paged grid. It is set after the dots are first drawn and read by the
     * page listener.
     */
    private int daohangpage = 0;
    /**
     * Index of the page the dots currently mark. It starts at 0 to match the first dot being drawn
     * selected.
     */
    private int daohangpageIndex = 0;
    private Context context;

    public StationnavView(Context context, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean){
        this.recordBean = recordBean;
        this.rootView = rootView;
        this.context = context;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_home_stationnav, null, false);
        infoBean = recordBean.getMemory().getInfo();
        initContent();
    }

    public void addView(){
        // A view with a parent cannot be added to another one, so it is detached first. Repeated
        // calls move the block to the end of rootView.
        ViewParent viewParent = mBinding.getRoot().getParent();
        if(viewParent != null){
            ViewGroup viewParent1 = (ViewGroup) viewParent;
            viewParent1.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initContent() {
        homeController = new HomeController();
        LinearLayout.LayoutParams mLayoutPar = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
        // Top and bottom spacing arrive as whole-number dp strings and become the block's vertical
        // margins in pixels. A non-integer value throws NumberFormatException.
        int paddingTop = Utils.dp2px(Integer.parseInt(infoBean.getPaddingTop()));
        int paddingBottom = Utils.dp2px(Integer.parseInt(infoBean.getPaddingBottom()));
        mLayoutPar.setMargins(0,paddingTop,0,paddingBottom);
        // Alpha is parsed as a decimal and scaled by 100, and red, green and blue are parsed as
        // integers. The resulting color goes to the adapter and is not applied to the block
        // itself.
        String bgColorStr = Utils.RGBToHex(
                (int) (Double.parseDouble(infoBean.getColor().getA().replace("", "").trim()) * 100),
                Integer.parseInt(infoBean.getColor().getR().replace("", "").trim()),
                Integer.parseInt(infoBean.getColor().getG().replace("", "").trim()),
                Integer.parseInt(infoBean.getColor().getB().replace("", "").trim()));
        int bgColor = Color.parseColor(bgColorStr);
        // With no content items, the grid, indicator and adapter setup is skipped entirely, but
        // the notice, sizing and background steps below still run.
        if(recordBean.getMemory().getContent().size() > 0) {
            // The value "1" selects the static grid; any other value selects the paged layout.
            if (infoBean.getShow().equals("1")) {
                mBinding.lyIndicator.setVisibility(View.GONE);
                // The column count is showtype plus two, so a showtype of "3" gives five columns.
                GridLayoutManager layoutManager = new GridLayoutManager(context, Integer.valueOf(infoBean.getShowtype()) + 2);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                mBinding.rcHomeDaohang.setLayoutManager(layoutManager);
                mBinding.rcHomeDaohang.setHasFixedSize(true);
                mBinding.rcHomeDaohang.setNestedScrollingEnabled(false);
                LinearLayout.LayoutParams rcLayoutPar = (LinearLayout.LayoutParams) mBinding.rcHomeDaohang.getLayoutParams();
                rcLayoutPar.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                mBinding.lyIndicator.setVisibility(View.VISIBLE);
                daohangpage = 0;
                daohangpageIndex = 0;
                int spanCount = Integer.valueOf(infoBean.getShowtype()) + 2;
                int heightItem = Utils.dp2px(80);
                int rowCount,rcHeight;
                // Rows per page follow showtypenum: "1" gives one row and "2" gives two, while any
                // other value gives three. The list heights are 85, 165 and 245 dp, growing by 80
                // dp per row.
                if (infoBean.getShowtypenum().equals("1")) {
                    rcHeight = Utils.dp2px(85);
                    rowCount = 1;
                } else if (infoBean.getShowtypenum().equals("2")) {
                    rcHeight = Utils.dp2px(165);
                    rowCount = 2;
                } else {
                    rcHeight = Utils.dp2px(245);
                    rowCount = 3;
                }

                LinearLayout.LayoutParams rcLayoutPar = (LinearLayout.LayoutParams) mBinding.rcHomeDaohang.getLayoutParams();
                rcLayoutPar.height = rcHeight;
                // Pages scroll horizontally, and each page holds rowCount by spanCount entries.
                PagerGridLayoutManager layoutManager1 = new PagerGridLayoutManager(
                        rowCount, spanCount, PagerGridLayoutManager.HORIZONTAL);
                mBinding.rcHomeDaohang.setLayoutManager(layoutManager1);
                layoutManager1.setAllowContinuousScroll(false);
                // Logs the page count, then handles page selection as described below.
                layoutManager1.setPageListener(new PagerGridLayoutManager.PageListener() {
                    @Override
                    public void onPageSizeChanged(int allPageCounts) {
                        Log.e("TAG", "总页数 = " + allPageCounts);
                    }
                    @Override
                    public void onPageSelect(int pageIndex) {
                        Log.e("TAG", "选中页码 = " + (pageIndex + 1));
                        // The dots are rebuilt only when the page actually changes and there is
                        // more than one page, with the dot at the new index drawn selected.
                        if (daohangpageIndex != pageIndex) {
                            daohangpageIndex = pageIndex;
                            if (daohangpage > 1) {
                                mBinding.lyIndicator.removeAllViews();
                                for (int i = 0; i < daohangpage; i++) {
                                    if (i == pageIndex) {
                                        mBinding.lyIndicator.addView(addDotToLinearlayout(true));
                                    } else {
                                        mBinding.lyIndicator.addView(addDotToLinearlayout(false));
                                    }
                                }
                            }
                        }
                    }
                });
                // The snap helper settles each scroll on a page boundary.
                PagerGridSnapHelper mSnapHelper = new PagerGridSnapHelper();
                mSnapHelper.attachToRecyclerView(mBinding.rcHomeDaohang);

                // Page count is a ceiling division. For example, 11 items with 5 columns and 2
                // rows give 10 per page; 11 / 10 = 1 with remainder 1, so there are 2 pages.
                int dataSize = recordBean.getMemory().getContent().size();
                int pageItemCount = spanCount * rowCount;
                int pagecount = dataSize / pageItemCount;
                if (dataSize % pageItemCount > 0) {
                    ++pagecount;
                }
                mBinding.lyIndicator.removeAllViews();
                // Dots are drawn only when there are several pages, with the first one selected to
                // match the starting page.
                if (pagecount > 1) {
                    for (int i = 0; i < pagecount; i++) {
                        if (i == 0) {
                            mBinding.lyIndicator.addView(addDotToLinearlayout(true));
                        } else {
                            mBinding.lyIndicator.addView(addDotToLinearlayout(false));
                        }
                    }
                }
                daohangpage = pagecount;
                // Content is non-empty here, so pagecount is at least 1; a single page hides the
                // indicator.
                if (daohangpage == 1) {
                    mBinding.lyIndicator.setVisibility(View.GONE);
                }
                mBinding.rcHomeDaohang.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                        // On DOWN, UP and CANCEL the parent is asked not to intercept. On MOVE,
                        // while the list can still scroll horizontally in either direction, the
                        // parent is allowed to intercept again. Returning false leaves every event
                        // to the RecyclerView's own handling.
                        int action = e.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_MOVE:
                                if (rv.canScrollHorizontally(-1) || rv.canScrollHorizontally(1)) {
                                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                                break;
                            case MotionEvent.ACTION_DOWN:
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                            case MotionEvent.ACTION_UP:
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                        }
                        return false;
                    }

                    @Override
                    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                    }
                });
            }
            // One navigation entity is made per content item, in the same order. This lets an
            // adapter position index the original content list in the click handler below.
            List<Entity_Home_DaoHang> daohangDatalist = new ArrayList<>();
            for (int i = 0; i < recordBean.getMemory().getContent().size(); i++) {
                Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean contentBean = recordBean.getMemory().getContent().get(i);
                Entity_Home_DaoHang entity_home_daoHang = new Entity_Home_DaoHang();
                entity_home_daoHang.setTitle(contentBean.getTitle());
                entity_home_daoHang.setImg(contentBean.getImg());
                entity_home_daoHang.setLink_url(contentBean.getLink_url());
                entity_home_daoHang.setJump_type(contentBean.getJump_type());
                entity_home_daoHang.setCourse_type(contentBean.getCourse_type());
                entity_home_daoHang.setCategory(contentBean.getCategory());
                entity_home_daoHang.setSubcategory(contentBean.getSubcategory());
                entity_home_daoHang.setCourse_id(contentBean.getCourse_id());
                daohangDatalist.add(entity_home_daoHang);
            }
            Adapter_Home_StationNav mAdapter1 = new Adapter_Home_StationNav(context, daohangDatalist,
                    infoBean.getImgsize(), infoBean.getFontsixze(),infoBean.getIconshow(),infoBean.getIsradius(),infoBean.getBorderRadius(),bgColor);
            mBinding.rcHomeDaohang.setAdapter(mAdapter1);
            // The tapped position selects the original content bean, which XqController.goToOther
            // receives together with the constructor's context.
            mAdapter1.setonitemclick((view, position) -> {
                new XqController().goToOther(context,recordBean.getMemory().getContent().get(position));
            });

        }
        initNotice();
        // Measured after the grid and notice are set up, then forced onto lyBg as its height. The
        // cast needs lyBg to be inside a LinearLayout.
        int viewHeight = Utils.measureView(mBinding.getRoot())[1];
        LinearLayout.LayoutParams bglayoutParams = (LinearLayout.LayoutParams) mBinding.lyBg.getLayoutParams();
        bglayoutParams.height = viewHeight;
        setBg();
    }

    private void setBg() {
        // A fully transparent grid background lets the module background on lyBg show through.
        mBinding.rcHomeDaohang.setBackgroundColor(Color.parseColor("#00000000"));
        homeController.setModuleBg(BaseApp.mContext,mBinding.lyBg,infoBean.getBackgroundColor(),infoBean.getType(),infoBean.getBgimg());
    }

    private void initNotice() {
        // The notice row is always hidden here, and its text is fixed rather than read from the
        // record.
        mBinding.lyNotice.setVisibility(View.GONE);
        mBinding.tvNotice.setText("公告公告");
    }

    private ImageView addDotToLinearlayout(boolean checked) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, because setMargins takes pixel values.
        layoutParams.setMargins(5, 5, 5, 5);
        imageView.setLayoutParams(layoutParams);
        // Each call returns a new ImageView: dot_select when checked, dot_normal otherwise.
        if (checked) {
            imageView.setImageResource(R.drawable.dot_select);
        } else {
            imageView.setImageResource(R.drawable.dot_normal);
        }
        return imageView;
    }
}
