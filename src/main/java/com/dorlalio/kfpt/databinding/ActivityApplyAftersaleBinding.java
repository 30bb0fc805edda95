/*
 * Holds references to the views of the activity_apply_aftersale layout, among them the reason
 * EditText, three RecyclerViews and the address and submit text views. inflate creates the layout
 * from a LayoutInflater, optionally under a parent, while bind wraps a view that already holds
 * that layout. The overloads without a component pass DataBindingUtil's default component and end
 * in the deprecated ones that call into ViewDataBinding. A subclass supplies the found views
 * through the protected constructor, and the fields stay fixed from then on.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;

public abstract class ActivityApplyAftersaleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView igAddress;

  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final LinearLayout lyCannotChangeAddress;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyGoodsinfo;

  @NonNull
  public final LinearLayout lyRefund;

  @NonNull
  public final LinearLayout lySubject;

  @NonNull
  public final RecyclerView rcGoods;

  @NonNull
  public final RecyclerView rcImage;

  @NonNull
  public final RecyclerView rcSubject;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvJumpChangeAddress;

  @NonNull
  public final TextView tvLookAllGoods;

  @NonNull
  public final TextView tvReturnSales;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUserinfo;

  /**
   * Arguments follow the alphabetical order of the fields and are assigned in that same order. Six
   * LinearLayouts, three RecyclerViews and six TextViews share types, so a swapped argument still
   * compiles but points a field at the wrong view.
   */
  protected ActivityApplyAftersaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etReason, ImageView igAddress, LinearLayout lyAddress,
      LinearLayout lyCannotChangeAddress, LinearLayout lyContent, LinearLayout lyGoodsinfo,
      LinearLayout lyRefund, LinearLayout lySubject, RecyclerView rcGoods, RecyclerView rcImage,
      RecyclerView rcSubject, TextView tvAddress, TextView tvChangeAddress,
      TextView tvJumpChangeAddress, TextView tvLookAllGoods, TextView tvReturnSales,
      TextView tvSubmit, TextView tvUserinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.igAddress = igAddress;
    this.lyAddress = lyAddress;
    this.lyCannotChangeAddress = lyCannotChangeAddress;
    this.lyContent = lyContent;
    this.lyGoodsinfo = lyGoodsinfo;
    this.lyRefund = lyRefund;
    this.lySubject = lySubject;
    this.rcGoods = rcGoods;
    this.rcImage = rcImage;
    this.rcSubject = rcSubject;
    this.tvAddress = tvAddress;
    this.tvChangeAddress = tvChangeAddress;
    this.tvJumpChangeAddress = tvJumpChangeAddress;
    this.tvLookAllGoods = tvLookAllGoods;
    this.tvReturnSales = tvReturnSales;
    this.tvSubmit = tvSubmit;
    this.tvUserinfo = tvUserinfo;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller must add the
   * returned view; with true, the view joins root immediately.
   */
  @NonNull
  public static ActivityApplyAftersaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAftersaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyAftersaleBinding>inflateInternal(inflater, R.layout.activity_apply_aftersale, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller decides where the root view goes.
   */
  @NonNull
  public static ActivityApplyAftersaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAftersaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyAftersaleBinding>inflateInternal(inflater, R.layout.activity_apply_aftersale, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_apply_aftersale layout, because
   * child views are found by that layout id.
   */
  public static ActivityApplyAftersaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyAftersaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityApplyAftersaleBinding)bind(component, view, R.layout.activity_apply_aftersale);
  }
}
