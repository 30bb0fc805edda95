/*
 * Abstract typed binding for the activity_onlinecourse_payresult layout. It exposes twelve plain
 * Android views (four TextViews used as buttons, two ImageViews, four LinearLayouts, a
 * RecyclerView and a name TextView) as public final fields. It has no included binding, so the
 * constructor only stores the views it receives and registers nothing as contained. The inflate
 * and bind overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass R.layout.activity_onlinecourse_payresult to
 * ViewDataBinding.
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

public abstract class ActivityOnlinecoursePayresultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnHome;

  /**
   * A separate TextView from btnHome, and each one is filled from its own constructor argument.
   */
  @NonNull
  public final TextView btnHome2;

  @NonNull
  public final TextView btnSaveQrcode;

  /**
   * Field name kept as spelled in the layout's view id, so references elsewhere must use
   * ivUserAvator.
   */
  @NonNull
  public final ImageView ivUserAvator;

  @NonNull
  public final ImageView ivUserQrcode;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyInfo;

  @NonNull
  public final LinearLayout lyQrcode;

  @NonNull
  public final LinearLayout lyTeacherInfo;

  @NonNull
  public final RecyclerView rcService;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the twelve views in alphabetical field order; a subclass is responsible for matching
   * each one to its view in the layout.
   */
  protected ActivityOnlinecoursePayresultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDetail,
      TextView btnHome,
      TextView btnHome2,
      TextView btnSaveQrcode,
      ImageView ivUserAvator,
      ImageView ivUserQrcode,
      LinearLayout lyContent,
      LinearLayout lyInfo,
      LinearLayout lyQrcode,
      LinearLayout lyTeacherInfo,
      RecyclerView rcService,
      TextView tvUserName) {
    // No included binding is passed here, so there is no setContainedBinding call after the
    // assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.btnHome = btnHome;
    this.btnHome2 = btnHome2;
    this.btnSaveQrcode = btnSaveQrcode;
    this.ivUserAvator = ivUserAvator;
    this.ivUserQrcode = ivUserQrcode;
    this.lyContent = lyContent;
    this.lyInfo = lyInfo;
    this.lyQrcode = lyQrcode;
    this.lyTeacherInfo = lyTeacherInfo;
    this.rcService = rcService;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityOnlinecoursePayresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the tree is added to root
    // or only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlinecoursePayresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the payresult layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityOnlinecoursePayresultBinding>inflateInternal(inflater, R.layout.activity_onlinecourse_payresult, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlinecoursePayresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlinecoursePayresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false produce a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityOnlinecoursePayresultBinding>inflateInternal(inflater, R.layout.activity_onlinecourse_payresult, null, false, component);
  }

  public static ActivityOnlinecoursePayresultBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlinecoursePayresultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the payresult layout. The cast narrows the binding
    // looked up for that layout id.
    return (ActivityOnlinecoursePayresultBinding)bind(component, view, R.layout.activity_onlinecourse_payresult);
  }
}
