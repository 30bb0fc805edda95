/*
 * Typed holder for the item_oc_course_userpayinfo layout, exposing its root LinearLayout and one
 * TextView and carrying a single bindable model of type EntityOCCourseUserPayInfo.DataBean. A
 * subclass receives the views through the protected constructor and must implement setModel, which
 * is where mModel is written; getModel only reads it back. The static inflate and bind factories
 * all end in ViewDataBinding calls for the same layout resource.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserPayInfo;

public abstract class ItemOcCourseUserpayinfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvImage;

  @Bindable
  protected EntityOCCourseUserPayInfo.DataBean mModel;

  /**
   * Views are assigned in parameter order, so the subclass must pass the root first and the
   * TextView second.
   */
  protected ItemOcCourseUserpayinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyRoot, TextView tvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRoot = lyRoot;
    this.tvImage = tvImage;
  }

  public abstract void setModel(@Nullable EntityOCCourseUserPayInfo.DataBean model);

  @Nullable
  public EntityOCCourseUserPayInfo.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOcCourseUserpayinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcCourseUserpayinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOcCourseUserpayinfoBinding>inflateInternal(inflater, R.layout.item_oc_course_userpayinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOcCourseUserpayinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcCourseUserpayinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned tree has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemOcCourseUserpayinfoBinding>inflateInternal(inflater, R.layout.item_oc_course_userpayinfo, null, false, component);
  }

  public static ItemOcCourseUserpayinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOcCourseUserpayinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for item_oc_course_userpayinfo.
    return (ItemOcCourseUserpayinfoBinding)bind(component, view, R.layout.item_oc_course_userpayinfo);
  }
}
