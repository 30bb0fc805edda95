/*
 * Gives typed access to three views of one layout: a LinearLayout, a title held as a plain View,
 * and a SmartRefreshLayout. It also offers static factories that inflate the layout or bind a view
 * already inflated from it. Every inflate overload goes through ViewDataBinding.inflateInternal
 * with the same layout id. DataBindingUtil's default component is filled in when the caller passes
 * none.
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
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityXqOfflineDetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyRoot;

  /**
   * Typed as a plain View, so only the base View API is available through it.
   */
  @NonNull
  public final View lyTitle;

  @NonNull
  public final SmartRefreshLayout smLy;

  /**
   * _localFieldCount is passed straight to the base class and tells it how many observable fields
   * to track.
   */
  protected ActivityXqOfflineDetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyRoot,
      View lyTitle,
      SmartRefreshLayout smLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRoot = lyRoot;
    this.lyTitle = lyTitle;
    this.smLy = smLy;
  }

  @NonNull
  public static ActivityXqOfflineDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqOfflineDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXqOfflineDetBinding>inflateInternal(inflater, R.layout.activity_xq_offline_det, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXqOfflineDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqOfflineDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the view is returned detached.
    return ViewDataBinding.<ActivityXqOfflineDetBinding>inflateInternal(inflater, R.layout.activity_xq_offline_det, null, false, component);
  }

  public static ActivityXqOfflineDetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXqOfflineDetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to come from this layout.
    return (ActivityXqOfflineDetBinding)bind(component, view, R.layout.activity_xq_offline_det);
  }
}
