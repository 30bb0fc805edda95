/*
 * Gives typed access to four views of the item_learncenter_calendar layout: a LinearLayout named
 * content, an ImageView and two TextViews, all final and set once by the protected constructor. A
 * new tree is built through the static inflate overloads, while bind wraps an existing tree from
 * that layout. The overloads lacking a component argument fetch DataBindingUtil's default
 * component and delegate, so the layout id passed to the library is the same on every route.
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

public abstract class ItemLearncenterCalendarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  /**
   * A subclass supplies the views it has located; the local field count is handed to the
   * superclass unchanged.
   */
  protected ItemLearncenterCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      ImageView ivCourse,
      TextView tvDay,
      TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivCourse = ivCourse;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static ItemLearncenterCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemLearncenterCalendarBinding>inflateInternal(inflater, R.layout.item_learncenter_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means the root element's layout_ attributes are not applied as layout
    // parameters.
    return ViewDataBinding.<ItemLearncenterCalendarBinding>inflateInternal(inflater, R.layout.item_learncenter_calendar, null, false, component);
  }

  public static ItemLearncenterCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view tree inflated from item_learncenter_calendar, since the result is cast
    // to this type.
    return (ItemLearncenterCalendarBinding)bind(component, view, R.layout.item_learncenter_calendar);
  }
}
