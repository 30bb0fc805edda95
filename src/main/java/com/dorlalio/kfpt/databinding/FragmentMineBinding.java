/*
 * Holds the nineteen id-tagged views of fragment_mine as final public fields, so callers reach
 * them without findViewById. They are three ImageViews, six layouts, three RecyclerViews, a
 * SmartRefreshLayout and six TextViews. The protected constructor takes them in alphabetical order
 * of field name and stores each one once; the concrete subclass supplies them after mapping the
 * view tree. The static inflate and bind factories delegate to ViewDataBinding with
 * R.layout.fragment_mine. Forms without a component use DataBindingUtil's default one.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout lyCoupon;

  @NonNull
  public final LinearLayout lyLogin;

  @NonNull
  public final LinearLayout lyMoney;

  /**
   * A RelativeLayout with id ly_root. It is a different view from both the root field below and
   * the view getRoot() returns.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  /**
   * This container is a FrameLayout, unlike the LinearLayout containers beside it.
   */
  @NonNull
  public final FrameLayout lyUser;

  @NonNull
  public final RecyclerView rcMenu;

  @NonNull
  public final RecyclerView rcMenuAdmin;

  @NonNull
  public final RecyclerView rcMenuUser;

  /**
   * Named after the view id root. getRoot() returns another view, so the two must not be treated
   * as one.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final TextView tvXqMoney;

  /**
   * The subclass passes all nineteen views positionally. A swap between two views of the same
   * type, such as tvMoney and tvXqMoney, would still compile and bind the wrong view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner,
      ImageView ivBg,
      ImageView ivUser,
      LinearLayout lyCoupon,
      LinearLayout lyLogin,
      LinearLayout lyMoney,
      RelativeLayout lyRoot,
      FrameLayout lyUser,
      RecyclerView rcMenu,
      RecyclerView rcMenuAdmin,
      RecyclerView rcMenuUser,
      LinearLayout root,
      SmartRefreshLayout smLy,
      TextView tvAccount,
      TextView tvCouponNum,
      TextView tvEdit,
      TextView tvMoney,
      TextView tvUserTitle,
      TextView tvXqMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBg = ivBg;
    this.ivUser = ivUser;
    this.lyCoupon = lyCoupon;
    this.lyLogin = lyLogin;
    this.lyMoney = lyMoney;
    this.lyRoot = lyRoot;
    this.lyUser = lyUser;
    this.rcMenu = rcMenu;
    this.rcMenuAdmin = rcMenuAdmin;
    this.rcMenuUser = rcMenuUser;
    this.root = root;
    this.smLy = smLy;
    this.tvAccount = tvAccount;
    this.tvCouponNum = tvCouponNum;
    this.tvEdit = tvEdit;
    this.tvMoney = tvMoney;
    this.tvUserTitle = tvUserTitle;
    this.tvXqMoney = tvXqMoney;
  }

  /**
   * attachToRoot behaves as in LayoutInflater: true adds the inflated tree to the given parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, the layout's root receives no parent layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Attaches to a tree already inflated from fragment_mine, for example one a fragment created
   * itself.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
