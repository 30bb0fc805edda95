/*
 * Declares the typed view references for the activity_xq_offline_det_info layout and the static
 * factories that produce them. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with the layout resource. A concrete subclass then fills
 * the final fields through the protected constructor, so the fields are set once and never
 * reassigned.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityXqOfflineDetInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyInfo;

  @NonNull
  public final LinearLayout lyRoot;

  /**
   * Typed only as View, so a caller must cast it before using anything beyond the View API.
   */
  @NonNull
  public final View lyTitle;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WebView webview;

  /**
   * Stores each view exactly as given. A subclass must pass them in this parameter order, which
   * has to stay aligned with the casts it makes from its slot array.
   */
  protected ActivityXqOfflineDetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyInfo,
      LinearLayout lyRoot,
      View lyTitle,
      SmartRefreshLayout smLy,
      TextView tvInfo,
      TextView tvName,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyInfo = lyInfo;
    this.lyRoot = lyRoot;
    this.lyTitle = lyTitle;
    this.smLy = smLy;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.webview = webview;
  }

  @NonNull
  public static ActivityXqOfflineDetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, so every path with a parent runs through the single
    // inflateInternal call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqOfflineDetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules. When it is true, the new tree is added to root;
    // when it is false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityXqOfflineDetInfoBinding>inflateInternal(inflater, R.layout.activity_xq_offline_det_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXqOfflineDetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqOfflineDetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view has no parent until
    // the caller adds it to a hierarchy.
    return ViewDataBinding.<ActivityXqOfflineDetInfoBinding>inflateInternal(inflater, R.layout.activity_xq_offline_det_info, null, false, component);
  }

  public static ActivityXqOfflineDetInfoBinding bind(@NonNull View view) {
    // Uses the default component so callers can bind an existing tree without supplying one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXqOfflineDetInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_xq_offline_det_info, the layout
    // id given to the lookup.
    return (ActivityXqOfflineDetInfoBinding)bind(component, view, R.layout.activity_xq_offline_det_info);
  }
}
