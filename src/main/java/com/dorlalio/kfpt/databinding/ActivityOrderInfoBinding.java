/*
 * Declares the typed view fields for the order detail layout and the static ways to get a binding
 * for it. A subclass constructor passes in every view already cast, and each one is stored once in
 * a final field. The inflate overloads inflate R.layout.activity_order_info, with or without a
 * parent and with or without an explicit component. The bind overloads wrap a view that has
 * already been inflated from that layout. Overloads with no component delegate to the ones that
 * take DataBindingUtil's default component.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;

public abstract class ActivityOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final LinearLayout lyHead;

  @NonNull
  public final LinearLayout lyOrder;

  @NonNull
  public final LinearLayout lyTransport;

  @NonNull
  public final RecyclerView rcGoods;

  /**
   * In ActivityOrderInfoBindingImpl this is slot 0 of the bindings array, which is the layout's
   * root view.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAfterSale;

  @NonNull
  public final TextView tvCopyOrdersn;

  @NonNull
  public final TextView tvLookAllGoods;

  @NonNull
  public final TextView tvLookTransport;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrdersn;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvTransport;

  @NonNull
  public final TextView tvTransportTime;

  /**
   * The views arrive in the same order as the fields are declared. _localFieldCount is the number
   * of observable fields the binding tracks, and ActivityOrderInfoBindingImpl passes 0.
   */
  protected ActivityOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ly, LinearLayout lyAddress, LinearLayout lyHead, LinearLayout lyOrder,
      LinearLayout lyTransport, RecyclerView rcGoods, RelativeLayout rlParent,
      SmartRefreshLayout smLy, TextView tvAddress, TextView tvAfterSale, TextView tvCopyOrdersn,
      TextView tvLookAllGoods, TextView tvLookTransport, TextView tvOrderStatus, TextView tvOrdersn,
      TextView tvPayTime, TextView tvRealPrice, TextView tvTransport, TextView tvTransportTime) {
    // The base class has to be set up first, before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ly = ly;
    this.lyAddress = lyAddress;
    this.lyHead = lyHead;
    this.lyOrder = lyOrder;
    this.lyTransport = lyTransport;
    this.rcGoods = rcGoods;
    this.rlParent = rlParent;
    this.smLy = smLy;
    this.tvAddress = tvAddress;
    this.tvAfterSale = tvAfterSale;
    this.tvCopyOrdersn = tvCopyOrdersn;
    this.tvLookAllGoods = tvLookAllGoods;
    this.tvLookTransport = tvLookTransport;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrdersn = tvOrdersn;
    this.tvPayTime = tvPayTime;
    this.tvRealPrice = tvRealPrice;
    this.tvTransport = tvTransport;
    this.tvTransportTime = tvTransportTime;
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and returns its binding cast to this type. When attachToParent is true
    // the root is added to parent; otherwise parent only supplies layout parameters.
    return ViewDataBinding.<ActivityOrderInfoBinding>inflateInternal(inflater, R.layout.activity_order_info, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root is inflated unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityOrderInfoBinding>inflateInternal(inflater, R.layout.activity_order_info, null, false, component);
  }

  /**
   * Used when the view tree came from R.layout.activity_order_info some other way, such as from
   * setContentView.
   */
  public static ActivityOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding created matches this layout before it is cast to this
    // type.
    return (ActivityOrderInfoBinding)bind(component, view, R.layout.activity_order_info);
  }
}
