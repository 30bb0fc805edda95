/*
 * Declares the view references for the item_home_stationnav layout: a background image, two
 * containers, a root FrameLayout and a RecyclerView. It also provides the static calls that
 * inflate the layout or wrap a view that is already inflated. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.item_home_stationnav to ViewDataBinding. ItemHomeStationnavBindingImpl supplies the
 * views through the protected constructor, following its parameter order.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemHomeStationnavBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout lyIndicator;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final FrameLayout lyRoot;

  @NonNull
  public final RecyclerView rcTab;

  /**
   * Each reference is assigned once. _localFieldCount sizes the superclass's tracking of observed
   * objects, and the subclass passes 0.
   */
  protected ItemHomeStationnavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      LinearLayout lyIndicator,
      LinearLayout lyMargin,
      FrameLayout lyRoot,
      RecyclerView rcTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.lyIndicator = lyIndicator;
    this.lyMargin = lyMargin;
    this.lyRoot = lyRoot;
    this.rcTab = rcTab;
  }

  /**
   * With attachToRoot true, the inflated view is added to root, and root may be null.
   */
  @NonNull
  public static ItemHomeStationnavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeStationnavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library builds the concrete binding, and this call returns it as the abstract type.
    return ViewDataBinding.<ItemHomeStationnavBinding>inflateInternal(inflater, R.layout.item_home_stationnav, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static ItemHomeStationnavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeStationnavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeStationnavBinding>inflateInternal(inflater, R.layout.item_home_stationnav, null, false, component);
  }

  /**
   * The view must be the root inflated from item_home_stationnav for the result to be this type.
   */
  public static ItemHomeStationnavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeStationnavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding registered for this layout id.
    return (ItemHomeStationnavBinding)bind(component, view, R.layout.item_home_stationnav);
  }
}
