/*
 * Typed access to the item_feedback_image layout, exposing two image views, image and ivDeleteImg.
 * The static methods create the binding either by inflating R.layout.item_feedback_image or by
 * binding an inflated view. The non-deprecated overloads fill in DataBindingUtil's default
 * component and delegate.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemFeedbackImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivDeleteImg;

  /**
   * Order matters: image is passed first and ivDeleteImg second, matching the subclass's array
   * slots 1 and 2.
   */
  protected ItemFeedbackImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      ImageView ivDeleteImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivDeleteImg = ivDeleteImg;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only shapes layout
    // parameters.
    return ViewDataBinding.<ItemFeedbackImageBinding>inflateInternal(inflater, R.layout.item_feedback_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and returns a detached view.
    return ViewDataBinding.<ItemFeedbackImageBinding>inflateInternal(inflater, R.layout.item_feedback_image, null, false, component);
  }

  public static ItemFeedbackImageBinding bind(@NonNull View view) {
    // Binds with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the view's layout, or ViewDataBinding cannot produce this binding
    // type.
    return (ItemFeedbackImageBinding)bind(component, view, R.layout.item_feedback_image);
  }
}
