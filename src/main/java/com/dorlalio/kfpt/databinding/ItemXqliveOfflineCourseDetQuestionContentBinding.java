/*
 * Declares the views of the question content item, a RecyclerView and two TextViews for question
 * and answer, as public final fields. It gives callers inflate and bind factories tied to its own
 * layout resource. Each inflate overload reaches inflateInternal and each bind overload reaches
 * the library's bind; the overloads lacking a component fill in DataBindingUtil's default. Because
 * the layout declares no variables, callers set content straight on these fields after obtaining
 * the binding.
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

public abstract class ItemXqliveOfflineCourseDetQuestionContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQues;

  /**
   * Views are assigned in the order they are passed: rcContent, tvAnswer, then tvQues, matching
   * slots 1 to 3 in the implementation.
   */
  protected ItemXqliveOfflineCourseDetQuestionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcContent,
      TextView tvAnswer,
      TextView tvQues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcContent = rcContent;
    this.tvAnswer = tvAnswer;
    this.tvQues = tvQues;
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetQuestionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetQuestionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's root and attach choice on unchanged; component may be null.
    return ViewDataBinding.<ItemXqliveOfflineCourseDetQuestionContentBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_question_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetQuestionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the view's layout parameters are not resolved against a
    // container until the caller adds it.
    return ViewDataBinding.<ItemXqliveOfflineCourseDetQuestionContentBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_question_content, null, false, component);
  }

  public static ItemXqliveOfflineCourseDetQuestionContentBinding bind(@NonNull View view) {
    // Uses the default component and then casts to this type, so the view must be from the
    // question content layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveOfflineCourseDetQuestionContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXqliveOfflineCourseDetQuestionContentBinding)bind(component, view, R.layout.item_xqlive_offline_course_det_question_content);
  }
}
