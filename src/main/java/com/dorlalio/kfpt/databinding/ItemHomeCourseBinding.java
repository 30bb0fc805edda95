/*
 * Gives typed access to eleven views of the item_home_course layout. It holds a background image,
 * nested LinearLayouts for margin, card and title, a FrameLayout root, three TextViews, a
 * RecyclerView and a spacer held as a plain View. An instance is obtained in one of two ways:
 * inflate builds the layout and its binding together, while bind attaches to a root view that is
 * already inflated. Every path goes through ViewDataBinding, which creates the concrete subclass
 * and passes the views to the protected constructor. The fields are final, so callers read them
 * directly and cannot reassign them. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemHomeCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout lyCard;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final FrameLayout lyRoot;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final LinearLayout lyTitleRoot;

  /**
   * Only the RecyclerView itself is held here; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvLiveall;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMiaoshu;

  /**
   * Typed as View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View viewSpace;

  protected ItemHomeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      LinearLayout lyCard,
      LinearLayout lyMargin,
      FrameLayout lyRoot,
      LinearLayout lyTitle,
      LinearLayout lyTitleRoot,
      RecyclerView recyclerview,
      TextView tvLiveall,
      TextView tvTitle,
      TextView tvTitleMiaoshu,
      View viewSpace) {
    // The local field count is passed through to the base class, which sizes its observer storage
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.lyCard = lyCard;
    this.lyMargin = lyMargin;
    this.lyRoot = lyRoot;
    this.lyTitle = lyTitle;
    this.lyTitleRoot = lyTitleRoot;
    this.recyclerview = recyclerview;
    this.tvLiveall = tvLiveall;
    this.tvTitle = tvTitle;
    this.tvTitleMiaoshu = tvTitleMiaoshu;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added to root. With false, root only supplies
    // layout parameters for the returned view.
    return ViewDataBinding.<ItemHomeCourseBinding>inflateInternal(inflater, R.layout.item_home_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attaching, so the returned root has no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemHomeCourseBinding>inflateInternal(inflater, R.layout.item_home_course, null, false, component);
  }

  public static ItemHomeCourseBinding bind(@NonNull View view) {
    // Looks up the binding for a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of item_home_course, because that layout id is passed
    // to the lookup.
    return (ItemHomeCourseBinding)bind(component, view, R.layout.item_home_course);
  }
}
