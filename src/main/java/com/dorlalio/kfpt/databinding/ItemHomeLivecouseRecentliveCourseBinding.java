/*
 * Exposes six views of the item_home_livecouse_recentlive_course layout as final fields: an
 * ImageView, two LinearLayouts and three TextViews. Instances come from the static inflate and
 * bind methods, which pass that layout id to ViewDataBinding and cast the result. The forms
 * without a component fill in DataBindingUtil's default component before delegating.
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

public abstract class ItemHomeLivecouseRecentliveCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * The three TextView parameters share a type, so a caller passing them out of order still
   * compiles but puts the wrong view in tvBtn, tvContent or tvName.
   */
  protected ItemHomeLivecouseRecentliveCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGif,
      LinearLayout lyBtn,
      LinearLayout lyContent,
      TextView tvBtn,
      TextView tvContent,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif = ivGif;
    this.lyBtn = lyBtn;
    this.lyContent = lyContent;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemHomeLivecouseRecentliveCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecouseRecentliveCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload in this class uses the same layout id, so each returns a
    // binding for the same shape of view tree.
    return ViewDataBinding.<ItemHomeLivecouseRecentliveCourseBinding>inflateInternal(inflater, R.layout.item_home_livecouse_recentlive_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeLivecouseRecentliveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecouseRecentliveCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, for the caller to
    // add.
    return ViewDataBinding.<ItemHomeLivecouseRecentliveCourseBinding>inflateInternal(inflater, R.layout.item_home_livecouse_recentlive_course, null, false, component);
  }

  public static ItemHomeLivecouseRecentliveCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLivecouseRecentliveCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that was already inflated, instead of inflating a new one.
    return (ItemHomeLivecouseRecentliveCourseBinding)bind(component, view, R.layout.item_home_livecouse_recentlive_course);
  }
}
