/*
 * Declares the top item's views, a thumbnail ImageView and three TextViews for title, city and
 * area, as public final fields. It also offers inflate and bind factories bound to that one layout
 * resource. Callers get a binding by inflating the layout or by binding an existing view, then
 * fill these views directly, since the binding holds no variables. Shorter overloads fill in
 * DataBindingUtil's default component before reaching the library's inflateInternal or bind.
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

public abstract class ItemXqliveOfflineCourseDetTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already found and cast by a subclass and are stored once; _localFieldCount passes
   * straight to the base class.
   */
  protected ItemXqliveOfflineCourseDetTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      TextView tvArea,
      TextView tvCity,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveOfflineCourseDetTopBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.<ItemXqliveOfflineCourseDetTopBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_top, null, false, component);
  }

  public static ItemXqliveOfflineCourseDetTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveOfflineCourseDetTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view must come from the top layout.
    return (ItemXqliveOfflineCourseDetTopBinding)bind(component, view, R.layout.item_xqlive_offline_course_det_top);
  }
}
