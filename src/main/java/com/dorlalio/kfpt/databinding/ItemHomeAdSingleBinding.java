/*
 * Gives typed access to four views of the item_home_ad_single layout: two ImageViews, a
 * LinearLayout and a FrameLayout. Callers get an instance either by inflating the layout through
 * an inflate overload or by wrapping an already inflated root with bind. Both paths end in the
 * ViewDataBinding library, which builds the concrete subclass and fills these final fields through
 * the protected constructor. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemHomeAdSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igImg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final FrameLayout lyRoot;

  protected ItemHomeAdSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igImg,
      ImageView ivBg,
      LinearLayout lyMargin,
      FrameLayout lyRoot) {
    // The fields are final and assigned only here, so each binding points at the same views for
    // its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.igImg = igImg;
    this.ivBg = ivBg;
    this.lyMargin = lyMargin;
    this.lyRoot = lyRoot;
  }

  @NonNull
  public static ItemHomeAdSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAdSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemHomeAdSingleBinding>inflateInternal(inflater, R.layout.item_home_ad_single, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeAdSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAdSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false returns a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemHomeAdSingleBinding>inflateInternal(inflater, R.layout.item_home_ad_single, null, false, component);
  }

  public static ItemHomeAdSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeAdSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_home_ad_single. The layout id lets the library match the
    // view to its binding class.
    return (ItemHomeAdSingleBinding)bind(component, view, R.layout.item_home_ad_single);
  }
}
