/*
 * Exposes typed references to the views of the activity_day_practice_change_target layout: a title
 * row, two RecyclerViews, chapter texts with a change-chapter text, a reminder switch row, a
 * reminder time row with two time texts, a save text and a SmartRefreshLayout. The static inflate
 * and bind methods pass the layout id to ViewDataBinding, which constructs the concrete subclass
 * and feeds every located view into the protected constructor. The sixteen view fields are final
 * and assigned once, so they can be read at any time after the binding exists.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;

public abstract class ActivityDayPracticeChangeTargetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivRemindSwitch;

  @NonNull
  public final LinearLayout lyRemindSwitch;

  @NonNull
  public final LinearLayout lyRemindTime;

  @NonNull
  public final RecyclerView rcQuesNum;

  @NonNull
  public final RecyclerView rcQuesType;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvChangeChapter;

  @NonNull
  public final TextView tvChapterNum;

  @NonNull
  public final TextView tvChapterText;

  @NonNull
  public final TextView tvRemindEndTime;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopText1;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass must pass its
   * array slots in exactly this sequence. Swapping two arguments of the same type, such as the two
   * RecyclerViews, would still compile but would attach the wrong views to the fields.
   */
  protected ActivityDayPracticeChangeTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView ivRemindSwitch,
      LinearLayout lyRemindSwitch, LinearLayout lyRemindTime, RecyclerView rcQuesNum,
      RecyclerView rcQuesType, RelativeLayout rlTitle, SmartRefreshLayout smLy,
      TextView tvChangeChapter, TextView tvChapterNum, TextView tvChapterText,
      TextView tvRemindEndTime, TextView tvRemindTime, TextView tvSave, TextView tvTitle,
      TextView tvTopText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.ivRemindSwitch = ivRemindSwitch;
    this.lyRemindSwitch = lyRemindSwitch;
    this.lyRemindTime = lyRemindTime;
    this.rcQuesNum = rcQuesNum;
    this.rcQuesType = rcQuesType;
    this.rlTitle = rlTitle;
    this.smLy = smLy;
    this.tvChangeChapter = tvChangeChapter;
    this.tvChapterNum = tvChapterNum;
    this.tvChapterText = tvChapterText;
    this.tvRemindEndTime = tvRemindEndTime;
    this.tvRemindTime = tvRemindTime;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTopText1 = tvTopText1;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot decides whether the inflated tree is added
   * to root or whether root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDayPracticeChangeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded unchanged to inflateInternal along with this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static ActivityDayPracticeChangeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDayPracticeChangeTargetBinding>inflateInternal(inflater, R.layout.activity_day_practice_change_target, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must install getRoot() itself.
   */
  @NonNull
  public static ActivityDayPracticeChangeTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayPracticeChangeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDayPracticeChangeTargetBinding>inflateInternal(inflater, R.layout.activity_day_practice_change_target, null, false, component);
  }

  /**
   * Expects the root view of this layout; the generic bind result is cast to this type.
   */
  public static ActivityDayPracticeChangeTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDayPracticeChangeTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDayPracticeChangeTargetBinding)bind(component, view, R.layout.activity_day_practice_change_target);
  }
}
