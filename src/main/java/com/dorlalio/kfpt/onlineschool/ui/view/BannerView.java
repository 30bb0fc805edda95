/*
 * Shows an auto-playing image carousel from a RecordBean. After inflating item_home_planting it
 * applies the background and margins. When status is "1", it converts the content list to
 * Entity_Home_lunbo and builds image URLs. It then starts either an ordinary banner (show "1") or
 * a card banner (show "2"). Any other status hides the whole view. A tapped page routes the
 * content item at that position through homeModuleGoTo.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.learn.base.image.GlideUtil;
import com.learn.base.listener.OnCallBackListener;
import com.learn.base.util.UnitConvert;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemHomePlantingBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.entity.Entity_Home_lunbo;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class BannerView {

  private Context mContext;
  private ViewGroup rootView;
  private ItemHomePlantingBinding mBinding;
  private OnCallBackListener mOnCallBackListener;
  private Entity_Home_Data.DataBean.RecordBean recordBean;

  private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;

  private List<Entity_Home_lunbo> plantingList = new ArrayList<>();
  /**
   * These are full image URLs in content order, so a banner page index matches a content index.
   */
  private List<String> imagelist = new ArrayList<>();

  public BannerView(Context context , ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean) {
    this.rootView = rootView;
    this.mContext = context;
    this.recordBean = recordBean;
    this.info = recordBean.getMemory().getInfo();
    initView();
  }

  private void initView() {
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_planting, rootView, false);
    initPlating();
  }


  private void initPlating() {
    initStyle();
    initContent();
  }

  private void initContent() {
    if (recordBean.getStatus().equals("1")) {
      mBinding.getRoot().setVisibility(View.VISIBLE);
      // handleData must run before either banner is built because setPages reads imagelist.
      handleData();
      String show = info.getShow();
      if (show.equals("1")) {
        initComomonBanner();
      } else if (show.equals("2")) {
        initCardBanner();
      }
    } else {
      mBinding.getRoot().setVisibility(View.GONE);
    }
  }

  /**
   * 普通轮播
   */
  private void initComomonBanner() {
    mBinding.banner.setVisibility(View.VISIBLE);
    mBinding.bannerCard.setVisibility(View.GONE);

    // createView runs per page; o is the page's URL and "" + o turns it into a String for Glide.
    mBinding.banner.setAutoPlay(true).setPages(imagelist, new BannerViewHolder() {
      private ImageView ig_card;

      @Override
      public View createView(Context context, int i, Object o) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_normal_item, null);
        this.ig_card = (ImageView) view.findViewById(R.id.ig_card);
        Glide.with(context).load("" + o).apply(GlideUtil.getCenterCropAndRadiusRP(Integer.valueOf(info.getBorderRadius()))).into(ig_card);
        return view;
      }
    });

    String position = info.getIndicatorposition();
    // Indicator position "2" switches the banner to style 0; any other value keeps the banner's
    // default style.
    if (position.equals("2")) {
      mBinding.banner.setBannerStyle(0);
    }
    // Pages change every 5 seconds. start() comes after the pages and style are set.
    mBinding.banner.setDelayTime(5000);
    mBinding.banner.start();

    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.banner.getLayoutParams();
    int screenWidth = Utils.getScreenWidth(mContext);

    int left = UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft()));
    int right = UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight()));
    // The banner is the screen width minus the left and right margins, and its height keeps the
    // app_new_height to app_new_width ratio. For example, a screen of 1080 px with 30 px each side
    // gives 1020; at 400/750 that is 1020*400/750 = 544. Multiplying before dividing stops integer
    // division from cutting the ratio to 0. A width of 0 throws ArithmeticException.
    int pagerWith = screenWidth - left - right;
    int pageHeight = info.getApp_new_height() * pagerWith / info.getApp_new_width();
    params.width = pagerWith;
    params.height = pageHeight;


    this.mBinding.banner.setOnBannerClickListener(new OnBannerClickListener() {
      @Override
      public void onBannerClick(List list, int position) {
        HomeController homeController = new HomeController();
        // The position indexes the content list, which lines up with imagelist because handleData
        // builds it in the same order.
        homeController.homeModuleGoTo(mContext, recordBean.getMemory().getContent().get(position));
      }
    });

  }

  /**
   * 卡片轮播
   */
  private void initCardBanner() {
    mBinding.banner.setVisibility(View.GONE);
    mBinding.bannerCard.setVisibility(View.VISIBLE);

    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.bannerCard.getLayoutParams();
    // The card banner container spans the full screen width, while each page is 70dp narrower so
    // the neighbouring cards show.
    int pagerWidth = Utils.getScreenWidth(mContext);
    layoutParams.width = pagerWidth;
    int horiMarge = UnitConvert.dp2px(70);
    int realWidth = pagerWidth - horiMarge;
    // The height comes from the narrowed width. On a 3x screen 1080 px wide, 70dp is 210 px, so
    // the width is 870; at 400/750 the height is 870*400/750 = 464.
    int pageHeight = realWidth * recordBean.getMemory().getInfo().getApp_new_height() / recordBean.getMemory().getInfo().getApp_new_width();
    layoutParams.height = pageHeight;

    mBinding.bannerCard.setAutoPlay(true).setPages(imagelist, new BannerViewHolder() {
      private ImageView ig_card;

      @Override
      public View createView(Context context, int i, Object o) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_normal_item, null);
        this.ig_card = (ImageView) view.findViewById(R.id.ig_card);

        // Each page image gets the same width and height as computed for the container, so the
        // image fills the card.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ig_card.getLayoutParams();
        int screenWidth = Utils.getScreenWidth(mContext);
        int pagerWith = screenWidth - UnitConvert.dp2px(70);
        int pageHeight = info.getApp_new_height() * pagerWith / info.getApp_new_width();
        layoutParams.height = pageHeight;
        layoutParams.width = pagerWith;

        Glide.with(context).load("" + o).apply(GlideUtil.getCenterCropAndRadiusRP(Integer.valueOf(info.getBorderRadius()))).into(ig_card);
        return view;
      }
    });
    // The card banner always uses style 0 and a 3-second delay, whatever the indicator setting.
    mBinding.bannerCard.setBannerStyle(0);
    mBinding.bannerCard.setDelayTime(3000);
    mBinding.bannerCard.start();

    this.mBinding.bannerCard.setOnBannerClickListener(new OnBannerClickListener() {
      @Override
      public void onBannerClick(List list, int position) {
        HomeController homeController = new HomeController();
        homeController.homeModuleGoTo(mContext, recordBean.getMemory().getContent().get(position));
      }
    });
  }


  /**
   * A Gson round trip turns the ContentBean list into Entity_Home_lunbo by matching JSON field
   * names; fields missing from the target are dropped. Clearing imagelist first keeps a repeated
   * call from adding the same URLs twice.
   */
  private void handleData() {
    plantingList.clear();
    imagelist.clear();

    String json = new Gson().toJson(recordBean.getMemory().getContent());
    plantingList = new Gson().fromJson(json, new TypeToken<List<Entity_Home_lunbo>>() {
    }.getType());

    for (int i = 0; i < plantingList.size(); i++) {
      imagelist.add(UrlTools.BASE_URL_PIC + plantingList.get(i).getImg());
    }
  }

  /**
   * The margins go on lyPlanting with all four paddings read as dp. Type "1" uses a colour when A
   * is non-empty; other types use ViewBgControl.
   */
  private void initStyle() {
    if (info.getType().equals("1")) {
      String hex = info.getBackgroundColor().getA();
      if (!Utils.isEmpty(hex)) {
        mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
      }
    } else {
      new ViewBgControl().setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
    }

    LinearLayout.LayoutParams margeParams = (LinearLayout.LayoutParams) mBinding.lyPlanting.getLayoutParams();
    int top = UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop()));
    int bottom = UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom()));
    margeParams.setMargins(
            UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())),
            top,
            UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())),
            bottom
    );
  }


  public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
    this.mOnCallBackListener = onCallBackListener;
  }


  /**
   * Detaching from any current parent first avoids the IllegalStateException that addView throws
   * for a view that already has a parent.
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
