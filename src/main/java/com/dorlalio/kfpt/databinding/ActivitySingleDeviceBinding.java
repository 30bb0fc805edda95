/*
 * Gives typed access to four views of one layout: three TextViews and one plain View. It also
 * provides static inflate and bind factories for that layout. The inflate overloads narrow down to
 * ViewDataBinding.inflateInternal with the layout id, using DataBindingUtil's default component
 * when none is passed. bind attaches to a view that already exists.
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

public abstract class ActivitySingleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as View, so callers get only the base View API through it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView yes;

  /**
   * This parameter order fixes the order in which a subclass must pass its found views.
   */
  protected ActivitySingleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView tvContent,
      View viewLine,
      TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.tvContent = tvContent;
    this.viewLine = viewLine;
    this.yes = yes;
  }

  @NonNull
  public static ActivitySingleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleDeviceBinding>inflateInternal(inflater, R.layout.activity_single_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleDeviceBinding>inflateInternal(inflater, R.layout.activity_single_device, null, false, component);
  }

  public static ActivitySingleDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ActivitySingleDeviceBinding)bind(component, view, R.layout.activity_single_device);
  }
}
