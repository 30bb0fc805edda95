/*
 * Typed holder for the item_ques_comment layout, exposing its ConstraintLayout root, an ImageView,
 * a RecyclerView, five TextViews and a plain View as final fields. It carries no bindable
 * variables, so callers fill these views directly after obtaining the binding. The protected
 * constructor receives the views from the subclass. Every static inflate or bind path goes through
 * ViewDataBinding with the item_ques_comment layout id, so each entry point returns an instance
 * for that layout.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;

public abstract class ItemQuesCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cyRoot;

  @NonNull
  public final ImageView ivThumb;

  /**
   * A nested list; this class sets no adapter or layout manager on it, so the caller must do so.
   */
  @NonNull
  public final RecyclerView rcSecondComent;

  @NonNull
  public final TextView tvAddtime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyStatus;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final View view;

  /**
   * The nine views are assigned in parameter order, so the subclass must pass them in exactly this
   * sequence for each field to hold the right view.
   */
  protected ItemQuesCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cyRoot, ImageView ivThumb, RecyclerView rcSecondComent, TextView tvAddtime,
      TextView tvContent, TextView tvName, TextView tvReplyStatus, TextView tvUserTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cyRoot = cyRoot;
    this.ivThumb = ivThumb;
    this.rcSecondComent = rcSecondComent;
    this.tvAddtime = tvAddtime;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReplyStatus = tvReplyStatus;
    this.tvUserTitle = tvUserTitle;
    this.view = view;
  }

  @NonNull
  public static ItemQuesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the tree is added to root or only takes
    // its layout parameters.
    return ViewDataBinding.<ItemQuesCommentBinding>inflateInternal(inflater, R.layout.item_ques_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuesCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent and attachToRoot false, so the caller must add the returned
    // root to a container.
    return ViewDataBinding.<ItemQuesCommentBinding>inflateInternal(inflater, R.layout.item_ques_comment, null, false, component);
  }

  public static ItemQuesCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuesCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuesCommentBinding)bind(component, view, R.layout.item_ques_comment);
  }
}
