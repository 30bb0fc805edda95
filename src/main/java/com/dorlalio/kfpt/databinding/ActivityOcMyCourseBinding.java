/*
 * Abstract typed binding for the activity_oc_my_course layout. It exposes five views and an
 * included title binding as public final fields, which a subclass fills through the protected
 * constructor. The inflate and bind methods without a component argument use DataBindingUtil's
 * default component and forward to the deprecated overloads, which give
 * R.layout.activity_oc_my_course to ViewDataBinding.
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

public abstract class ActivityOcMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOfflineCenter;

  @NonNull
  public final LinearLayout lyContent;

  /**
   * A second LinearLayout, separate from lyContent, with its own slot in the subclass.
   */
  @NonNull
  public final LinearLayout lyNodata;

  /**
   * Binding of the included title layout, registered as contained in the constructor.
   */
  @NonNull
  public final CommonTitleBindingBinding lyTitle;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final SmartRefreshLayout smLy;

  /**
   * The subclass passes views already found, in field order. _localFieldCount sizes the parent's
   * observed-field table.
   */
  protected ActivityOcMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOfflineCenter,
      LinearLayout lyContent,
      LinearLayout lyNodata,
      CommonTitleBindingBinding lyTitle,
      RecyclerView recylerview,
      SmartRefreshLayout smLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOfflineCenter = btnOfflineCenter;
    this.lyContent = lyContent;
    this.lyNodata = lyNodata;
    this.lyTitle = lyTitle;
    // Makes this binding the title's container, so the title's rebind requests go through this
    // binding.
    setContainedBinding(this.lyTitle);
    this.recylerview = recylerview;
    this.smLy = smLy;
  }

  @NonNull
  public static ActivityOcMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the tree joins root; with
    // false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the my_course layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityOcMyCourseBinding>inflateInternal(inflater, R.layout.activity_oc_my_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOcMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityOcMyCourseBinding>inflateInternal(inflater, R.layout.activity_oc_my_course, null, false, component);
  }

  public static ActivityOcMyCourseBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOcMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the my_course layout. The cast narrows the looked-up
    // binding.
    return (ActivityOcMyCourseBinding)bind(component, view, R.layout.activity_oc_my_course);
  }
}
