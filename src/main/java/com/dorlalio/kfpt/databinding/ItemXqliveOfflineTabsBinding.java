/*
 * Declares the typed handle for the tabs item layout, with three public view fields that a
 * subclass constructor fills once. It also provides static factories that either inflate the
 * layout or attach to a view that is already inflated. The non-deprecated inflate and bind
 * overloads pass the default component to the deprecated ones. Those then hand the layout resource
 * to ViewDataBinding, so every path ends at item_xqlive_offline_tabs.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemXqliveOfflineTabsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cyRoot;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass looks up and casts the views before they arrive here. _localFieldCount is the
   * number of observed fields, and the shown subclass passes 0.
   */
  protected ItemXqliveOfflineTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cyRoot,
      TextView tvFlag,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cyRoot = cyRoot;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemXqliveOfflineTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveOfflineTabsBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveOfflineTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given here, so the layout root's own layout parameters are not applied until
    // the view is added to a parent.
    return ViewDataBinding.<ItemXqliveOfflineTabsBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_tabs, null, false, component);
  }

  public static ItemXqliveOfflineTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveOfflineTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of item_xqlive_offline_tabs. The library's result is
    // cast to this type.
    return (ItemXqliveOfflineTabsBinding)bind(component, view, R.layout.item_xqlive_offline_tabs);
  }
}
