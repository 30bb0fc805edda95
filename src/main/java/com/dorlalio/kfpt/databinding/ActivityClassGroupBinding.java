/*
 * Declares the binding type for activity_class_group. It has public final fields for its views
 * plus lyTitle, the nested binding of an included title layout, all set once by the constructor.
 * The static inflate and bind factories pass R.layout.activity_class_group to ViewDataBinding,
 * using DataBindingUtil's default component unless one is given.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityClassGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSaveQrcode;

  @NonNull
  public final ImageView ivUserAvator;

  @NonNull
  public final ImageView ivUserQrcode;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyNodata;

  @NonNull
  public final LinearLayout lyQrcode;

  /**
   * A CommonTitleBindingBinding rather than a view: its views are reached through this object, and
   * the constructor registers it as a contained binding.
   */
  @NonNull
  public final CommonTitleBindingBinding lyTitle;

  @NonNull
  public final RecyclerView rcCourse;

  @NonNull
  public final RecyclerView rcService;

  /**
   * Named root but simply one of the views passed in; it is a separate member from getRoot().
   */
  @NonNull
  public final LinearLayout root;

  /**
   * A SmartRefreshLayout from the com.scwang.smartrefresh library.
   */
  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters match the field order, so a subclass must pass views in this order or they land in
   * the wrong fields.
   */
  protected ActivityClassGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSaveQrcode,
      ImageView ivUserAvator,
      ImageView ivUserQrcode,
      LinearLayout lyContent,
      LinearLayout lyNodata,
      LinearLayout lyQrcode,
      CommonTitleBindingBinding lyTitle,
      RecyclerView rcCourse,
      RecyclerView rcService,
      LinearLayout root,
      SmartRefreshLayout smLy,
      TextView tvCourse,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveQrcode = btnSaveQrcode;
    this.ivUserAvator = ivUserAvator;
    this.ivUserQrcode = ivUserQrcode;
    this.lyContent = lyContent;
    this.lyNodata = lyNodata;
    this.lyQrcode = lyQrcode;
    this.lyTitle = lyTitle;
    // setContainedBinding ties the included title binding to this one, so its pending bindings run
    // when this binding executes.
    setContainedBinding(this.lyTitle);
    this.rcCourse = rcCourse;
    this.rcService = rcService;
    this.root = root;
    this.smLy = smLy;
    this.tvCourse = tvCourse;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityClassGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut for the overload below, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root skips parent layout params, and attachToRoot true adds the inflated view to
    // root.
    return ViewDataBinding.<ActivityClassGroupBinding>inflateInternal(inflater, R.layout.activity_class_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view.
    return ViewDataBinding.<ActivityClassGroupBinding>inflateInternal(inflater, R.layout.activity_class_group, null, false, component);
  }

  public static ActivityClassGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_class_group; the result is cast to this type.
    return (ActivityClassGroupBinding)bind(component, view, R.layout.activity_class_group);
  }
}
