/*
 * Exposes the six views of the hotel content info item as public final fields and offers static
 * ways to get a binding. A binding comes either from inflating that layout or from attaching to a
 * view already inflated from it. Every inflate overload ends in inflateInternal with the same
 * layout resource, and both bind overloads end in the library's bind for that resource. Overloads
 * without a component pass DataBindingUtil's default component. The view fields are assigned once
 * in the constructor, so callers can hold them for the binding's whole life.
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

public abstract class ItemXqliveOfflineCourseDetHotelContentInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final RecyclerView rcInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRightInfo;

  @NonNull
  public final TextView tvTel;

  /**
   * The views arrive already cast by the subclass; _localFieldCount goes straight to the base
   * class, and the implementation shown here passes 0 because it observes no fields.
   */
  protected ItemXqliveOfflineCourseDetHotelContentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcContent,
      RecyclerView rcInfo,
      TextView tvAddress,
      TextView tvName,
      TextView tvRightInfo,
      TextView tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcContent = rcContent;
    this.rcInfo = rcInfo;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvRightInfo = tvRightInfo;
    this.tvTel = tvTel;
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetHotelContentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetHotelContentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveOfflineCourseDetHotelContentInfoBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_hotel_content_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetHotelContentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetHotelContentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root view must be
    // added to a hierarchy by the caller.
    return ViewDataBinding.<ItemXqliveOfflineCourseDetHotelContentInfoBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_hotel_content_info, null, false, component);
  }

  public static ItemXqliveOfflineCourseDetHotelContentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveOfflineCourseDetHotelContentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in should come from this item layout.
    return (ItemXqliveOfflineCourseDetHotelContentInfoBinding)bind(component, view, R.layout.item_xqlive_offline_course_det_hotel_content_info);
  }
}
