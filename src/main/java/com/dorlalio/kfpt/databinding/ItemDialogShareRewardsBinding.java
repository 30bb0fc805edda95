/*
 * Typed access to the item_dialog_share_rewards layout through two public views: a LinearLayout
 * and the tvContent text view. The static factories inflate the layout or bind an existing view,
 * always with R.layout.item_dialog_share_rewards. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads.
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
import com.dorlalio.kfpt.R;

public abstract class ItemDialogShareRewardsBinding extends ViewDataBinding {
  /**
   * Refers to a LinearLayout inside the layout that carries its own id; the subclass treats it as
   * distinct from the root view.
   */
  @NonNull
  public final LinearLayout itemDialogShareRewardsBinding;

  @NonNull
  public final TextView tvContent;

  /**
   * Subclasses pass the LinearLayout first and tvContent second; the field count is handed to
   * ViewDataBinding.
   */
  protected ItemDialogShareRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemDialogShareRewardsBinding,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDialogShareRewardsBinding = itemDialogShareRewardsBinding;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemDialogShareRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogShareRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is given with attachToRoot false, root still decides the layout parameters.
    return ViewDataBinding.<ItemDialogShareRewardsBinding>inflateInternal(inflater, R.layout.item_dialog_share_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogShareRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogShareRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to resolve parent-dependent attributes.
    return ViewDataBinding.<ItemDialogShareRewardsBinding>inflateInternal(inflater, R.layout.item_dialog_share_rewards, null, false, component);
  }

  public static ItemDialogShareRewardsBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogShareRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_dialog_share_rewards, since that layout id picks the
    // binding that is cast here.
    return (ItemDialogShareRewardsBinding)bind(component, view, R.layout.item_dialog_share_rewards);
  }
}
