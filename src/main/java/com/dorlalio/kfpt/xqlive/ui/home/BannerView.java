/*
 * Builds one home-page banner module from a record. The constructor inflates the item layout at
 * once and, when the record status is "1", turns each content entry's image path into a full URL.
 * It then sets up one of two banner widgets by the info's show value: "1" is an inset carousel and
 * "2" is a full-width carousel with narrower pages. Each style adds its top and bottom margins and
 * its computed banner height into allHeight, which then sets the height of the container that
 * carries the module background. addView attaches the inflated root to the parent given at
 * construction.
 */
package com.dorlalio.kfpt.xqlive.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.learn.base.BaseApp;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.databinding.ItemXqliveHomePlantingBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.ui.XqController;

import java.util.ArrayList;
import java.util.List;

public class BannerView {

    private Context context;
    private ViewGroup rootView;
    private HomeController homeController;

    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private ItemXqliveHomePlantingBinding mBinding;
    /**
     * Sum in pixels of the shown banner's vertical margins and its height. It stays 0 when status
     * is not "1" or show is neither "1" nor "2", so the container gets height 0.
     */
    private int allHeight = 0;
    /**
     * Full image URLs in content order, so a banner click position is also an index into the
     * record's content list.
     */
    private List<String> imagelist = new ArrayList<>();
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean infoBean;

