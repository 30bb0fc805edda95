/*
 * Wraps the item_xqlive_banner layout and exposes its one id-bearing view, ivThumb, as a final
 * field. Static inflate overloads funnel into ViewDataBinding.inflateInternal and bind overloads
 * into ViewDataBinding.bind, each with R.layout.item_xqlive_banner; the variants without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemXqliveBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  /**
   * Only ivThumb follows the three base arguments, so the subclass must pass exactly one
   * ImageView, which it takes from slot 1 of its bindings array.
   */
  protected ItemXqliveBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
  }

  @NonNull
  public static ItemXqliveBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveBannerBinding>inflateInternal(inflater, R.layout.item_xqlive_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveBannerBinding>inflateInternal(inflater, R.layout.item_xqlive_banner, null, false, component);
  }

  public static ItemXqliveBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to item_xqlive_banner; the layout id is passed so the
    // library can pick the matching binding class.
    return (ItemXqliveBannerBinding)bind(component, view, R.layout.item_xqlive_banner);
  }
}
