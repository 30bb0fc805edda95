/*
 * Binds the recommended-course content item layout to five typed view fields that callers read
 * directly. Callers get an instance from a static inflate method, which inflates the layout, or
 * from bind, which wraps a view already inflated from it. Every path ends in ViewDataBinding,
 * which builds the concrete subclass and hands the found views to the protected constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemLearncenterRecommendcourseContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceIcon;

  /**
   * Stores views the subclass has already looked up by id. The view arguments come in a fixed
   * order, so adding a view means changing this signature and every caller of it. _localFieldCount
   * is the number of observable fields the binding tracks.
   */
  protected ItemLearncenterRecommendcourseContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      TextView tvName,
      TextView tvOldPrice,
      TextView tvPrice,
      TextView tvPriceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvPriceIcon = tvPriceIcon;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static ItemLearncenterRecommendcourseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterRecommendcourseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This resource id is what ties the class to its layout. The three-argument inflate reaches
    // this call.
    return ViewDataBinding.<ItemLearncenterRecommendcourseContentBinding>inflateInternal(inflater, R.layout.item_learncenter_recommendcourse_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterRecommendcourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterRecommendcourseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<ItemLearncenterRecommendcourseContentBinding>inflateInternal(inflater, R.layout.item_learncenter_recommendcourse_content, null, false, component);
  }

  public static ItemLearncenterRecommendcourseContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterRecommendcourseContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this same layout. A binding of another type would
    // fail the cast.
    return (ItemLearncenterRecommendcourseContentBinding)bind(component, view, R.layout.item_learncenter_recommendcourse_content);
  }
}
