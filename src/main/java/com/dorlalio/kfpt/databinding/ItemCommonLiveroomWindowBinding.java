/*
 * Exposes the four text views of the item_common_liveroom_window layout as public final fields and
 * supplies the static ways to create or attach the binding. The inflate overloads, with or without
 * a parent, all reach the inherited inflateInternal with R.layout.item_common_liveroom_window. The
 * bind overloads wrap a view that already exists through the inherited bind with the same id. The
 * library then builds the concrete subclass, which locates the views and passes them to the
 * protected constructor. No bindable variables are declared, so callers set up the views directly.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemCommonLiveroomWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvShareBank;

  /**
   * _localFieldCount is the number of observable fields the base class should track; the concrete
   * subclass supplies 0. The views are stored in parameter order.
   */
  protected ItemCommonLiveroomWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCourse,
      TextView tvDoc,
      TextView tvMore,
      TextView tvShareBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCourse = tvCourse;
    this.tvDoc = tvDoc;
    this.tvMore = tvMore;
    this.tvShareBank = tvShareBank;
  }

  @NonNull
  public static ItemCommonLiveroomWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form is the usual entry point; it forwards the default component to the
    // deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonLiveroomWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonLiveroomWindowBinding>inflateInternal(inflater, R.layout.item_common_liveroom_window, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonLiveroomWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonLiveroomWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view
    // somewhere.
    return ViewDataBinding.<ItemCommonLiveroomWindowBinding>inflateInternal(inflater, R.layout.item_common_liveroom_window, null, false, component);
  }

  public static ItemCommonLiveroomWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonLiveroomWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonLiveroomWindowBinding)bind(component, view, R.layout.item_common_liveroom_window);
  }
}
