/*
 * Holds typed references to the views of the activity_home_morecourse layout: a refresh container,
 * two list sections that each have a RecyclerView, a label, and the binding of an included title
 * layout. The inflate overloads build a binding by inflating that layout, and the bind overloads
 * build one for a view that is already inflated. Both paths go through ViewDataBinding, which
 * constructs the concrete subclass. That subclass passes each view into the protected constructor,
 * which stores it in a final field that callers read directly.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;

public abstract class ActivityHomeMorecourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyCourse;

  @NonNull
  public final LinearLayout lyRecommendCourse;

  /**
   * This field holds the included title layout's own binding, not a plain view, so its views are
   * reached through lyTitle's fields.
   */
  @NonNull
  public final CommonTitleBindingBinding lyTitle;

  @NonNull
  public final RecyclerView rcCourse;

  @NonNull
  public final RecyclerView rcRecommendCourse;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvCourse;

  protected ActivityHomeMorecourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyCourse, LinearLayout lyRecommendCourse, CommonTitleBindingBinding lyTitle,
      RecyclerView rcCourse, RecyclerView rcRecommendCourse, SmartRefreshLayout smLy,
      TextView tvCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyCourse = lyCourse;
    this.lyRecommendCourse = lyRecommendCourse;
    this.lyTitle = lyTitle;
    // Registers the included binding as a child of this one so that work on the parent reaches the
    // title. It has to follow the assignment so that the registered object is the stored field.
    setContainedBinding(this.lyTitle);
    this.rcCourse = rcCourse;
    this.rcRecommendCourse = rcRecommendCourse;
    this.smLy = smLy;
    this.tvCourse = tvCourse;
  }

  @NonNull
  public static ActivityHomeMorecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component is given, the default data binding component is used, so binding adapters
    // resolve the same way as for DataBindingUtil calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeMorecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated layout is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityHomeMorecourseBinding>inflateInternal(inflater, R.layout.activity_home_morecourse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeMorecourseBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it suits content views that the caller attaches itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeMorecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and no attachment, so the returned root view has
    // no parent.
    return ViewDataBinding.<ActivityHomeMorecourseBinding>inflateInternal(inflater, R.layout.activity_home_morecourse, null, false, component);
  }

  public static ActivityHomeMorecourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeMorecourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_home_morecourse layout, because the cast
    // expects the binding class chosen by that layout id.
    return (ActivityHomeMorecourseBinding)bind(component, view, R.layout.activity_home_morecourse);
  }
}
