/*
 * Declares the typed binding for item_shopingmall_home_multi_goods, exposing a tab list, a content
 * list, a "more" TextView and a LinearLayout named root. Callers inflate or bind the layout
 * through the static methods, then set the adapters on the two RecyclerViews and the text or click
 * handling on tvMore themselves. No variables are bound, so the views change only through direct
 * calls on these fields.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemShopingmallHomeMultiGoodsBinding extends ViewDataBinding {
  /**
   * The content list. Which items it shows is up to the caller, typically driven by the tab chosen
   * in rcTab.
   */
  @NonNull
  public final RecyclerView rcContent;

  /**
   * The tab list; the binding places no items or adapter on it.
   */
  @NonNull
  public final RecyclerView rcTab;

  /**
   * Shadows the name of the binding's root only in wording. This is an inner LinearLayout,
   * separate from getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMore;

  /**
   * The parameters are in alphabetical order of the field names, which the subclass must follow
   * when it passes the slots.
   */
  protected ItemShopingmallHomeMultiGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcContent,
      RecyclerView rcTab,
      LinearLayout root,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcContent = rcContent;
    this.rcTab = rcTab;
    this.root = root;
    this.tvMore = tvMore;
  }

  @NonNull
  public static ItemShopingmallHomeMultiGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component, so no custom adapters are involved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeMultiGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopingmallHomeMultiGoodsBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_multi_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopingmallHomeMultiGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeMultiGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent, so the layout's root gets no layout parameters from a container.
    return ViewDataBinding.<ItemShopingmallHomeMultiGoodsBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_multi_goods, null, false, component);
  }

  public static ItemShopingmallHomeMultiGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopingmallHomeMultiGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_shopingmall_home_multi_goods.
    return (ItemShopingmallHomeMultiGoodsBinding)bind(component, view, R.layout.item_shopingmall_home_multi_goods);
  }
}
