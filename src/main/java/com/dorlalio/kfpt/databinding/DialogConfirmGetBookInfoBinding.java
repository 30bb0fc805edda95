/*
 * Exposes the containers and text views of the book-info confirmation dialog layout and the static
 * ways to create or wrap it. Two of the containers are LinearLayouts, one is the view with id
 * root, and four are TextViews. Overloads without a component fill in DataBindingUtil's default
 * one and call the deprecated overloads, which go through ViewDataBinding with
 * R.layout.dialog_confirm_get_book_info.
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

public abstract class DialogConfirmGetBookInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final LinearLayout lySelfFetch;

  /**
   * This is the child LinearLayout with id root, not the binding's root view. The base class keeps
   * the outer view separately.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUserinfo;

  /**
   * Parameters are in alphabetical field order. The subclass must pass its views in the same
   * sequence, because the types alone cannot tell the three LinearLayouts or the four TextViews
   * apart.
   */
  protected DialogConfirmGetBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyAddress,
      LinearLayout lySelfFetch,
      LinearLayout root,
      TextView tvAddress,
      TextView tvCancel,
      TextView tvOk,
      TextView tvUserinfo) {
    // The base class gets the outer view as _root. The field root assigned below is an inner
    // container.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyAddress = lyAddress;
    this.lySelfFetch = lySelfFetch;
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvUserinfo = tvUserinfo;
  }

  @NonNull
  public static DialogConfirmGetBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Here root is the parent ViewGroup parameter, unrelated to the root field.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmGetBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the dialog layout is added to the given parent as well as
    // inflated.
    return ViewDataBinding.<DialogConfirmGetBookInfoBinding>inflateInternal(inflater, R.layout.dialog_confirm_get_book_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmGetBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmGetBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, which leaves attaching the returned root to the caller.
    return ViewDataBinding.<DialogConfirmGetBookInfoBinding>inflateInternal(inflater, R.layout.dialog_confirm_get_book_info, null, false, component);
  }

  public static DialogConfirmGetBookInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmGetBookInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated dialog_confirm_get_book_info view and casts the binding to this
    // type.
    return (DialogConfirmGetBookInfoBinding)bind(component, view, R.layout.dialog_confirm_get_book_info);
  }
}
