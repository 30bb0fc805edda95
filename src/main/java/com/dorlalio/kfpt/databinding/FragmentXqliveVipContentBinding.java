/*
 * Gives typed access to the eight views of the fragment_xqlive_vip_content layout: a cover image,
 * a play icon, a video view, a web view and four linear layouts. It also supplies static inflate
 * and bind helpers. All inflate paths reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_xqlive_vip_content, and the protected constructor sets each field once, in the
 * order the concrete subclass passes them.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.player.DefinitionVideoView;

public abstract class FragmentXqliveVipContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igBofang;

  @NonNull
  public final ImageView igCover;

  @NonNull
  public final LinearLayout lyContent;

  /**
   * Separate container from lyContent; choosing which one is visible happens outside this class.
   */
  @NonNull
  public final LinearLayout lyNodata;

  @NonNull
  public final LinearLayout lyRoot;

  /**
   * Player view from the app's player package; this class neither starts nor releases it.
   */
  @NonNull
  public final DefinitionVideoView pyPlayview;

  @NonNull
  public final LinearLayout ryPlayview;

  @NonNull
  public final WebView webDet;

  /**
   * Parameters follow the subclass's bindings slots 1 to 8 in order, so both must change together.
   */
  protected FragmentXqliveVipContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igBofang,
      ImageView igCover,
      LinearLayout lyContent,
      LinearLayout lyNodata,
      LinearLayout lyRoot,
      DefinitionVideoView pyPlayview,
      LinearLayout ryPlayview,
      WebView webDet) {
    // The base class is set up before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.igBofang = igBofang;
    this.igCover = igCover;
    this.lyContent = lyContent;
    this.lyNodata = lyNodata;
    this.lyRoot = lyRoot;
    this.pyPlayview = pyPlayview;
    this.ryPlayview = ryPlayview;
    this.webDet = webDet;
  }

  @NonNull
  public static FragmentXqliveVipContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXqliveVipContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. Marked deprecated in favour
    // of the overload without a component.
    return ViewDataBinding.<FragmentXqliveVipContentBinding>inflateInternal(inflater, R.layout.fragment_xqlive_vip_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXqliveVipContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXqliveVipContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached; the caller adds getRoot() itself.
    return ViewDataBinding.<FragmentXqliveVipContentBinding>inflateInternal(inflater, R.layout.fragment_xqlive_vip_content, null, false, component);
  }

  public static FragmentXqliveVipContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXqliveVipContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, which throws ClassCastException if the view's binding has another class.
    return (FragmentXqliveVipContentBinding)bind(component, view, R.layout.fragment_xqlive_vip_content);
  }
}
