/*
 * Declares typed handles to five views of activity_courseserice_choicemajor: a LinearLayout, two
 * RecyclerViews and two TextViews. Static factories inflate the layout or bind an existing view.
 * With no included layout, the constructor only stores the views and registers no child binding.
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

public abstract class ActivityCoursesericeChoicemajorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RecyclerView rcMajor;

  @NonNull
  public final RecyclerView rcSkill;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * The concrete subclass passes the views in this parameter order, slots 1 to 5 in turn.
   */
  protected ActivityCoursesericeChoicemajorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContent,
      RecyclerView rcMajor,
      RecyclerView rcSkill,
      TextView tvCancel,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.rcMajor = rcMajor;
    this.rcSkill = rcSkill;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityCoursesericeChoicemajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoursesericeChoicemajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; the result is cast to this
    // type.
    return ViewDataBinding.<ActivityCoursesericeChoicemajorBinding>inflateInternal(inflater, R.layout.activity_courseserice_choicemajor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursesericeChoicemajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoursesericeChoicemajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root gets no layout params from a container.
    return ViewDataBinding.<ActivityCoursesericeChoicemajorBinding>inflateInternal(inflater, R.layout.activity_courseserice_choicemajor, null, false, component);
  }

  public static ActivityCoursesericeChoicemajorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoursesericeChoicemajorBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_courseserice_choicemajor, as the cast assumes.
    return (ActivityCoursesericeChoicemajorBinding)bind(component, view, R.layout.activity_courseserice_choicemajor);
  }
}
