/*
 * Declares typed handles to the views of activity_common_recyclervire: an included title binding,
 * a RecyclerView and a SmartRefreshLayout. Static factories inflate that layout or attach to an
 * already inflated view. Each factory ends in ViewDataBinding and returns the concrete binding for
 * the layout, and its public final fields then take the place of view lookups.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCommonRecyclervireBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBindingBinding lyTitle;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final SmartRefreshLayout smLy;

  protected ActivityCommonRecyclervireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBindingBinding lyTitle,
      RecyclerView recylerview,
      SmartRefreshLayout smLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTitle = lyTitle;
    // Registering the title binding as a child lets its changes and rebinds run through this
    // binding.
    setContainedBinding(this.lyTitle);
    this.recylerview = recylerview;
    this.smLy = smLy;
  }

  @NonNull
  public static ActivityCommonRecyclervireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component use the default one held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonRecyclervireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityCommonRecyclervireBinding>inflateInternal(inflater, R.layout.activity_common_recyclervire, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonRecyclervireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonRecyclervireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityCommonRecyclervireBinding>inflateInternal(inflater, R.layout.activity_common_recyclervire, null, false, component);
  }

  public static ActivityCommonRecyclervireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonRecyclervireBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_common_recyclervire.
    return (ActivityCommonRecyclervireBinding)bind(component, view, R.layout.activity_common_recyclervire);
  }
}
