/*
 * Holds typed references to the nine views of the adapter_shangcheng_tuijian layout and offers
 * static ways to create them. The inflate overloads without a component fill in DataBindingUtil's
 * default one and forward to the deprecated overloads, which call inflateInternal with this layout
 * id. bind follows the same route through bind(component, view, layoutId). A subclass supplies the
 * views through the protected constructor, which stores them once in final fields.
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

public abstract class AdapterShangchengTuijianBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  /**
   * A child LinearLayout with the view id root, not the binding's root view, which the superclass
   * receives as _root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBuycount;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGoodsname;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPostage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceIcon;

  /**
   * Views arrive in the same order as the fields; _localFieldCount is passed on to ViewDataBinding
   * unchanged.
   */
  protected AdapterShangchengTuijianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods,
      LinearLayout root,
      TextView tvBuycount,
      TextView tvCoupon,
      TextView tvGoodsname,
      TextView tvOldPrice,
      TextView tvPostage,
      TextView tvPrice,
      TextView tvPriceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.root = root;
    this.tvBuycount = tvBuycount;
    this.tvCoupon = tvCoupon;
    this.tvGoodsname = tvGoodsname;
    this.tvOldPrice = tvOldPrice;
    this.tvPostage = tvPostage;
    this.tvPrice = tvPrice;
    this.tvPriceIcon = tvPriceIcon;
  }

  @NonNull
  public static AdapterShangchengTuijianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShangchengTuijianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with it false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AdapterShangchengTuijianBinding>inflateInternal(inflater, R.layout.adapter_shangcheng_tuijian, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterShangchengTuijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShangchengTuijianBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned view is not attached anywhere.
    return ViewDataBinding.<AdapterShangchengTuijianBinding>inflateInternal(inflater, R.layout.adapter_shangcheng_tuijian, null, false, component);
  }

  public static AdapterShangchengTuijianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterShangchengTuijianBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from adapter_shangcheng_tuijian; the binding found for it is cast to
    // this type.
    return (AdapterShangchengTuijianBinding)bind(component, view, R.layout.adapter_shangcheng_tuijian);
  }
}
