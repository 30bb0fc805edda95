/*
 * Binds the six id-bearing views of the item_home_video layout to final public fields, including a
 * VideoView from the com.dueeeke video player library. Static factories either inflate the layout
 * or bind an existing tree. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which pass
 * R.layout.item_home_video to ViewDataBinding. The constructor assigns each field exactly once, in
 * the alphabetical order of its parameters.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;
import com.dueeeke.videoplayer.player.VideoView;

public abstract class ItemHomeVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igCover;

  @NonNull
  public final ImageView igPlay;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final FrameLayout lyRoot;

  /**
   * Typed as the library's VideoView, so the inflated view at this id must be that class or the
   * cast in the subclass fails.
   */
  @NonNull
  public final VideoView videoview;

  protected ItemHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igCover,
      ImageView igPlay,
      ImageView ivBg,
      LinearLayout lyMargin,
      FrameLayout lyRoot,
      VideoView videoview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igCover = igCover;
    this.igPlay = igPlay;
    this.ivBg = ivBg;
    this.lyMargin = lyMargin;
    this.lyRoot = lyRoot;
    this.videoview = videoview;
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the new tree is added to root or only given root's
    // layout parameters.
    return ViewDataBinding.<ItemHomeVideoBinding>inflateInternal(inflater, R.layout.item_home_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeVideoBinding>inflateInternal(inflater, R.layout.item_home_video, null, false, component);
  }

  public static ItemHomeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the library returns for this layout id to ItemHomeVideoBinding.
    return (ItemHomeVideoBinding)bind(component, view, R.layout.item_home_video);
  }
}
