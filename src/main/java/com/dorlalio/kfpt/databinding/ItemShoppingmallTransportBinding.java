/*
 * Provides twelve typed view fields for the item_shoppingmall_transport layout and the static
 * factories that produce its binding. The views form two groups, each with a LinearLayout and its
 * own icon, line and top-line TextViews, plus shared status, content and time TextViews. inflate
 * builds the tree from the layout resource, and bind wraps an already inflated one. Both go
 * through ViewDataBinding, which creates the concrete subclass. The subclass passes all twelve
 * views to the protected constructor, and none is reassigned afterward.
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

public abstract class ItemShoppingmallTransportBinding extends ViewDataBinding {
  /**
   * lyLeftStyle1 and lyLeftStyle2 are separate LinearLayouts, each found by its own id; both are
   * always present in the tree.
   */
  @NonNull
  public final LinearLayout lyLeftStyle1;

  @NonNull
  public final LinearLayout lyLeftStyle2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIcon;

  /**
   * The suffix 2 marks the TextView in the second group, as with tvLine2; tvIconBg also belongs to
   * that group in the slot map.
   */
  @NonNull
  public final TextView tvIcon2;

  @NonNull
  public final TextView tvIconBg;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStyle1TopLine2;

  @NonNull
  public final TextView tvStyle2TopLine2;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor takes twelve views in alphabetical field order, which differs from the slot
   * order used by the subclass.
   */
  protected ItemShoppingmallTransportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyLeftStyle1,
      LinearLayout lyLeftStyle2,
      TextView tvContent,
      TextView tvIcon,
      TextView tvIcon2,
      TextView tvIconBg,
      TextView tvLine,
      TextView tvLine2,
      TextView tvStatus,
      TextView tvStyle1TopLine2,
      TextView tvStyle2TopLine2,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyLeftStyle1 = lyLeftStyle1;
    this.lyLeftStyle2 = lyLeftStyle2;
    this.tvContent = tvContent;
    this.tvIcon = tvIcon;
    this.tvIcon2 = tvIcon2;
    this.tvIconBg = tvIconBg;
    this.tvLine = tvLine;
    this.tvLine2 = tvLine2;
    this.tvStatus = tvStatus;
    this.tvStyle1TopLine2 = tvStyle1TopLine2;
    this.tvStyle2TopLine2 = tvStyle2TopLine2;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemShoppingmallTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here with the fixed transport layout id.
    return ViewDataBinding.<ItemShoppingmallTransportBinding>inflateInternal(inflater, R.layout.item_shoppingmall_transport, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingmallTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the caller must add the returned view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingmallTransportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingmallTransportBinding>inflateInternal(inflater, R.layout.item_shoppingmall_transport, null, false, component);
  }

  public static ItemShoppingmallTransportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingmallTransportBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_shoppingmall_transport tree, since the result is cast to
    // this binding type.
    return (ItemShoppingmallTransportBinding)bind(component, view, R.layout.item_shoppingmall_transport);
  }
}
