/*
 * Exposes typed references to the views of the activity_feed_back layout: a Button, two EditTexts,
 * a FlowLayout, an included title held as a plain View, an image RecyclerView and a TextView. The
 * static inflate and bind methods pass the layout id to ViewDataBinding. That creates the concrete
 * subclass and feeds the located views to the protected constructor, which stores each one once in
 * a final field.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.customwidget.FlowLayout;
import com.dorlalio.kfpt.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final FlowLayout flowlayoutType;

  /**
   * Typed as View rather than as a generated binding, so the included title's children are not
   * exposed as fields and must be looked up through this view.
   */
  @NonNull
  public final View includeTitle;

  @NonNull
  public final RecyclerView rcImage;

  @NonNull
  public final TextView tvCustomInfo;

  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, EditText etContent, EditText etTel, FlowLayout flowlayoutType, View includeTitle,
      RecyclerView rcImage, TextView tvCustomInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etContent = etContent;
    this.etTel = etTel;
    this.flowlayoutType = flowlayoutType;
    this.includeTitle = includeTitle;
    this.rcImage = rcImage;
    this.tvCustomInfo = tvCustomInfo;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach getRoot().
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  /**
   * The view must be the root of activity_feed_back; the generic result is cast to this type.
   */
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
