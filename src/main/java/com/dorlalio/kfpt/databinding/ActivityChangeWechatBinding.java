/*
 * Declares the binding type for activity_change_wechat. It has thirteen public final view fields,
 * set once by the constructor, plus static inflate and bind factories that all go through
 * ViewDataBinding with that layout id. Overloads without a component pass DataBindingUtil's
 * default one; the overloads that take a component are deprecated.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ActivityChangeWechatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCur;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final LinearLayout lyNew;

  @NonNull
  public final LinearLayout lyOp;

  @NonNull
  public final RelativeLayout lyTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurName;

  @NonNull
  public final TextView tvCurState;

  @NonNull
  public final TextView tvCurTitle;

  @NonNull
  public final TextView tvNewName;

  @NonNull
  public final TextView tvNewState;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Parameters arrive in the order the fields are declared, so a subclass must pass views in this
   * order or they land in the wrong fields.
   */
  protected ActivityChangeWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCur,
      ImageView ivNew,
      LinearLayout lyNew,
      LinearLayout lyOp,
      RelativeLayout lyTitle,
      TextView tvCancel,
      TextView tvCurName,
      TextView tvCurState,
      TextView tvCurTitle,
      TextView tvNewName,
      TextView tvNewState,
      TextView tvNewTitle,
      TextView tvSwitch) {
    // _localFieldCount is the number of observed fields; ActivityChangeWechatBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCur = ivCur;
    this.ivNew = ivNew;
    this.lyNew = lyNew;
    this.lyOp = lyOp;
    this.lyTitle = lyTitle;
    this.tvCancel = tvCancel;
    this.tvCurName = tvCurName;
    this.tvCurState = tvCurState;
    this.tvCurTitle = tvCurTitle;
    this.tvNewName = tvNewName;
    this.tvNewState = tvNewState;
    this.tvNewTitle = tvNewTitle;
    this.tvSwitch = tvSwitch;
  }

  @NonNull
  public static ActivityChangeWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut for the deprecated overload below, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: a null root skips parent layout params,
    // and attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<ActivityChangeWechatBinding>inflateInternal(inflater, R.layout.activity_change_wechat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityChangeWechatBinding>inflateInternal(inflater, R.layout.activity_change_wechat, null, false, component);
  }

  public static ActivityChangeWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the result is cast to this type.
    return (ActivityChangeWechatBinding)bind(component, view, R.layout.activity_change_wechat);
  }
}
