/*
 * Holds direct references to the views of the activity_aftersale_det layout and offers the ways to
 * obtain them. The inflate overloads build the layout from a LayoutInflater, while bind wraps a
 * view that is already inflated. Each overload without a component passes the default data binding
 * component and ends in the deprecated variant that calls into ViewDataBinding.
 * ActivityAftersaleDetBindingImpl fills the fields through the protected constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;

public abstract class ActivityAftersaleDetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyGoods;

  @NonNull
  public final LinearLayout lyHead;

  @NonNull
  public final LinearLayout lyRefundInfo;

  @NonNull
  public final LinearLayout lyRefundResult;

  @NonNull
  public final RecyclerView rcGoods;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvBak;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLookAllGoods;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRefundType;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultReason;

  /**
   * The view arguments arrive already found in the layout and are stored once in final fields, so
   * each field keeps the same view for the life of the binding. Several arguments share a type, so
   * passing two in the wrong order would still compile but would mix up the fields.
   */
  protected ActivityAftersaleDetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyGoods, LinearLayout lyHead, LinearLayout lyRefundInfo,
      LinearLayout lyRefundResult, RecyclerView rcGoods, RelativeLayout rlParent,
      SmartRefreshLayout smLy, TextView tvBak, TextView tvCancel, TextView tvLookAllGoods,
      TextView tvRefundReason, TextView tvRefundTime, TextView tvRefundType, TextView tvResult,
      TextView tvResultReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyGoods = lyGoods;
    this.lyHead = lyHead;
    this.lyRefundInfo = lyRefundInfo;
    this.lyRefundResult = lyRefundResult;
    this.rcGoods = rcGoods;
    this.rlParent = rlParent;
    this.smLy = smLy;
    this.tvBak = tvBak;
    this.tvCancel = tvCancel;
    this.tvLookAllGoods = tvLookAllGoods;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundType = tvRefundType;
    this.tvResult = tvResult;
    this.tvResultReason = tvResultReason;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself; with true, the view is added to root at once.
   */
  @NonNull
  public static ActivityAftersaleDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAftersaleDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAftersaleDetBinding>inflateInternal(inflater, R.layout.activity_aftersale_det, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is attached nowhere and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityAftersaleDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAftersaleDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAftersaleDetBinding>inflateInternal(inflater, R.layout.activity_aftersale_det, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_aftersale_det layout, because its
   * child views are looked up by that layout id.
   */
  public static ActivityAftersaleDetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAftersaleDetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAftersaleDetBinding)bind(component, view, R.layout.activity_aftersale_det);
  }
}
