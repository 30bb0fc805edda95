/*
 * Exposes the more-courses screen's included title binding, its RecyclerView and the
 * SmartRefreshLayout around it. Views are created from
 * R.layout.activity_home_coursevideo_morecourse by inflate, or wrapped from an existing tree by
 * bind. Every non-deprecated factory adds DataBindingUtil's default component and forwards, so all
 * creation paths meet in inflateInternal or the layout-keyed bind lookup.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityHomeCoursevideoMorecourseBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; the title's views are reached through its own fields.
   */
  @NonNull
  public final CommonTitleBindingBinding lyTitle;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final SmartRefreshLayout smLy;

  protected ActivityHomeCoursevideoMorecourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBindingBinding lyTitle,
      RecyclerView recylerview,
      SmartRefreshLayout smLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTitle = lyTitle;
    // Placed right after lyTitle is assigned, so the title knows its container before any rebind
    // is requested.
    setContainedBinding(this.lyTitle);
    this.recylerview = recylerview;
    this.smLy = smLy;
  }

  @NonNull
  public static ActivityHomeCoursevideoMorecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent for layout params and leaves attachment to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeCoursevideoMorecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeCoursevideoMorecourseBinding>inflateInternal(inflater, R.layout.activity_home_coursevideo_morecourse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeCoursevideoMorecourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeCoursevideoMorecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent means the root receives no container layout params and stays
    // detached.
    return ViewDataBinding.<ActivityHomeCoursevideoMorecourseBinding>inflateInternal(inflater, R.layout.activity_home_coursevideo_morecourse, null, false, component);
  }

  public static ActivityHomeCoursevideoMorecourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeCoursevideoMorecourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of the more-courses layout, because the binding is
    // found by that layout id.
    return (ActivityHomeCoursevideoMorecourseBinding)bind(component, view, R.layout.activity_home_coursevideo_morecourse);
  }
}
