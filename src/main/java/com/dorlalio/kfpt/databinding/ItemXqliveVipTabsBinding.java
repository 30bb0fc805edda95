/*
 * Abstract holder for the item_xqlive_vip_tabs layout, exposing an icon, a root LinearLayout and
 * two text views as public final fields. It declares no bindable variable, so callers set the
 * views directly. The static inflate and bind methods go through ViewDataBinding with this layout
 * id and return the concrete subclass.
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

public abstract class ItemXqliveVipTabsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  /**
   * Called only by the subclass, which passes views it found by id. Each view is stored as given.
   */
  protected ItemXqliveVipTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      LinearLayout lyRoot,
      TextView tvFlag,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.lyRoot = lyRoot;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemXqliveVipTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveVipTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveVipTabsBinding>inflateInternal(inflater, R.layout.item_xqlive_vip_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveVipTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveVipTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is detached.
    return ViewDataBinding.<ItemXqliveVipTabsBinding>inflateInternal(inflater, R.layout.item_xqlive_vip_tabs, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating. The view must come from item_xqlive_vip_tabs.
   */
  public static ItemXqliveVipTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveVipTabsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXqliveVipTabsBinding)bind(component, view, R.layout.item_xqlive_vip_tabs);
  }
}
