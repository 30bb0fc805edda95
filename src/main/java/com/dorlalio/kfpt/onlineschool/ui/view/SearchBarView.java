/*
 * Builds the home search bar module. initStyle draws the rounded search box, optional border,
 * background and margins. initContent always shows the static variant: the first recommended
 * keyword, or the placeholder text, with an optional icon, and a tap opens search.
 * initRecommendView instead fills a marquee with one view per suggestion from initMarqueeView,
 * each routing to search or to a course page.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.learn.base.util.UnitConvert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.databinding.ItemHomeSearchbarBinding;
import com.dorlalio.kfpt.databinding.ItemHomeSearchbarMarqueeviewBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.entity.Entity_Home_SouSuo;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchBarView {
    private ViewGroup rootView;
    private Context mContext;
    private ItemHomeSearchbarBinding mBinding;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> contentBeanList ;
    private Entity_Home_Data.DataBean.RecordBean recordBean;

    public SearchBarView(Context context, ViewGroup root, Entity_Home_Data.DataBean.RecordBean recordBean) {
        rootView = root;
        mContext = context;
        this.recordBean = recordBean;
        info = recordBean.getMemory().getInfo();
        contentBeanList = recordBean.getMemory().getContent();
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_searchbar, rootView, false);
        initStyle();
        initContent();
    }

    private void initStyle() {
        int show = Integer.valueOf(info.getShow());
        // Corner radius is 10dp when show is 1 and 40dp otherwise, giving a pill shape. The border
        // stroke is 0.5dp converted to pixels.
        int r = UnitConvert.dp2px(show == 1 ? 10 : 40);
        int bc = UnitConvert.dp2px(.5f);
        // With bordershow 1 the configured border colour is stroked around the fixed #EEF2F5 fill;
        // otherwise only the fill is drawn.
        if (info.getBordershow() == 1) {
            mBinding.lySearch.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(info.getBordercolor().getHex()), bc, Color.parseColor("#EEF2F5"), r));
        } else {
            mBinding.lySearch.setBackground(ShapeUtils.getShapeDrawable("#EEF2F5", r));
        }
        // The module background is painted only when its alpha string is non-empty; otherwise the
        // layout's own background remains.
        if (!TextUtils.isEmpty(info.getBackgroundColor().getA())) {
            mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.lySearch.getLayoutParams();
        params.setMargins(UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom())));
    }

    private void initContent() {
        initNoRecommendView();
    }

    private void initNoRecommendView() {
        mBinding.lySearchNoRecommend.setVisibility(View.VISIBLE);
        mBinding.lySearchRecommend.setVisibility(View.GONE);
        // tem stays empty unless the recommend block exists and has at least one keyword, in which
        // case the first keyword is used.
        String tem = "";
        Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean.RecommData recommData = info.getRecommendCourse();
        if (recommData != null && recommData.getKeyword() != null && recommData.getKeyword().size() > 0) {
            tem = recommData.getKeyword().get(0);
        }
        // tem is reassigned above, so it is not effectively final and cannot be captured by the
        // lambda; keyWords is the capturable copy.
        String keyWords = tem;
        mBinding.lySearchNoRecommend.setOnClickListener(view -> {
            // With no recommend block, the category id passed is an empty string, and the keyword
            // may be empty too.
            new HomeController().goToSearch(mContext, recommData == null ? "" : recommData.getCate_id(),keyWords);
        });
        // The shown hint is the first recommended keyword when present, otherwise the configured
        // placeholder text.
        mBinding.tvSearchText.setText(TextUtils.isEmpty(tem) ? info.getText() : tem);
        int textPosition = Integer.valueOf(info.getTextposition());
        // Textposition 1 centres the content; any other value left-aligns it while keeping it
        // vertically centred.
        mBinding.lySearchNoRecommend.setGravity(textPosition == 1 ? Gravity.CENTER : (Gravity.LEFT | Gravity.CENTER));
        // When iconshow is 1, the icon is loaded with Universal Image Loader from BASE_URL_PIC
        // plus iconurl; otherwise it is hidden.
        if (Integer.valueOf(info.getIconshow()) == 1) {
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + info.getIconurl(), mBinding.ivSearch, BaseApplication.OPTIONS_NORMAL);
            mBinding.ivSearch.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps to the marquee variant and hands the marquee one view per suggestion, in list order.
     */
    private void initRecommendView(List<Entity_Home_SouSuo> list) {
        mBinding.lySearchNoRecommend.setVisibility(View.GONE);
        mBinding.lySearchRecommend.setVisibility(View.VISIBLE);
        List<View> viewList = new ArrayList<>();
        viewList.clear();
        for (Entity_Home_SouSuo bean : list) {
            viewList.add(initMarqueeView(bean));
        }
        mBinding.mvSearch.setViews(viewList);
    }

    private View initMarqueeView(Entity_Home_SouSuo bean) {
        // Inflated with no parent, since the marquee adds the views itself.
        ItemHomeSearchbarMarqueeviewBinding mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_searchbar_marqueeview, null, false);
        mViewBinding.tvContent.setText(bean.getWord());
        if (Integer.valueOf(info.getIconshow()) == 1) {
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + info.getIconurl(), mViewBinding.ivSearch, BaseApplication.OPTIONS_NORMAL);
            mViewBinding.ivSearch.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.ivSearch.setVisibility(View.GONE);
        }
        int textPosition = Integer.valueOf(info.getTextposition());
        mViewBinding.lySearch.setGravity(textPosition == 1 ? Gravity.CENTER : (Gravity.LEFT | Gravity.CENTER));
        mViewBinding.lySearch.setOnClickListener(v -> {
            // Navigation runs only when Utils.isNotFastClick returns true. Jump type "search"
            // opens search with the recommend category id and the word; any other value opens the
            // course by type and id.
            if (Utils.isNotFastClick()) {
                if (bean.getJump_type().equals("search")) {
                    new HomeController().goToSearch(mContext, info.getRecommendCourse().getCate_id(), bean.getWord());
                } else {
                    new HomeController().goToCourse(mContext, bean.getCourse_type(), bean.getCourse_id());
                }

            }
        });
        return mViewBinding.getRoot();
    }

    /**
     * Detaches the view from any previous parent before adding it to rootView, so repeated calls
     * do not throw.
     */
    public void addToRoot() {
        View view = mBinding.getRoot();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        rootView.addView(view);
    }
}
