/*
 * Holds typed references to seven views of the activity_xqlive_service_desc layout: an ImageView,
 * two LinearLayouts, a SmartRefreshLayout and three TextViews. It also exposes static factories
 * that inflate or bind that layout. The overloads without a component supply DataBindingUtil's
 * default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_xqlive_service_desc. A subclass
 * delivers the views through the protected constructor, and the final fields are set once.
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
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityXqliveServiceDescBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyImage;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order. The three TextViews share a type, so passing them
   * in the wrong order would compile yet put tvContent, tvName and tvTitle on the wrong views.
   */
  protected ActivityXqliveServiceDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      LinearLayout lyContent,
      LinearLayout lyImage,
      SmartRefreshLayout smLy,
      TextView tvContent,
      TextView tvName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.lyContent = lyContent;
    this.lyImage = lyImage;
    this.smLy = smLy;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityXqliveServiceDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component so that only the four-argument overload performs the inflate with
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqliveServiceDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added under root; with false, root only lends layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityXqliveServiceDescBinding>inflateInternal(inflater, R.layout.activity_xqlive_service_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXqliveServiceDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXqliveServiceDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<ActivityXqliveServiceDescBinding>inflateInternal(inflater, R.layout.activity_xqlive_service_desc, null, false, component);
  }

  public static ActivityXqliveServiceDescBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXqliveServiceDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_xqlive_service_desc, the layout id
    // passed to the lookup.
    return (ActivityXqliveServiceDescBinding)bind(component, view, R.layout.activity_xqlive_service_desc);
  }
}
