/*
 * Gives typed access to six views of the item_home_xqlive_style1 layout: five TextViews and one
 * plain View, held in final fields that the protected constructor sets once. Instances come from
 * the static inflate overloads, which build a new view tree from the layout resource, or from
 * bind, which wraps a tree already inflated from it. The shorter overloads supply the default
 * binding component and forward to the longer ones, so every path ends in inflateInternal or bind
 * with the same layout id.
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

public abstract class ItemHomeXqliveStyle1Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  /**
   * Only a subclass calls this, passing views it has already located; the local field count goes
   * to the superclass, where it sizes the table of watched observable fields.
   */
  protected ItemHomeXqliveStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtn,
      TextView tvFlag,
      TextView tvName,
      TextView tvStatus,
      TextView tvTime,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.view = view;
  }

  @NonNull
  public static ItemHomeXqliveStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeXqliveStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only supplies layout parameters and the returned root
    // is not added to it.
    return ViewDataBinding.<ItemHomeXqliveStyle1Binding>inflateInternal(inflater, R.layout.item_home_xqlive_style1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeXqliveStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeXqliveStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout parameters.
    return ViewDataBinding.<ItemHomeXqliveStyle1Binding>inflateInternal(inflater, R.layout.item_home_xqlive_style1, null, false, component);
  }

  public static ItemHomeXqliveStyle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeXqliveStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeXqliveStyle1Binding)bind(component, view, R.layout.item_home_xqlive_style1);
  }
}
