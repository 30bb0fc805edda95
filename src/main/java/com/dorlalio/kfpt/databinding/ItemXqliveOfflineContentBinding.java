/*
 * Exposes the nine id-tagged views of the item_xqlive_offline_content layout as public final
 * fields. It also gives static ways to obtain the binding: inflating the layout with or without a
 * parent, or binding a view that already exists. Overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated forms, and those forms call
 * ViewDataBinding's helpers with this layout's id. A subclass fills the fields through the
 * protected constructor, passing views in parameter order.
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

public abstract class ItemXqliveOfflineContentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the field view below is typed as a plain View, so callers must
   * cast it for anything more specific.
   */
  @NonNull
  public final LinearLayout cyContent;

  @NonNull
  public final RecyclerView rcPrice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  /**
   * The views arrive positionally, so this order must match the order in which the subclass
   * supplies them.
   */
  protected ItemXqliveOfflineContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cyContent,
      RecyclerView rcPrice,
      TextView tvAddress,
      TextView tvName,
      TextView tvNum,
      TextView tvPrice,
      TextView tvSubtitle,
      TextView tvTime,
      View view) {
    // Must run before the field assignments, as Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cyContent = cyContent;
    this.rcPrice = rcPrice;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.view = view;
  }

  @NonNull
  public static ItemXqliveOfflineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component path; results match calling the four-argument form with
    // getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params, and may be null.
    return ViewDataBinding.<ItemXqliveOfflineContentBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveOfflineContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no parent is known; the binding's root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means nothing is attached, so the caller must add the root to a
    // container.
    return ViewDataBinding.<ItemXqliveOfflineContentBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_content, null, false, component);
  }

  public static ItemXqliveOfflineContentBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveOfflineContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, which relies on the binding for this layout id being of this type.
    return (ItemXqliveOfflineContentBinding)bind(component, view, R.layout.item_xqlive_offline_content);
  }
}
