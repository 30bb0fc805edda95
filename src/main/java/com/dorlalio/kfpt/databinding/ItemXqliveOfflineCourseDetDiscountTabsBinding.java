/*
 * Declares the typed handle for the discount-tabs item layout: four view fields, filled once by a
 * subclass constructor, plus static factories. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin either
 * inflates the layout through ViewDataBinding.inflateInternal or, for bind, wraps a view tree that
 * already exists. Callers get back only this abstract type; the runtime picks the concrete class
 * from the layout id.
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

public abstract class ItemXqliveOfflineCourseDetDiscountTabsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final RecyclerView rcTabs;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected ItemXqliveOfflineCourseDetDiscountTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcContent,
      RecyclerView rcTabs,
      TextView tvPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcContent = rcContent;
    this.rcTabs = rcTabs;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetDiscountTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetDiscountTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters for the top view.
    return ViewDataBinding.<ItemXqliveOfflineCourseDetDiscountTabsBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_discount_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetDiscountTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetDiscountTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new tree comes back detached.
    return ViewDataBinding.<ItemXqliveOfflineCourseDetDiscountTabsBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_discount_tabs, null, false, component);
  }

  public static ItemXqliveOfflineCourseDetDiscountTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveOfflineCourseDetDiscountTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding from this layout id, so the view passed in should come from
    // that layout.
    return (ItemXqliveOfflineCourseDetDiscountTabsBinding)bind(component, view, R.layout.item_xqlive_offline_course_det_discount_tabs);
  }
}
