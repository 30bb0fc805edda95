/*
 * Declares the typed binding for item_shopingmall_home_navigationbar. It holds a RecyclerView, an
 * indicator LinearLayout, a margin LinearLayout and a RelativeLayout named root. No variables are
 * declared, so callers set the RecyclerView's adapter and fill lyIndicator themselves after
 * getting the binding from inflate or bind. Overloads without a component forward to the ones that
 * take DataBindingUtil.getDefaultComponent(), and those hand the layout id to
 * ViewDataBinding.inflateInternal.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemShopingmallHomeNavigationbarBinding extends ViewDataBinding {
  /**
   * The container for the indicator views. The binding adds nothing to it, so the caller is
   * responsible for any children.
   */
  @NonNull
  public final LinearLayout lyIndicator;

  @NonNull
  public final LinearLayout margin;

  /**
   * The list of navigation entries, left empty by the binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * An inner RelativeLayout, distinct from getRoot(), which returns the outer LinearLayout.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The parameters are ordered alphabetically by field name, and the subclass must match them.
   */
  protected ItemShopingmallHomeNavigationbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyIndicator,
      LinearLayout margin,
      RecyclerView recyclerview,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyIndicator = lyIndicator;
    this.margin = margin;
    this.recyclerview = recyclerview;
    this.root = root;
  }

  @NonNull
  public static ItemShopingmallHomeNavigationbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so no custom binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeNavigationbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopingmallHomeNavigationbarBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_navigationbar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopingmallHomeNavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeNavigationbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root of the bar gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemShopingmallHomeNavigationbarBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_navigationbar, null, false, component);
  }

  public static ItemShopingmallHomeNavigationbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopingmallHomeNavigationbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_shopingmall_home_navigationbar.
    return (ItemShopingmallHomeNavigationbarBinding)bind(component, view, R.layout.item_shopingmall_home_navigationbar);
  }
}
