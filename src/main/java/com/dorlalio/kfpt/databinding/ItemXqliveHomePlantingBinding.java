/*
 * Holds final references to the views of layout item_xqlive_home_planting and offers static ways
 * to get a binding for it. The inflate overloads build a new view tree from the layout, and the
 * bind overloads wrap a view tree that already exists. Each overload without a component argument
 * forwards to the deprecated one that takes it, passing DataBindingUtil.getDefaultComponent().
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;
import com.ms.banner.Banner;

public abstract class ItemXqliveHomePlantingBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerCard;

  @NonNull
  public final Banner bannerCard2;

  @NonNull
  public final LinearLayout lyPlanting;

  /**
   * The subclass passes the views in this parameter order; _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected ItemXqliveHomePlantingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerCard,
      Banner bannerCard2,
      LinearLayout lyPlanting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCard = bannerCard;
    this.bannerCard2 = bannerCard2;
    this.lyPlanting = lyPlanting;
  }

  @NonNull
  public static ItemXqliveHomePlantingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomePlantingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is null, LayoutInflater ignores attachToRoot and returns a view with no parent.
    return ViewDataBinding.<ItemXqliveHomePlantingBinding>inflateInternal(inflater, R.layout.item_xqlive_home_planting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveHomePlantingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomePlantingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with no parent and attachToRoot false, so the caller must add the returned
    // root to a container itself.
    return ViewDataBinding.<ItemXqliveHomePlantingBinding>inflateInternal(inflater, R.layout.item_xqlive_home_planting, null, false, component);
  }

  public static ItemXqliveHomePlantingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveHomePlantingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXqliveHomePlantingBinding)bind(component, view, R.layout.item_xqlive_home_planting);
  }
}
