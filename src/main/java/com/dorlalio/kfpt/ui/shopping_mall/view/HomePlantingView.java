/*
 * Builds an auto-playing image carousel module from a JSON object: "info" holds the style settings
 * and "content" holds the list of slides. The constructor inflates the layout, sets all four
 * margins from info, fills and sizes the banner, then applies the background. The banner is as
 * wide as the screen minus the horizontal paddings, and its height keeps the app_new_height to
 * app_new_width ratio. Clicking a slide reads the entry at the same list position and passes an
 * Entity_Jump to ShoppingMalllJumpManager.homeJump; a missing or empty list hides the root.
 */
package com.dorlalio.kfpt.ui.shopping_mall.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.learn.base.BaseApp;
import com.learn.base.entity.HomeModuleInfo;
import com.learn.base.image.GlideUtil;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemShopingmallHomePlantingBinding;
import com.dorlalio.kfpt.entity.Entity_Home_lunbo;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播
 */
public class HomePlantingView {
    private ItemShopingmallHomePlantingBinding mBinding;
    private Context context;
    private JsonObject strData;

    public HomePlantingView(Context context, JsonObject strData, ViewGroup viewGroup) {
        this.context = context;
        this.strData = strData;
        initView(viewGroup);
    }

    private void initView(ViewGroup viewGroup) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_shopingmall_home_planting, viewGroup, false);
        HomeModuleInfo info = new Gson().fromJson(strData.get("info"), HomeModuleInfo.class);
        initStyle(info);
        // When "content" is absent Gson returns null, which initContent treats the same as an
        // empty list.
        initContent(info, new Gson().fromJson(strData.get("content"), new TypeToken<List<Entity_Home_lunbo>>() {
        }.getType()));
        initBg(info);
    }


    //初始化背景
    private void initBg(HomeModuleInfo homeModuleInfo) {
        // A solid colour for type 1; any other type fixes the root height to its measured height
        // and then adds the image background.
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


    /**
     * Removes the root from any earlier parent first, since a View cannot have two parents.
     */
    public void addToParent(ViewGroup viewGroup) {
        ViewGroup parentViewGroup = null;
        parentViewGroup = (ViewGroup) mBinding.getRoot().getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(mBinding.getRoot());  //把这个View从父节点中移除
        }
        viewGroup.addView(mBinding.getRoot());
    }

    private void initContent(HomeModuleInfo info, List<Entity_Home_lunbo> list) {
        if (list != null && list.size() > 0) {
            // URLs are added in list order, so a banner position equals the list index the click
            // handler reads.
            List<Object> imageUrls = new ArrayList<>();
            for (Entity_Home_lunbo home_lunbo : list) {
                imageUrls.add(UrlTools.BASE_URL_PIC + home_lunbo.getImg());
            }

            mBinding.root.setVisibility(View.VISIBLE);
            mBinding.banner.setAutoPlay(true).setPages(imageUrls, new BannerViewHolder() {
                // Overwritten on every createView call; each call uses only the view it has just
                // inflated.
                private ImageView ig_card;

                @Override
                public View createView(Context context, int position, Object imageUrl) {
                    View view = LayoutInflater.from(context).inflate(R.layout.banner_normal_item, null);
                    ig_card = view.findViewById(R.id.ig_card);
                    // Corner radius comes from borderRadius in info, so every slide shares the
                    // same rounding.
                    Glide.with(context).load(imageUrl + "").
                            apply(GlideUtil.getCenterCropAndRadiusRP(info.getBorderRadius())).into(ig_card);
                    return view;
                }
            });
            if (info.getIndicatorposition() == 2) {
                // 不显示指示器
                mBinding.banner.setBannerStyle(0);
            }
            // Five seconds between slides; the delay and style must be set before start so they
            // apply from the first slide.
            mBinding.banner.setDelayTime(5000);
            mBinding.banner.start();
            // Worked example: a 1080-pixel screen with 30-pixel left and right paddings gives a
            // width of 1020; with app_new 750 by 300 the height is 300 * 1020 / 750 = 408.
            // Multiplying before the integer division keeps precision, and app_new_width must be
            // non-zero.
            int screenWidth = Utils.getScreenWidth(context) - info.getPaddingLeft() - info.getPaddingRight();
            int screenHeight = info.getApp_new_height() * screenWidth / info.getApp_new_width();
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) mBinding.banner.getLayoutParams();
            ll.width = screenWidth;
            ll.height = screenHeight;
            // position is used directly as an index into list, which relies on one banner page per
            // list entry.
            mBinding.banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onBannerClick(List pages, int position) {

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
                }
            });


        } else {
            mBinding.root.setVisibility(View.GONE);
        }

    }

    private void initStyle(HomeModuleInfo info) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.margin.getLayoutParams();
        // All four margins come from info as raw values, unlike the other modules, which use a
        // fixed 15dp for the horizontal sides.
        layoutParams.setMargins(info.getPaddingLeft(), info.getPaddingTop(), info.getPaddingRight(), info.getPaddingBottom());
    }


}
