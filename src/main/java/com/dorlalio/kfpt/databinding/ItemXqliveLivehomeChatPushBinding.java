/*
 * Binds the nine id'd views of layout item_xqlive_livehome_chat_push to public final fields: five
 * LinearLayouts, one of them named space, then four TextViews. Static inflate overloads create the
 * views from the layout, and static bind overloads wrap an existing root. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to deprecated versions that
 * take one. The protected constructor expects a subclass to find the views and pass them in order.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemXqliveLivehomeChatPushBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyNotice;

  @NonNull
  public final LinearLayout lyNoticeClose;

  @NonNull
  public final LinearLayout lyQuestionnaire;

  @NonNull
  public final LinearLayout lySign;

  @NonNull
  public final LinearLayout space;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvQuestionnaireCancel;

  @NonNull
  public final TextView tvQuestionnaireOk;

  @NonNull
  public final TextView tvSign;

  /**
   * Nine views, LinearLayouts first and then TextViews, in the same sequence as the fields.
   */
  protected ItemXqliveLivehomeChatPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyNotice,
      LinearLayout lyNoticeClose,
      LinearLayout lyQuestionnaire,
      LinearLayout lySign,
      LinearLayout space,
      TextView tvNotice,
      TextView tvQuestionnaireCancel,
      TextView tvQuestionnaireOk,
      TextView tvSign) {
    // Fields are assigned after the base constructor returns, so they are still null while it
    // runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyNotice = lyNotice;
    this.lyNoticeClose = lyNoticeClose;
    this.lyQuestionnaire = lyQuestionnaire;
    this.lySign = lySign;
    this.space = space;
    this.tvNotice = tvNotice;
    this.tvQuestionnaireCancel = tvQuestionnaireCancel;
    this.tvQuestionnaireOk = tvQuestionnaireOk;
    this.tvSign = tvSign;
  }

  @NonNull
  public static ItemXqliveLivehomeChatPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveLivehomeChatPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot true adds the new view to it; with a null root the flag is ignored.
    return ViewDataBinding.<ItemXqliveLivehomeChatPushBinding>inflateInternal(inflater, R.layout.item_xqlive_livehome_chat_push, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveLivehomeChatPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveLivehomeChatPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller places the returned root.
    return ViewDataBinding.<ItemXqliveLivehomeChatPushBinding>inflateInternal(inflater, R.layout.item_xqlive_livehome_chat_push, null, false, component);
  }

  public static ItemXqliveLivehomeChatPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveLivehomeChatPushBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_xqlive_livehome_chat_push.
    return (ItemXqliveLivehomeChatPushBinding)bind(component, view, R.layout.item_xqlive_livehome_chat_push);
  }
}
