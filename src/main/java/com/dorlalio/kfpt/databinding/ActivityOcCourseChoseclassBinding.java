/*
 * Gives typed access to four views of the chose-class layout: a plain View, a TextView, a
 * LinearLayout and a RecyclerView. It creates them from R.layout.activity_oc_course_choseclass
 * through inflate, or wraps an existing tree through bind. No nested binding is held, so the
 * constructor only stores the views. Each short factory supplies DataBindingUtil's default
 * component and forwards to its deprecated counterpart.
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

public abstract class ActivityOcCourseChoseclassBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final TextView btnHideCannotuseClass;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RecyclerView rcClass;

  /**
   * Parameters are ordered by field name; adding a view shifts every later argument the subclass
   * passes.
   */
  protected ActivityOcCourseChoseclassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backView,
      TextView btnHideCannotuseClass,
      LinearLayout lyContent,
      RecyclerView rcClass) {
    // _localFieldCount sizes the base class's observed-field table; no fields are declared here
    // for it to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.btnHideCannotuseClass = btnHideCannotuseClass;
    this.lyContent = lyContent;
    this.rcClass = rcClass;
  }

  @NonNull
  public static ActivityOcCourseChoseclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the parent so the root picks up its layout params; attachToRoot decides whether it
    // is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcCourseChoseclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOcCourseChoseclassBinding>inflateInternal(inflater, R.layout.activity_oc_course_choseclass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOcCourseChoseclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcCourseChoseclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent means no container layout params, and the root is returned detached.
    return ViewDataBinding.<ActivityOcCourseChoseclassBinding>inflateInternal(inflater, R.layout.activity_oc_course_choseclass, null, false, component);
  }

  public static ActivityOcCourseChoseclassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOcCourseChoseclassBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of the chose-class layout, since the binding is looked up by that
    // layout id.
    return (ActivityOcCourseChoseclassBinding)bind(component, view, R.layout.activity_oc_course_choseclass);
  }
}
