/*
 * Typed access to the item_home_activitycourse_vertical layout through one image view and five
 * text views. The six view fields are final and are set once in the protected constructor. The
 * static factories either inflate R.layout.item_home_activitycourse_vertical or bind a view
 * already inflated from it. The overloads without a component supply DataBindingUtil's default
 * component and forward to the deprecated versions, which end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind.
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

public abstract class ItemHomeActivitycourseVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceIcon;

  /**
   * Subclasses must pass ivThumb, tvActivity, tvBtn, tvName, tvPrice and tvPriceIcon in this
   * order; the field count is passed unchanged to ViewDataBinding.
   */
  protected ItemHomeActivitycourseVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      TextView tvActivity,
      TextView tvBtn,
      TextView tvName,
      TextView tvPrice,
      TextView tvPriceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvActivity = tvActivity;
    this.tvBtn = tvBtn;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceIcon = tvPriceIcon;
  }

  @NonNull
  public static ItemHomeActivitycourseVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeActivitycourseVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemHomeActivitycourseVerticalBinding>inflateInternal(inflater, R.layout.item_home_activitycourse_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeActivitycourseVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeActivitycourseVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so parent-dependent attributes of the root
    // element are not resolved.
    return ViewDataBinding.<ItemHomeActivitycourseVerticalBinding>inflateInternal(inflater, R.layout.item_home_activitycourse_vertical, null, false, component);
  }

  public static ItemHomeActivitycourseVerticalBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeActivitycourseVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_home_activitycourse_vertical layout, since that layout
    // id decides which binding ViewDataBinding builds and this method casts.
    return (ItemHomeActivitycourseVerticalBinding)bind(component, view, R.layout.item_home_activitycourse_vertical);
  }
}
