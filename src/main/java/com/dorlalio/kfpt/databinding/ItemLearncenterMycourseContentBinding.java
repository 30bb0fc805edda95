/*
 * Exposes five views of the item_learncenter_mycourse_content layout: the thumbnail ImageView, two
 * LinearLayouts (lyCourse, lyMoreCourse) and two TextViews. It also provides static factories that
 * inflate or bind the layout. Each factory hands R.layout.item_learncenter_mycourse_content to
 * ViewDataBinding, which returns the binding for it. The generated subclass stores the views
 * through the protected constructor.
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

public abstract class ItemLearncenterMycourseContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout lyCourse;

  @NonNull
  public final LinearLayout lyMoreCourse;

  @NonNull
  public final TextView tvLookProgress;

  @NonNull
  public final TextView tvName;

  /**
   * Each view is assigned once in parameter order; the fields are final, so a subclass cannot swap
   * a view after construction.
   */
  protected ItemLearncenterMycourseContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      LinearLayout lyCourse,
      LinearLayout lyMoreCourse,
      TextView tvLookProgress,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.lyCourse = lyCourse;
    this.lyMoreCourse = lyMoreCourse;
    this.tvLookProgress = tvLookProgress;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLearncenterMycourseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterMycourseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemLearncenterMycourseContentBinding>inflateInternal(inflater, R.layout.item_learncenter_mycourse_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterMycourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterMycourseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root and give it layout
    // parameters.
    return ViewDataBinding.<ItemLearncenterMycourseContentBinding>inflateInternal(inflater, R.layout.item_learncenter_mycourse_content, null, false, component);
  }

  public static ItemLearncenterMycourseContentBinding bind(@NonNull View view) {
    // Binds an existing view from item_learncenter_mycourse_content instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterMycourseContentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, which is cast to this class.
    return (ItemLearncenterMycourseContentBinding)bind(component, view, R.layout.item_learncenter_mycourse_content);
  }
}
