/*
 * Gives typed access to the 21 views of the fragment_xqlive_vip layout, among them a video view, a
 * web view, a view pager, two recycler views and a scroll view. It also offers static ways to
 * obtain an instance. Every inflate overload converges on ViewDataBinding.inflateInternal with
 * R.layout.fragment_xqlive_vip, and both bind overloads pass the same id to the base bind. The
 * protected constructor assigns each field once, and the concrete subclass must pass the views in
 * its parameter order.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.player.DefinitionVideoView;

/**
 * Abstract so that inflate and bind can return a concrete subclass; the protected constructor
 * allows no other way to create one.
 */
public abstract class FragmentXqliveVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igBofang;

  @NonNull
  public final ImageView igCover;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final LinearLayout lyInfo;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final LinearLayout lyUserInfo;

  /**
   * Video view from the app's player package; this class only holds it and never starts, pauses or
   * releases it.
   */
  @NonNull
  public final DefinitionVideoView pyPlayview;

  @NonNull
  public final RecyclerView rcTabs;

  @NonNull
  public final RecyclerView rcViplist;

  @NonNull
  public final LinearLayout ryPlayview;

  /**
   * The scroll view and the nested recycler views are separate fields; any scrolling coordination
   * between them is set up outside this class.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvExchangeVip;

  @NonNull
  public final TextView tvOrigianlPrice;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYearName;

  /**
   * Only the pager reference is kept; no adapter is attached here.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Only the WebView reference is kept; loading pages and destroying the WebView happen outside
   * this class.
   */
  @NonNull
  public final WebView webDet;

  /**
   * The 21 view parameters follow the subclass's bindings slots 1 to 21 in order; a mismatch would
   * assign a view to the wrong field or fail the subclass's cast.
   */
  protected FragmentXqliveVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igBofang,
      ImageView igCover,
      ImageView ivBottom,
      ImageView ivUserHeader,
      LinearLayout lyBtn,
      LinearLayout lyInfo,
      LinearLayout lyRoot,
      LinearLayout lyUserInfo,
      DefinitionVideoView pyPlayview,
      RecyclerView rcTabs,
      RecyclerView rcViplist,
      LinearLayout ryPlayview,
      NestedScrollView scrollview,
      TextView tvCurPrice,
      TextView tvExchangeVip,
      TextView tvOrigianlPrice,
      TextView tvUserInfo,
      TextView tvUserName,
      TextView tvYearName,
      ViewPager viewpager,
      WebView webDet) {
    // The base class must be set up before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.igBofang = igBofang;
    this.igCover = igCover;
    this.ivBottom = ivBottom;
    this.ivUserHeader = ivUserHeader;
    this.lyBtn = lyBtn;
    this.lyInfo = lyInfo;
    this.lyRoot = lyRoot;
    this.lyUserInfo = lyUserInfo;
    this.pyPlayview = pyPlayview;
    this.rcTabs = rcTabs;
    this.rcViplist = rcViplist;
    this.ryPlayview = ryPlayview;
    this.scrollview = scrollview;
    this.tvCurPrice = tvCurPrice;
    this.tvExchangeVip = tvExchangeVip;
    this.tvOrigianlPrice = tvOrigianlPrice;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
    this.tvYearName = tvYearName;
    this.viewpager = viewpager;
    this.webDet = webDet;
  }

  @NonNull
  public static FragmentXqliveVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, which is null unless one was set process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXqliveVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false root only supplies layout
    // parameters. Marked deprecated in favour of the overload without an explicit component.
    return ViewDataBinding.<FragmentXqliveVipBinding>inflateInternal(inflater, R.layout.fragment_xqlive_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXqliveVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXqliveVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached; the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentXqliveVipBinding>inflateInternal(inflater, R.layout.fragment_xqlive_vip, null, false, component);
  }

  public static FragmentXqliveVipBinding bind(@NonNull View view) {
    // For a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXqliveVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type; a view bound to another layout's class makes it throw ClassCastException.
    return (FragmentXqliveVipBinding)bind(component, view, R.layout.fragment_xqlive_vip);
  }
}
