/*
 * Declares the typed binding for the item_oc_course_choseround layout, exposing its root
 * LinearLayout, an icon TextView and a bindable EntityOCCourseRound model. The static inflate and
 * bind overloads all funnel into ViewDataBinding with that layout id. The overloads without a
 * component argument use the default component. A concrete subclass implements setModel and fills
 * the views from the model.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseRound;

public abstract class ItemOcCourseChoseroundBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyRoot;

  /**
   * Public so callers can reach the icon view directly; the concrete binding writes its text from
   * the model's is_change value.
   */
  @NonNull
  public final TextView tvIcon;

  /**
   * Set only through setModel; getModel returns this reference, which may be null before the first
   * set.
   */
  @Bindable
  protected EntityOCCourseRound mModel;

  protected ItemOcCourseChoseroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyRoot, TextView tvIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRoot = lyRoot;
    this.tvIcon = tvIcon;
  }

  /**
   * Implementations are expected to mark the binding dirty so the name and icon are recomputed on
   * the next pass.
   */
  public abstract void setModel(@Nullable EntityOCCourseRound model);

  @Nullable
  public EntityOCCourseRound getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOcCourseChoseroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so layout expressions use the application-wide binding
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcCourseChoseroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated row joins root depends on attachToRoot; root may be null, and in that
    // case the row is not attached.
    return ViewDataBinding.<ItemOcCourseChoseroundBinding>inflateInternal(inflater, R.layout.item_oc_course_choseround, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOcCourseChoseroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcCourseChoseroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, for callers such as adapters that attach the view
    // themselves.
    return ViewDataBinding.<ItemOcCourseChoseroundBinding>inflateInternal(inflater, R.layout.item_oc_course_choseround, null, false, component);
  }

  public static ItemOcCourseChoseroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOcCourseChoseroundBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for an already inflated view; the cast holds only for a view of
    // item_oc_course_choseround.
    return (ItemOcCourseChoseroundBinding)bind(component, view, R.layout.item_oc_course_choseround);
  }
}
