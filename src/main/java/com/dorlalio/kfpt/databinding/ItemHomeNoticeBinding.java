/*
 * Exposes five views of the item_home_notice layout as final fields: two ImageViews, a
 * LinearLayout, a FrameLayout and a TextView. The static inflate and bind overloads pass that
 * layout id to ViewDataBinding and cast the result, filling in DataBindingUtil's default component
 * when none is given. The subclass supplies the views through the protected constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemHomeNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final FrameLayout lyRoot;

  @NonNull
  public final TextView tvNotcie;

  /**
   * Only stores the views it is handed; finding them in the tree is left to the subclass
   * constructor.
   */
  protected ItemHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      ImageView ivNotice,
      LinearLayout lyMargin,
      FrameLayout lyRoot,
      TextView tvNotcie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivNotice = ivNotice;
    this.lyMargin = lyMargin;
    this.lyRoot = lyRoot;
    this.tvNotcie = tvNotcie;
  }

  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; then there is no parent to attach to, and the layout comes back detached.
    return ViewDataBinding.<ItemHomeNoticeBinding>inflateInternal(inflater, R.layout.item_home_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeNoticeBinding>inflateInternal(inflater, R.layout.item_home_notice, null, false, component);
  }

  public static ItemHomeNoticeBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_home_notice.
    return (ItemHomeNoticeBinding)bind(component, view, R.layout.item_home_notice);
  }
}
