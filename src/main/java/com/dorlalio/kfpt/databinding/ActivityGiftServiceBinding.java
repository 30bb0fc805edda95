/*
 * Declares the typed handles for the gift-service screen's views and the factories that produce
 * them. The inflate overloads build a new tree from R.layout.activity_gift_service, and bind wraps
 * a tree that already exists. Each short overload supplies DataBindingUtil's default component and
 * forwards to its deprecated counterpart, so both paths end in a single call.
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

public abstract class ActivityGiftServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookService;

  @NonNull
  public final ImageView ivCourseService;

  /**
   * This is a nested binding for the included title layout, not a plain view; its views are
   * reached through its own fields.
   */
  @NonNull
  public final CommonTitleBindingBinding lyTitle;

  protected ActivityGiftServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBookService,
      ImageView ivCourseService,
      CommonTitleBindingBinding lyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookService = ivBookService;
    this.ivCourseService = ivCourseService;
    this.lyTitle = lyTitle;
    // Must run after lyTitle is assigned. It makes this binding the title's container, so the
    // title's rebind requests are routed through here.
    setContainedBinding(this.lyTitle);
  }

  @NonNull
  public static ActivityGiftServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root gives the new root view its layout params; attachToRoot decides whether it is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftServiceBinding>inflateInternal(inflater, R.layout.activity_gift_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied and the caller attaches
    // the root itself.
    return ViewDataBinding.<ActivityGiftServiceBinding>inflateInternal(inflater, R.layout.activity_gift_service, null, false, component);
  }

  public static ActivityGiftServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_gift_service layout, because the
    // lookup is keyed by that layout id.
    return (ActivityGiftServiceBinding)bind(component, view, R.layout.activity_gift_service);
  }
}
