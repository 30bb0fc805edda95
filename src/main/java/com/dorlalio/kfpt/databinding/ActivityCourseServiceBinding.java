/*
 * Declares typed, non-null handles to the views of activity_course_service: several LinearLayouts,
 * three RecyclerViews, a SmartRefreshLayout, a TextView and an included title binding. Static
 * factories inflate the layout or bind an existing view. The concrete subclass supplies every view
 * through the protected constructor, and callers reach the views through these fields after
 * inflate or bind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCourseServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyHaveopen;

  @NonNull
  public final LinearLayout lyNodata;

  @NonNull
  public final CommonTitleBindingBinding lyTitle;

  @NonNull
  public final LinearLayout lyUnopen;

  @NonNull
  public final RecyclerView rcCourse;

  @NonNull
  public final RecyclerView rcHaveopen;

  @NonNull
  public final RecyclerView rcUnopen;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvCourse;

  /**
   * Argument order fixes which view lands in which field, and ActivityCourseServiceBindingImpl
   * passes its slots in this same order, for example the view mapped to slot 4 as lyContent.
   */
  protected ActivityCourseServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContent,
      LinearLayout lyHaveopen,
      LinearLayout lyNodata,
      CommonTitleBindingBinding lyTitle,
      LinearLayout lyUnopen,
      RecyclerView rcCourse,
      RecyclerView rcHaveopen,
      RecyclerView rcUnopen,
      LinearLayout root,
      SmartRefreshLayout smLy,
      TextView tvCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.lyHaveopen = lyHaveopen;
    this.lyNodata = lyNodata;
    this.lyTitle = lyTitle;
    // Only the included title binding is registered as a child, so it is the one nested binding
    // whose changes and rebinds pass through this one.
    setContainedBinding(this.lyTitle);
    this.lyUnopen = lyUnopen;
    this.rcCourse = rcCourse;
    this.rcHaveopen = rcHaveopen;
    this.rcUnopen = rcUnopen;
    this.root = root;
    this.smLy = smLy;
    this.tvCourse = tvCourse;
  }

  @NonNull
  public static ActivityCourseServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only gets its layout
    // params from it.
    return ViewDataBinding.<ActivityCourseServiceBinding>inflateInternal(inflater, R.layout.activity_course_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root view keeps no layout params from a container.
    return ViewDataBinding.<ActivityCourseServiceBinding>inflateInternal(inflater, R.layout.activity_course_service, null, false, component);
  }

  public static ActivityCourseServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_course_service.
    return (ActivityCourseServiceBinding)bind(component, view, R.layout.activity_course_service);
  }
}
