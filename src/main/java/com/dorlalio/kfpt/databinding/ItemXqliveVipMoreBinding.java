/*
 * Declares the binding for the VIP option item. It has two LinearLayouts and four TextViews, plus
 * one bindable EntityXqVip.InfoBean.VipInfoBean model. Subclasses implement setModel, and getModel
 * returns the last stored model, which is null before any set. The static inflate and bind
 * overloads resolve to the item_xqlive_vip_more layout through ViewDataBinding, with the shorter
 * forms adding the default component.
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

public abstract class ItemXqliveVipMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyRoot;

  /**
   * The shown subclass does not set text on this view, so its content comes from the layout or
   * from callers.
   */
  @NonNull
  public final TextView tvDiscountsTag;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected EntityXqVip.InfoBean.VipInfoBean mModel;

  /**
   * The parameters follow the field order. The subclass passes tvPrice before tvTitle even though
   * their slots run the other way.
   */
  protected ItemXqliveVipMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContent,
      LinearLayout lyRoot,
      TextView tvDiscountsTag,
      TextView tvOldPrice,
      TextView tvPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.lyRoot = lyRoot;
    this.tvDiscountsTag = tvDiscountsTag;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * The shown subclass stores the model, marks bit 1 dirty and schedules a rebind that fills the
   * title and price texts.
   */
  public abstract void setModel(@Nullable EntityXqVip.InfoBean.VipInfoBean model);

  @Nullable
  public EntityXqVip.InfoBean.VipInfoBean getModel() {
    // Returns the stored model, which is null until setModel is called.
    return mModel;
  }

  @NonNull
  public static ItemXqliveVipMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveVipMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemXqliveVipMoreBinding>inflateInternal(inflater, R.layout.item_xqlive_vip_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveVipMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveVipMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout parameters on the layout root are not applied here.
    return ViewDataBinding.<ItemXqliveVipMoreBinding>inflateInternal(inflater, R.layout.item_xqlive_vip_more, null, false, component);
  }

  public static ItemXqliveVipMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveVipMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for item_xqlive_vip_more to this type.
    return (ItemXqliveVipMoreBinding)bind(component, view, R.layout.item_xqlive_vip_more);
  }
}
