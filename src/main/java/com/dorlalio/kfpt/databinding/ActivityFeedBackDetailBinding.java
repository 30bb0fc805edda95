/*
 * Declares the typed view handles for the activity_feed_back_detail layout and the static ways to
 * inflate or bind it. Each inflate or bind method without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated method that takes one. That
 * method calls the ViewDataBinding helpers with R.layout.activity_feed_back_detail and casts the
 * result to this type. The constructor passes the component, root and local field count up to
 * ViewDataBinding and stores thirteen view references, which a subclass supplies in the declared
 * parameter order.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;

public abstract class ActivityFeedBackDetailBinding extends ViewDataBinding {
  /**
   * Held as a plain View, not as a nested binding; the detail subclass fills it from the view with
   * id include_title.
   */
  @NonNull
  public final View includeTitle;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyQues;

  @NonNull
  public final RecyclerView rcAppImage;

  @NonNull
  public final RecyclerView rcUserImage;

  /**
   * Refresh container from the SmartRefreshLayout library, filled by the subclass from the view
   * with id sm_ly.
   */
  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvAppContent;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvManagerQues;

  @NonNull
  public final TextView tvQues;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserContent;

  /**
   * Parameters follow field-name order, not layout order, so each argument must be matched by
   * name; the detail subclass passes bindings[13] as rcAppImage before bindings[11] as
   * rcUserImage, because rc_app_image is slot 13 and rc_user_image is slot 11.
   */
  protected ActivityFeedBackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeTitle, LinearLayout lyContent, LinearLayout lyQues, RecyclerView rcAppImage,
      RecyclerView rcUserImage, SmartRefreshLayout smLy, TextView tvAppContent,
      TextView tvFeedTitle, TextView tvFeedbackTime, TextView tvManagerQues, TextView tvQues,
      TextView tvType, TextView tvUserContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.lyContent = lyContent;
    this.lyQues = lyQues;
    this.rcAppImage = rcAppImage;
    this.rcUserImage = rcUserImage;
    this.smLy = smLy;
    this.tvAppContent = tvAppContent;
    this.tvFeedTitle = tvFeedTitle;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvManagerQues = tvManagerQues;
    this.tvQues = tvQues;
    this.tvType = tvType;
    this.tvUserContent = tvUserContent;
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back unattached, and the
    // caller must add it to a container.
    return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_detail, null, false, component);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated layout is added to root as it
    // is created.
    return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view to this type.
    return (ActivityFeedBackDetailBinding)bind(component, view, R.layout.activity_feed_back_detail);
  }
}
