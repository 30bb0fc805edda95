/*
 * Declares the typed view fields for the resource detail layout, together with one bindable model
 * of type EntityResCenterDetail, plus static factories to inflate or bind the layout. A subclass
 * constructor passes in every view already cast, and each is stored in a final field. The model is
 * held in mModel; getModel reads it, and subclasses must implement setModel to store it and
 * schedule a rebind. The inflate overloads inflate R.layout.activity_res_detail, and the bind
 * overloads wrap a tree that already exists. Overloads without a component delegate to the ones
 * that take DataBindingUtil's default component.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.learncenter.EntityResCenterDetail;
import com.dorlalio.kfpt.widgets.MyWeb;

public abstract class ActivityResDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cyPurchaseTextinfo;

  @NonNull
  public final LinearLayout cyViewableTextinfo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivPurchase;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivViewableDesinfo;

  @NonNull
  public final RelativeLayout lyContent;

  @NonNull
  public final LinearLayout lyPurchase;

  @NonNull
  public final ConstraintLayout lyPurchaseDesinfo;

  @NonNull
  public final LinearLayout lyPurchaseFileinfo;

  @NonNull
  public final LinearLayout lyShare;

  @NonNull
  public final LinearLayout lyViewable;

  @NonNull
  public final ConstraintLayout lyViewableDesinfo;

  @NonNull
  public final RecyclerView rcFile;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPurchaseFileNum;

  @NonNull
  public final TextView tvPurchaseFilePrice;

  @NonNull
  public final TextView tvPurchaseFileTotalsize;

  @NonNull
  public final TextView tvPurchaseName;

  @NonNull
  public final TextView tvPurchaseSpace;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewableFileNum;

  @NonNull
  public final TextView tvViewableFileTotalsize;

  @NonNull
  public final TextView tvViewableName;

  @NonNull
  public final TextView tvViewableSpace;

  /**
   * Typed as the custom MyWeb view, so callers can use its own methods without casting.
   */
  @NonNull
  public final MyWeb webDet;

  @Bindable
  protected EntityResCenterDetail mModel;

  /**
   * The views arrive in the same order as the fields are declared. _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected ActivityResDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cyPurchaseTextinfo, LinearLayout cyViewableTextinfo, ImageView imgBack,
      ImageView ivPurchase, ImageView ivShare, ImageView ivViewableDesinfo,
      RelativeLayout lyContent, LinearLayout lyPurchase, ConstraintLayout lyPurchaseDesinfo,
      LinearLayout lyPurchaseFileinfo, LinearLayout lyShare, LinearLayout lyViewable,
      ConstraintLayout lyViewableDesinfo, RecyclerView rcFile, RelativeLayout rlTitle,
      SmartRefreshLayout smLy, TextView tvPay, TextView tvPurchaseFileNum,
      TextView tvPurchaseFilePrice, TextView tvPurchaseFileTotalsize, TextView tvPurchaseName,
      TextView tvPurchaseSpace, TextView tvTitle, TextView tvViewableFileNum,
      TextView tvViewableFileTotalsize, TextView tvViewableName, TextView tvViewableSpace,
      MyWeb webDet) {
    // The base class has to be set up first, before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cyPurchaseTextinfo = cyPurchaseTextinfo;
    this.cyViewableTextinfo = cyViewableTextinfo;
    this.imgBack = imgBack;
    this.ivPurchase = ivPurchase;
    this.ivShare = ivShare;
    this.ivViewableDesinfo = ivViewableDesinfo;
    this.lyContent = lyContent;
    this.lyPurchase = lyPurchase;
    this.lyPurchaseDesinfo = lyPurchaseDesinfo;
    this.lyPurchaseFileinfo = lyPurchaseFileinfo;
    this.lyShare = lyShare;
    this.lyViewable = lyViewable;
    this.lyViewableDesinfo = lyViewableDesinfo;
    this.rcFile = rcFile;
    this.rlTitle = rlTitle;
    this.smLy = smLy;
    this.tvPay = tvPay;
    this.tvPurchaseFileNum = tvPurchaseFileNum;
    this.tvPurchaseFilePrice = tvPurchaseFilePrice;
    this.tvPurchaseFileTotalsize = tvPurchaseFileTotalsize;
    this.tvPurchaseName = tvPurchaseName;
    this.tvPurchaseSpace = tvPurchaseSpace;
    this.tvTitle = tvTitle;
    this.tvViewableFileNum = tvViewableFileNum;
    this.tvViewableFileTotalsize = tvViewableFileTotalsize;
    this.tvViewableName = tvViewableName;
    this.tvViewableSpace = tvViewableSpace;
    this.webDet = webDet;
  }

  /**
   * Subclasses store the model and request a rebind. Null is allowed, so bound views must handle
   * the case where no model is set.
   */
  public abstract void setModel(@Nullable EntityResCenterDetail model);

  @Nullable
  public EntityResCenterDetail getModel() {
    // Returns whatever setModel last stored, or null if it has not been called.
    return mModel;
  }

  @NonNull
  public static ActivityResDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.activity_res_detail and casts the binding to this type. attachToParent
    // decides whether the root is added to parent.
    return ViewDataBinding.<ActivityResDetailBinding>inflateInternal(inflater, R.layout.activity_res_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityResDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no parent layout parameters.
    return ViewDataBinding.<ActivityResDetailBinding>inflateInternal(inflater, R.layout.activity_res_detail, null, false, component);
  }

  public static ActivityResDetailBinding bind(@NonNull View view) {
    // Used when the view tree was inflated by other means and only the typed binding is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding created matches this layout before the cast.
    return (ActivityResDetailBinding)bind(component, view, R.layout.activity_res_detail);
  }
}
