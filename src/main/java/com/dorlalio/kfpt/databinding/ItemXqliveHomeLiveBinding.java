/*
 * Gives typed access to the eight id-bearing views of item_xqlive_home_live, including the
 * RecyclerView rcLive and a plain View viewSpace. The concrete subclass fills them through the
 * protected constructor in one fixed order. Static inflate and bind overloads route to
 * ViewDataBinding with R.layout.item_xqlive_home_live and, when no component is given, use the
 * default one from DataBindingUtil.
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

public abstract class ItemXqliveHomeLiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyBg;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final RecyclerView rcLive;

  @NonNull
  public final TextView tvLiveall;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMiaoshu;

  @NonNull
  public final View viewSpace;

  /**
   * lyBg, lyMargin and lyTitle are all LinearLayouts, and tvLiveall, tvTitle and tvTitleMiaoshu
   * are all TextViews, so the compiler cannot catch a reordering among them; the order must match
   * the subclass's bindings indices 1 to 8.
   */
  protected ItemXqliveHomeLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyBg,
      LinearLayout lyMargin,
      LinearLayout lyTitle,
      RecyclerView rcLive,
      TextView tvLiveall,
      TextView tvTitle,
      TextView tvTitleMiaoshu,
      View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyBg = lyBg;
    this.lyMargin = lyMargin;
    this.lyTitle = lyTitle;
    this.rcLive = rcLive;
    this.tvLiveall = tvLiveall;
    this.tvTitle = tvTitle;
    this.tvTitleMiaoshu = tvTitleMiaoshu;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static ItemXqliveHomeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a non-null root with attachToRoot false lets the inflater size the item from the
    // parent's layout params without adding it, the usual choice for list items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveHomeLiveBinding>inflateInternal(inflater, R.layout.item_xqlive_home_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveHomeLiveBinding>inflateInternal(inflater, R.layout.item_xqlive_home_live, null, false, component);
  }

  public static ItemXqliveHomeLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveHomeLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXqliveHomeLiveBinding)bind(component, view, R.layout.item_xqlive_home_live);
  }
}
