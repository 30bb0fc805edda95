/*
 * Exposes the seven id-bearing views of the item_home_videogoods_firstpoint layout as final public
 * fields: a RecyclerView, four TextViews, an ImageView and a LinearLayout. The static inflate
 * overloads create the tree from the layout resource, while bind wraps a tree already inflated.
 * Overloads lacking a component fetch DataBindingUtil's default component and call the deprecated
 * forms that accept one. Nothing in this class sets text, images or an adapter, so callers fill
 * the views themselves after obtaining the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemHomeVideogoodsFirstpointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopThumb;

  @NonNull
  public final LinearLayout lyTopCourse;

  /**
   * Only the reference is held here; any adapter or layout manager must be attached by the caller
   * before items appear.
   */
  @NonNull
  public final RecyclerView rcCourse;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final TextView tvTopOldPrice;

  @NonNull
  public final TextView tvTopPrice;

  @NonNull
  public final TextView tvTopPriceIcon;

  /**
   * The four TextView parameters share a type, so their order is checked only by position, not by
   * the compiler.
   */
  protected ItemHomeVideogoodsFirstpointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopThumb,
      LinearLayout lyTopCourse,
      RecyclerView rcCourse,
      TextView tvTopName,
      TextView tvTopOldPrice,
      TextView tvTopPrice,
      TextView tvTopPriceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopThumb = ivTopThumb;
    this.lyTopCourse = lyTopCourse;
    this.rcCourse = rcCourse;
    this.tvTopName = tvTopName;
    this.tvTopOldPrice = tvTopOldPrice;
    this.tvTopPrice = tvTopPrice;
    this.tvTopPriceIcon = tvTopPriceIcon;
  }

  @NonNull
  public static ItemHomeVideogoodsFirstpointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideogoodsFirstpointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeVideogoodsFirstpointBinding>inflateInternal(inflater, R.layout.item_home_videogoods_firstpoint, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeVideogoodsFirstpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideogoodsFirstpointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as root with attachToRoot false returns a detached tree whose root layout
    // parameters are not set from a parent.
    return ViewDataBinding.<ItemHomeVideogoodsFirstpointBinding>inflateInternal(inflater, R.layout.item_home_videogoods_firstpoint, null, false, component);
  }

  public static ItemHomeVideogoodsFirstpointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeVideogoodsFirstpointBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeVideogoodsFirstpointBinding)bind(component, view, R.layout.item_home_videogoods_firstpoint);
  }
}
