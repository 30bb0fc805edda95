/*
 * Provides final fields for the four id-bearing views of item_xqlive_home_notice: an ImageView,
 * two LinearLayouts and a TextView. A concrete subclass passes them to the protected constructor.
 * The static inflate and bind overloads route through ViewDataBinding with
 * R.layout.item_xqlive_home_notice and use DataBindingUtil.getDefaultComponent() where no
 * component is passed.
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

public abstract class ItemXqliveHomeNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayout lyBg;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final TextView tvNotice;

  /**
   * lyBg and lyMargin have the same type, so their order here is the only thing that keeps each
   * field pointing at its own view.
   */
  protected ItemXqliveHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotice,
      LinearLayout lyBg,
      LinearLayout lyMargin,
      TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotice = ivNotice;
    this.lyBg = lyBg;
    this.lyMargin = lyMargin;
    this.tvNotice = tvNotice;
  }

  @NonNull
  public static ItemXqliveHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding typed as
    // this class; when attachToRoot is true the new view is added to root.
    return ViewDataBinding.<ItemXqliveHomeNoticeBinding>inflateInternal(inflater, R.layout.item_xqlive_home_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveHomeNoticeBinding>inflateInternal(inflater, R.layout.item_xqlive_home_notice, null, false, component);
  }

  public static ItemXqliveHomeNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveHomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding for this view, and the cast requires
    // that choice to be this type.
    return (ItemXqliveHomeNoticeBinding)bind(component, view, R.layout.item_xqlive_home_notice);
  }
}
