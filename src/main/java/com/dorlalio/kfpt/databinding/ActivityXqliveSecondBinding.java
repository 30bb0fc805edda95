/*
 * Holds typed references to three views of the activity_xqlive_second layout and the static
 * factories that create or attach a binding for it. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_xqlive_second. A subclass
 * supplies the found views through the protected constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityXqliveSecondBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lySearch;

  /**
   * Declared only as View, so a caller needs a cast to reach any subclass API.
   */
  @NonNull
  public final View lyTitle;

  @NonNull
  public final SmartRefreshLayout smLy;

  /**
   * Parameters are in alphabetical field order; a subclass must pass its slots in exactly this
   * order.
   */
  protected ActivityXqliveSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lySearch,
      View lyTitle,
      SmartRefreshLayout smLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lySearch = lySearch;
    this.lyTitle = lyTitle;
    this.smLy = smLy;
  }

  @NonNull
  public static ActivityXqliveSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards, keeping a single inflateInternal call for the
    // parent case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqliveSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root; when it is false, root only lends
    // layout parameters.
    return ViewDataBinding.<ActivityXqliveSecondBinding>inflateInternal(inflater, R.layout.activity_xqlive_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXqliveSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqliveSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityXqliveSecondBinding>inflateInternal(inflater, R.layout.activity_xqlive_second, null, false, component);
  }

  public static ActivityXqliveSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXqliveSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from activity_xqlive_second.
    return (ActivityXqliveSecondBinding)bind(component, view, R.layout.activity_xqlive_second);
  }
}
