/*
 * Gives typed access to six views of the item_home_xqlive_style2 layout: two ImageViews, a
 * LinearLayout field named root and three TextViews, each stored once by the protected
 * constructor. The static inflate overloads create the view tree from the layout resource, and
 * bind wraps a tree that was already inflated from it. Overloads without a component pass the
 * default one from DataBindingUtil and forward to the versions that take it, so each path reaches
 * the library with the same layout id.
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
import com.dorlalio.kfpt.R;

public abstract class ItemHomeXqliveStyle2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ImageView ivTeacther;

  /**
   * This LinearLayout carries the id root and fills slot 1 in the subclass, so it is a child view,
   * distinct from the _root constructor argument and from the parent ViewGroup taken by inflate.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores views that a subclass has already found; _localFieldCount is passed up to size the
   * superclass's table of observed fields.
   */
  protected ItemHomeXqliveStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLiveStatus,
      ImageView ivTeacther,
      LinearLayout root,
      TextView tvCourseType,
      TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiveStatus = ivLiveStatus;
    this.ivTeacther = ivTeacther;
    this.root = root;
    this.tvCourseType = tvCourseType;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemHomeXqliveStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeXqliveStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemHomeXqliveStyle2Binding>inflateInternal(inflater, R.layout.item_home_xqlive_style2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeXqliveStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeXqliveStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemHomeXqliveStyle2Binding>inflateInternal(inflater, R.layout.item_home_xqlive_style2, null, false, component);
  }

  public static ItemHomeXqliveStyle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeXqliveStyle2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view tree was inflated from item_home_xqlive_style2.
    return (ItemHomeXqliveStyle2Binding)bind(component, view, R.layout.item_home_xqlive_style2);
  }
}
