/*
 * Binding for the resource-center detail file item. It exposes six view fields and one bindable
 * model, an EntityResCenterDetail.ChildBean, read through getModel and set through the abstract
 * setModel. Instances come from the static inflate methods or from bind on an existing view, and
 * all of these end in ViewDataBinding. The concrete subclass copies the model's name and size into
 * tvName and tvSize when it rebinds.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.learncenter.EntityResCenterDetail;

public abstract class ItemLearncenterRescenterDetailFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LinearLayout lyDowland;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Written by the subclass's setModel, which also flags the change so the next rebind refreshes
   * the text views. Null is allowed and means there is no model.
   */
  @Bindable
  protected EntityResCenterDetail.ChildBean mModel;

  /**
   * Stores the views the subclass found by id. The order of view arguments is fixed by this
   * signature.
   */
  protected ItemLearncenterRescenterDetailFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDownload,
      LinearLayout lyDowland,
      LinearLayout lyRoot,
      TextView tvDownload,
      TextView tvName,
      TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownload = ivDownload;
    this.lyDowland = lyDowland;
    this.lyRoot = lyRoot;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. They do not update the
   * views right away.
   */
  public abstract void setModel(@Nullable EntityResCenterDetail.ChildBean model);

  @Nullable
  public EntityResCenterDetail.ChildBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLearncenterRescenterDetailFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterRescenterDetailFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here ties this class to its layout. The three-argument inflate delegates to
    // this method with the default component.
    return ViewDataBinding.<ItemLearncenterRescenterDetailFileBinding>inflateInternal(inflater, R.layout.item_learncenter_rescenter_detail_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterRescenterDetailFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterRescenterDetailFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the root detached, for the caller to place.
    return ViewDataBinding.<ItemLearncenterRescenterDetailFileBinding>inflateInternal(inflater, R.layout.item_learncenter_rescenter_detail_file, null, false, component);
  }

  public static ItemLearncenterRescenterDetailFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterRescenterDetailFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this detail file layout.
    return (ItemLearncenterRescenterDetailFileBinding)bind(component, view, R.layout.item_learncenter_rescenter_detail_file);
  }
}
