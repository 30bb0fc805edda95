/*
 * Declares the icon, container and text view references for the item_home_searchbar_marqueeview
 * layout, along with the static calls that inflate that layout or wrap a view already inflated
 * from it. The overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated overloads that take one. Those pass R.layout.item_home_searchbar_marqueeview
 * to ViewDataBinding. ItemHomeSearchbarMarqueeviewBindingImpl fills the three final fields through
 * the protected constructor, in that constructor's parameter order.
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

public abstract class ItemHomeSearchbarMarqueeviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final TextView tvContent;

  /**
   * Sets each reference once. _localFieldCount sizes the superclass's tracking of observed
   * objects, and the subclass passes 0.
   */
  protected ItemHomeSearchbarMarqueeviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch,
      LinearLayout lySearch,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.lySearch = lySearch;
    this.tvContent = tvContent;
  }

  /**
   * root may be null; with attachToRoot true, the inflated view becomes its child.
   */
  @NonNull
  public static ItemHomeSearchbarMarqueeviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSearchbarMarqueeviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library builds the concrete binding, and this call returns it as the abstract type.
    return ViewDataBinding.<ItemHomeSearchbarMarqueeviewBinding>inflateInternal(inflater, R.layout.item_home_searchbar_marqueeview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemHomeSearchbarMarqueeviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSearchbarMarqueeviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSearchbarMarqueeviewBinding>inflateInternal(inflater, R.layout.item_home_searchbar_marqueeview, null, false, component);
  }

  /**
   * The view must be the root of this layout for the binding to match this type.
   */
  public static ItemHomeSearchbarMarqueeviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSearchbarMarqueeviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (ItemHomeSearchbarMarqueeviewBinding)bind(component, view, R.layout.item_home_searchbar_marqueeview);
  }
}
