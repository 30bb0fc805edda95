/*
 * Holds typed references to the item_shopingmall_home_planting layout's banner, its margin
 * container and the child with id root. It inflates or binds that layout through ViewDataBinding
 * helpers keyed by the layout id. The shorter overloads pass DataBindingUtil's default component
 * to the deprecated ones that take it explicitly, so all paths share one implementation. The
 * concrete class supplies the views through the protected constructor, and they never change
 * afterwards.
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
import com.dorlalio.kfpt.R;
import com.ms.banner.Banner;

public abstract class ItemShopingmallHomePlantingBinding extends ViewDataBinding {
  /**
   * Banner is a third-party carousel view. This class only stores the reference and does not
   * configure it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout margin;

  /**
   * This is the child with id root, a RelativeLayout, and not the top-level view handed to the
   * base constructor as _root.
   */
  @NonNull
  public final RelativeLayout root;

  protected ItemShopingmallHomePlantingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      LinearLayout margin,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.margin = margin;
    this.root = root;
  }

  @NonNull
  public static ItemShopingmallHomePlantingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This takes a parent so the layout's top-level params resolve against it. Pass attachToRoot
    // false when a container such as a RecyclerView adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomePlantingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopingmallHomePlantingBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_planting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopingmallHomePlantingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomePlantingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the top view's XML layout params are dropped and the returned view stays
    // detached.
    return ViewDataBinding.<ItemShopingmallHomePlantingBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_planting, null, false, component);
  }

  public static ItemShopingmallHomePlantingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopingmallHomePlantingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by item_shopingmall_home_planting, so the view passed in must have been
    // inflated from that layout.
    return (ItemShopingmallHomePlantingBinding)bind(component, view, R.layout.item_shopingmall_home_planting);
  }
}
