/*
 * Holds the seven id-bearing views of the item_home_top_switch_special layout as final public
 * fields: three image views, two text views and two containers. Instances come from the static
 * factories. inflate builds the tree from the layout resource, and bind attaches to a tree that
 * already exists. Each component-free overload passes DataBindingUtil's default component to its
 * deprecated counterpart. The constructor takes views in the same alphabetical order as the
 * fields, and the subclass decides which inflated view fills each one.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemHomeTopSwitchSpecialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivSwitchMajor;

  @NonNull
  public final FrameLayout lyRoot;

  @NonNull
  public final LinearLayout lySwitchMajor;

  @NonNull
  public final TextView tvMessageTips;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments must line up with this order; since all three ImageView parameters share a type,
   * swapping two would compile but wire the wrong view.
   */
  protected ItemHomeTopSwitchSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      ImageView ivBtn,
      ImageView ivSwitchMajor,
      FrameLayout lyRoot,
      LinearLayout lySwitchMajor,
      TextView tvMessageTips,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivBtn = ivBtn;
    this.ivSwitchMajor = ivSwitchMajor;
    this.lyRoot = lyRoot;
    this.lySwitchMajor = lySwitchMajor;
    this.tvMessageTips = tvMessageTips;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemHomeTopSwitchSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTopSwitchSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root is used only to
    // create layout parameters.
    return ViewDataBinding.<ItemHomeTopSwitchSpecialBinding>inflateInternal(inflater, R.layout.item_home_top_switch_special, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTopSwitchSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTopSwitchSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTopSwitchSpecialBinding>inflateInternal(inflater, R.layout.item_home_top_switch_special, null, false, component);
  }

  public static ItemHomeTopSwitchSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTopSwitchSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result, so the view must have been inflated from
    // item_home_top_switch_special.
    return (ItemHomeTopSwitchSpecialBinding)bind(component, view, R.layout.item_home_top_switch_special);
  }
}
