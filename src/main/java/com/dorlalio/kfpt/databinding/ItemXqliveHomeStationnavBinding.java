/*
 * Gives typed, final access to the six id'd views of layout item_xqlive_home_stationnav, among
 * them a RecyclerView and a TextView, plus static inflate and bind factories. Factories without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated forms that
 * take one, and only those forms name the layout resource. A subclass looks up the views and
 * passes them to the protected constructor.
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

public abstract class ItemXqliveHomeStationnavBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyBg;

  @NonNull
  public final LinearLayout lyIndicator;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final LinearLayout lyNotice;

  @NonNull
  public final RecyclerView rcHomeDaohang;

  @NonNull
  public final TextView tvNotice;

  /**
   * Views arrive in field order: four LinearLayouts, then rcHomeDaohang, then tvNotice.
   */
  protected ItemXqliveHomeStationnavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyBg,
      LinearLayout lyIndicator,
      LinearLayout lyMargin,
      LinearLayout lyNotice,
      RecyclerView rcHomeDaohang,
      TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyBg = lyBg;
    this.lyIndicator = lyIndicator;
    this.lyMargin = lyMargin;
    this.lyNotice = lyNotice;
    this.rcHomeDaohang = rcHomeDaohang;
    this.tvNotice = tvNotice;
  }

  @NonNull
  public static ItemXqliveHomeStationnavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload below, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomeStationnavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only matters when root is not null; with a null root the inflater returns the
    // new root without a parent.
    return ViewDataBinding.<ItemXqliveHomeStationnavBinding>inflateInternal(inflater, R.layout.item_xqlive_home_stationnav, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveHomeStationnavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomeStationnavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ItemXqliveHomeStationnavBinding>inflateInternal(inflater, R.layout.item_xqlive_home_stationnav, null, false, component);
  }

  public static ItemXqliveHomeStationnavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveHomeStationnavBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type; view should be the root of
    // item_xqlive_home_stationnav.
    return (ItemXqliveHomeStationnavBinding)bind(component, view, R.layout.item_xqlive_home_stationnav);
  }
}
