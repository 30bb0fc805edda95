/*
 * Declares the five view references for the item_home_planting layout and the static entry points
 * that produce them, either by inflating the layout or by wrapping a view that is already
 * inflated. Each overload without a component argument fetches DataBindingUtil's default component
 * and forwards to the deprecated overload that takes one. That overload hands the layout id to
 * ViewDataBinding. ItemHomePlantingBindingImpl fills the final fields through the protected
 * constructor and must pass its views in that constructor's parameter order.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;
import com.ms.banner.Banner;

public abstract class ItemHomePlantingBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerCard;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout lyPlanting;

  @NonNull
  public final FrameLayout lyRoot;

  /**
   * Assigns each reference once. _localFieldCount goes to the superclass to size its tracking of
   * observed objects, and the subclass passes 0.
   */
  protected ItemHomePlantingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      Banner bannerCard,
      ImageView ivBg,
      LinearLayout lyPlanting,
      FrameLayout lyRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerCard = bannerCard;
    this.ivBg = ivBg;
    this.lyPlanting = lyPlanting;
    this.lyRoot = lyRoot;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; root may be null.
   */
  @NonNull
  public static ItemHomePlantingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePlantingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller gets this static type back, and the library decides which concrete binding to
    // build.
    return ViewDataBinding.<ItemHomePlantingBinding>inflateInternal(inflater, R.layout.item_home_planting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false.
   */
  @NonNull
  public static ItemHomePlantingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePlantingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePlantingBinding>inflateInternal(inflater, R.layout.item_home_planting, null, false, component);
  }

  /**
   * The view must be the root of an item_home_planting hierarchy for the returned binding to match
   * this type.
   */
  public static ItemHomePlantingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePlantingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // R.layout.item_home_planting.
    return (ItemHomePlantingBinding)bind(component, view, R.layout.item_home_planting);
  }
}
