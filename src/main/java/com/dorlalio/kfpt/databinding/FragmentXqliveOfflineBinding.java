/*
 * Exposes three id-tagged views of fragment_xqlive_offline as final fields: a LinearLayout, a
 * RecyclerView and a ViewPager. Static factories either inflate that layout or attach to a view
 * inflated from it. Overloads without a component argument forward to deprecated twins with
 * DataBindingUtil's default component, and these call ViewDataBinding with
 * R.layout.fragment_xqlive_offline.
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

public abstract class FragmentXqliveOfflineBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 by the implementation. It is not the outer view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RecyclerView rcTabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The subclass passes views positionally in this order: lyContent, rcTabs, viewpager. Each is
   * stored once.
   */
  protected FragmentXqliveOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContent,
      RecyclerView rcTabs,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.rcTabs = rcTabs;
    this.viewpager = viewpager;
  }

  /**
   * A true attachToRoot adds the inflated tree to the given parent, following LayoutInflater.
   */
  @NonNull
  public static FragmentXqliveOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXqliveOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXqliveOfflineBinding>inflateInternal(inflater, R.layout.fragment_xqlive_offline, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXqliveOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent, so the layout's root gets no parent layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentXqliveOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentXqliveOfflineBinding>inflateInternal(inflater, R.layout.fragment_xqlive_offline, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_xqlive_offline, such as one a fragment inflated
   * itself.
   */
  public static FragmentXqliveOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXqliveOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentXqliveOfflineBinding)bind(component, view, R.layout.fragment_xqlive_offline);
  }
}
