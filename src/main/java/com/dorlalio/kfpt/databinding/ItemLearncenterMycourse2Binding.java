/*
 * Exposes the ImageView ivThumb and the TextViews tvName and tvProgress of the
 * item_learncenter_mycourse2 layout, along with static factories that inflate or bind it. Every
 * path reaches ViewDataBinding with R.layout.item_learncenter_mycourse2, and that call creates the
 * generated subclass. The subclass then runs the protected constructor to store the three views in
 * final fields.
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

public abstract class ItemLearncenterMycourse2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Views arrive in field order and are assigned once after ViewDataBinding has stored the
   * component, root and field count.
   */
  protected ItemLearncenterMycourse2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      TextView tvName,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ItemLearncenterMycourse2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers without a custom DataBindingComponent get the same
    // result as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterMycourse2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_learncenter_mycourse2 into root, adding the view only
    // when attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<ItemLearncenterMycourse2Binding>inflateInternal(inflater, R.layout.item_learncenter_mycourse2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterMycourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterMycourse2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the returned root is not attached and its layout_ attributes are not
    // applied.
    return ViewDataBinding.<ItemLearncenterMycourse2Binding>inflateInternal(inflater, R.layout.item_learncenter_mycourse2, null, false, component);
  }

  public static ItemLearncenterMycourse2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterMycourse2Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by layout id returns a general ViewDataBinding, which is cast to this class.
    return (ItemLearncenterMycourse2Binding)bind(component, view, R.layout.item_learncenter_mycourse2);
  }
}
