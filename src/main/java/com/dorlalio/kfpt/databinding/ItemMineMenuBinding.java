/*
 * Binding for the mine menu item layout, exposing a thumbnail ImageView and two TextViews, tvName
 * and tvTips. Instances come from the static inflate methods or from bind on an already inflated
 * view. Both reach ViewDataBinding, which builds the concrete subclass.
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

public abstract class ItemMineMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the views the subclass found by id, in the fixed order ivThumb, tvName, tvTips.
   */
  protected ItemMineMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      TextView tvName,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id decides which layout is inflated.
    return ViewDataBinding.<ItemMineMenuBinding>inflateInternal(inflater, R.layout.item_mine_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached root view.
    return ViewDataBinding.<ItemMineMenuBinding>inflateInternal(inflater, R.layout.item_mine_menu, null, false, component);
  }

  public static ItemMineMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the mine menu layout.
    return (ItemMineMenuBinding)bind(component, view, R.layout.item_mine_menu);
  }
}
