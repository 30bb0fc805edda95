/*
 * Abstract typed binding for the activity_oc_course_userpayinfo layout. It holds four views and
 * the binding of an included title layout as public final fields, which a subclass supplies
 * through the protected constructor. The component-free inflate and bind methods fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.activity_oc_course_userpayinfo to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityOcCourseUserpayinfoBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout. The constructor registers it as contained.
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
  public final TextView tvPrice;

  /**
   * The subclass passes views it has already found, in field order. _localFieldCount sizes the
   * parent's observed-field table.
   */
  protected ActivityOcCourseUserpayinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBindingBinding lyTitle,
      RecyclerView rcClass,
      SmartRefreshLayout smLy,
      TextView tvCourseName,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTitle = lyTitle;
    // Makes this binding the title's container, so the title's rebind requests go through this
    // binding.
    setContainedBinding(this.lyTitle);
    this.rcClass = rcClass;
    this.smLy = smLy;
    this.tvCourseName = tvCourseName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ActivityOcCourseUserpayinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the tree is added to root
    // or only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcCourseUserpayinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the userpayinfo layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityOcCourseUserpayinfoBinding>inflateInternal(inflater, R.layout.activity_oc_course_userpayinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOcCourseUserpayinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcCourseUserpayinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree.
    return ViewDataBinding.<ActivityOcCourseUserpayinfoBinding>inflateInternal(inflater, R.layout.activity_oc_course_userpayinfo, null, false, component);
  }

  public static ActivityOcCourseUserpayinfoBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOcCourseUserpayinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the userpayinfo layout. The cast narrows the
    // looked-up binding.
    return (ActivityOcCourseUserpayinfoBinding)bind(component, view, R.layout.activity_oc_course_userpayinfo);
  }
}
