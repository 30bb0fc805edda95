/*
 * Typed access to the item_group_course layout through an image view and four text views, one of
 * them tvOldPrice. Instances come from inflating R.layout.item_group_course or from binding a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated versions, which call ViewDataBinding.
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

public abstract class ItemGroupCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceIcon;

  /**
   * The parameter order ivThumb, tvName, tvOldPrice, tvPrice, tvPriceIcon is what the subclass
   * must follow; it differs from the array slot order.
   */
  protected ItemGroupCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      TextView tvName,
      TextView tvOldPrice,
      TextView tvPrice,
      TextView tvPriceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvPriceIcon = tvPriceIcon;
  }

  @NonNull
  public static ItemGroupCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only sized by it.
    return ViewDataBinding.<ItemGroupCourseBinding>inflateInternal(inflater, R.layout.item_group_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the result detached.
    return ViewDataBinding.<ItemGroupCourseBinding>inflateInternal(inflater, R.layout.item_group_course, null, false, component);
  }

  public static ItemGroupCourseBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of an item_group_course layout, since that id decides which binding
    // gets cast.
    return (ItemGroupCourseBinding)bind(component, view, R.layout.item_group_course);
  }
}
