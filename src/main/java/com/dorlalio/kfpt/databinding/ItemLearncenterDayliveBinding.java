/*
 * Gives typed access to four views of the item_learncenter_daylive layout: one ImageView and three
 * TextViews, stored once by the protected constructor. New view trees come from the static inflate
 * overloads using the layout resource, and existing ones are wrapped by bind. Every overload
 * without an explicit component forwards with DataBindingUtil's default component, so the library
 * receives the same layout id whichever entry point a caller uses.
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

public abstract class ItemLearncenterDayliveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourseStatus;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Invoked by a subclass with the views it has mapped; _localFieldCount sizes the superclass's
   * list of watched observables.
   */
  protected ItemLearncenterDayliveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCourseStatus,
      TextView tvCourseName,
      TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseStatus = ivCourseStatus;
    this.tvCourseName = tvCourseName;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemLearncenterDayliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterDayliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and creates the matching binding; attachToRoot decides
    // whether the new tree is added to root.
    return ViewDataBinding.<ItemLearncenterDayliveBinding>inflateInternal(inflater, R.layout.item_learncenter_daylive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterDayliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterDayliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the returned root must be added to a container by the caller.
    return ViewDataBinding.<ItemLearncenterDayliveBinding>inflateInternal(inflater, R.layout.item_learncenter_daylive, null, false, component);
  }

  public static ItemLearncenterDayliveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterDayliveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_learncenter_daylive or the cast to this type fails.
    return (ItemLearncenterDayliveBinding)bind(component, view, R.layout.item_learncenter_daylive);
  }
}
