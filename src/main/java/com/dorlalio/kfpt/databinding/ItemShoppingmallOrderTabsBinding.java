/*
 * Binds the item_shoppingmall_order_tabs layout, which has three views: an inner LinearLayout and
 * two TextViews. The static inflate overloads create the tree, and bind wraps an existing one.
 * Each route goes through ViewDataBinding to construct the concrete subclass, which passes the
 * views to the protected constructor. The fields are final and never reassigned.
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

public abstract class ItemShoppingmallOrderTabsBinding extends ViewDataBinding {
  /**
   * The inner LinearLayout with id root; the outermost item view is a different view, returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  /**
   * Parameter order is root, tvFlag, tvName, and the subclass's casts must follow it.
   */
  protected ItemShoppingmallOrderTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root,
      TextView tvFlag,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemShoppingmallOrderTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is filled in. root may be null, and the view is attached to it only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallOrderTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingmallOrderTabsBinding>inflateInternal(inflater, R.layout.item_shoppingmall_order_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingmallOrderTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the result must be added to a container by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallOrderTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingmallOrderTabsBinding>inflateInternal(inflater, R.layout.item_shoppingmall_order_tabs, null, false, component);
  }

  public static ItemShoppingmallOrderTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingmallOrderTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an item_shoppingmall_order_tabs tree; the cast depends on the
    // base lookup returning this binding type.
    return (ItemShoppingmallOrderTabsBinding)bind(component, view, R.layout.item_shoppingmall_order_tabs);
  }
}
