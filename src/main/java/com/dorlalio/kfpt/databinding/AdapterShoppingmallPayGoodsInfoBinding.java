/*
 * Declares the view handles for the pay-goods-info item layout and the static ways to obtain them.
 * A binding can come from inflating the layout resource or from wrapping a view that was already
 * inflated. Each overload without a component argument fills in DataBindingUtil's default
 * component and forwards to its deprecated sibling, which calls into ViewDataBinding. The Impl
 * subclass supplies the five views through the protected constructor.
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

public abstract class AdapterShoppingmallPayGoodsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igGoods;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsname;

  @NonNull
  public final TextView tvSpecification;

  /**
   * _localFieldCount is how many observable fields the binding watches. The Impl subclass passes
   * 0.
   */
  protected AdapterShoppingmallPayGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igGoods,
      TextView tvGoodsNumber,
      TextView tvGoodsPrice,
      TextView tvGoodsname,
      TextView tvSpecification) {
    // The base class has to be set up before the final view fields are assigned. All five are
    // final, so they are fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.igGoods = igGoods;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsname = tvGoodsname;
    this.tvSpecification = tvSpecification;
  }

  @NonNull
  public static AdapterShoppingmallPayGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent only supplies layout parameters unless attachToRoot is true, in which case the
    // new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShoppingmallPayGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.adapter_shoppingmall_pay_goods_info and returns the
    // binding created for its root, typed to this class.
    return ViewDataBinding.<AdapterShoppingmallPayGoodsInfoBinding>inflateInternal(inflater, R.layout.adapter_shoppingmall_pay_goods_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterShoppingmallPayGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShoppingmallPayGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no layout parameters from
    // a container and is not added anywhere.
    return ViewDataBinding.<AdapterShoppingmallPayGoodsInfoBinding>inflateInternal(inflater, R.layout.adapter_shoppingmall_pay_goods_info, null, false, component);
  }

  public static AdapterShoppingmallPayGoodsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterShoppingmallPayGoodsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the binding returned for
    // that layout id is of this type.
    return (AdapterShoppingmallPayGoodsInfoBinding)bind(component, view, R.layout.adapter_shoppingmall_pay_goods_info);
  }
}
