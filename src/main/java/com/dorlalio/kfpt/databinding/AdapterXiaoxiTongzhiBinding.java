/*
 * Holds the four text views of the notification item layout and the static factories that create
 * or attach a binding for it. The two-argument and four-argument inflate calls, and the
 * single-argument bind, fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads call ViewDataBinding with R.layout.adapter_xiaoxi_tongzhi. The
 * subclass hands the views in through the protected constructor.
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

public abstract class AdapterXiaoxiTongzhiBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Views arrive already cast by the subclass, so a mismatch between layout and types shows up
   * there, not here.
   */
  protected AdapterXiaoxiTongzhiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView tvBtn,
      TextView tvContent,
      TextView tvTime) {
    // The base class gets the root view and the count of observed fields before the view handles
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static AdapterXiaoxiTongzhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged. Only the component is filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXiaoxiTongzhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose views all come from the adapter_xiaoxi_tongzhi layout.
    return ViewDataBinding.<AdapterXiaoxiTongzhiBinding>inflateInternal(inflater, R.layout.adapter_xiaoxi_tongzhi, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterXiaoxiTongzhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXiaoxiTongzhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<AdapterXiaoxiTongzhiBinding>inflateInternal(inflater, R.layout.adapter_xiaoxi_tongzhi, null, false, component);
  }

  public static AdapterXiaoxiTongzhiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterXiaoxiTongzhiBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from adapter_xiaoxi_tongzhi. The result is cast to this binding
    // type.
    return (AdapterXiaoxiTongzhiBinding)bind(component, view, R.layout.adapter_xiaoxi_tongzhi);
  }
}
