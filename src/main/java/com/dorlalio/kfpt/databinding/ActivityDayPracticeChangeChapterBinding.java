/*
 * Exposes typed references to the views of the activity_day_practice_change_chapter layout: a
 * title row with a back image and title texts, a card with an all-select row, a chapter
 * RecyclerView, a save text and a SmartRefreshLayout. Callers get an instance through the static
 * inflate or bind methods. These hand the layout id to the androidx ViewDataBinding machinery,
 * which builds the concrete subclass and passes each located view into the protected constructor.
 * The fields are final and set once, so they stay valid for the whole life of the binding.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;

public abstract class ActivityDayPracticeChangeChapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivAllChose;

  @NonNull
  public final LinearLayout lyAllChose;

  @NonNull
  public final CardView lyContent;

  @NonNull
  public final RecyclerView rcChapter;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopText1;

  /**
   * Stores views the subclass has already found. The _localFieldCount handed to ViewDataBinding is
   * the number of observable fields the subclass tracks, and the subclass shown passes zero.
   */
  protected ActivityDayPracticeChangeChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView ivAllChose, LinearLayout lyAllChose,
      CardView lyContent, RecyclerView rcChapter, RelativeLayout rlTitle, SmartRefreshLayout smLy,
      TextView tvSave, TextView tvTitle, TextView tvTopText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.ivAllChose = ivAllChose;
    this.lyAllChose = lyAllChose;
    this.lyContent = lyContent;
    this.rcChapter = rcChapter;
    this.rlTitle = rlTitle;
    this.smLy = smLy;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTopText1 = tvTopText1;
  }

  /**
   * Uses the process-wide default DataBindingComponent. With attachToRoot true the inflated tree
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDayPracticeChangeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayPracticeChangeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDayPracticeChangeChapterBinding>inflateInternal(inflater, R.layout.activity_day_practice_change_chapter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into the
   * view hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityDayPracticeChangeChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayPracticeChangeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDayPracticeChangeChapterBinding>inflateInternal(inflater, R.layout.activity_day_practice_change_chapter, null, false, component);
  }

  /**
   * The view must be the root of this layout, and whatever ViewDataBinding.bind returns for this
   * layout id is cast to this type.
   */
  public static ActivityDayPracticeChangeChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDayPracticeChangeChapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDayPracticeChangeChapterBinding)bind(component, view, R.layout.activity_day_practice_change_chapter);
  }
}
