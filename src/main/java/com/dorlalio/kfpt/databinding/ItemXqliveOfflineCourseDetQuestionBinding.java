/*
 * Declares the question item's views, a RecyclerView for content and two TextViews for question
 * and answer, as public final fields. It offers static inflate and bind entry points that all end
 * on one layout resource. The four-argument inflate and two-argument bind take an optional binding
 * component; the shorter forms supply DataBindingUtil's default, so all paths end in the same
 * library calls.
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

public abstract class ItemXqliveOfflineCourseDetQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQues;

  /**
   * Receives views the subclass has already found and cast; they are assigned once and never
   * changed.
   */
  protected ItemXqliveOfflineCourseDetQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcContent,
      TextView tvAnswer,
      TextView tvQues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcContent = rcContent;
    this.tvAnswer = tvAnswer;
    this.tvQues = tvQues;
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new view is added to
    // root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveOfflineCourseDetQuestionBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller places the returned root view.
    return ViewDataBinding.<ItemXqliveOfflineCourseDetQuestionBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_question, null, false, component);
  }

  public static ItemXqliveOfflineCourseDetQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveOfflineCourseDetQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the question layout.
    return (ItemXqliveOfflineCourseDetQuestionBinding)bind(component, view, R.layout.item_xqlive_offline_course_det_question);
  }
}
