/*
 * Declares typed references to eleven views of the activity_xqlive_service layout: a Button, an
 * ImageView, four LinearLayouts, two RecyclerViews, a SmartRefreshLayout, a TextView and a plain
 * View. It also provides static factories to inflate or bind that layout. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.activity_xqlive_service. A
 * subclass passes its found views through the protected constructor, and the final fields are
 * never reassigned.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ActivityXqliveServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveStaffserviceWechat;

  @NonNull
  public final ImageView ivStaffserviceWechat;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyQues;

  @NonNull
  public final LinearLayout lyStaffservice;

  @NonNull
  public final LinearLayout lyStaffserviceWechat;

  /**
   * Declared only as View; cast it before using anything beyond the View API.
   */
  @NonNull
  public final View lyTitle;

  /**
   * Two separate RecyclerViews; each needs its own adapter and layout manager from the caller
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView rcQuesContent;

  @NonNull
  public final RecyclerView rcQuesTabs;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvStaffserviceNickname;

  /**
   * Parameters follow alphabetical field order. A subclass must pass eleven views in exactly this
   * sequence, and swapping two of the same type, such as the two RecyclerViews or two
   * LinearLayouts, would compile but wire the wrong view to each field.
   */
  protected ActivityXqliveServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveStaffserviceWechat,
      ImageView ivStaffserviceWechat,
      LinearLayout lyContent,
      LinearLayout lyQues,
      LinearLayout lyStaffservice,
      LinearLayout lyStaffserviceWechat,
      View lyTitle,
      RecyclerView rcQuesContent,
      RecyclerView rcQuesTabs,
      SmartRefreshLayout smLy,
      TextView tvStaffserviceNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveStaffserviceWechat = btnSaveStaffserviceWechat;
    this.ivStaffserviceWechat = ivStaffserviceWechat;
    this.lyContent = lyContent;
    this.lyQues = lyQues;
    this.lyStaffservice = lyStaffservice;
    this.lyStaffserviceWechat = lyStaffserviceWechat;
    this.lyTitle = lyTitle;
    this.rcQuesContent = rcQuesContent;
    this.rcQuesTabs = rcQuesTabs;
    this.smLy = smLy;
    this.tvStaffserviceNickname = tvStaffserviceNickname;
  }

  @NonNull
  public static ActivityXqliveServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards, so the four-argument overload is the only one that
    // inflates with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqliveServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree becomes a child of root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityXqliveServiceBinding>inflateInternal(inflater, R.layout.activity_xqlive_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXqliveServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqliveServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivityXqliveServiceBinding>inflateInternal(inflater, R.layout.activity_xqlive_service, null, false, component);
  }

  public static ActivityXqliveServiceBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXqliveServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view came from activity_xqlive_service.
    return (ActivityXqliveServiceBinding)bind(component, view, R.layout.activity_xqlive_service);
  }
}
