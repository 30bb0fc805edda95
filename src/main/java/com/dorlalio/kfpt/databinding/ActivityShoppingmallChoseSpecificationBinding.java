/*
 * Exposes the thirteen id-carrying views of the activity_shoppingmall_chose_specification layout
 * as final fields: four ImageViews, a ListView and eight TextViews. Static inflate and bind
 * factories build the layout, or wrap a tree already built from it, and return the subclass that
 * fills these fields. Each factory routes through one of two deprecated overloads that take an
 * explicit component. The forms without a component supply DataBindingUtil's default one.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ActivityShoppingmallChoseSpecificationBinding extends ViewDataBinding {
  /**
   * Field declarations follow alphabetical name order, not the on-screen order of the views, and
   * the constructor parameters follow the same order.
   */
  @NonNull
  public final ImageView igAddNum;

  @NonNull
  public final ImageView igClose;

  @NonNull
  public final ImageView igDecreaseNum;

  @NonNull
  public final ImageView igGoods;

  @NonNull
  public final ListView listviewParms;

  @NonNull
  public final TextView otherView;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRepertoryNum;

  /**
   * The subclass supplies views cast from its mapped slots. Reordering these parameters without
   * changing that call would assign, for example, igClose to the view meant for igAddNum, because
   * both are ImageViews and the compiler cannot tell.
   */
  protected ActivityShoppingmallChoseSpecificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igAddNum,
      ImageView igClose,
      ImageView igDecreaseNum,
      ImageView igGoods,
      ListView listviewParms,
      TextView otherView,
      TextView tvBtnRight,
      TextView tvCoupon,
      TextView tvGoodsNum,
      TextView tvLeftBtn,
      TextView tvName,
      TextView tvPrice,
      TextView tvRepertoryNum) {
    // The parent receives the local field count first; the view fields are set only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.igAddNum = igAddNum;
    this.igClose = igClose;
    this.igDecreaseNum = igDecreaseNum;
    this.igGoods = igGoods;
    this.listviewParms = listviewParms;
    this.otherView = otherView;
    this.tvBtnRight = tvBtnRight;
    this.tvCoupon = tvCoupon;
    this.tvGoodsNum = tvGoodsNum;
    this.tvLeftBtn = tvLeftBtn;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRepertoryNum = tvRepertoryNum;
  }

  @NonNull
  public static ActivityShoppingmallChoseSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience form that supplies the default component and keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingmallChoseSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_shoppingmall_chose_specification and returns the
    // binding linked to its root. If attachToRoot is true the result is already a child of root.
    return ViewDataBinding.<ActivityShoppingmallChoseSpecificationBinding>inflateInternal(inflater, R.layout.activity_shoppingmall_chose_specification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingmallChoseSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingmallChoseSpecificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the returned root view
    // itself.
    return ViewDataBinding.<ActivityShoppingmallChoseSpecificationBinding>inflateInternal(inflater, R.layout.activity_shoppingmall_chose_specification, null, false, component);
  }

  public static ActivityShoppingmallChoseSpecificationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingmallChoseSpecificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binder. The cast assumes the view really came from this layout.
    return (ActivityShoppingmallChoseSpecificationBinding)bind(component, view, R.layout.activity_shoppingmall_chose_specification);
  }
}
