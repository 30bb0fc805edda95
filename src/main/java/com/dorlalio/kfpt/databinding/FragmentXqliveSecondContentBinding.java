/*
 * Holds typed references to the views of the fragment_xqlive_second_content layout and offers
 * static ways to create or attach such a holder. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view tree that
 * already exists instead. A concrete subclass passes the views in constructor order, and each
 * field is assigned once there, so the references stay fixed for the holder's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor is protected, so instances come through a subclass, which the inflate and bind
 * helpers return.
 */
public abstract class FragmentXqliveSecondContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cyContent;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout lyTabs;

  @NonNull
  public final RecyclerView rcImages;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Refresh container from the smartrefresh library; this class only holds the reference and sets
   * no listeners on it.
   */
  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvAllTab;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipTab;

  /**
   * The view parameters arrive in the order of the subclass's bindings slots 1 to 14, so
   * reordering them without changing that subclass would put views in the wrong fields or fail a
   * cast; _localFieldCount goes straight to the base class.
   */
  protected FragmentXqliveSecondContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cyContent,
      ImageView ivCourse,
      ImageView ivVip,
      LinearLayout lyTabs,
      RecyclerView rcImages,
      RecyclerView recyclerview,
      SmartRefreshLayout smLy,
      TextView tvAllTab,
      TextView tvDetail,
      TextView tvName,
      TextView tvPrice,
      TextView tvTitle,
      TextView tvVip,
      TextView tvVipTab) {
    // Base-class setup comes first; every view field below is final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cyContent = cyContent;
    this.ivCourse = ivCourse;
    this.ivVip = ivVip;
    this.lyTabs = lyTabs;
    this.rcImages = rcImages;
    this.recyclerview = recyclerview;
    this.smLy = smLy;
    this.tvAllTab = tvAllTab;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
    this.tvVipTab = tvVipTab;
  }

  @NonNull
  public static FragmentXqliveSecondContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXqliveSecondContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root. Marked deprecated in favour of the overload without an explicit
    // component.
    return ViewDataBinding.<FragmentXqliveSecondContentBinding>inflateInternal(inflater, R.layout.fragment_xqlive_second_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXqliveSecondContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXqliveSecondContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false mean nothing is attached; the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentXqliveSecondContentBinding>inflateInternal(inflater, R.layout.fragment_xqlive_second_content, null, false, component);
  }

  public static FragmentXqliveSecondContentBinding bind(@NonNull View view) {
    // Wraps views that were already inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXqliveSecondContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view whose binding has another class makes the cast
    // throw ClassCastException.
    return (FragmentXqliveSecondContentBinding)bind(component, view, R.layout.fragment_xqlive_second_content);
  }
}
