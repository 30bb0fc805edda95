/*
 * Holds typed references to the item_shopingmall_home_top layout's back and right image views, its
 * title text and the RelativeLayout whose id is root. Static factories either inflate that layout
 * with a new binding or attach one to an already inflated view tree. All of them route to
 * ViewDataBinding helpers that take the layout id. The concrete subclass fills the four final
 * fields through the protected constructor, in parameter order imgBack, imgRight, root, tvTitle.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemShopingmallHomeTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  /**
   * This is the RelativeLayout with id root, and it sits inside the top-level view kept by the
   * base.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvTitle;

  protected ItemShopingmallHomeTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      ImageView imgRight,
      RelativeLayout root,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemShopingmallHomeTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root names the parent ViewGroup here. Passing it lets the top view's layout params resolve.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopingmallHomeTopBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopingmallHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and without its XML layout params.
    return ViewDataBinding.<ItemShopingmallHomeTopBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_top, null, false, component);
  }

  public static ItemShopingmallHomeTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopingmallHomeTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view was inflated from for the cast to
    // this type to hold.
    return (ItemShopingmallHomeTopBinding)bind(component, view, R.layout.item_shopingmall_home_top);
  }
}
