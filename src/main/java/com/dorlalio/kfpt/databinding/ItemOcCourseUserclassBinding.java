/*
 * Typed view holder for the item_oc_course_userclass layout, exposing its two LinearLayouts and
 * two TextViews as final fields. A subclass fills these fields through the protected constructor.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout id, so each entry point returns an instance tied to item_oc_course_userclass.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public abstract class ItemOcCourseUserclassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyCannotReportTag;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTag;

  /**
   * The int count goes straight to ViewDataBinding, and the views are assigned in parameter order,
   * so a subclass must pass them in exactly this sequence.
   */
  protected ItemOcCourseUserclassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyCannotReportTag, LinearLayout lyRoot, TextView tvContent, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyCannotReportTag = lyCannotReportTag;
    this.lyRoot = lyRoot;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemOcCourseUserclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcCourseUserclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot false returns the tree unattached while root still
    // supplies layout parameters, and true adds it to root.
    return ViewDataBinding.<ItemOcCourseUserclassBinding>inflateInternal(inflater, R.layout.item_oc_course_userclass, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOcCourseUserclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcCourseUserclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOcCourseUserclassBinding>inflateInternal(inflater, R.layout.item_oc_course_userclass, null, false, component);
  }

  public static ItemOcCourseUserclassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOcCourseUserclassBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, relying on bind returning the binding registered for
    // item_oc_course_userclass.
    return (ItemOcCourseUserclassBinding)bind(component, view, R.layout.item_oc_course_userclass);
  }
}
