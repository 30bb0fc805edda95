/*
 * Holds typed references to the views of the activity_meiriyilian_report layout. These include a
 * title bar with a back button, grade and ranking labels, answer statistics (count, time,
 * accuracy, average time), re-answer and new-paper buttons, a score line, a VIP prompt and a
 * question grid inside a refresh layout. The inflate overloads inflate that layout, and the bind
 * overloads adopt one that is already inflated. In both cases ViewDataBinding constructs the
 * concrete subclass, which passes all 27 views to the protected constructor. The constructor
 * stores each view in a final field, and callers read those fields directly.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.widgets.GridViewForScrollView;

public abstract class ActivityMeiriyilianReportBinding extends ViewDataBinding {
  /**
   * GridViewForScrollView is the app's own grid widget, and the subclass takes it from slot 26.
   */
  @NonNull
  public final GridViewForScrollView gridView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final ImageView ivNewPaper;

  @NonNull
  public final ImageView ivVipThumb;

  /**
   * The name comes from the layout's view id linearLayout6, which the subclass maps to slot 18.
   */
  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout lyAll;

  @NonNull
  public final RelativeLayout lyAnswerBtn;

  @NonNull
  public final LinearLayout lyQuesList;

  @NonNull
  public final LinearLayout lyReport;

  @NonNull
  public final RelativeLayout lyVip;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The refresh layout is the root of this layout. The subclass takes it from slot 0, which is the
   * same view the binding uses as its root.
   */
  @NonNull
  public final SmartRefreshLayout smLy;

  /**
   * The four tvCurAnswer* labels map to slots 9 to 12 in the subclass, in the order number, time,
   * correct, average time.
   */
  @NonNull
  public final TextView tvCurAnswerAverageTime;

  @NonNull
  public final TextView tvCurAnswerCorrect;

  @NonNull
  public final TextView tvCurAnswerNum;

  @NonNull
  public final TextView tvCurAnswerTime;

  @NonNull
  public final TextView tvGrade;

  /**
   * tvGradeBg and tvGrade are separate views, at slots 5 and 6 in the subclass.
   */
  @NonNull
  public final TextView tvGradeBg;

  @NonNull
  public final TextView tvNewPaper;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvReanswer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvUserScore;

  @NonNull
  public final TextView tvVipText;

  /**
   * The 27 views arrive in alphabetical field order, which is not the subclass's slot order. Each
   * argument position must match its field, or a view of the same type would land in the wrong
   * field without any error.
   */
  protected ActivityMeiriyilianReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridViewForScrollView gridView, ImageView imgBack, ImageView ivGrade,
      ImageView ivNewPaper, ImageView ivVipThumb, LinearLayout linearLayout6, LinearLayout lyAll,
      RelativeLayout lyAnswerBtn, LinearLayout lyQuesList, LinearLayout lyReport,
      RelativeLayout lyVip, RelativeLayout rlTitle, SmartRefreshLayout smLy,
      TextView tvCurAnswerAverageTime, TextView tvCurAnswerCorrect, TextView tvCurAnswerNum,
      TextView tvCurAnswerTime, TextView tvGrade, TextView tvGradeBg, TextView tvNewPaper,
      TextView tvOpenVip, TextView tvRanking, TextView tvReanswer, TextView tvTitle,
      TextView tvTotalScore, TextView tvUserScore, TextView tvVipText) {
    // _localFieldCount is passed on so that ViewDataBinding can size its observer storage; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.imgBack = imgBack;
    this.ivGrade = ivGrade;
    this.ivNewPaper = ivNewPaper;
    this.ivVipThumb = ivVipThumb;
    this.linearLayout6 = linearLayout6;
    this.lyAll = lyAll;
    this.lyAnswerBtn = lyAnswerBtn;
    this.lyQuesList = lyQuesList;
    this.lyReport = lyReport;
    this.lyVip = lyVip;
    this.rlTitle = rlTitle;
    this.smLy = smLy;
    this.tvCurAnswerAverageTime = tvCurAnswerAverageTime;
    this.tvCurAnswerCorrect = tvCurAnswerCorrect;
    this.tvCurAnswerNum = tvCurAnswerNum;
    this.tvCurAnswerTime = tvCurAnswerTime;
    this.tvGrade = tvGrade;
    this.tvGradeBg = tvGradeBg;
    this.tvNewPaper = tvNewPaper;
    this.tvOpenVip = tvOpenVip;
    this.tvRanking = tvRanking;
    this.tvReanswer = tvReanswer;
    this.tvTitle = tvTitle;
    this.tvTotalScore = tvTotalScore;
    this.tvUserScore = tvUserScore;
    this.tvVipText = tvVipText;
  }

  @NonNull
  public static ActivityMeiriyilianReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default data binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeiriyilianReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<ActivityMeiriyilianReportBinding>inflateInternal(inflater, R.layout.activity_meiriyilian_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeiriyilianReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, for example for setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeiriyilianReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false make the returned root view detached.
    return ViewDataBinding.<ActivityMeiriyilianReportBinding>inflateInternal(inflater, R.layout.activity_meiriyilian_report, null, false, component);
  }

  public static ActivityMeiriyilianReportBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeiriyilianReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_meiriyilian_report layout, or the cast to
    // this type does not hold.
    return (ActivityMeiriyilianReportBinding)bind(component, view, R.layout.activity_meiriyilian_report);
  }
}
