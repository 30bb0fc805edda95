/*
 * Exposes the container, content text and two action texts of the offline-course class
 * confirmation dialog layout, with static inflate and bind factories. Overloads without a
 * component fill in DataBindingUtil's default component and hand off to the deprecated overloads.
 * Those call ViewDataBinding with R.layout.dialog_offlinecourse_confirm_courseclass and return the
 * result typed to this class. A subclass supplies the views through the protected constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class DialogOfflinecourseConfirmCourseclassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  /**
   * The parameter order is lyRoot, tvCancel, tvContent, tvOk. The three TextViews share a type, so
   * a caller that swaps them still compiles but binds the wrong views.
   */
  protected DialogOfflinecourseConfirmCourseclassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyRoot,
      TextView tvCancel,
      TextView tvContent,
      TextView tvOk) {
    // The base class stores the outer view and the observed-field count before the final handles
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRoot = lyRoot;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogOfflinecourseConfirmCourseclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflinecourseConfirmCourseclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated dialog view to the given parent as well.
    return ViewDataBinding.<DialogOfflinecourseConfirmCourseclassBinding>inflateInternal(inflater, R.layout.dialog_offlinecourse_confirm_courseclass, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflinecourseConfirmCourseclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflinecourseConfirmCourseclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the caller attaches the result, and no container resolves its layout
    // parameters.
    return ViewDataBinding.<DialogOfflinecourseConfirmCourseclassBinding>inflateInternal(inflater, R.layout.dialog_offlinecourse_confirm_courseclass, null, false, component);
  }

  public static DialogOfflinecourseConfirmCourseclassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOfflinecourseConfirmCourseclassBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from dialog_offlinecourse_confirm_courseclass. The returned binding is
    // cast to this type.
    return (DialogOfflinecourseConfirmCourseclassBinding)bind(component, view, R.layout.dialog_offlinecourse_confirm_courseclass);
  }
}
