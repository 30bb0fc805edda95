/*
 * Exposes thirteen id-bearing views of item_xqlive_home_live_style1 as final fields: three
 * ImageViews, two LinearLayouts and eight TextViews. A concrete subclass finds them and hands them
 * to the protected constructor. The static factories create or attach the binding through
 * ViewDataBinding and always name R.layout.item_xqlive_home_live_style1, so the returned object
 * reflects that layout's structure.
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

public abstract class ItemXqliveHomeLiveStyle1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout lyGride;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLeftInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVip;

  /**
   * The eight TextView parameters from tvBtn to tvVip share one type, so only the order, matched
   * against bindings indices 6 to 13 in the subclass, keeps each field on its intended view.
   */
  protected ItemXqliveHomeLiveStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg,
      ImageView ivTeacher,
      ImageView ivVip,
      LinearLayout lyGride,
      LinearLayout lyRoot,
      TextView tvBtn,
      TextView tvInfo,
      TextView tvLeftInfo,
      TextView tvName,
      TextView tvPeopleNum,
      TextView tvPrice,
      TextView tvTime,
      TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivTeacher = ivTeacher;
    this.ivVip = ivVip;
    this.lyGride = lyGride;
    this.lyRoot = lyRoot;
    this.tvBtn = tvBtn;
    this.tvInfo = tvInfo;
    this.tvLeftInfo = tvLeftInfo;
    this.tvName = tvName;
    this.tvPeopleNum = tvPeopleNum;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvVip = tvVip;
  }

  @NonNull
  public static ItemXqliveHomeLiveStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers without a custom component use the
    // process-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomeLiveStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveHomeLiveStyle1Binding>inflateInternal(inflater, R.layout.item_xqlive_home_live_style1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveHomeLiveStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomeLiveStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, and no parent's
    // layout params are applied at inflation.
    return ViewDataBinding.<ItemXqliveHomeLiveStyle1Binding>inflateInternal(inflater, R.layout.item_xqlive_home_live_style1, null, false, component);
  }

  public static ItemXqliveHomeLiveStyle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveHomeLiveStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy instead of inflating one; the layout id tells
    // ViewDataBinding which binding class to create, and the cast relies on that layout matching.
    return (ItemXqliveHomeLiveStyle1Binding)bind(component, view, R.layout.item_xqlive_home_live_style1);
  }
}
