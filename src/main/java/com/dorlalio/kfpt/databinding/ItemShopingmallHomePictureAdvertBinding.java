/*
 * Holds typed references to the views of the item_shopingmall_home_picture_advert layout and gives
 * static ways to get them: inflate a new copy of the layout, or bind to a view tree already
 * inflated from it. Every inflate and bind path ends in a ViewDataBinding helper keyed by that
 * layout id. The helper builds the concrete binding and returns it as this abstract type. The view
 * fields are filled once in the constructor and never reassigned.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemShopingmallHomePictureAdvertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * This is the child view whose id is root, not the layout's top-level view, which the
   * ViewDataBinding base keeps as the binding root.
   */
  @NonNull
  public final LinearLayout root;

  protected ItemShopingmallHomePictureAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.root = root;
  }

  @NonNull
  public static ItemShopingmallHomePictureAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parameter named root here is the parent ViewGroup used for layout params and optional
    // attachment, unrelated to the root field.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomePictureAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopingmallHomePictureAdvertBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_picture_advert, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopingmallHomePictureAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomePictureAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater ignores the top view's XML layout
    // params and returns the view detached.
    return ViewDataBinding.<ItemShopingmallHomePictureAdvertBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_picture_advert, null, false, component);
  }

  public static ItemShopingmallHomePictureAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopingmallHomePictureAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_shopingmall_home_picture_advert, because the lookup is keyed by
    // that layout id and the result is cast to this type.
    return (ItemShopingmallHomePictureAdvertBinding)bind(component, view, R.layout.item_shopingmall_home_picture_advert);
  }
}
