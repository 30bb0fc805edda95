/*
 * Exposes typed references for the activity_doc_center layout: a SmartRefreshLayout, a content
 * LinearLayout, a RecyclerView, a no-data LinearLayout, and the binding of an included common
 * title layout. The static inflate and bind methods resolve the layout id through ViewDataBinding.
 * That creates the concrete subclass and passes the found views and the child binding into the
 * constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;

public abstract class ActivityDocCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyNodata;

  @NonNull
  public final CommonTitleBindingBinding lyTitle;

  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final SmartRefreshLayout smLy;

  protected ActivityDocCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContent, LinearLayout lyNodata, CommonTitleBindingBinding lyTitle,
      RecyclerView rcContent, SmartRefreshLayout smLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.lyNodata = lyNodata;
    this.lyTitle = lyTitle;
    // Registering the included title binding as contained ties it to this binding, so its rebind
    // requests and lifecycle owner follow the parent instead of running on their own.
    setContainedBinding(this.lyTitle);
    this.rcContent = rcContent;
    this.smLy = smLy;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether root becomes the parent or
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityDocCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocCenterBinding>inflateInternal(inflater, R.layout.activity_doc_center, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityDocCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDocCenterBinding>inflateInternal(inflater, R.layout.activity_doc_center, null, false, component);
  }

  /**
   * The view must be the root of activity_doc_center; the generic result is cast to this type.
   */
  public static ActivityDocCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDocCenterBinding)bind(component, view, R.layout.activity_doc_center);
  }
}
