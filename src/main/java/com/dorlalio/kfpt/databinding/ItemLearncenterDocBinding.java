/*
 * Gives typed access to two views of the item_learncenter_doc layout: a RecyclerView and a
 * TextView, both final and set once by the protected constructor. Nothing here sets an adapter or
 * layout manager on rcDoc, so the caller must configure it. New trees come from the static inflate
 * overloads and existing ones are wrapped by bind; overloads without a component use
 * DataBindingUtil's default and forward.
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

public abstract class ItemLearncenterDocBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcDoc;

  @NonNull
  public final TextView tvMore;

  /**
   * A subclass passes the already located views; the local field count is forwarded to the
   * superclass.
   */
  protected ItemLearncenterDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcDoc,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcDoc = rcDoc;
    this.tvMore = tvMore;
  }

  @NonNull
  public static ItemLearncenterDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemLearncenterDocBinding>inflateInternal(inflater, R.layout.item_learncenter_doc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root element's layout_ attributes are not applied.
    return ViewDataBinding.<ItemLearncenterDocBinding>inflateInternal(inflater, R.layout.item_learncenter_doc, null, false, component);
  }

  public static ItemLearncenterDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterDocBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_learncenter_doc.
    return (ItemLearncenterDocBinding)bind(component, view, R.layout.item_learncenter_doc);
  }
}
