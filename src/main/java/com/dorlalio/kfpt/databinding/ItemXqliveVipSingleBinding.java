/*
 * Abstract view holder for the item_xqlive_vip_single layout. It exposes five views of that layout
 * as public final fields, along with one bindable model of type VipInfoBean. Instances come from
 * the static inflate and bind methods, which hand this layout id to ViewDataBinding, so a concrete
 * subclass finds the views and pushes the model into them. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to the overloads that do.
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
import com.dorlalio.kfpt.xqlive.entity.EntityXqVip;

public abstract class ItemXqliveVipSingleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvDiscountsTag;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value given to setModel. Both getModel and the subclass's binding pass read it.
   * It is null until first set and may be set back to null.
   */
  @Bindable
  protected EntityXqVip.InfoBean.VipInfoBean mModel;

  protected ItemXqliveVipSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyRoot,
      TextView tvDiscountsTag,
      TextView tvOldPrice,
      TextView tvPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRoot = lyRoot;
    this.tvDiscountsTag = tvDiscountsTag;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setModel(@Nullable EntityXqVip.InfoBean.VipInfoBean model);

  @Nullable
  public EntityXqVip.InfoBean.VipInfoBean getModel() {
    return mModel;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the new view to root. With false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemXqliveVipSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveVipSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload below, each with this layout's
    // id.
    return ViewDataBinding.<ItemXqliveVipSingleBinding>inflateInternal(inflater, R.layout.item_xqlive_vip_single, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view gets no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ItemXqliveVipSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveVipSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveVipSingleBinding>inflateInternal(inflater, R.layout.item_xqlive_vip_single, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_xqlive_vip_single instead of inflating a new one.
   */
  public static ItemXqliveVipSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveVipSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXqliveVipSingleBinding)bind(component, view, R.layout.item_xqlive_vip_single);
  }
}
