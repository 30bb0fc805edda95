/*
 * Binding for the live-home questionnaire item layout. It exposes three LinearLayouts (back,
 * content, lyContentBg) and two TextViews (tvCancel, tvOk) as public fields for callers to
 * configure directly. The static inflate methods inflate the layout, and bind wraps an existing
 * view from it. Both route through ViewDataBinding to the concrete subclass.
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

public abstract class ItemLivehomeQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout lyContentBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Stores the five views the subclass looked up. Their argument order is fixed by this signature.
   */
  protected ItemLivehomeQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back,
      LinearLayout content,
      LinearLayout lyContentBg,
      TextView tvCancel,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
    this.lyContentBg = lyContentBg;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ItemLivehomeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component. The parent gives layout parameters, and the view is added to
    // it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivehomeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here ties this class to its layout.
    return ViewDataBinding.<ItemLivehomeQuestionnaireBinding>inflateInternal(inflater, R.layout.item_livehome_questionnaire, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLivehomeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivehomeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach returns a detached root.
    return ViewDataBinding.<ItemLivehomeQuestionnaireBinding>inflateInternal(inflater, R.layout.item_livehome_questionnaire, null, false, component);
  }

  public static ItemLivehomeQuestionnaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLivehomeQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this questionnaire layout.
    return (ItemLivehomeQuestionnaireBinding)bind(component, view, R.layout.item_livehome_questionnaire);
  }
}
