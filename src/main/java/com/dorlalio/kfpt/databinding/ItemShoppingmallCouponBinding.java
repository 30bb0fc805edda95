/*
 * Holds typed references to the item_shoppingmall_coupon layout's container and five TextViews for
 * tag, price, coupon name, description and button. Static factories inflate the layout or bind an
 * existing view from it, always through ViewDataBinding helpers keyed by that layout id. The
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones. The six fields are filled once by the concrete subclass and never reassigned.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemShoppingmallCouponBinding extends ViewDataBinding {
  /**
   * lyRoot is the LinearLayout with id ly_root. It is a child of the top-level view, which the
   * base holds separately.
   */
  @NonNull
  public final LinearLayout lyRoot;

  /**
   * This is a TextView. Any click handling must be attached by the caller, since this class sets
   * none.
   */
  @NonNull
  public final TextView tvCouponBtn;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  protected ItemShoppingmallCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyRoot,
      TextView tvCouponBtn,
      TextView tvCouponDesc,
      TextView tvCouponName,
      TextView tvPrice,
      TextView tvTag) {
    // The base stores _root as the binding root and _localFieldCount as the number of observed
    // fields, which is 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRoot = lyRoot;
    this.tvCouponBtn = tvCouponBtn;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponName = tvCouponName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemShoppingmallCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root here is the parent ViewGroup. Inside an adapter, pass the parent with attachToRoot
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingmallCouponBinding>inflateInternal(inflater, R.layout.item_shoppingmall_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingmallCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent leaves the view detached and drops its top-level XML layout
    // params.
    return ViewDataBinding.<ItemShoppingmallCouponBinding>inflateInternal(inflater, R.layout.item_shoppingmall_coupon, null, false, component);
  }

  public static ItemShoppingmallCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingmallCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the coupon layout id, so only views inflated from that layout give this
    // binding.
    return (ItemShoppingmallCouponBinding)bind(component, view, R.layout.item_shoppingmall_coupon);
  }
}
