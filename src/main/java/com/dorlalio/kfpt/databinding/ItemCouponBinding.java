/*
 * Describes a coupon item: thirteen view fields of the item_coupon layout plus a bindable model of
 * type Entity_YouHuiQuan2.DataBean. A caller hands the model to setModel, which the concrete
 * subclass implements. The subclass then fills the text views from the model on its next binding
 * pass, and getModel returns the same model. Like the other bindings, every inflate overload ends
 * in the inherited inflateInternal and every bind overload ends in the inherited bind, both with
 * R.layout.item_coupon. The view fields are final and set once by the protected constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_YouHuiQuan2;

public abstract class ItemCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUse;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout lyBg;

  @NonNull
  public final LinearLayout lyLeftBg;

  @NonNull
  public final LinearLayout lyRightBg;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemarkTag;

  @NonNull
  public final TextView tvShowRemark;

  @NonNull
  public final TextView tvTagSupportCourse;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected Entity_YouHuiQuan2.DataBean mModel;

  /**
   * The subclass passes the views in this name order, not in the layout's slot order, so each
   * argument must match the field at its position; _localFieldCount is 0 because no observable
   * field is tracked.
   */
  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUse,
      ImageView ivSelect,
      LinearLayout lyBg,
      LinearLayout lyLeftBg,
      LinearLayout lyRightBg,
      LinearLayout lyRoot,
      TextView tvFull,
      TextView tvMoney,
      TextView tvName,
      TextView tvRemarkTag,
      TextView tvShowRemark,
      TextView tvTagSupportCourse,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUse = btnUse;
    this.ivSelect = ivSelect;
    this.lyBg = lyBg;
    this.lyLeftBg = lyLeftBg;
    this.lyRightBg = lyRightBg;
    this.lyRoot = lyRoot;
    this.tvFull = tvFull;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRemarkTag = tvRemarkTag;
    this.tvShowRemark = tvShowRemark;
    this.tvTagSupportCourse = tvTagSupportCourse;
    this.tvTime = tvTime;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so the views change only
   * when that pass runs, not during this call.
   */
  public abstract void setModel(@Nullable Entity_YouHuiQuan2.DataBean model);

  @Nullable
  public Entity_YouHuiQuan2.DataBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the default component to the deprecated overload, which inflates the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
  }

  public static ItemCouponBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_coupon, so its views can be read and a model set
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
  }
}
