/*
 * Exposes the RecyclerView rcCourse and the TextView tvMore of the item_learncenter_mycourse1
 * layout, along with static factories that inflate or bind that layout. Each factory passes the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The generated subclass
 * fills the two final fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemLearncenterMycourse1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcCourse;

  @NonNull
  public final TextView tvMore;

  /**
   * Both views are stored once and never reassigned, so callers can use them without looking them
   * up by id.
   */
  protected ItemLearncenterMycourse1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcCourse,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcCourse = rcCourse;
    this.tvMore = tvMore;
  }

  @NonNull
  public static ItemLearncenterMycourse1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so this overload and the deprecated one
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterMycourse1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLearncenterMycourse1Binding>inflateInternal(inflater, R.layout.item_learncenter_mycourse1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterMycourse1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterMycourse1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, and its layout_
    // attributes are not applied.
    return ViewDataBinding.<ItemLearncenterMycourse1Binding>inflateInternal(inflater, R.layout.item_learncenter_mycourse1, null, false, component);
  }

  public static ItemLearncenterMycourse1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterMycourse1Binding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_learncenter_mycourse1; the general binding
    // returned by ViewDataBinding.bind is cast to this type.
    return (ItemLearncenterMycourse1Binding)bind(component, view, R.layout.item_learncenter_mycourse1);
  }
}
