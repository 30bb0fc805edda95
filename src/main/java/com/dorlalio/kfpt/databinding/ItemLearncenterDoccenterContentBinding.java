/*
 * Gives typed access to four views of the item_learncenter_doccenter_content layout: an ImageView
 * and three TextViews, stored once in final fields by the protected constructor. The static
 * inflate overloads build a new view tree from the layout resource, while bind wraps a tree
 * already inflated from it. The overloads without a component argument use DataBindingUtil's
 * default component and forward to those that take one, so every entry point gives the library the
 * same layout id.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemLearncenterDoccenterContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTag;

  /**
   * A subclass passes the views it has already located; _localFieldCount goes to the superclass,
   * where it sizes the table of watched observable fields.
   */
  protected ItemLearncenterDoccenterContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHot,
      TextView tvName,
      TextView tvPeople,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHot = ivHot;
    this.tvName = tvName;
    this.tvPeople = tvPeople;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemLearncenterDoccenterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterDoccenterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout parameters and the returned root is
    // not added to it.
    return ViewDataBinding.<ItemLearncenterDoccenterContentBinding>inflateInternal(inflater, R.layout.item_learncenter_doccenter_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterDoccenterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterDoccenterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes on the root element are not applied and
    // the caller must attach the view itself.
    return ViewDataBinding.<ItemLearncenterDoccenterContentBinding>inflateInternal(inflater, R.layout.item_learncenter_doccenter_content, null, false, component);
  }

  public static ItemLearncenterDoccenterContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterDoccenterContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree that was inflated from
    // item_learncenter_doccenter_content.
    return (ItemLearncenterDoccenterContentBinding)bind(component, view, R.layout.item_learncenter_doccenter_content);
  }
}
