/*
 * Exposes the one id-tagged view of fragment_xqlive_home, a LinearLayout with id ly_root. Static
 * factories inflate that layout or attach to an inflated copy of it. Overloads without a component
 * pass DataBindingUtil's default component to their deprecated counterparts, which call
 * ViewDataBinding with R.layout.fragment_xqlive_home.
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

public abstract class FragmentXqliveHomeBinding extends ViewDataBinding {
  /**
   * The implementation fills this from slot 1. The outer view in slot 0 is what getRoot() returns,
   * not this field.
   */
  @NonNull
  public final LinearLayout lyRoot;

  protected FragmentXqliveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRoot = lyRoot;
  }

  /**
   * A true attachToRoot adds the inflated tree to the given parent, as in LayoutInflater.
   */
  @NonNull
  public static FragmentXqliveHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXqliveHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXqliveHomeBinding>inflateInternal(inflater, R.layout.fragment_xqlive_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXqliveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the layout's root gets no parent layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentXqliveHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentXqliveHomeBinding>inflateInternal(inflater, R.layout.fragment_xqlive_home, null, false, component);
  }

  /**
   * Works on a tree already inflated from fragment_xqlive_home.
   */
  public static FragmentXqliveHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXqliveHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentXqliveHomeBinding)bind(component, view, R.layout.fragment_xqlive_home);
  }
}
