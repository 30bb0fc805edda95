/*
 * Declares the typed binding for item_shopingmall_home_notice, exposing a notice TextView and two
 * RelativeLayouts named margin and root. The layout declares no variables, so callers write the
 * notice text into tvNotice directly. The static inflate and bind overloads forward to those that
 * take a component, using DataBindingUtil.getDefaultComponent(), and those pass the layout id to
 * ViewDataBinding.inflateInternal.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemShopingmallHomeNoticeBinding extends ViewDataBinding {
  /**
   * A RelativeLayout here, unlike the LinearLayout of the same name in the card and navigation bar
   * bindings.
   */
  @NonNull
  public final RelativeLayout margin;

  @NonNull
  public final RelativeLayout root;

  /**
   * Holds the notice text; the binding never sets it.
   */
  @NonNull
  public final TextView tvNotice;

  /**
   * The parameters are sorted alphabetically (margin, root, tvNotice), and the subclass passes its
   * slots in that order.
   */
  protected ItemShopingmallHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout margin,
      RelativeLayout root,
      TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.margin = margin;
    this.root = root;
    this.tvNotice = tvNotice;
  }

  @NonNull
  public static ItemShopingmallHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopingmallHomeNoticeBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopingmallHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root of the notice gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemShopingmallHomeNoticeBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_notice, null, false, component);
  }

  public static ItemShopingmallHomeNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopingmallHomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_shopingmall_home_notice.
    return (ItemShopingmallHomeNoticeBinding)bind(component, view, R.layout.item_shopingmall_home_notice);
  }
}
