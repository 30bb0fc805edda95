/*
 * Holds final references to the eight id-carrying views of the activity_onlinecourse_search
 * layout. It also offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, and the object they return is a subclass that fills the fields through the protected
 * constructor. The fields are final, so callers can keep them for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.learn.customwidget.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityOnlinecourseSearchBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowTagLayout;

  @NonNull
  public final ImageView igShanchu;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyHisetory;

  @NonNull
  public final LinearLayout lySearchRoot;

  @NonNull
  public final RecyclerView rcRecommendCourse;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvNodata;

  /**
   * Parameter order must match the order in which the subclass passes its cast views. Swapping two
   * of the same type, such as the three LinearLayouts, would still compile but leave the fields
   * pointing at the wrong views.
   */
  protected ActivityOnlinecourseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowTagLayout,
      ImageView igShanchu,
      LinearLayout lyContent,
      LinearLayout lyHisetory,
      LinearLayout lySearchRoot,
      RecyclerView rcRecommendCourse,
      SmartRefreshLayout smLy,
      TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowTagLayout = flowTagLayout;
    this.igShanchu = igShanchu;
    this.lyContent = lyContent;
    this.lyHisetory = lyHisetory;
    this.lySearchRoot = lySearchRoot;
    this.rcRecommendCourse = rcRecommendCourse;
    this.smLy = smLy;
    this.tvNodata = tvNodata;
  }

  @NonNull
  public static ActivityOnlinecourseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component and then takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlinecourseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. With a null root and false,
    // the layout params of the top view are not resolved against any parent.
    return ViewDataBinding.<ActivityOnlinecourseSearchBinding>inflateInternal(inflater, R.layout.activity_onlinecourse_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlinecourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlinecourseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityOnlinecourseSearchBinding>inflateInternal(inflater, R.layout.activity_onlinecourse_search, null, false, component);
  }

  public static ActivityOnlinecourseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlinecourseSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder is chosen by this layout id, so the view passed in should be the root of a tree
    // inflated from activity_onlinecourse_search.
    return (ActivityOnlinecourseSearchBinding)bind(component, view, R.layout.activity_onlinecourse_search);
  }
}
