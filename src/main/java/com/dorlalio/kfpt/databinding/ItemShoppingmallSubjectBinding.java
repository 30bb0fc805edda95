/*
 * Holds typed references to the three views of the item_shoppingmall_subject layout, two
 * ImageViews and one TextView, and the static factories that build a binding for it. inflate
 * creates the tree from the layout resource, and bind adopts a tree that already exists. Both
 * route through ViewDataBinding, which constructs the concrete subclass with the located views.
 * The fields are final and set once.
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

public abstract class ItemShoppingmallSubjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivDeleteImg;

  @NonNull
  public final TextView textview;

  /**
   * The subclass passes the views as image, ivDeleteImg, textview, and this order must not change
   * without changing it there.
   */
  protected ItemShoppingmallSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      ImageView ivDeleteImg,
      TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivDeleteImg = ivDeleteImg;
    this.textview = textview;
  }

  @NonNull
  public static ItemShoppingmallSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the parent gives layout params, and the view joins it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id, so each inflate path yields the same subject item tree.
    return ViewDataBinding.<ItemShoppingmallSubjectBinding>inflateInternal(inflater, R.layout.item_shoppingmall_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingmallSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingmallSubjectBinding>inflateInternal(inflater, R.layout.item_shoppingmall_subject, null, false, component);
  }

  public static ItemShoppingmallSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingmallSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_shoppingmall_subject tree for the cast to succeed.
    return (ItemShoppingmallSubjectBinding)bind(component, view, R.layout.item_shoppingmall_subject);
  }
}
