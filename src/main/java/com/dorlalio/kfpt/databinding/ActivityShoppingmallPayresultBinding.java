/*
 * Holds typed references to two TextViews of one layout, with static factories that inflate that
 * layout or attach to a view already inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id. The overloads without a component fill
 * in DataBindingUtil's default one.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ActivityShoppingmallPayresultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnOrder;

  /**
   * The subclass passes these views already found and cast. _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected ActivityShoppingmallPayresultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHome,
      TextView btnOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.btnOrder = btnOrder;
  }

  @NonNull
  public static ActivityShoppingmallPayresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingmallPayresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityShoppingmallPayresultBinding>inflateInternal(inflater, R.layout.activity_shoppingmall_payresult, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingmallPayresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingmallPayresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false returns the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityShoppingmallPayresultBinding>inflateInternal(inflater, R.layout.activity_shoppingmall_payresult, null, false, component);
  }

  public static ActivityShoppingmallPayresultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingmallPayresultBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view and this layout id through the base class; the cast assumes the
    // view was inflated from this layout.
    return (ActivityShoppingmallPayresultBinding)bind(component, view, R.layout.activity_shoppingmall_payresult);
  }
}
