/*
 * Exposes the two id-tagged views of fragment_xqlive_offline_content, a RecyclerView and a
 * SmartRefreshLayout, as final fields. Static factories inflate that layout or attach to a view
 * already inflated from it. The overloads without a component argument hand DataBindingUtil's
 * default component to their deprecated twins. Those twins call ViewDataBinding with
 * R.layout.fragment_xqlive_offline_content and return the resulting binding.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentXqliveOfflineContentBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 by the implementation. The outer LinearLayout in slot 0 is reached through
   * getRoot().
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smLy;

  /**
   * Views arrive positionally as recyclerview then smLy and are stored once.
   */
  protected FragmentXqliveOfflineContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview,
      SmartRefreshLayout smLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smLy = smLy;
  }

  /**
   * attachToRoot keeps its LayoutInflater meaning: true adds the inflated tree to the given
   * parent.
   */
  @NonNull
  public static FragmentXqliveOfflineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXqliveOfflineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXqliveOfflineContentBinding>inflateInternal(inflater, R.layout.fragment_xqlive_offline_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXqliveOfflineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent means the layout's root gets no parent layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentXqliveOfflineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentXqliveOfflineContentBinding>inflateInternal(inflater, R.layout.fragment_xqlive_offline_content, null, false, component);
  }

  public static FragmentXqliveOfflineContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a tree already inflated from fragment_xqlive_offline_content and returns its binding
   * cast to this type.
   */
  @Deprecated
  public static FragmentXqliveOfflineContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentXqliveOfflineContentBinding)bind(component, view, R.layout.fragment_xqlive_offline_content);
  }
}
