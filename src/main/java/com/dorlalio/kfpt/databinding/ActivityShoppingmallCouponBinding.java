/*
 * Gives typed access to the five id-carrying views of the activity_shoppingmall_coupon layout.
 * Static factories either inflate the layout, optionally into a parent, or bind to a tree already
 * inflated from it. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_shoppingmall_coupon, and the subclass these return fills the final fields
 * through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ActivityShoppingmallCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igClose;

  @NonNull
  public final LinearLayout lyNoCoupon;

  @NonNull
  public final TextView otherView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvBtn;

  /**
   * Parameters are in alphabetical field order. The subclass must pass its casts in the same
   * order, since otherView and tvBtn are both TextViews and a swap would not be caught.
   */
  protected ActivityShoppingmallCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igClose,
      LinearLayout lyNoCoupon,
      TextView otherView,
      RecyclerView recyclerview,
      TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igClose = igClose;
    this.lyNoCoupon = lyNoCoupon;
    this.otherView = otherView;
    this.recyclerview = recyclerview;
    this.tvBtn = tvBtn;
  }

  @NonNull
  public static ActivityShoppingmallCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then follows the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingmallCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments behave as in LayoutInflater: when attaching, the new
    // tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityShoppingmallCouponBinding>inflateInternal(inflater, R.layout.activity_shoppingmall_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingmallCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingmallCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent, not attached; the caller is responsible for adding the returned root view
    // somewhere.
    return ViewDataBinding.<ActivityShoppingmallCouponBinding>inflateInternal(inflater, R.layout.activity_shoppingmall_coupon, null, false, component);
  }

  public static ActivityShoppingmallCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingmallCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder is picked by this layout id, so the view should come from
    // activity_shoppingmall_coupon.
    return (ActivityShoppingmallCouponBinding)bind(component, view, R.layout.activity_shoppingmall_coupon);
  }
}
