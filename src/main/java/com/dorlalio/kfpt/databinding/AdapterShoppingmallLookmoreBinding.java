/*
 * Exposes the image, container and six text views of adapter_shoppingmall_lookmore as final
 * fields. A subclass that locates these views assigns them once in the protected constructor. The
 * static inflate overloads either take a component or fetch DataBindingUtil's default one, and all
 * four end in inflateInternal with this layout id. bind follows the same two-step route and casts
 * the binding it finds.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class AdapterShoppingmallLookmoreBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids; for example, ig_goods becomes igGoods and ly_root becomes
   * lyRoot.
   */
  @NonNull
  public final ImageView igGoods;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGoodsname;

  @NonNull
  public final TextView tvPostage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceIcon;

  @NonNull
  public final TextView tvSalesNum;

  /**
   * Parameters follow field order: image, container, then the text views alphabetically from
   * tvCoupon to tvSalesNum.
   */
  protected AdapterShoppingmallLookmoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igGoods,
      LinearLayout lyRoot,
      TextView tvCoupon,
      TextView tvGoodsname,
      TextView tvPostage,
      TextView tvPrice,
      TextView tvPriceIcon,
      TextView tvSalesNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igGoods = igGoods;
    this.lyRoot = lyRoot;
    this.tvCoupon = tvCoupon;
    this.tvGoodsname = tvGoodsname;
    this.tvPostage = tvPostage;
    this.tvPrice = tvPrice;
    this.tvPriceIcon = tvPriceIcon;
    this.tvSalesNum = tvSalesNum;
  }

  @NonNull
  public static AdapterShoppingmallLookmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShoppingmallLookmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterShoppingmallLookmoreBinding>inflateInternal(inflater, R.layout.adapter_shoppingmall_lookmore, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterShoppingmallLookmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShoppingmallLookmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent and attach false returns a detached view whose XML layout
    // parameters were not applied.
    return ViewDataBinding.<AdapterShoppingmallLookmoreBinding>inflateInternal(inflater, R.layout.adapter_shoppingmall_lookmore, null, false, component);
  }

  public static AdapterShoppingmallLookmoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterShoppingmallLookmoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from adapter_shoppingmall_lookmore for the cast to hold.
    return (AdapterShoppingmallLookmoreBinding)bind(component, view, R.layout.adapter_shoppingmall_lookmore);
  }
}
