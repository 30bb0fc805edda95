/*
 * Declares the title item's single TextView as a public final field and gives callers static
 * inflate and bind methods for that layout. Inflate overloads end in inflateInternal and bind
 * overloads in the library's bind. Overloads without a component supply DataBindingUtil's default
 * component. Callers set the title text through tvTitle directly, since the binding defines no
 * variables.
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

public abstract class ItemXqliveOfflineCourseDetTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the one view the subclass has already found; _localFieldCount is 0 in the implementation
   * shown.
   */
  protected ItemXqliveOfflineCourseDetTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveOfflineCourseDetTitleBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view itself.
    return ViewDataBinding.<ItemXqliveOfflineCourseDetTitleBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_title, null, false, component);
  }

  public static ItemXqliveOfflineCourseDetTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveOfflineCourseDetTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the title layout.
    return (ItemXqliveOfflineCourseDetTitleBinding)bind(component, view, R.layout.item_xqlive_offline_course_det_title);
  }
}
