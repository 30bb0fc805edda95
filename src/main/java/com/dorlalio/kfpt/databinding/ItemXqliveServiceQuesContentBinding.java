package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemXqliveServiceQuesContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final View viewLine;

  protected ItemXqliveServiceQuesContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyRoot,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRoot = lyRoot;
    this.viewLine = viewLine;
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
    return ViewDataBinding.<ItemXqliveServiceQuesContentBinding>inflateInternal(inflater, R.layout.item_xqlive_service_ques_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveServiceQuesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveServiceQuesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveServiceQuesContentBinding>inflateInternal(inflater, R.layout.item_xqlive_service_ques_content, null, false, component);
  }

  public static ItemXqliveServiceQuesContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveServiceQuesContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXqliveServiceQuesContentBinding)bind(component, view, R.layout.item_xqlive_service_ques_content);
  }
}
