/*
 * Binding for the vertical mine menu item layout, exposing its thumbnail ImageView and name
 * TextView. Callers obtain it from the static inflate methods or by wrapping an inflated view with
 * bind. Each path ends in ViewDataBinding, which returns an instance of this type for the layout
 * id used below.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemMineMenuvecticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the two views found by id, ivThumb first, then tvName.
   */
  protected ItemMineMenuvecticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMineMenuvecticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. The parent supplies layout parameters, and the view is attached
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineMenuvecticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here ties the class to its layout.
    return ViewDataBinding.<ItemMineMenuvecticalBinding>inflateInternal(inflater, R.layout.item_mine_menuvectical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineMenuvecticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineMenuvecticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the root view detached.
    return ViewDataBinding.<ItemMineMenuvecticalBinding>inflateInternal(inflater, R.layout.item_mine_menuvectical, null, false, component);
  }

  public static ItemMineMenuvecticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineMenuvecticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this vertical menu layout.
    return (ItemMineMenuvecticalBinding)bind(component, view, R.layout.item_mine_menuvectical);
  }
}
