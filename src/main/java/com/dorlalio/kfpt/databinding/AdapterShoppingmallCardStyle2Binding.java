/*
 * Wraps the three views of adapter_shoppingmall_card_style2 in final fields: an image, a container
 * and a price text. It also gives static inflate and bind entry points for that layout. Calls
 * without a component pick up DataBindingUtil's default component and forward to the deprecated
 * overloads, which do the actual inflate or bind.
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

public abstract class AdapterShoppingmallCardStyle2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoods;

  /**
   * The child LinearLayout with id root, distinct from the binding's own root view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPrice;

  protected AdapterShoppingmallCardStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods,
      LinearLayout root,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.root = root;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static AdapterShoppingmallCardStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the same parent and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShoppingmallCardStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterShoppingmallCardStyle2Binding>inflateInternal(inflater, R.layout.adapter_shoppingmall_card_style2, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterShoppingmallCardStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShoppingmallCardStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<AdapterShoppingmallCardStyle2Binding>inflateInternal(inflater, R.layout.adapter_shoppingmall_card_style2, null, false, component);
  }

  public static AdapterShoppingmallCardStyle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterShoppingmallCardStyle2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterShoppingmallCardStyle2Binding)bind(component, view, R.layout.adapter_shoppingmall_card_style2);
  }
}
