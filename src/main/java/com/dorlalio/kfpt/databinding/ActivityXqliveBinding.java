/*
 * Exposes the id'd views of activity_xqlive as final typed fields and offers inflate and bind
 * factories that all resolve to this layout id. Shorter overloads add DataBindingUtil's default
 * component and, for the inflater-only form, a null parent with attachToRoot false. Every
 * inflation passes through ViewDataBinding.inflateInternal. A subclass constructor supplies the
 * views it found, and the fields stay fixed after that.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;

public abstract class ActivityXqliveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lySearch;

  /**
   * Held as a plain View, so callers must cast it to reach anything beyond View methods.
   */
  @NonNull
  public final View lyTitle;

  @NonNull
  public final RecyclerView rcTabs;

  /**
   * SmartRefreshLayout from the scwang smartrefresh library; the layout's view with this id must
   * be that class or a subclass for the cast to hold.
   */
  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments are assigned in declaration order; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected ActivityXqliveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContent, LinearLayout lySearch, View lyTitle, RecyclerView rcTabs,
      SmartRefreshLayout smLy, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.lySearch = lySearch;
    this.lyTitle = lyTitle;
    this.rcTabs = rcTabs;
    this.smLy = smLy;
    this.viewpager = viewpager;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for layout params.
   */
  @NonNull
  public static ActivityXqliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXqliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXqliveBinding>inflateInternal(inflater, R.layout.activity_xqlive, root, attachToRoot, component);
  }

  /**
   * Null parent and attachToRoot false, through the component overload.
   */
  @NonNull
  public static ActivityXqliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXqliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXqliveBinding>inflateInternal(inflater, R.layout.activity_xqlive, null, false, component);
  }

  /**
   * For a view tree that already exists, such as one set by setContentView; the view must be the
   * root of an activity_xqlive tree.
   */
  public static ActivityXqliveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXqliveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityXqliveBinding)bind(component, view, R.layout.activity_xqlive);
  }
}
