/*
 * Exposes the twenty-three named views of the item_home_picturegroup layout as final fields. There
 * are five LinearLayouts, lyStyle1 to lyStyle5, each paired by name with its own ImageViews: two
 * for style 1, three each for styles 2 to 4, and four for style 5. There are also ivBg, the
 * lyMargin LinearLayout and the FrameLayout lyRoot. Callers get an instance from the static
 * inflate or bind methods, which pass this layout id to ViewDataBinding and cast the result. The
 * concrete subclass fills all fields once, through the protected constructor.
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

public abstract class ItemHomePicturegroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igStyle1Ig01;

  @NonNull
  public final ImageView igStyle1Ig02;

  @NonNull
  public final ImageView igStyle2Ig01;

  @NonNull
  public final ImageView igStyle2Ig02;

  @NonNull
  public final ImageView igStyle2Ig03;

  @NonNull
  public final ImageView igStyle3Ig01;

  @NonNull
  public final ImageView igStyle3Ig02;

  @NonNull
  public final ImageView igStyle3Ig03;

  @NonNull
  public final ImageView igStyle4Ig01;

  @NonNull
  public final ImageView igStyle4Ig02;

  @NonNull
  public final ImageView igStyle4Ig03;

  @NonNull
  public final ImageView igStyle5Ig01;

  @NonNull
  public final ImageView igStyle5Ig02;

  @NonNull
  public final ImageView igStyle5Ig03;

  @NonNull
  public final ImageView igStyle5Ig04;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final FrameLayout lyRoot;

  /**
   * lyStyle1 to lyStyle5 are separate containers; nothing in this class chooses which one is
   * shown, so that is left to the caller.
   */
  @NonNull
  public final LinearLayout lyStyle1;

  @NonNull
  public final LinearLayout lyStyle2;

  @NonNull
  public final LinearLayout lyStyle3;

  @NonNull
  public final LinearLayout lyStyle4;

  @NonNull
  public final LinearLayout lyStyle5;

  /**
   * There are twenty-three parameters, fifteen of them ImageViews in a row. Because they share a
   * type, a subclass that passes two of them out of order still compiles and silently swaps the
   * images.
   */
  protected ItemHomePicturegroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igStyle1Ig01,
      ImageView igStyle1Ig02,
      ImageView igStyle2Ig01,
      ImageView igStyle2Ig02,
      ImageView igStyle2Ig03,
      ImageView igStyle3Ig01,
      ImageView igStyle3Ig02,
      ImageView igStyle3Ig03,
      ImageView igStyle4Ig01,
      ImageView igStyle4Ig02,
      ImageView igStyle4Ig03,
      ImageView igStyle5Ig01,
      ImageView igStyle5Ig02,
      ImageView igStyle5Ig03,
      ImageView igStyle5Ig04,
      ImageView ivBg,
      LinearLayout lyMargin,
      FrameLayout lyRoot,
      LinearLayout lyStyle1,
      LinearLayout lyStyle2,
      LinearLayout lyStyle3,
      LinearLayout lyStyle4,
      LinearLayout lyStyle5) {
    // _localFieldCount is handed straight to ViewDataBinding, which sizes its observer tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.igStyle1Ig01 = igStyle1Ig01;
    this.igStyle1Ig02 = igStyle1Ig02;
    this.igStyle2Ig01 = igStyle2Ig01;
    this.igStyle2Ig02 = igStyle2Ig02;
    this.igStyle2Ig03 = igStyle2Ig03;
    this.igStyle3Ig01 = igStyle3Ig01;
    this.igStyle3Ig02 = igStyle3Ig02;
    this.igStyle3Ig03 = igStyle3Ig03;
    this.igStyle4Ig01 = igStyle4Ig01;
    this.igStyle4Ig02 = igStyle4Ig02;
    this.igStyle4Ig03 = igStyle4Ig03;
    this.igStyle5Ig01 = igStyle5Ig01;
    this.igStyle5Ig02 = igStyle5Ig02;
    this.igStyle5Ig03 = igStyle5Ig03;
    this.igStyle5Ig04 = igStyle5Ig04;
    this.ivBg = ivBg;
    this.lyMargin = lyMargin;
    this.lyRoot = lyRoot;
    this.lyStyle1 = lyStyle1;
    this.lyStyle2 = lyStyle2;
    this.lyStyle3 = lyStyle3;
    this.lyStyle4 = lyStyle4;
    this.lyStyle5 = lyStyle5;
  }

  @NonNull
  public static ItemHomePicturegroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, reached through the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePicturegroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_home_picturegroup through the given inflater and
    // returns the binding, typed by the explicit type argument.
    return ViewDataBinding.<ItemHomePicturegroupBinding>inflateInternal(inflater, R.layout.item_home_picturegroup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePicturegroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePicturegroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // add the root view itself.
    return ViewDataBinding.<ItemHomePicturegroupBinding>inflateInternal(inflater, R.layout.item_home_picturegroup, null, false, component);
  }

  public static ItemHomePicturegroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePicturegroupBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view not inflated from item_home_picturegroup, the cast to this type does not hold.
    return (ItemHomePicturegroupBinding)bind(component, view, R.layout.item_home_picturegroup);
  }
}
