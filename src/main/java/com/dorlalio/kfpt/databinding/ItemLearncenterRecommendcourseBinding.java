/*
 * Exposes the RecyclerView rcRecommendCourse and the TextView tvMore of the
 * item_learncenter_recommendcourse layout, along with static factories that inflate or bind it.
 * All factories route to ViewDataBinding with R.layout.item_learncenter_recommendcourse, and that
 * call creates the generated subclass. The subclass fills the two final fields through the
 * protected constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemLearncenterRecommendcourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcRecommendCourse;

  @NonNull
  public final TextView tvMore;

  /**
   * The RecyclerView comes first, then the TextView; each is assigned once.
   */
  protected ItemLearncenterRecommendcourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcRecommendCourse,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcRecommendCourse = rcRecommendCourse;
    this.tvMore = tvMore;
  }

  @NonNull
  public static ItemLearncenterRecommendcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards, so both inflate overloads behave
    // alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterRecommendcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, adding it only when attachToRoot is true, and
    // returns the binding for the layout.
    return ViewDataBinding.<ItemLearncenterRecommendcourseBinding>inflateInternal(inflater, R.layout.item_learncenter_recommendcourse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterRecommendcourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterRecommendcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached and its layout_ attributes
    // are not applied.
    return ViewDataBinding.<ItemLearncenterRecommendcourseBinding>inflateInternal(inflater, R.layout.item_learncenter_recommendcourse, null, false, component);
  }

  public static ItemLearncenterRecommendcourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterRecommendcourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_learncenter_recommendcourse; the general result is
    // cast to this class.
    return (ItemLearncenterRecommendcourseBinding)bind(component, view, R.layout.item_learncenter_recommendcourse);
  }
}
