/*
 * Gives typed access to the two TextViews of the item_home_coursevideo_horizontal layout. An
 * instance comes from inflate, which builds the layout, or from bind, which wraps an existing root
 * view. Each path ends in ViewDataBinding, which creates the concrete subclass and passes the
 * views to the protected constructor. The overloads without a component argument use
 * DataBindingUtil's default component. The fields are final and stay fixed for the binding's life.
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

public abstract class ItemHomeCoursevideoHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeacher;

  protected ItemHomeCoursevideoHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      TextView tvTeacher) {
    // Passes the component, root and local field count to the base class before storing the two
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTeacher = tvTeacher;
  }

  @NonNull
  public static ItemHomeCoursevideoHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCoursevideoHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ItemHomeCoursevideoHorizontalBinding>inflateInternal(inflater, R.layout.item_home_coursevideo_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCoursevideoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCoursevideoHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemHomeCoursevideoHorizontalBinding>inflateInternal(inflater, R.layout.item_home_coursevideo_horizontal, null, false, component);
  }

  public static ItemHomeCoursevideoHorizontalBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCoursevideoHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_home_coursevideo_horizontal, since that layout id drives the
    // lookup.
    return (ItemHomeCoursevideoHorizontalBinding)bind(component, view, R.layout.item_home_coursevideo_horizontal);
  }
}
