/*
 * Gives typed access to the item_home_top_style layout. Its four id-bearing views are held as
 * final public fields, and static factories create an instance either by inflating the layout or
 * by binding a tree that is already inflated. The inflate and bind overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which
 * hand the layout resource to ViewDataBinding. Fields are assigned once in the constructor, so a
 * subclass must supply every view when it is built.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemHomeTopStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FrameLayout lyRoot;

  @NonNull
  public final TextView tvTitlename;

  protected ItemHomeTopStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageview,
      ImageView ivBg,
      FrameLayout lyRoot,
      TextView tvTitlename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.ivBg = ivBg;
    this.lyRoot = lyRoot;
    this.tvTitlename = tvTitlename;
  }

  @NonNull
  public static ItemHomeTopStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTopStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTopStyleBinding>inflateInternal(inflater, R.layout.item_home_top_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTopStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTopStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<ItemHomeTopStyleBinding>inflateInternal(inflater, R.layout.item_home_top_style, null, false, component);
  }

  public static ItemHomeTopStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTopStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_home_top_style, because the library result is cast to this
    // type.
    return (ItemHomeTopStyleBinding)bind(component, view, R.layout.item_home_top_style);
  }
}
