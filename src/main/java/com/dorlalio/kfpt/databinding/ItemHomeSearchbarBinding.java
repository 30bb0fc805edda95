/*
 * Declares six view references for the item_home_searchbar layout: a search icon, three
 * containers, a text view and a MarqueeView from the com.sunsky.marqueeview library. It also
 * provides the static calls that inflate the layout or wrap a view that is already inflated. The
 * non-deprecated overloads fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass R.layout.item_home_searchbar to ViewDataBinding.
 * ItemHomeSearchbarBindingImpl supplies the views through the protected constructor in its
 * parameter order.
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
import com.sunsky.marqueeview.MarqueeView;

public abstract class ItemHomeSearchbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final LinearLayout lySearchNoRecommend;

  @NonNull
  public final LinearLayout lySearchRecommend;

  @NonNull
  public final MarqueeView mvSearch;

  @NonNull
  public final TextView tvSearchText;

  /**
   * Each reference is set once and stays final. _localFieldCount tells the superclass how many
   * observable objects to track; the subclass passes 0.
   */
  protected ItemHomeSearchbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch,
      LinearLayout lySearch,
      LinearLayout lySearchNoRecommend,
      LinearLayout lySearchRecommend,
      MarqueeView mvSearch,
      TextView tvSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.lySearch = lySearch;
    this.lySearchNoRecommend = lySearchNoRecommend;
    this.lySearchRecommend = lySearchRecommend;
    this.mvSearch = mvSearch;
    this.tvSearchText = tvSearchText;
  }

  /**
   * With attachToRoot true, the inflated view is added to root, and root may be null.
   */
  @NonNull
  public static ItemHomeSearchbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSearchbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding class and this call returns it as the abstract type.
    return ViewDataBinding.<ItemHomeSearchbarBinding>inflateInternal(inflater, R.layout.item_home_searchbar, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, so the view is not added
   * anywhere.
   */
  @NonNull
  public static ItemHomeSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSearchbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSearchbarBinding>inflateInternal(inflater, R.layout.item_home_searchbar, null, false, component);
  }

  /**
   * The view must be the root inflated from item_home_searchbar for the result to be this type.
   */
  public static ItemHomeSearchbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSearchbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding registered for this layout id.
    return (ItemHomeSearchbarBinding)bind(component, view, R.layout.item_home_searchbar);
  }
}
