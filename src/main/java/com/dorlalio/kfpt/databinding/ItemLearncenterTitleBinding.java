/*
 * Binding for the learning-center title item layout, exposing a single TextView, tvClass. Callers
 * create it through the static inflate methods or wrap an inflated view with bind. Both paths go
 * through ViewDataBinding to the concrete subclass.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemLearncenterTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClass;

  /**
   * Receives the one view the subclass found by id.
   */
  protected ItemLearncenterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClass = tvClass;
  }

  @NonNull
  public static ItemLearncenterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here fixes which layout is inflated. The three-argument overload delegates
    // here with the default component.
    return ViewDataBinding.<ItemLearncenterTitleBinding>inflateInternal(inflater, R.layout.item_learncenter_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false yield a detached root view.
    return ViewDataBinding.<ItemLearncenterTitleBinding>inflateInternal(inflater, R.layout.item_learncenter_title, null, false, component);
  }

  public static ItemLearncenterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this title layout.
    return (ItemLearncenterTitleBinding)bind(component, view, R.layout.item_learncenter_title);
  }
}
