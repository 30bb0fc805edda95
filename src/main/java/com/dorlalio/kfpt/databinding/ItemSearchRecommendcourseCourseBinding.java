/*
 * Defines the typed binding for one course row: a thumbnail ImageView plus a bindable model of
 * type Entity_Search_Recommend_Course.Course. The other views show values taken from that model.
 * Callers inflate or bind the row and then call setModel. The subclass's setModel stores the
 * course in mModel and schedules the views to refresh from it. getModel reads the course back.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course;

public abstract class ItemSearchRecommendcourseCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @Bindable
  protected Entity_Search_Recommend_Course.Course mModel;

  protected ItemSearchRecommendcourseCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
  }

  /**
   * Implementations must store the model in mModel, mark the binding dirty and request a rebind.
   * Without all three steps, the text views would keep showing the previous course.
   */
  public abstract void setModel(@Nullable Entity_Search_Recommend_Course.Course model);

  @Nullable
  public Entity_Search_Recommend_Course.Course getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSearchRecommendcourseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload that takes a component, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRecommendcourseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRecommendcourseCourseBinding>inflateInternal(inflater, R.layout.item_search_recommendcourse_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchRecommendcourseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRecommendcourseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the row without a parent, so the row's root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemSearchRecommendcourseCourseBinding>inflateInternal(inflater, R.layout.item_search_recommendcourse_course, null, false, component);
  }

  public static ItemSearchRecommendcourseCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchRecommendcourseCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_search_recommendcourse_course.
    return (ItemSearchRecommendcourseCourseBinding)bind(component, view, R.layout.item_search_recommendcourse_course);
  }
}
