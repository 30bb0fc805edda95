/*
 * Provides typed access to the three id'd views of activity_xqlive_offline_search_result, plus
 * static factories that inflate or attach that layout. The inflater-only and component-less
 * overloads forward with DataBindingUtil's default component, and the rest call
 * ViewDataBinding.inflateInternal or the inherited bind with this layout id. A subclass maps the
 * views and passes them to the protected constructor, which stores each in a final field.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public abstract class ActivityXqliveOfflineSearchResultBinding extends ViewDataBinding {
  /**
   * Typed FrameLayout, so the view with id fragment must be a FrameLayout or a subclass for the
   * subclass's cast to hold.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout lyContent;

  /**
   * Held as View only; casting is left to the caller.
   */
  @NonNull
  public final View lyTitle;

  /**
   * Field values come positionally in declaration order: fragment, lyContent, lyTitle.
   */
  protected ActivityXqliveOfflineSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment, LinearLayout lyContent, View lyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.lyContent = lyContent;
    this.lyTitle = lyTitle;
  }

  /**
   * With attachToRoot false, root only contributes layout params; the returned tree stays
   * unattached.
   */
  @NonNull
  public static ActivityXqliveOfflineSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXqliveOfflineSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXqliveOfflineSearchResultBinding>inflateInternal(inflater, R.layout.activity_xqlive_offline_search_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityXqliveOfflineSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXqliveOfflineSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXqliveOfflineSearchResultBinding>inflateInternal(inflater, R.layout.activity_xqlive_offline_search_result, null, false, component);
  }

  /**
   * The view must already be the root of this layout's tree, or the library's layout check rejects
   * it.
   */
  public static ActivityXqliveOfflineSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXqliveOfflineSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityXqliveOfflineSearchResultBinding)bind(component, view, R.layout.activity_xqlive_offline_search_result);
  }
}