    /**
     * All inflation and layout work happens here; nothing is on screen until addView is called.
     */
    public BannerView(Context context, ViewGroup parent, Entity_Home_Data.DataBean.RecordBean recordBean) {
        this.recordBean = recordBean;
        this.rootView = parent;
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent so that addView can attach the root later.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_home_planting, null, false);
        infoBean = recordBean.getMemory().getInfo();
        initContent();
    }

    public void addView() {
        // A view can have only one parent, so the root is detached from any earlier parent before
        // it is added again.
        ViewGroup p = (ViewGroup) mBinding.getRoot().getParent();
        if (p != null) {
            p.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }


    /**
     * Builds the banner content and computes allHeight, then uses allHeight to size the container
     * and sets the module background.
     */
    private void initContent() {
        homeController = new HomeController();
        if (recordBean.getStatus().equals("1")) {
            handleData();
            if (infoBean.getShow().equals("1")) {
                mBinding.bannerCard.setVisibility(View.VISIBLE);
                mBinding.bannerCard2.setVisibility(View.GONE);
                showStyle1();
            } else if (infoBean.getShow().equals("2")) {
                mBinding.bannerCard.setVisibility(View.GONE);
                mBinding.bannerCard2.setVisibility(View.VISIBLE);
                showStyle2();
            }
        } else {
            mBinding.bannerCard.setVisibility(View.GONE);
            mBinding.bannerCard2.setVisibility(View.GONE);
        }
        ((LinearLayout.LayoutParams) mBinding.lyPlanting.getLayoutParams()).height = allHeight;
        homeController.setModuleBg(BaseApp.mContext, mBinding.lyPlanting, infoBean.getBackgroundColor(), infoBean.getType(), infoBean.getBgimg());
    }

    private void handleData() {
        // Cleared first so a repeated call does not append duplicate URLs.
        imagelist.clear();
        for (int i = 0; i < recordBean.getMemory().getContent().size(); i++) {
            imagelist.add(UrlTools.BASE_URL_PIC + recordBean.getMemory().getContent().get(i).getImg());
        }
    }


    /**
     * Inset style: the left and right paddings become side margins, and the banner height follows
     * the configured height-to-width ratio of the width that remains.
     */
    private void showStyle1() {
        //圆角
        mBinding.bannerCard.setAutoPlay(true)
                .setPages(imagelist, new BannerViewHolder() {
                    private ImageView ig_card;

                    @Override
                    public View createView(Context context, int position, Object data) {
                        View view = LayoutInflater.from(context).inflate(R.layout.banner_normal_item, null);
                        ig_card = view.findViewById(R.id.ig_card);
                        // Corner radius is the configured border radius in dp, converted to
                        // pixels.
                        ImageLoader.getInstance().displayImage("" + data, ig_card, BaseApplication.displayImageWithCornerRadius(Utils.dp2px(Integer.valueOf(infoBean.getBorderRadius()))));

                        return view;
                    }
                });
        // Indicator position "2" switches the banner to style 0; any other value keeps the
        // widget's default style.
        if (infoBean.getIndicatorposition().equals("2")) {
            mBinding.bannerCard.setBannerStyle(0);

        }

        mBinding.bannerCard.setDelayTime(5000);
        mBinding.bannerCard.start();
        LinearLayout.LayoutParams bannerParam = (LinearLayout.LayoutParams) mBinding.bannerCard.getLayoutParams();
        int left = Utils.dip2Px(context, Integer.parseInt(infoBean.getPaddingLeft()));
        int right = Utils.dip2Px(context, Integer.parseInt(infoBean.getPaddingRight()));
        int top = Utils.dip2Px(context, Integer.parseInt(infoBean.getPaddingTop()));
        int bottom = Utils.dip2Px(context, Integer.parseInt(infoBean.getPaddingBottom()));
        bannerParam.setMargins(left, top, right, bottom);
        allHeight += (top + bottom);
        // Example: on a 1080 px screen with 15 dp side paddings at density 3 (45 px each), the
        // width is 990 px. A configured 375 by 150 ratio then gives 990*150/375 = 396 px, with
        // integer division dropping any fraction.
        int bannerWidth = Utils.getScreenWidth(context) - left - right;
        int bannerHeight = bannerWidth * infoBean.getApp_new_height() / infoBean.getApp_new_width();
        bannerParam.width = bannerWidth;
        bannerParam.height = bannerHeight;
        allHeight += bannerHeight;

        mBinding.bannerCard.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {
                XqController xqController = new XqController();
                // The position indexes content directly because imagelist was built in the same
                // order.
                xqController.goToOther(context, recordBean.getMemory().getContent().get(position));
            }
        });
    }

    /**
     * Full-width style: the banner spans the screen with no side margins, and each page image is
     * 70 dp narrower than the screen. The banner height is computed from that narrower width, so
     * it equals the image height.
     */
    private void showStyle2() {
        mBinding.bannerCard2.setAutoPlay(true)
                .setPages(imagelist, new BannerViewHolder() {
                    private ImageView ig_card;

                    @Override
                    public View createView(Context context, int position, Object data) {
                        View view = LayoutInflater.from(context).inflate(R.layout.banner_normal_item, null);
                        ig_card = view.findViewById(R.id.ig_card);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ig_card.getLayoutParams();
                        // Uses the same width as the banner height calculation below, so each
                        // image fills the banner's height exactly.
                        int imgWidth = Utils.getScreenWidth(context) - Utils.dp2px(70);
                        int imgHeight = imgWidth * infoBean.getApp_new_height() / infoBean.getApp_new_width();
                        params.height = imgHeight;
                        params.width = imgWidth;

                        ImageLoader.getInstance().displayImage("" + data, ig_card, BaseApplication.displayImageWithCornerRadius(Utils.dp2px(Integer.valueOf(infoBean.getBorderRadius()))));
                        return view;
                    }
                });
        mBinding.bannerCard2.setBannerStyle(0);
        // Pages advance every 3 seconds here, compared with every 5 seconds in the inset style.
        mBinding.bannerCard2.setDelayTime(3000);
        mBinding.bannerCard2.start();
        LinearLayout.LayoutParams bannerParam = (LinearLayout.LayoutParams) mBinding.bannerCard2.getLayoutParams();
        int top = Utils.dip2Px(context, Integer.parseInt(infoBean.getPaddingTop()));
        int bottom = Utils.dip2Px(context, Integer.parseInt(infoBean.getPaddingBottom()));
        allHeight += (top + bottom);
        bannerParam.setMargins(0, top, 0, bottom);
        int bannerWidth = Utils.getScreenWidth(context);
        bannerParam.width = bannerWidth;
        int bannerHeight = (bannerWidth - Utils.dp2px(70)) * infoBean.getApp_new_height() / infoBean.getApp_new_width();
        bannerParam.height = bannerHeight;

        allHeight += bannerHeight;
        mBinding.bannerCard2.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {
                XqController xqController = new XqController();
                xqController.goToOther(context, recordBean.getMemory().getContent().get(position));
            }
        });
    }


}
