/*
 * Gives typed access to seven views of one layout: a title RelativeLayout, an account
 * LinearLayout, three account TextViews, a RecyclerView and a SmartRefreshLayout. Static factories
 * inflate the layout through ViewDataBinding.inflateInternal or attach to a view already inflated
 * from it. The overloads without a component use DataBindingUtil's default one. The constructor
 * only stores the references it is given.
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
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWodexiaoxiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyAccountMsg;

  @NonNull
  public final RelativeLayout lyTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvAccountContent;

  @NonNull
  public final TextView tvAccountMsgTips;

  @NonNull
  public final TextView tvAccountNum;

  /**
   * Arguments arrive in field order, and any subclass must pass its found views in exactly this
   * sequence.
   */
  protected ActivityWodexiaoxiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyAccountMsg,
      RelativeLayout lyTitle,
      RecyclerView recyclerview,
      SmartRefreshLayout smLy,
      TextView tvAccountContent,
      TextView tvAccountMsgTips,
      TextView tvAccountNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyAccountMsg = lyAccountMsg;
    this.lyTitle = lyTitle;
    this.recyclerview = recyclerview;
    this.smLy = smLy;
    this.tvAccountContent = tvAccountContent;
    this.tvAccountMsgTips = tvAccountMsgTips;
    this.tvAccountNum = tvAccountNum;
  }

  @NonNull
  public static ActivityWodexiaoxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload, which holds the
    // inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWodexiaoxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the result is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityWodexiaoxiBinding>inflateInternal(inflater, R.layout.activity_wodexiaoxi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWodexiaoxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWodexiaoxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, no attach: the view is returned detached.
    return ViewDataBinding.<ActivityWodexiaoxiBinding>inflateInternal(inflater, R.layout.activity_wodexiaoxi, null, false, component);
  }

  public static ActivityWodexiaoxiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWodexiaoxiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityWodexiaoxiBinding)bind(component, view, R.layout.activity_wodexiaoxi);
  }
}
