/*
 * Abstract holder for item_xqliveroom_doc, with a LinearLayout named root and two text views for a
 * name and a time. It has no bindable variable. The static inflate and bind methods produce the
 * concrete subclass through ViewDataBinding with this layout id, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemXqliveroomDocBinding extends ViewDataBinding {
  /**
   * A child view with id root, separate from the binding's outer root view returned by getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Fills the three fields from views the subclass found by id.
   */
  protected ItemXqliveroomDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root,
      TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemXqliveroomDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveroomDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveroomDocBinding>inflateInternal(inflater, R.layout.item_xqliveroom_doc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveroomDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveroomDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveroomDocBinding>inflateInternal(inflater, R.layout.item_xqliveroom_doc, null, false, component);
  }

  public static ItemXqliveroomDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveroomDocBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (ItemXqliveroomDocBinding)bind(component, view, R.layout.item_xqliveroom_doc);
  }
}
