/*
 * Gives typed access to six views of the item_home_coursenav layout: a background ImageView, a
 * margin LinearLayout, a FrameLayout root, two RecyclerViews and a TextView. Instances come from
 * inflate, which creates the layout, or from bind, which wraps an existing root. Both routes reach
 * ViewDataBinding, which builds the concrete subclass and passes the views to the protected
 * constructor. Overloads without a component use DataBindingUtil's default component.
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

public abstract class ItemHomeCoursenavBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final FrameLayout lyRoot;

  /**
   * rcContent and rcTab are separate lists; the caller must give each its own adapter.
   */
  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final RecyclerView rcTab;

  @NonNull
  public final TextView tvLookmore;

  /**
   * Arguments after _localFieldCount arrive already cast by the subclass, so a wrong view type
   * would fail there, not here.
   */
  protected ItemHomeCoursenavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      LinearLayout lyMargin,
      FrameLayout lyRoot,
      RecyclerView rcContent,
      RecyclerView rcTab,
      TextView tvLookmore) {
    // Stores the component and root, and sizes observer storage from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.lyMargin = lyMargin;
    this.lyRoot = lyRoot;
    this.rcContent = rcContent;
    this.rcTab = rcTab;
    this.tvLookmore = tvLookmore;
  }

  @NonNull
  public static ItemHomeCoursenavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCoursenavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemHomeCoursenavBinding>inflateInternal(inflater, R.layout.item_home_coursenav, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCoursenavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCoursenavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ItemHomeCoursenavBinding>inflateInternal(inflater, R.layout.item_home_coursenav, null, false, component);
  }

  public static ItemHomeCoursenavBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCoursenavBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to item_home_coursenav, so view must be that layout's root.
    return (ItemHomeCoursenavBinding)bind(component, view, R.layout.item_home_coursenav);
  }
}
