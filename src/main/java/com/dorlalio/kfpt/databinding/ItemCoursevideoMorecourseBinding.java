/*
 * Provides the five views of the item_coursevideo_morecourse layout, an image and four text views,
 * as public final fields, plus the static factories that create or attach the binding. All inflate
 * overloads reach the inherited inflateInternal with R.layout.item_coursevideo_morecourse. The
 * bind overloads wrap an existing view through the inherited bind with that same id. The concrete
 * subclass locates the views and passes them to the protected constructor. No bindable variables
 * exist, so callers fill the views themselves.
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

public abstract class ItemCoursevideoMorecourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceIcon;

  /**
   * The views arrive in name order and are stored in the field at the same position;
   * _localFieldCount is 0 from the subclass because no observable is tracked.
   */
  protected ItemCoursevideoMorecourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      TextView tvName,
      TextView tvPeople,
      TextView tvPrice,
      TextView tvPriceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvName = tvName;
    this.tvPeople = tvPeople;
    this.tvPrice = tvPrice;
    this.tvPriceIcon = tvPriceIcon;
  }

  @NonNull
  public static ItemCoursevideoMorecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so ordinary callers only pass the inflater, the parent and
    // the attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoursevideoMorecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCoursevideoMorecourseBinding>inflateInternal(inflater, R.layout.item_coursevideo_morecourse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoursevideoMorecourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoursevideoMorecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemCoursevideoMorecourseBinding>inflateInternal(inflater, R.layout.item_coursevideo_morecourse, null, false, component);
  }

  public static ItemCoursevideoMorecourseBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from item_coursevideo_morecourse.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoursevideoMorecourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCoursevideoMorecourseBinding)bind(component, view, R.layout.item_coursevideo_morecourse);
  }
}
