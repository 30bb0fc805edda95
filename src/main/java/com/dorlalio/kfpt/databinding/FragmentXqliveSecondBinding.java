/*
 * Exposes three id-tagged views of fragment_xqlive_second as final fields: a LinearLayout, a
 * RecyclerView and a ViewPager. Static factories either inflate the layout or attach to a view
 * inflated from it. Forms without a component pass DataBindingUtil's default component to
 * deprecated twins, and those call ViewDataBinding with R.layout.fragment_xqlive_second.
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
import com.dorlalio.kfpt.R;

public abstract class FragmentXqliveSecondBinding extends ViewDataBinding {
  /**
   * The implementation fills this from slot 1. It differs from the outer view that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RecyclerView rcTabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The subclass must pass views in this exact order: lyContent, rcTabs, viewpager. They are
   * stored once.
   */
  protected FragmentXqliveSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContent,
      RecyclerView rcTabs,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.rcTabs = rcTabs;
    this.viewpager = viewpager;
  }

  /**
   * A true attachToRoot adds the inflated tree to the given parent, as LayoutInflater does.
   */
  @NonNull
  public static FragmentXqliveSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXqliveSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXqliveSecondBinding>inflateInternal(inflater, R.layout.fragment_xqlive_second, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXqliveSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent, so no parent layout params apply to the layout's root.
   */
  @NonNull
  @Deprecated
  public static FragmentXqliveSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentXqliveSecondBinding>inflateInternal(inflater, R.layout.fragment_xqlive_second, null, false, component);
  }

  /**
   * Attaches to a tree already inflated from fragment_xqlive_second.
   */
  public static FragmentXqliveSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXqliveSecondBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentXqliveSecondBinding)bind(component, view, R.layout.fragment_xqlive_second);
  }
}
