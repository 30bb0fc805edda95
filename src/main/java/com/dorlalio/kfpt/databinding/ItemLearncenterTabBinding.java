/*
 * Binding for the learning-center tab item layout, exposing its thumbnail ImageView and name
 * TextView as public fields. The static inflate methods inflate the layout, and bind wraps a view
 * already inflated from it. Both go through ViewDataBinding, which constructs the concrete
 * subclass.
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

public abstract class ItemLearncenterTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the views the subclass passes in after finding them by id.
   */
  protected ItemLearncenterTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLearncenterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component. The parent only supplies layout parameters
    // unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLearncenterTabBinding>inflateInternal(inflater, R.layout.item_learncenter_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the root detached, for the caller to place.
    return ViewDataBinding.<ItemLearncenterTabBinding>inflateInternal(inflater, R.layout.item_learncenter_tab, null, false, component);
  }

  public static ItemLearncenterTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this tab layout.
    return (ItemLearncenterTabBinding)bind(component, view, R.layout.item_learncenter_tab);
  }
}
