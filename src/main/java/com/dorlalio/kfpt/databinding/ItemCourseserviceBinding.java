/*
 * Offers the three text views of the item_courseservice layout as public final fields, together
 * with static factories for the binding. The inflate overloads all reach the inherited
 * inflateInternal with R.layout.item_courseservice, with or without a parent. The bind overloads
 * wrap an existing view through the inherited bind with the same id. The concrete subclass locates
 * the views and passes them in, and no data variables are declared.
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

public abstract class ItemCourseserviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  protected ItemCourseserviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtn,
      TextView tvContent,
      TextView tvName) {
    // The views are stored in parameter order; the subclass passes 0 for _localFieldCount since it
    // tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCourseserviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is filled in here so that ordinary callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseserviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseserviceBinding>inflateInternal(inflater, R.layout.item_courseservice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseserviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates an unattached root with no parent; the caller must add it to a container.
    return ViewDataBinding.<ItemCourseserviceBinding>inflateInternal(inflater, R.layout.item_courseservice, null, false, component);
  }

  public static ItemCourseserviceBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from item_courseservice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseserviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseserviceBinding)bind(component, view, R.layout.item_courseservice);
  }
}
