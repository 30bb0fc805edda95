/*
 * Gives typed, non-null access to the views of the activity_xq_vip_pay layout, along with static
 * entry points that create or attach such an object. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the
 * inherited bind with the same id. The shorter overloads only add DataBindingUtil's default
 * component. The protected constructor takes every view already located by a concrete subclass and
 * stores it in a final field, so the set of views never changes for the life of the binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public abstract class ActivityXqVipPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igAlipay;

  @NonNull
  public final ImageView igWechat;

  @NonNull
  public final ImageView igYue;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final LinearLayout lyAlipay;

  /**
   * Typed NestedScrollView, unlike the LinearLayout ly* fields. The view with this id in the
   * layout must be a NestedScrollView or a subclass, or the subclass's cast fails.
   */
  @NonNull
  public final NestedScrollView lyContent;

  @NonNull
  public final LinearLayout lyCoupon;

  @NonNull
  public final LinearLayout lyHead;

  @NonNull
  public final LinearLayout lyPay;

  @NonNull
  public final LinearLayout lyWechat;

  @NonNull
  public final LinearLayout lyYue;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvMixPay;

  @NonNull
  public final TextView tvMoneyReal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalprice;

  @NonNull
  public final TextView tvYue;

  /**
   * Held only as View, so anything beyond View methods needs a further cast by the caller.
   */
  @NonNull
  public final View viewSharePrice;

  /**
   * Parameters arrive in the same order as the fields are declared. _localFieldCount tells
   * ViewDataBinding how many observable fields to track; the concrete subclass passes 0.
   */
  protected ActivityXqVipPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igAlipay, ImageView igWechat, ImageView igYue, ImageView ivThumb, LinearLayout ly,
      LinearLayout lyAlipay, NestedScrollView lyContent, LinearLayout lyCoupon, LinearLayout lyHead,
      LinearLayout lyPay, LinearLayout lyWechat, LinearLayout lyYue, TextView tvCoupon,
      TextView tvCouponContent, TextView tvCouponStatus, TextView tvMixPay, TextView tvMoneyReal,
      TextView tvName, TextView tvPay, TextView tvPrice, TextView tvTotalprice, TextView tvYue,
      View viewSharePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igAlipay = igAlipay;
    this.igWechat = igWechat;
    this.igYue = igYue;
    this.ivThumb = ivThumb;
    this.ly = ly;
    this.lyAlipay = lyAlipay;
    this.lyContent = lyContent;
    this.lyCoupon = lyCoupon;
    this.lyHead = lyHead;
    this.lyPay = lyPay;
    this.lyWechat = lyWechat;
    this.lyYue = lyYue;
    this.tvCoupon = tvCoupon;
    this.tvCouponContent = tvCouponContent;
    this.tvCouponStatus = tvCouponStatus;
    this.tvMixPay = tvMixPay;
    this.tvMoneyReal = tvMoneyReal;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTotalprice = tvTotalprice;
    this.tvYue = tvYue;
    this.viewSharePrice = viewSharePrice;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned tree is not added
   * to it. With true, the tree becomes a child of root.
   */
  @NonNull
  public static ActivityXqVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal looks up the binding class registered for this layout id and returns it, typed
   * by the explicit type argument.
   */
  @Deprecated
  @NonNull
  public static ActivityXqVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXqVipPayBinding>inflateInternal(inflater, R.layout.activity_xq_vip_pay, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container; suited to
   * setContentView or similar.
   */
  @NonNull
  public static ActivityXqVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXqVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXqVipPayBinding>inflateInternal(inflater, R.layout.activity_xq_vip_pay, null, false, component);
  }

  /**
   * For a view tree that already exists; the view must be the root of an activity_xq_vip_pay tree,
   * or the library's layout check rejects it.
   */
  public static ActivityXqVipPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXqVipPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the inherited bind resolves the binding class from this layout id.
    return (ActivityXqVipPayBinding)bind(component, view, R.layout.activity_xq_vip_pay);
  }
}
