/*
 * Holds an image and two text views of adapter_shoppingmall_order_goods_info and has no field for
 * the layout's outer container. It supplies static inflate and bind helpers for that layout. The
 * helpers without a component read DataBindingUtil's default one and then take the deprecated
 * path, which passes this layout id to inflateInternal or to bind.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class AdapterShoppingmallOrderGoodsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igGoods;

  /**
   * Filled from the view with id tv_goods_info.
   */
  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvGoodsname;

  /**
   * Takes the image first, then tvGoodsInfo before tvGoodsname, matching the field order.
   */
  protected AdapterShoppingmallOrderGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igGoods,
      TextView tvGoodsInfo,
      TextView tvGoodsname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igGoods = igGoods;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsname = tvGoodsname;
  }

  @NonNull
  public static AdapterShoppingmallOrderGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShoppingmallOrderGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view is returned unattached.
    return ViewDataBinding.<AdapterShoppingmallOrderGoodsInfoBinding>inflateInternal(inflater, R.layout.adapter_shoppingmall_order_goods_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterShoppingmallOrderGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShoppingmallOrderGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterShoppingmallOrderGoodsInfoBinding>inflateInternal(inflater, R.layout.adapter_shoppingmall_order_goods_info, null, false, component);
  }

  public static AdapterShoppingmallOrderGoodsInfoBinding bind(@NonNull View view) {
    // Reuses an existing view tree instead of inflating a new one, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterShoppingmallOrderGoodsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterShoppingmallOrderGoodsInfoBinding)bind(component, view, R.layout.adapter_shoppingmall_order_goods_info);
  }
}
