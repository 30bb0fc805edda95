/*
 * Declares the binding for the question-tab item: one TextView and one bindable
 * EntityQuesInfo.QuesBean model. Subclasses implement setModel, and getModel returns the last
 * stored model, which is null before any set. The static inflate and bind overloads all reach
 * ViewDataBinding with the item_xqlive_service_ques_tab layout id. The shorter forms supply
 * DataBindingUtil's default component.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.xqlive.entity.EntityQuesInfo;

public abstract class ItemXqliveServiceQuesTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  protected EntityQuesInfo.QuesBean mModel;

  protected ItemXqliveServiceQuesTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view field is supplied by the subclass after its slot lookup.
    this.tvName = tvName;
  }

  /**
   * In the shown subclass this stores the model, marks the binding dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable EntityQuesInfo.QuesBean model);

  @Nullable
  public EntityQuesInfo.QuesBean getModel() {
    // Returns the field as it is, with no copy and no null check.
    return mModel;
  }

  @NonNull
  public static ItemXqliveServiceQuesTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveServiceQuesTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<ItemXqliveServiceQuesTabBinding>inflateInternal(inflater, R.layout.item_xqlive_service_ques_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveServiceQuesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveServiceQuesTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent, so the root's layout parameters from the file are not applied yet.
    return ViewDataBinding.<ItemXqliveServiceQuesTabBinding>inflateInternal(inflater, R.layout.item_xqlive_service_ques_tab, null, false, component);
  }

  public static ItemXqliveServiceQuesTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveServiceQuesTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding from the library is cast to this type for item_xqlive_service_ques_tab.
    return (ItemXqliveServiceQuesTabBinding)bind(component, view, R.layout.item_xqlive_service_ques_tab);
  }
}
