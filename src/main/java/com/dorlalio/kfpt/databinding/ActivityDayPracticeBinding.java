/*
 * Declares typed handles to twenty-one views of activity_day_practice: four ImageViews, two
 * LinearLayouts, a CircleProgressBarView, a SmartRefreshLayout and thirteen TextViews. Static
 * factories inflate the layout or bind an existing view. There is no included layout, so the
 * constructor only stores the views and registers no child binding.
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
import com.dorlalio.kfpt.widgets.CircleProgressBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDayPracticeBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so each handle stays tied to the view
   * tree it was built from.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivNewPaper;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout lyReanswer;

  @NonNull
  public final LinearLayout lyVip;

  /**
   * This is the one custom widget here; the concrete subclass casts slot 10 to
   * CircleProgressBarView, so the layout must place that type there.
   */
  @NonNull
  public final CircleProgressBarView progress;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCurProgress;

  @NonNull
  public final TextView tvLasttimeReport;

  @NonNull
  public final TextView tvNewPaper;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPracticeTarget;

  @NonNull
  public final TextView tvReanswer;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayTargetNum;

  @NonNull
  public final TextView tvTopText1;

  @NonNull
  public final TextView tvTopText2;

  @NonNull
  public final TextView tvVipText;

  /**
   * Parameters run in field order, not layout order: the subclass passes slot 1 for imgBack, slot
   * 5 for ivHome and slot 17 for ivNewPaper, so it must keep this exact sequence.
   */
  protected ActivityDayPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      ImageView ivHome,
      ImageView ivNewPaper,
      ImageView ivShare,
      LinearLayout lyReanswer,
      LinearLayout lyVip,
      CircleProgressBarView progress,
      SmartRefreshLayout smLy,
      TextView tvAnswer,
      TextView tvCurProgress,
      TextView tvLasttimeReport,
      TextView tvNewPaper,
      TextView tvOpenVip,
      TextView tvPracticeTarget,
      TextView tvReanswer,
      TextView tvTargetText,
      TextView tvTitle,
      TextView tvTodayTargetNum,
      TextView tvTopText1,
      TextView tvTopText2,
      TextView tvVipText) {
    // The local field count comes from the subclass, which passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.ivHome = ivHome;
    this.ivNewPaper = ivNewPaper;
    this.ivShare = ivShare;
    this.lyReanswer = lyReanswer;
    this.lyVip = lyVip;
    this.progress = progress;
    this.smLy = smLy;
    this.tvAnswer = tvAnswer;
    this.tvCurProgress = tvCurProgress;
    this.tvLasttimeReport = tvLasttimeReport;
    this.tvNewPaper = tvNewPaper;
    this.tvOpenVip = tvOpenVip;
    this.tvPracticeTarget = tvPracticeTarget;
    this.tvReanswer = tvReanswer;
    this.tvTargetText = tvTargetText;
    this.tvTitle = tvTitle;
    this.tvTodayTargetNum = tvTodayTargetNum;
    this.tvTopText1 = tvTopText1;
    this.tvTopText2 = tvTopText2;
    this.tvVipText = tvVipText;
  }

  @NonNull
  public static ActivityDayPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityDayPracticeBinding>inflateInternal(inflater, R.layout.activity_day_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDayPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityDayPracticeBinding>inflateInternal(inflater, R.layout.activity_day_practice, null, false, component);
  }

  public static ActivityDayPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDayPracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_day_practice.
    return (ActivityDayPracticeBinding)bind(component, view, R.layout.activity_day_practice);
  }
}
