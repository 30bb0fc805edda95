/*
 * Holds the back image and title text of the shared title bar layout, along with its static
 * inflate and bind entry points. The overloads without a component use DataBindingUtil's default
 * one and forward to the deprecated versions. Those versions call ViewDataBinding with
 * R.layout.common_title_binding and cast the result to this type.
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

public abstract class CommonTitleBindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the subclass with imgBack and tvTitle already taken from the view tree.
   */
  protected CommonTitleBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      TextView tvTitle) {
    // The base constructor stores the root view. The two handles are final and assigned right
    // after.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonTitleBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reuses the four-argument overload so the layout id stays written in one place for this
    // parent-aware path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated title bar to the parent.
    return ViewDataBinding.<CommonTitleBindingBinding>inflateInternal(inflater, R.layout.common_title_binding, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout root's own layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<CommonTitleBindingBinding>inflateInternal(inflater, R.layout.common_title_binding, null, false, component);
  }

  public static CommonTitleBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from common_title_binding. The cast assumes the returned binding has
    // this type.
    return (CommonTitleBindingBinding)bind(component, view, R.layout.common_title_binding);
  }
}
