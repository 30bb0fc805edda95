/*
 * Holds typed references to the item_shopingmall_home_single_goods layout's title, description and
 * "all" TextViews and its RecyclerView. It lets callers create that layout with a binding, or
 * attach a binding to an already inflated copy. The inflate overloads differ only in whether a
 * parent is given and whether a component is passed explicitly. The ones without a component use
 * DataBindingUtil's default. The views are supplied by the concrete subclass's constructor and
 * then stay fixed.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemShopingmallHomeSingleGoodsBinding extends ViewDataBinding {
  /**
   * This class only exposes the list; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  protected ItemShopingmallHomeSingleGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview,
      TextView tvAll,
      TextView tvDesc,
      TextView tvTitle) {
    // The base keeps _root as the top-level view of the layout and _localFieldCount as the number
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tvAll = tvAll;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemShopingmallHomeSingleGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Give the parent that will hold the view so its layout params are honoured. Set attachToRoot
    // false inside an adapter, which attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeSingleGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopingmallHomeSingleGoodsBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_single_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopingmallHomeSingleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeSingleGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This passes no parent, so the returned view is detached and its top-level XML layout params
    // are not applied.
    return ViewDataBinding.<ItemShopingmallHomeSingleGoodsBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_single_goods, null, false, component);
  }

  public static ItemShopingmallHomeSingleGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopingmallHomeSingleGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // This is keyed by the single-goods layout id. A view from any other layout does not yield
    // this binding.
    return (ItemShopingmallHomeSingleGoodsBinding)bind(component, view, R.layout.item_shopingmall_home_single_goods);
  }
}
