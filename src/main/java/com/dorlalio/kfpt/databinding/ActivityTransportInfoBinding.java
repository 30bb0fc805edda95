/*
 * Gives typed access to six views of one layout: an address LinearLayout, address and order-number
 * TextViews, a copy TextView, a RecyclerView and a SmartRefreshLayout. Static factories either
 * inflate the layout through ViewDataBinding.inflateInternal or bind a view already inflated from
 * it. They supply DataBindingUtil's default component when none is passed. The fields are final
 * and set once in the constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTransportInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final RecyclerView rcTransport;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopyOrdersn;

  @NonNull
  public final TextView tvOrdersn;

  /**
   * A subclass passes its views in this parameter order. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ActivityTransportInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyAddress,
      RecyclerView rcTransport,
      SmartRefreshLayout smLy,
      TextView tvAddress,
      TextView tvCopyOrdersn,
      TextView tvOrdersn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyAddress = lyAddress;
    this.rcTransport = rcTransport;
    this.smLy = smLy;
    this.tvAddress = tvAddress;
    this.tvCopyOrdersn = tvCopyOrdersn;
    this.tvOrdersn = tvOrdersn;
  }

  @NonNull
  public static ActivityTransportInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates so that all parent-aware inflation shares one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransportInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransportInfoBinding>inflateInternal(inflater, R.layout.activity_transport_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransportInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no parent layout parameters and is not attached.
    return ViewDataBinding.<ActivityTransportInfoBinding>inflateInternal(inflater, R.layout.activity_transport_info, null, false, component);
  }

  public static ActivityTransportInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransportInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for this layout id through the base class; the cast needs the view to come
    // from this layout.
    return (ActivityTransportInfoBinding)bind(component, view, R.layout.activity_transport_info);
  }
}
