/*
 * Exposes three id-tagged views of fragment_learncenter01 as final fields: a content LinearLayout,
 * a LinearLayout whose id is root, and a SmartRefreshLayout. Static factories either inflate the
 * layout or attach to a view already inflated from it. Each factory without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component. Every path ends in
 * ViewDataBinding with R.layout.fragment_learncenter01, which returns the binding instance.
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

public abstract class FragmentLearncenter01Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContent;

  /**
   * This is the child view whose id is root, not the view getRoot() returns. The implementation
   * fills it from slot 1, while the outer FrameLayout sits in slot 0.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout smLy;

  /**
   * Fields are assigned once here from the subclass's casts and never change afterwards.
   */
  protected FragmentLearncenter01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContent,
      LinearLayout root,
      SmartRefreshLayout smLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.root = root;
    this.smLy = smLy;
  }

  /**
   * attachToRoot has its LayoutInflater meaning: when true, the inflated tree is added to the
   * given parent.
   */
  @NonNull
  public static FragmentLearncenter01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearncenter01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearncenter01Binding>inflateInternal(inflater, R.layout.fragment_learncenter01, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearncenter01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the layout's root gets no parent layout
   * params.
   */
  @NonNull
  @Deprecated
  public static FragmentLearncenter01Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearncenter01Binding>inflateInternal(inflater, R.layout.fragment_learncenter01, null, false, component);
  }

  /**
   * Attaches to an existing tree, such as one a fragment inflated itself. The view must come from
   * fragment_learncenter01 for the cast to hold.
   */
  public static FragmentLearncenter01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearncenter01Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLearncenter01Binding)bind(component, view, R.layout.fragment_learncenter01);
  }
}
