/*
 * Holds final references to the twenty-five id-carrying views of the
 * activity_shoppingmall_goodsdetils layout. These include a Banner from com.ms.banner, a
 * SmartRefreshLayout, two RecyclerViews and many LinearLayouts and TextViews. Static inflate and
 * bind factories produce the layout or wrap an existing tree from it. Each returns the subclass
 * that finds these views and passes them through the protected constructor. The fields are final,
 * so references taken from them stay valid for the life of the binding.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityShoppingmallGoodsdetilsBinding extends ViewDataBinding {
  /**
   * The only Banner in the layout, typed as com.ms.banner.Banner, so that library's API is
   * available without a cast.
   */
  @NonNull
  public final Banner bannerHead;

  @NonNull
  public final LinearLayout lyCustomerService;

  @NonNull
  public final LinearLayout lyDetImage;

  @NonNull
  public final LinearLayout lyGoodsparms;

  @NonNull
  public final LinearLayout lyParam;

  @NonNull
  public final LinearLayout lyParent;

  @NonNull
  public final LinearLayout lyRelatedGoods;

  @NonNull
  public final LinearLayout lyService;

  @NonNull
  public final LinearLayout lyShoppingCar;

  @NonNull
  public final LinearLayout lySpecification;

  /**
   * The only RelativeLayout among the fields; the other containers named with ly are
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout lyTitle;

  /**
   * One of two RecyclerViews. rcRelatedGoods is the other, and the subclass must not swap them in
   * its constructor call.
   */
  @NonNull
  public final RecyclerView rcCoupon;

  @NonNull
  public final RecyclerView rcRelatedGoods;

  /**
   * Typed as the SmartRefreshLayout from com.scwang.smartrefresh, not a plain ViewGroup, so its
   * refresh API is reachable directly.
   */
  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvChoseSpecification;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoodsname;

  @NonNull
  public final TextView tvOrinigalPrice;

  @NonNull
  public final TextView tvPostage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSellNum;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvShoppingCar;

  /**
   * Parameters run in alphabetical field order. With nine LinearLayouts and eleven TextViews, a
   * reordering in the subclass call would compile but bind fields to the wrong views.
   */
  protected ActivityShoppingmallGoodsdetilsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerHead,
      LinearLayout lyCustomerService,
      LinearLayout lyDetImage,
      LinearLayout lyGoodsparms,
      LinearLayout lyParam,
      LinearLayout lyParent,
      LinearLayout lyRelatedGoods,
      LinearLayout lyService,
      LinearLayout lyShoppingCar,
      LinearLayout lySpecification,
      RelativeLayout lyTitle,
      RecyclerView rcCoupon,
      RecyclerView rcRelatedGoods,
      SmartRefreshLayout smLy,
      TextView tvBuy,
      TextView tvChoseSpecification,
      TextView tvCoupon,
      TextView tvDesc,
      TextView tvGoodsname,
      TextView tvOrinigalPrice,
      TextView tvPostage,
      TextView tvPrice,
      TextView tvSellNum,
      TextView tvServiceContent,
      TextView tvShoppingCar) {
    // The parent is set up first; only then are the twenty-five fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHead = bannerHead;
    this.lyCustomerService = lyCustomerService;
    this.lyDetImage = lyDetImage;
    this.lyGoodsparms = lyGoodsparms;
    this.lyParam = lyParam;
    this.lyParent = lyParent;
    this.lyRelatedGoods = lyRelatedGoods;
    this.lyService = lyService;
    this.lyShoppingCar = lyShoppingCar;
    this.lySpecification = lySpecification;
    this.lyTitle = lyTitle;
    this.rcCoupon = rcCoupon;
    this.rcRelatedGoods = rcRelatedGoods;
    this.smLy = smLy;
    this.tvBuy = tvBuy;
    this.tvChoseSpecification = tvChoseSpecification;
    this.tvCoupon = tvCoupon;
    this.tvDesc = tvDesc;
    this.tvGoodsname = tvGoodsname;
    this.tvOrinigalPrice = tvOrinigalPrice;
    this.tvPostage = tvPostage;
    this.tvPrice = tvPrice;
    this.tvSellNum = tvSellNum;
    this.tvServiceContent = tvServiceContent;
    this.tvShoppingCar = tvShoppingCar;
  }

  @NonNull
  public static ActivityShoppingmallGoodsdetilsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingmallGoodsdetilsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_shoppingmall_goodsdetils into root when
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<ActivityShoppingmallGoodsdetilsBinding>inflateInternal(inflater, R.layout.activity_shoppingmall_goodsdetils, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingmallGoodsdetilsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is detached, and its top-level layout params are not resolved against
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingmallGoodsdetilsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Calls the same inflateInternal path with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityShoppingmallGoodsdetilsBinding>inflateInternal(inflater, R.layout.activity_shoppingmall_goodsdetils, null, false, component);
  }

  public static ActivityShoppingmallGoodsdetilsBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingmallGoodsdetilsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binder, so the view should be the root of a tree from
    // activity_shoppingmall_goodsdetils.
    return (ActivityShoppingmallGoodsdetilsBinding)bind(component, view, R.layout.activity_shoppingmall_goodsdetils);
  }
}
