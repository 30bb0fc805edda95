/*
 * Holds typed references to the group-course screen's views, among them a SmartRefreshLayout, two
 * RecyclerViews and a ViewPager, and provides inflate and bind factories for
 * R.layout.activity_group_course. The constructor only stores what it receives. The subclass
 * supplies each view after walking the inflated tree, so every field refers to a view present at
 * construction. The shorter overloads add DataBindingUtil's default component and forward to the
 * deprecated versions, which create the binding or look it up.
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
import androidx.viewpager.widget.ViewPager;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityGroupCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTitleRight;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopRecommendcourseThumb;

  @NonNull
  public final LinearLayout lyRecommendCourse;

  @NonNull
  public final LinearLayout lyRecommendCourseBg;

  @NonNull
  public final LinearLayout lyTopRecommedCourse;

  @NonNull
  public final RecyclerView rcRecommendCourse;

  @NonNull
  public final RecyclerView rcTabs;

  /**
   * The refresh container type comes from the smartrefresh library; the layout and this field type
   * must name the same widget class, or the subclass's cast fails.
   */
  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopRecommendcourseName;

  @NonNull
  public final TextView tvTopRecommendcoursePeople;

  @NonNull
  public final TextView tvTopRecommendcoursePrice;

  @NonNull
  public final TextView tvTopRecommendcoursePriceIcon;

  /**
   * ViewPager here is the androidx widget class; the subclass casts slot 17 to exactly this type.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters are ordered by field name, imgBack first and viewpager last. Adding a view shifts
   * every later argument, so the subclass's cast list must shift with it.
   */
  protected ActivityGroupCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      ImageView imgTitleRight,
      ImageView ivSearch,
      ImageView ivTopRecommendcourseThumb,
      LinearLayout lyRecommendCourse,
      LinearLayout lyRecommendCourseBg,
      LinearLayout lyTopRecommedCourse,
      RecyclerView rcRecommendCourse,
      RecyclerView rcTabs,
      SmartRefreshLayout smLy,
      TextView tvRecommendTitle,
      TextView tvTitle,
      TextView tvTopRecommendcourseName,
      TextView tvTopRecommendcoursePeople,
      TextView tvTopRecommendcoursePrice,
      TextView tvTopRecommendcoursePriceIcon,
      ViewPager viewpager) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgTitleRight = imgTitleRight;
    this.ivSearch = ivSearch;
    this.ivTopRecommendcourseThumb = ivTopRecommendcourseThumb;
    this.lyRecommendCourse = lyRecommendCourse;
    this.lyRecommendCourseBg = lyRecommendCourseBg;
    this.lyTopRecommedCourse = lyTopRecommedCourse;
    this.rcRecommendCourse = rcRecommendCourse;
    this.rcTabs = rcTabs;
    this.smLy = smLy;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTitle = tvTitle;
    this.tvTopRecommendcourseName = tvTopRecommendcourseName;
    this.tvTopRecommendcoursePeople = tvTopRecommendcoursePeople;
    this.tvTopRecommendcoursePrice = tvTopRecommendcoursePrice;
    this.tvTopRecommendcoursePriceIcon = tvTopRecommendcoursePriceIcon;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityGroupCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the parent so the root picks up its layout params; attachToRoot controls whether it
    // is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the group-course layout and returns the binding built for it, typed
    // by the explicit generic argument.
    return ViewDataBinding.<ActivityGroupCourseBinding>inflateInternal(inflater, R.layout.activity_group_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no container layout params and is
    // left unattached.
    return ViewDataBinding.<ActivityGroupCourseBinding>inflateInternal(inflater, R.layout.activity_group_course, null, false, component);
  }

  public static ActivityGroupCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of the group-course layout, since the lookup
    // is keyed by that layout id.
    return (ActivityGroupCourseBinding)bind(component, view, R.layout.activity_group_course);
  }
}
