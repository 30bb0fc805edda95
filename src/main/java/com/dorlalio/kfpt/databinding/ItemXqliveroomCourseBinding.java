/*
 * Abstract holder for item_xqliveroom_course, exposing a thumbnail image, a LinearLayout named
 * root, and four text views for a name, a teacher and two prices. It has no bindable variable, so
 * callers fill the views themselves. The inflate overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). The others inflate the layout through ViewDataBinding and
 * return the concrete subclass.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemXqliveroomCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  /**
   * This is a child view with id root, in slot 2 of the subclass's map. It is not the binding's
   * outer root view, which sits in slot 0 and is returned by getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Stores the six views the subclass found by id. The subclass passes 0 for _localFieldCount
   * because nothing is observed.
   */
  protected ItemXqliveroomCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      LinearLayout root,
      TextView tvCurPrice,
      TextView tvName,
      TextView tvPrice,
      TextView tvTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.root = root;
    this.tvCurPrice = tvCurPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTeacher = tvTeacher;
  }

  @NonNull
  public static ItemXqliveroomCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveroomCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemXqliveroomCourseBinding>inflateInternal(inflater, R.layout.item_xqliveroom_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveroomCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveroomCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemXqliveroomCourseBinding>inflateInternal(inflater, R.layout.item_xqliveroom_course, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new one.
   */
  public static ItemXqliveroomCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveroomCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXqliveroomCourseBinding)bind(component, view, R.layout.item_xqliveroom_course);
  }
}
