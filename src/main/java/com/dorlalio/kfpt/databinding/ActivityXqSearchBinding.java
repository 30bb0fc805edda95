/*
 * Holds typed references to the views of the activity_xq_search layout, among them a FlowLayout
 * and a SmartRefreshLayout, and offers static factories to create or attach a binding for that
 * layout. The non-deprecated inflate and bind overloads supply DataBindingUtil's default component
 * and forward to the deprecated ones. Those pass R.layout.activity_xq_search to ViewDataBinding's
 * inflateInternal or bind. A subclass delivers the views it finds through the protected
 * constructor, and the final fields are never reassigned.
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
import com.dorlalio.kfpt.R;
import com.learn.customwidget.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityXqSearchBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowTagLayout;

  @NonNull
  public final ImageView igShanchu;

  @NonNull
  public final LinearLayout lyHisetory;

  @NonNull
  public final LinearLayout lySearchRoot;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvNodata;

  /**
   * Parameters are ordered alphabetically by field name, not by layout position, so a subclass
   * must route each of its slots to the right position one by one.
   */
  protected ActivityXqSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowTagLayout,
      ImageView igShanchu,
      LinearLayout lyHisetory,
      LinearLayout lySearchRoot,
      SmartRefreshLayout smLy,
      TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowTagLayout = flowTagLayout;
    this.igShanchu = igShanchu;
    this.lyHisetory = lyHisetory;
    this.lySearchRoot = lySearchRoot;
    this.smLy = smLy;
    this.tvNodata = tvNodata;
  }

  @NonNull
  public static ActivityXqSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component here, so the four-argument overload is the only place that
    // inflates with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityXqSearchBinding>inflateInternal(inflater, R.layout.activity_xq_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityXqSearchBinding>inflateInternal(inflater, R.layout.activity_xq_search, null, false, component);
  }

  public static ActivityXqSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXqSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for an existing view tree. The cast holds only when view was built from
    // activity_xq_search.
    return (ActivityXqSearchBinding)bind(component, view, R.layout.activity_xq_search);
  }
}
