/*
 * Holds the thumbnail image and name text views of the item_classgroup_service layout, with static
 * helpers that inflate the layout or wrap existing views. All inflate overloads converge on
 * ViewDataBinding.inflateInternal with this layout id. The protected constructor assigns each
 * field once, thumbnail first and then name, matching the subclass's slots 1 and 2.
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

public abstract class ItemClassgroupServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  /**
   * Parameter order must stay ivThumb then tvName, the order in which the subclass passes slots 1
   * and 2.
   */
  protected ItemClassgroupServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemClassgroupServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassgroupServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. Marked deprecated.
    return ViewDataBinding.<ItemClassgroupServiceBinding>inflateInternal(inflater, R.layout.item_classgroup_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassgroupServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassgroupServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller must attach getRoot() itself.
    return ViewDataBinding.<ItemClassgroupServiceBinding>inflateInternal(inflater, R.layout.item_classgroup_service, null, false, component);
  }

  public static ItemClassgroupServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassgroupServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so a mismatched binding class throws ClassCastException.
    return (ItemClassgroupServiceBinding)bind(component, view, R.layout.item_classgroup_service);
  }
}
