/*
 * Holds the title, content and button text views of the gift-result dialog layout, plus the static
 * inflate and bind factories. Calls without a component fill in DataBindingUtil's default and
 * forward to the deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.dialog_getgift_result and return the result typed to this class.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class DialogGetgiftResultBinding extends ViewDataBinding {
  /**
   * Typed as a TextView in this layout, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive as btnOk, tvContent, tvTitle, all TextViews. The subclass must keep this order
   * because the compiler cannot tell them apart.
   */
  protected DialogGetgiftResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk,
      TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogGetgiftResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGetgiftResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated dialog view to the parent.
    return ViewDataBinding.<DialogGetgiftResultBinding>inflateInternal(inflater, R.layout.dialog_getgift_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGetgiftResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGetgiftResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is detached and its layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<DialogGetgiftResultBinding>inflateInternal(inflater, R.layout.dialog_getgift_result, null, false, component);
  }

  public static DialogGetgiftResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetgiftResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_getgift_result. The binding returned is cast to this type.
    return (DialogGetgiftResultBinding)bind(component, view, R.layout.dialog_getgift_result);
  }
}
