/*
 * Holds typed, public references to twelve views of the item_learncenter_live layout and offers
 * static factories that inflate or bind that layout. Each factory ends in ViewDataBinding, either
 * in inflateInternal with R.layout.item_learncenter_live or in bind with that layout id. That call
 * returns the binding created for the layout. The generated subclass then runs the protected
 * constructor, which stores each view once in a final field.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemLearncenterLiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyNoTopCourse;

  @NonNull
  public final LinearLayout lyTopCourse;

  @NonNull
  public final LinearLayout lyWeekNoLivecourse;

  @NonNull
  public final RecyclerView rcWeek;

  @NonNull
  public final RecyclerView rcWeekLivecourse;

  @NonNull
  public final TextView tvChangeCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLookProgress;

  @NonNull
  public final TextView tvLookProgressNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoTopcourseBtn;

  @NonNull
  public final TextView tvTopcourseBtn;

  /**
   * Parameters arrive in the same order as the fields are declared. _localFieldCount tells
   * ViewDataBinding how many observable fields to watch, and the subclass passes 0.
   */
  protected ItemLearncenterLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyNoTopCourse,
      LinearLayout lyTopCourse,
      LinearLayout lyWeekNoLivecourse,
      RecyclerView rcWeek,
      RecyclerView rcWeekLivecourse,
      TextView tvChangeCourse,
      TextView tvCourseName,
      TextView tvLookProgress,
      TextView tvLookProgressNum,
      TextView tvName,
      TextView tvNoTopcourseBtn,
      TextView tvTopcourseBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyNoTopCourse = lyNoTopCourse;
    this.lyTopCourse = lyTopCourse;
    this.lyWeekNoLivecourse = lyWeekNoLivecourse;
    this.rcWeek = rcWeek;
    this.rcWeekLivecourse = rcWeekLivecourse;
    this.tvChangeCourse = tvChangeCourse;
    this.tvCourseName = tvCourseName;
    this.tvLookProgress = tvLookProgress;
    this.tvLookProgressNum = tvLookProgressNum;
    this.tvName = tvName;
    this.tvNoTopcourseBtn = tvNoTopcourseBtn;
    this.tvTopcourseBtn = tvTopcourseBtn;
  }

  @NonNull
  public static ItemLearncenterLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil. When attachToRoot
    // is false, root only supplies layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This overload takes the component typed as Object. inflateInternal inflates
    // R.layout.item_learncenter_live and returns the binding made for that layout.
    return ViewDataBinding.<ItemLearncenterLiveBinding>inflateInternal(inflater, R.layout.item_learncenter_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearncenterLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearncenterLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and its
    // layout_ attributes are not applied until the caller adds it to a parent.
    return ViewDataBinding.<ItemLearncenterLiveBinding>inflateInternal(inflater, R.layout.item_learncenter_live, null, false, component);
  }

  /**
   * Binds a view already inflated from item_learncenter_live instead of inflating a new one.
   */
  public static ItemLearncenterLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearncenterLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (ItemLearncenterLiveBinding)bind(component, view, R.layout.item_learncenter_live);
  }
}
