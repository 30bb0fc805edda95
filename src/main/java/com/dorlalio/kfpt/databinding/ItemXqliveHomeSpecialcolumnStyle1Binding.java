/*
 * Exposes the thirteen id'd views of layout item_xqlive_home_specialcolumn_style1 as public final
 * fields and supplies static inflate and bind methods that return a binding of this type. A
 * subclass builds the binding: it finds the views and passes them in the constructor's parameter
 * order. The inflate paths create new views from the layout, while the bind paths attach to an
 * existing root. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
import com.dorlalio.kfpt.R;

public abstract class ItemXqliveHomeSpecialcolumnStyle1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cyRoot;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVip;

  /**
   * Typed only as View, so view-specific calls on this field and on viewspace need a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewspace;

  /**
   * Parameter order must stay in step with the subclass's super call, which passes its slots 1 to
   * 13 in this same sequence.
   */
  protected ItemXqliveHomeSpecialcolumnStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cyRoot,
      ImageView ivTeacher,
      ImageView ivVip,
      TextView tvDetail,
      TextView tvName,
      TextView tvPeopleNum,
      TextView tvPrice,
      TextView tvTeacherName,
      TextView tvTime,
      TextView tvType,
      TextView tvVip,
      View view,
      View viewspace) {
    // The views are assigned after the base constructor returns, so they are still null while it
    // runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.cyRoot = cyRoot;
    this.ivTeacher = ivTeacher;
    this.ivVip = ivVip;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPeopleNum = tvPeopleNum;
    this.tvPrice = tvPrice;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvVip = tvVip;
    this.view = view;
    this.viewspace = viewspace;
  }

  @NonNull
  public static ItemXqliveHomeSpecialcolumnStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomeSpecialcolumnStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view comes back without a parent.
    return ViewDataBinding.<ItemXqliveHomeSpecialcolumnStyle1Binding>inflateInternal(inflater, R.layout.item_xqlive_home_specialcolumn_style1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveHomeSpecialcolumnStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomeSpecialcolumnStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root.
    return ViewDataBinding.<ItemXqliveHomeSpecialcolumnStyle1Binding>inflateInternal(inflater, R.layout.item_xqlive_home_specialcolumn_style1, null, false, component);
  }

  public static ItemXqliveHomeSpecialcolumnStyle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveHomeSpecialcolumnStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ItemXqliveHomeSpecialcolumnStyle1Binding)bind(component, view, R.layout.item_xqlive_home_specialcolumn_style1);
  }
}
