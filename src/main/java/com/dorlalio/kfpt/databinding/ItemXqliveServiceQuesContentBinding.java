/*
 * Declares the binding for the question-content item. It holds a LinearLayout, a title TextView
 * and a plain View, plus one bindable model of type EntityQuesInfo.QuesBean.ContentBean.
 * Subclasses must implement setModel so that it stores the model, and getModel returns whatever
 * was last stored, which is null before any set. The static inflate and bind overloads resolve to
 * the item_xqlive_service_ques_content layout through ViewDataBinding.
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
import com.dorlalio.kfpt.xqlive.entity.EntityQuesInfo;

public abstract class ItemXqliveServiceQuesContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  @Bindable
  protected EntityQuesInfo.QuesBean.ContentBean mModel;

  protected ItemXqliveServiceQuesContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyRoot,
      TextView tvTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRoot = lyRoot;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Implementations decide how a new model reaches the views. The shown subclass stores it and
   * requests a rebind.
   */
  public abstract void setModel(@Nullable EntityQuesInfo.QuesBean.ContentBean model);

  @Nullable
  public EntityQuesInfo.QuesBean.ContentBean getModel() {
    // Returns the stored reference as it is, which may be null.
    return mModel;
  }

  @NonNull
  public static ItemXqliveServiceQuesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveServiceQuesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true. Otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ItemXqliveServiceQuesContentBinding>inflateInternal(inflater, R.layout.item_xqlive_service_ques_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveServiceQuesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveServiceQuesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed in, so the layout root's parameters are ignored until the view is
    // attached elsewhere.
    return ViewDataBinding.<ItemXqliveServiceQuesContentBinding>inflateInternal(inflater, R.layout.item_xqlive_service_ques_content, null, false, component);
  }

  public static ItemXqliveServiceQuesContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveServiceQuesContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for item_xqlive_service_ques_content to this type.
    return (ItemXqliveServiceQuesContentBinding)bind(component, view, R.layout.item_xqlive_service_ques_content);
  }
}
