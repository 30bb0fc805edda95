/*
 * Exposes the eight views of the item_shoppingmall_order_coupon layout as final typed fields,
 * together with static factories that produce a binding for that layout. inflate builds a new view
 * tree from the layout resource, and bind attaches to a tree that is already inflated. Every path
 * hands off to ViewDataBinding, which creates the concrete subclass, and that subclass calls the
 * protected constructor with views it has already located. Nothing is assigned to the fields after
 * construction.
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

public abstract class ItemShoppingmallOrderCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igChose;

  @NonNull
  public final LinearLayout lyLeft;

  /**
   * Both LinearLayout fields are inner views found by id: lyRoot has id ly_root and lyLeft has id
   * ly_left. Neither is the outermost view of the item.
   */
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  /**
   * The subclass must supply the views in exactly this parameter order. The first three arguments
   * are passed on to the base class unchanged.
   */
  protected ItemShoppingmallOrderCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igChose,
      LinearLayout lyLeft,
      LinearLayout lyRoot,
      TextView tvCouponDesc,
      TextView tvCouponName,
      TextView tvCouponTime,
      TextView tvPrice,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igChose = igChose;
    this.lyLeft = lyLeft;
    this.lyRoot = lyRoot;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemShoppingmallOrderCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the new view is added to
    // root or whether root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallOrderCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is fixed here, so each path builds the same coupon item tree.
    return ViewDataBinding.<ItemShoppingmallOrderCouponBinding>inflateInternal(inflater, R.layout.item_shoppingmall_order_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingmallOrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is detached and has no container layout params until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallOrderCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingmallOrderCouponBinding>inflateInternal(inflater, R.layout.item_shoppingmall_order_coupon, null, false, component);
  }

  public static ItemShoppingmallOrderCouponBinding bind(@NonNull View view) {
    // view must be the root of an item_shoppingmall_order_coupon tree for the cast in the
    // deprecated overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingmallOrderCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this type; it relies on the lookup resolving the given layout
    // id to this binding class.
    return (ItemShoppingmallOrderCouponBinding)bind(component, view, R.layout.item_shoppingmall_order_coupon);
  }
}
