/*
 * Exposes the two TextViews of the item_home_livecouse_style5_course layout, tvName and tvTime, as
 * final fields. The static inflate and bind overloads each end in ViewDataBinding with that layout
 * id and cast the result to this type. They use DataBindingUtil's default component when the
 * caller gives none.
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

public abstract class ItemHomeLivecouseStyle5CourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Both parameters are TextViews, so passing them in the wrong order compiles and swaps the two
   * fields without any error.
   */
  protected ItemHomeLivecouseStyle5CourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemHomeLivecouseStyle5CourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecouseStyle5CourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Takes the component as a plain Object and passes it on unchanged to inflateInternal.
    return ViewDataBinding.<ItemHomeLivecouseStyle5CourseBinding>inflateInternal(inflater, R.layout.item_home_livecouse_style5_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeLivecouseStyle5CourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecouseStyle5CourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemHomeLivecouseStyle5CourseBinding>inflateInternal(inflater, R.layout.item_home_livecouse_style5_course, null, false, component);
  }

  public static ItemHomeLivecouseStyle5CourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLivecouseStyle5CourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating one; the cast holds only for a view from this
    // same layout.
    return (ItemHomeLivecouseStyle5CourseBinding)bind(component, view, R.layout.item_home_livecouse_style5_course);
  }
}
