/*
 * Shows a single image advert from a RecordBean. It inflates item_home_ad_single, then initStyle
 * sets the background and margins from the info block. initContent sizes the image height and
 * loads the first content item's picture with rounded corners. Tapping the image routes that item
 * through HomeController.homeModuleGoTo, and addToRoot attaches the view to rootView.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemHomeAdSingleBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class AdvertView {


  private Context mContext;
  private ViewGroup rootView;
  private Entity_Home_Data.DataBean.RecordBean recordBean;
  private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;
  private ItemHomeAdSingleBinding mBinding;

  public AdvertView(Context context , ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean) {
    this.rootView = rootView;
    this.mContext = context;
    this.recordBean = recordBean;
    // Only info is cached; initContent reads the content list again from recordBean.
    this.info = recordBean.getMemory().getInfo();
    initView();
  }

  private void initView() {
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_ad_single, rootView, false);
    initStyle();
    initContent();
  }


  private void initContent() {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.igImg.getLayoutParams();
    // The info height is read as dp, so "150" becomes dp2px(150) pixels. parseInt throws on text
    // that is not numeric.
    layoutParams.height = UnitConvert.dp2px(Integer.parseInt(info.getHeight()));
    mBinding.igImg.setLayoutParams(layoutParams);

    List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> contentBeans = recordBean.getMemory().getContent();
    // Only the first content element is shown. An empty list leaves the image unloaded and without
    // a click listener.
    if (contentBeans.size()>0 ){
      Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean contentBean = recordBean.getMemory().getContent().get(0);
      String shape  = info.getBorderRadius() ;
      // The image URL is BASE_URL_PIC with the item's img path appended. The border radius string
      // is parsed to an int for GlideUtil.
      Glide.with(mContext).load(UrlTools.BASE_URL_PIC + contentBean.getImg()).apply(GlideUtil.getCenterCropAndRadiusRP(Integer.valueOf(shape))).into(mBinding.igImg);
      mBinding.igImg.setOnClickListener(v -> new HomeController().homeModuleGoTo(mContext, contentBean));
    }
  }



  /**
   * A type of "1" uses a colour background when the A field is non-empty. Other types delegate to
   * ViewBgControl. All four paddings become dp margins on lyMargin.
   */
  private void initStyle() {
    if (info.getType().equals("1")) {
      String hex = info.getBackgroundColor().getA();
      if (!Utils.isEmpty(hex)) {
        mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
      }
    } else {
      new ViewBgControl().setBg(mContext, info.getType(), info.getBgimg(),mBinding.lyRoot, mBinding.ivBg);
    }
    LinearLayout.LayoutParams margeParams = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
    margeParams.setMargins(
            UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())),
            UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
            UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())),
            UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom()))
    );
  }

  /**
   * Removes the view from any previous parent before adding it, because a View cannot have two
   * parents.
   */
  public void addToRoot() {
    View v = mBinding.getRoot();
    ViewGroup parent = (ViewGroup) (v.getParent());
    if (parent != null) {
      parent.removeView(v);
    }
    rootView.addView(v);
  }

}
