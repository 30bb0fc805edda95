/*
 * Abstract typed binding for the activity_oc_course_queryuserclass layout. It exposes six views
 * and an included title binding as public final fields, which a subclass fills through the
 * protected constructor. The static inflate and bind methods without a component argument look up
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand
 * R.layout.activity_oc_course_queryuserclass to ViewDataBinding. Callers reach the views through
 * these fields instead of using findViewById.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityOcCourseQueryuserclassBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so the subclass's cast of its slot must match the view in the layout.
   */
  @NonNull
  public final TextView btnHideUncheckinClass;

  @NonNull
  public final LinearLayout lyData;

  /**
   * Binding of the included title layout, not a view. The constructor registers it as contained.
   */
  @NonNull
  public final CommonTitleBindingBinding lyTitle;

  @NonNull
  public final RecyclerView rcClass;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvNodata;

  /**
   * The parameters arrive in alphabetical field order, not in slot order; the subclass does the
   * mapping from slots to parameters.
   */
  protected ActivityOcCourseQueryuserclassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHideUncheckinClass,
      LinearLayout lyData,
      CommonTitleBindingBinding lyTitle,
      RecyclerView rcClass,
      SmartRefreshLayout smLy,
      TextView tvCourseName,
      TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHideUncheckinClass = btnHideUncheckinClass;
    this.lyData = lyData;
    this.lyTitle = lyTitle;
    // Links the title binding to this one as its container, so rebind requests from the title go
    // through this binding.
    setContainedBinding(this.lyTitle);
    this.rcClass = rcClass;
    this.smLy = smLy;
    this.tvCourseName = tvCourseName;
    this.tvNodata = tvNodata;
  }

  @NonNull
  public static ActivityOcCourseQueryuserclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the tree is added to root; with
    // false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcCourseQueryuserclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the queryuserclass layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityOcCourseQueryuserclassBinding>inflateInternal(inflater, R.layout.activity_oc_course_queryuserclass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOcCourseQueryuserclassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcCourseQueryuserclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the result is a detached tree without parent layout parameters.
    return ViewDataBinding.<ActivityOcCourseQueryuserclassBinding>inflateInternal(inflater, R.layout.activity_oc_course_queryuserclass, null, false, component);
  }

  public static ActivityOcCourseQueryuserclassBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOcCourseQueryuserclassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the queryuserclass layout. The cast narrows the
    // looked-up binding.
    return (ActivityOcCourseQueryuserclassBinding)bind(component, view, R.layout.activity_oc_course_queryuserclass);
  }
}
