package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

/**
 * Binding for R.layout.search_view_course, one list row holding two TextViews: tv and tvTag.
 */
public abstract class SearchViewCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTag;

  /**
   * tv must be the view with id tv and tvTag the one with id tv_tag. The subclass passes them from
   * slots 1 and 2.
   */
  protected SearchViewCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
    this.tvTag = tvTag;
  }

  @NonNull
  public static SearchViewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static SearchViewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout params. The row is added to root only when attachToRoot is true, so
    // list adapters pass false.
    return ViewDataBinding.<SearchViewCourseBinding>inflateInternal(inflater, R.layout.search_view_course, root, attachToRoot, component);
  }

  @NonNull
  public static SearchViewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static SearchViewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the inflated row carries no container layout params.
    return ViewDataBinding.<SearchViewCourseBinding>inflateInternal(inflater, R.layout.search_view_course, null, false, component);
  }

  @NonNull
  public static SearchViewCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static SearchViewCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated search_view_course layout for the cast to this type
    // to hold.
    return (SearchViewCourseBinding)bind(component, view, R.layout.search_view_course);
  }
}
