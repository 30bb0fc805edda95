/*
 * Declares the typed binding for the item_shopingmall_home_card layout. It exposes three panels
 * named left, right top and right bottom, each made of a LinearLayout, a title TextView, an "all"
 * TextView and a RecyclerView. It also exposes a margin LinearLayout and a RelativeLayout named
 * root. The layout has no variables, so callers fill these views directly after inflate or bind.
 * The static factories route through DataBindingUtil.getDefaultComponent() and
 * ViewDataBinding.inflateInternal with the card's layout id.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemShopingmallHomeCardBinding extends ViewDataBinding {
  /**
   * The container of the left panel, which holds tvLeftTitle, tvLeftAll and rcLeft.
   */
  @NonNull
  public final LinearLayout lyLeft;

  /**
   * The container of the right-bottom panel, which holds its title, its all-label and
   * rcRightBottom.
   */
  @NonNull
  public final LinearLayout lyRightBottom;

  /**
   * The container of the right-top panel, which holds its title, its all-label and rcRightTop.
   */
  @NonNull
  public final LinearLayout lyRightTop;

  @NonNull
  public final LinearLayout margin;

  /**
   * The list inside the left panel. Its adapter and layout manager must be set by the caller,
   * because the binding never fills it.
   */
  @NonNull
  public final RecyclerView rcLeft;

  @NonNull
  public final RecyclerView rcRightBottom;

  @NonNull
  public final RecyclerView rcRightTop;

  /**
   * Despite its name, this RelativeLayout is not the binding's root. getRoot() returns the outer
   * LinearLayout, and this view comes from slot 1.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvLeftAll;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightBottomAll;

  @NonNull
  public final TextView tvRightBottomTitle;

  @NonNull
  public final TextView tvRightTopAll;

  @NonNull
  public final TextView tvRightTopTitle;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the views in
   * the layout. Each argument must therefore match its name, not its position in the view tree.
   */
  protected ItemShopingmallHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyLeft,
      LinearLayout lyRightBottom,
      LinearLayout lyRightTop,
      LinearLayout margin,
      RecyclerView rcLeft,
      RecyclerView rcRightBottom,
      RecyclerView rcRightTop,
      RelativeLayout root,
      TextView tvLeftAll,
      TextView tvLeftTitle,
      TextView tvRightBottomAll,
      TextView tvRightBottomTitle,
      TextView tvRightTopAll,
      TextView tvRightTopTitle) {
    // All fourteen views are assigned once here and stay final for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyLeft = lyLeft;
    this.lyRightBottom = lyRightBottom;
    this.lyRightTop = lyRightTop;
    this.margin = margin;
    this.rcLeft = rcLeft;
    this.rcRightBottom = rcRightBottom;
    this.rcRightTop = rcRightTop;
    this.root = root;
    this.tvLeftAll = tvLeftAll;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightBottomAll = tvRightBottomAll;
    this.tvRightBottomTitle = tvRightBottomTitle;
    this.tvRightTopAll = tvRightTopAll;
    this.tvRightTopTitle = tvRightTopTitle;
  }

  @NonNull
  public static ItemShopingmallHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so no custom binding adapters are supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopingmallHomeCardBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopingmallHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopingmallHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root of the card gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemShopingmallHomeCardBinding>inflateInternal(inflater, R.layout.item_shopingmall_home_card, null, false, component);
  }

  public static ItemShopingmallHomeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopingmallHomeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_shopingmall_home_card.
    return (ItemShopingmallHomeCardBinding)bind(component, view, R.layout.item_shopingmall_home_card);
  }
}
