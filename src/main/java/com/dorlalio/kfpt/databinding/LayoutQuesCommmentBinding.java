/*
 * Abstract binding for the layout_ques_commment layout that exposes one RecyclerView and two
 * TextViews as final public fields. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads wrap a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutQuesCommmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcComment;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCommentText;

  /**
   * Callers of this protected constructor pass the three views already found in the inflated tree;
   * they are stored unchanged.
   */
  protected LayoutQuesCommmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcComment,
      TextView tvChat,
      TextView tvCommentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcComment = rcComment;
    this.tvChat = tvChat;
    this.tvCommentText = tvCommentText;
  }

  @NonNull
  public static LayoutQuesCommmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuesCommmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQuesCommmentBinding>inflateInternal(inflater, R.layout.layout_ques_commment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuesCommmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuesCommmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated with a null root and attachToRoot false, so it comes
    // back detached.
    return ViewDataBinding.<LayoutQuesCommmentBinding>inflateInternal(inflater, R.layout.layout_ques_commment, null, false, component);
  }

  public static LayoutQuesCommmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuesCommmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of a
    // layout_ques_commment inflation.
    return (LayoutQuesCommmentBinding)bind(component, view, R.layout.layout_ques_commment);
  }
}
