/*
 * Declares the typed binding for the item_ques_second_comment layout, exposing a single content
 * TextView. The layout has no variables, so the class only holds the view and offers static
 * inflate and bind overloads. All of these reach ViewDataBinding with that layout id, and the
 * forms without a component argument pass the default component.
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
import com.dorlalio.kfpt.R;

public abstract class ItemQuesSecondCommentBinding extends ViewDataBinding {
  /**
   * The content TextView; callers set its text directly, because the layout binds no expressions
   * to it.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Receives the view already cast by the concrete binding; _localFieldCount is the number of
   * observed fields, which the concrete binding passes as 0.
   */
  protected ItemQuesSecondCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemQuesSecondCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Three-argument form that supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuesSecondCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // root becomes the parent.
    return ViewDataBinding.<ItemQuesSecondCommentBinding>inflateInternal(inflater, R.layout.item_ques_second_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuesSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuesSecondCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving attachment to the caller.
    return ViewDataBinding.<ItemQuesSecondCommentBinding>inflateInternal(inflater, R.layout.item_ques_second_comment, null, false, component);
  }

  public static ItemQuesSecondCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuesSecondCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_ques_second_comment.
    return (ItemQuesSecondCommentBinding)bind(component, view, R.layout.item_ques_second_comment);
  }
}
