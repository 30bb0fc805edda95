/*
 * Exposes the thumbnail ImageView and name TextView of the
 * item_home_livecourse_recommendcourse_course layout as final fields. The static inflate and bind
 * methods all end in ViewDataBinding, which inflates or binds against that layout id and returns
 * the concrete subclass. The overloads without a component pass DataBindingUtil's default
 * component, and the three-argument inflate goes through the deprecated four-argument one.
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

public abstract class ItemHomeLivecourseRecommendcourseCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass views they have already located; this constructor only stores them and looks
   * nothing up.
   */
  protected ItemHomeLivecourseRecommendcourseCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemHomeLivecourseRecommendcourseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecourseRecommendcourseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeLivecourseRecommendcourseCourseBinding>inflateInternal(inflater, R.layout.item_home_livecourse_recommendcourse_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeLivecourseRecommendcourseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecourseRecommendcourseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return ViewDataBinding.<ItemHomeLivecourseRecommendcourseCourseBinding>inflateInternal(inflater, R.layout.item_home_livecourse_recommendcourse_course, null, false, component);
  }

  public static ItemHomeLivecourseRecommendcourseCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLivecourseRecommendcourseCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout, so that the binding
    // returned for it is of this type.
    return (ItemHomeLivecourseRecommendcourseCourseBinding)bind(component, view, R.layout.item_home_livecourse_recommendcourse_course);
  }
}
