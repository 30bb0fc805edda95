/*
 * Exposes the single RecyclerView rcTab of the item_learncenter_nav layout, along with static
 * factories that inflate or bind that layout. Each factory passes R.layout.item_learncenter_nav to
 * ViewDataBinding, which creates the generated subclass. That subclass stores the view through the
 * protected constructor.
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

public abstract class ItemLearncenterNavBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcTab;

  /**
   * Stores the RecyclerView once after ViewDataBinding has recorded the component, root and field
   * count.
   */
  protected ItemLearncenterNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcTab = rcTab;
  }

  @NonNull
  public static ItemLearncenterNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; attachToRoot decides whether the view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLearncenterNavBinding>inflateInternal(inflater, R.layout.item_learncenter_nav, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and its layout_ attributes are not applied.
    return ViewDataBinding.<ItemLearncenterNavBinding>inflateInternal(inflater, R.layout.item_learncenter_nav, null, false, component);
  }

  public static ItemLearncenterNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterNavBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing item_learncenter_nav view; the general binding from ViewDataBinding.bind
    // is cast to this type.
    return (ItemLearncenterNavBinding)bind(component, view, R.layout.item_learncenter_nav);
  }
}
