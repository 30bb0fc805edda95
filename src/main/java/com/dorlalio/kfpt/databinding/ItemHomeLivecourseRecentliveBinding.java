/*
 * Gives typed access to four views of the item_home_livecourse_recentlive layout: a background
 * ImageView, a margin LinearLayout, a FrameLayout root and a MarqueeView from the
 * com.sunsky.marqueeview library. An instance comes either from inflate, which builds the layout,
 * or from bind, which wraps an existing root view. Both paths go through ViewDataBinding, which
 * creates the concrete subclass and passes the views to the protected constructor. Overloads
 * without a component use DataBindingUtil's default component.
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
import com.sunsky.marqueeview.MarqueeView;

public abstract class ItemHomeLivecourseRecentliveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final FrameLayout lyRoot;

  /**
   * The MarqueeView type comes from an external library, so that library must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final MarqueeView mvLive;

  protected ItemHomeLivecourseRecentliveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      LinearLayout lyMargin,
      FrameLayout lyRoot,
      MarqueeView mvLive) {
    // The base constructor receives the component, root and local field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.lyMargin = lyMargin;
    this.lyRoot = lyRoot;
    this.mvLive = mvLive;
  }

  @NonNull
  public static ItemHomeLivecourseRecentliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecourseRecentliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only uses root for layout parameters.
    return ViewDataBinding.<ItemHomeLivecourseRecentliveBinding>inflateInternal(inflater, R.layout.item_home_livecourse_recentlive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeLivecourseRecentliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecourseRecentliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<ItemHomeLivecourseRecentliveBinding>inflateInternal(inflater, R.layout.item_home_livecourse_recentlive, null, false, component);
  }

  public static ItemHomeLivecourseRecentliveBinding bind(@NonNull View view) {
    // Wraps an existing root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLivecourseRecentliveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_home_livecourse_recentlive, whose id is
    // passed here.
    return (ItemHomeLivecourseRecentliveBinding)bind(component, view, R.layout.item_home_livecourse_recentlive);
  }
}
