/*
 * Holds typed references to the views of the item_shopingmall_home_searchbar layout: a search
 * icon, two LinearLayout rows, a MarqueeView, a TextView and two RelativeLayout containers. Static
 * inflate overloads create a fresh copy of the layout, optionally against a parent. The bind
 * overloads wrap a view tree that was already inflated. Each path ends in a ViewDataBinding helper
 * given the layout id, which builds the concrete subclass and returns it as this type. The seven
 * fields are set once in the constructor and are final.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;
import com.sunsky.marqueeview.MarqueeView;

public abstract class ItemShopingmallHomeSearchbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igSearch;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final LinearLayout lySearchNoRecommend;

  /**
   * The margin field is a RelativeLayout in this layout, unlike the planting layout's LinearLayout
   * with the same name.
   */
  @NonNull
  public final RelativeLayout margin;

  /**
   * MarqueeView is a third-party scrolling-text view. This class only keeps the reference.
   */
  @NonNull
  public final MarqueeView marviewSearch;

  /**
   * This is the child with id root, distinct from the top-level view held by the base binding.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvSearch;

  protected ItemShopingmallHomeSearchbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igSearch,
      LinearLayout lySearch,
      LinearLayout lySearchNoRecommend,
      RelativeLayout margin,
      MarqueeView marviewSearch,
      RelativeLayout root,
      TextView tvSearch) {
    // _localFieldCount is the number of observable fields the binding tracks. The concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.igSearch = igSearch;
    this.lySearch = lySearch;
    this.lySearchNoRecommend = lySearchNoRecommend;
    this.margin = margin;
    this.marviewSearch = marviewSearch;
    this.root = root;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ItemShopingmallHomeSearchbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is the parent ViewGroup used when inflating, not the root field. The default component
    // comes from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeSearchbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopingmallHomeSearchbarBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_searchbar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopingmallHomeSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeSearchbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, without its XML layout
    // params applied.
    return ViewDataBinding.<ItemShopingmallHomeSearchbarBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_searchbar, null, false, component);
  }

  public static ItemShopingmallHomeSearchbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopingmallHomeSearchbarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id, so the view must come from
    // item_shopingmall_home_searchbar.
    return (ItemShopingmallHomeSearchbarBinding)bind(component, view, R.layout.item_shopingmall_home_searchbar);
  }
}
