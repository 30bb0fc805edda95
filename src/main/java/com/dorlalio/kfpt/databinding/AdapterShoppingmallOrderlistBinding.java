/*
 * Exposes the image, container and six text views of the order-list item layout as final fields,
 * and gives static inflate and bind methods tied to adapter_shoppingmall_orderlist. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * versions. Those versions either inflate the layout through inflateInternal or look up the
 * binding for an existing view and cast it.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class AdapterShoppingmallOrderlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igGoods;

  /**
   * A child container field; the view the binding is rooted at is held by the superclass from
   * _root.
   */
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvGoodsname;

  @NonNull
  public final TextView tvOrderinfo;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransport;

  /**
   * Each argument is stored as is in the field of the same name; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected AdapterShoppingmallOrderlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igGoods,
      LinearLayout lyRoot,
      TextView tvGoodsNumber,
      TextView tvGoodsname,
      TextView tvOrderinfo,
      TextView tvSpecification,
      TextView tvStatus,
      TextView tvTransport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igGoods = igGoods;
    this.lyRoot = lyRoot;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvGoodsname = tvGoodsname;
    this.tvOrderinfo = tvOrderinfo;
    this.tvSpecification = tvSpecification;
    this.tvStatus = tvStatus;
    this.tvTransport = tvTransport;
  }

  @NonNull
  public static AdapterShoppingmallOrderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the parent and attach flag and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShoppingmallOrderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<AdapterShoppingmallOrderlistBinding>inflateInternal(inflater, R.layout.adapter_shoppingmall_orderlist, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterShoppingmallOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShoppingmallOrderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned detached, with its XML layout parameters
    // unresolved.
    return ViewDataBinding.<AdapterShoppingmallOrderlistBinding>inflateInternal(inflater, R.layout.adapter_shoppingmall_orderlist, null, false, component);
  }

  public static AdapterShoppingmallOrderlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterShoppingmallOrderlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_shoppingmall_orderlist for the cast to hold.
    return (AdapterShoppingmallOrderlistBinding)bind(component, view, R.layout.adapter_shoppingmall_orderlist);
  }
}
