/*
 * Gives typed access to the six views of the item_shoppingmall_history_get_book layout and the
 * static ways to get a binding for it. A caller either inflates the layout through an inflate
 * overload or wraps a root view it already has with bind. Both paths end in the ViewDataBinding
 * base class, which builds the concrete subclass and passes it the views. The public view fields
 * are final and set once in the constructor, so a binding stays tied to the view tree it was
 * created for.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemShoppingmallHistoryGetBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcGetBook;

  /**
   * The LinearLayout with id root inside the layout, not the outermost view of the item; the
   * outermost view is returned by getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvGetMode;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLookAllGoods;

  @NonNull
  public final TextView tvLookTransport;

  /**
   * Takes the views in a fixed parameter order that the concrete subclass must match; the three
   * leading values go straight to the base class.
   */
  protected ItemShoppingmallHistoryGetBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcGetBook,
      LinearLayout root,
      TextView tvGetMode,
      TextView tvInfo,
      TextView tvLookAllGoods,
      TextView tvLookTransport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcGetBook = rcGetBook;
    this.root = root;
    this.tvGetMode = tvGetMode;
    this.tvInfo = tvInfo;
    this.tvLookAllGoods = tvLookAllGoods;
    this.tvLookTransport = tvLookTransport;
  }

  @NonNull
  public static ItemShoppingmallHistoryGetBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. LayoutInflater reads layout params from the parent, but the view
    // is added to the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallHistoryGetBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload does the real inflation; the non-deprecated overloads only fill in
    // the component.
    return ViewDataBinding.<ItemShoppingmallHistoryGetBookBinding>inflateInternal(inflater, R.layout.item_shoppingmall_history_get_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingmallHistoryGetBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallHistoryGetBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingmallHistoryGetBookBinding>inflateInternal(inflater, R.layout.item_shoppingmall_history_get_book, null, false, component);
  }

  public static ItemShoppingmallHistoryGetBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingmallHistoryGetBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_shoppingmall_history_get_book tree; the cast assumes
    // the base lookup returns a binding built for that layout id.
    return (ItemShoppingmallHistoryGetBookBinding)bind(component, view, R.layout.item_shoppingmall_history_get_book);
  }
}
