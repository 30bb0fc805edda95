/*
 * Renders an image-group module using one of five prebuilt containers in the inflated layout. The
 * constructor keeps the info bean and content list, inflates, then runs initStyle for background
 * and margins and initContent to pick a container. Each initStyleNN reveals its container through
 * showUI, sets its height and binds a fixed number of images through showImg. addToRoot attaches
 * the result.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemHomePicturegroupBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class PictureGroupView {
    private ViewGroup rootView;
    private Context mContext;
    private ItemHomePicturegroupBinding mBinding;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
    /**
     * Content items are read by position: styles 1–5 read the first 2, 3, 3, 3 and 4 entries
     * respectively. A shorter list throws IndexOutOfBoundsException during construction.
     */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> contentBeanList ;

    public PictureGroupView(Context context, ViewGroup root, Entity_Home_Data.DataBean.RecordBean recordBean) {
        rootView = root;
        mContext = context;
        info = recordBean.getMemory().getInfo();
        contentBeanList = recordBean.getMemory().getContent();
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_picturegroup, rootView, false);
        initStyle();
        initContent();
    }

    /**
     * The image URL is BASE_URL_PIC plus the item's relative path, cropped with the module's
     * borderRadius as corner radius. An empty path skips loading, but the click listener is still
     * installed, so a blank slot still navigates.
     */
    private void showImg(ImageView imageView,Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getImg())) {
            Glide.with(mContext)
                    .load(UrlTools.BASE_URL_PIC + dataBean.getImg())
                    .apply(GlideUtil.getCenterCropAndRadiusRP(Integer.valueOf(info.getBorderRadius())))
                    .into(imageView);
        }
        imageView.setOnClickListener(v -> new HomeController().homeModuleGoTo(mContext,dataBean));
    }

    /**
     * All five containers are hidden first so exactly one is visible afterwards. A value outside
     * 1–5 would leave all hidden, though the callers only pass 1–5.
     */
    private void showUI(int s){
        mBinding.lyStyle1.setVisibility(View.GONE);
        mBinding.lyStyle2.setVisibility(View.GONE);
        mBinding.lyStyle3.setVisibility(View.GONE);
        mBinding.lyStyle4.setVisibility(View.GONE);
        mBinding.lyStyle5.setVisibility(View.GONE);
        switch (s) {
            case 1:
                mBinding.lyStyle1.setVisibility(View.VISIBLE);
               break;
            case 2:
                mBinding.lyStyle2.setVisibility(View.VISIBLE);
               break;
            case 3:
                mBinding.lyStyle3.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBinding.lyStyle4.setVisibility(View.VISIBLE);
                break;
            case 5:
                mBinding.lyStyle5.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Two-image layout used when show is 1. The container height is the height string in dp, e.g.
     * "120" becomes dp2px(120).
     */
    private void initStyle01() {
        showUI(1);
        LinearLayout.LayoutParams paramsLy = (LinearLayout.LayoutParams) mBinding.lyStyle1.getLayoutParams();
        paramsLy.height = UnitConvert.dp2px(Integer.parseInt(info.getHeight()));
        mBinding.lyStyle1.setLayoutParams(paramsLy);
        showImg(mBinding.igStyle1Ig01,contentBeanList.get(0));
        showImg(mBinding.igStyle1Ig02,contentBeanList.get(1));
    }
    /**
     * Three-image layout, chosen when show is 2 and showtype is 2.
     */
    private void initStyle02() {
        showUI(2);
        LinearLayout.LayoutParams paramsLy = (LinearLayout.LayoutParams) mBinding.lyStyle2.getLayoutParams();
        paramsLy.height = UnitConvert.dp2px(Integer.parseInt(info.getHeight()));
        mBinding.lyStyle2.setLayoutParams(paramsLy);
        showImg(mBinding.igStyle2Ig01,contentBeanList.get(0));
        showImg(mBinding.igStyle2Ig02,contentBeanList.get(1));
        showImg(mBinding.igStyle2Ig03,contentBeanList.get(2));
    }
    /**
     * Three-image layout, chosen when show is 2 and showtype is 1.
     */
    private void initStyle03() {
        showUI(3);
        LinearLayout.LayoutParams paramsLy = (LinearLayout.LayoutParams) mBinding.lyStyle3.getLayoutParams();
        paramsLy.height = UnitConvert.dp2px(Integer.parseInt(info.getHeight()));
        mBinding.lyStyle3.setLayoutParams(paramsLy);
        showImg(mBinding.igStyle3Ig01,contentBeanList.get(0));
        showImg(mBinding.igStyle3Ig02,contentBeanList.get(1));
        showImg(mBinding.igStyle3Ig03,contentBeanList.get(2));
    }
    /**
     * Three-image layout, the fallback when show is 2 and showtype is neither 1 nor 2.
     */
    private void initStyle04() {
        showUI(4);
        LinearLayout.LayoutParams paramsLy = (LinearLayout.LayoutParams) mBinding.lyStyle4.getLayoutParams();
        paramsLy.height = UnitConvert.dp2px(Integer.parseInt(info.getHeight()));
        mBinding.lyStyle4.setLayoutParams(paramsLy);
        showImg(mBinding.igStyle4Ig01,contentBeanList.get(0));
        showImg(mBinding.igStyle4Ig02,contentBeanList.get(1));
        showImg(mBinding.igStyle4Ig03,contentBeanList.get(2));
    }
    /**
     * Four-image layout, used for any show value other than 1 or 2.
     */
    private void initStyle05() {
        showUI(5);
        LinearLayout.LayoutParams paramsLy = (LinearLayout.LayoutParams) mBinding.lyStyle5.getLayoutParams();
        paramsLy.height = UnitConvert.dp2px(Integer.parseInt(info.getHeight()));
        mBinding.lyStyle5.setLayoutParams(paramsLy);
        showImg(mBinding.igStyle5Ig01,contentBeanList.get(0));
        showImg(mBinding.igStyle5Ig02,contentBeanList.get(1));
        showImg(mBinding.igStyle5Ig03,contentBeanList.get(2));
        showImg(mBinding.igStyle5Ig04,contentBeanList.get(3));
    }

    /**
     * Show picks the item count and showtype picks among the three-image variants. For example,
     * show "2" with showtype "3" falls to the default branch and calls initStyle04. Both strings
     * must be numeric, or Integer.valueOf throws.
     */
    private void initContent() {
        int show = Integer.valueOf(info.getShow());
        int showtype = Integer.valueOf(info.getShowtype());
        switch (show) {
            case 1:
                initStyle01();
                break;
            case 2:
                switch (showtype) {
                    case 1:
                        initStyle03();
                        break;
                    case 2:
                        initStyle02();
                        break;
                    default:
                        initStyle04();
                        break;
                }

                break;
            default:
                initStyle05();
                break;
        }
    }

    /**
     * Background rule as in NoticeView: type "1" is a solid colour applied only with a non-empty
     * alpha, other types go to ViewBgControl. Unlike the notice row, all four margins come from
     * the info padding strings in dp.
     */
    private void initStyle() {
        if (info.getType().equals("1")) {
            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        } else {
            new ViewBgControl().setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
        params.setMargins(UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
                UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())), UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom())));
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
