/*
 * Holds the nineteen named views of the item_home_livecourse_style5 layout as final fields: four
 * ImageViews, five LinearLayouts, one FrameLayout, one MarqueeView, one RecyclerView and seven
 * TextViews. Callers get an instance through the static inflate or bind methods. These hand the
 * layout id to ViewDataBinding and cast the result to this type. The concrete subclass fills every
 * field once, through the protected constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.sunsky.marqueeview.MarqueeView;

public abstract class ItemHomeLivecourseStyle5Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMorecourse;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivTopHascourse;

  @NonNull
  public final LinearLayout lyCourse;

  @NonNull
  public final LinearLayout lyMargin;

  @NonNull
  public final LinearLayout lyMoreCourse;

  @NonNull
  public final LinearLayout lyRecommendCourse;

  @NonNull
  public final FrameLayout lyRoot;

  @NonNull
  public final LinearLayout lyTab;

  /**
   * MarqueeView comes from the com.sunsky.marqueeview library, so this class needs that dependency
   * on the classpath to compile.
   */
  @NonNull
  public final MarqueeView mvMoreCourse;

  @NonNull
  public final RecyclerView rcRecommendCourse;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvLiveall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTabCourse;

  @NonNull
  public final TextView tvTabXq;

  @NonNull
  public final TextView tvTopHascourse;

  /**
   * Arguments arrive in alphabetical field order, not layout order. Several share a type, such as
   * the five LinearLayout parameters, so a subclass that passes two of them in the wrong order
   * still compiles and silently puts the wrong view in a field.
   */
  protected ItemHomeLivecourseStyle5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      ImageView ivMorecourse,
      ImageView ivThumb,
      ImageView ivTopHascourse,
      LinearLayout lyCourse,
      LinearLayout lyMargin,
      LinearLayout lyMoreCourse,
      LinearLayout lyRecommendCourse,
      FrameLayout lyRoot,
      LinearLayout lyTab,
      MarqueeView mvMoreCourse,
      RecyclerView rcRecommendCourse,
      TextView tvBtn,
      TextView tvLiveall,
      TextView tvName,
      TextView tvPeople,
      TextView tvTabCourse,
      TextView tvTabXq,
      TextView tvTopHascourse) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivMorecourse = ivMorecourse;
    this.ivThumb = ivThumb;
    this.ivTopHascourse = ivTopHascourse;
    this.lyCourse = lyCourse;
    this.lyMargin = lyMargin;
    this.lyMoreCourse = lyMoreCourse;
    this.lyRecommendCourse = lyRecommendCourse;
    this.lyRoot = lyRoot;
    this.lyTab = lyTab;
    this.mvMoreCourse = mvMoreCourse;
    this.rcRecommendCourse = rcRecommendCourse;
    this.tvBtn = tvBtn;
    this.tvLiveall = tvLiveall;
    this.tvName = tvName;
    this.tvPeople = tvPeople;
    this.tvTabCourse = tvTabCourse;
    this.tvTabXq = tvTabXq;
    this.tvTopHascourse = tvTopHascourse;
  }

  @NonNull
  public static ItemHomeLivecourseStyle5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves to the deprecated four-argument inflate with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecourseStyle5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemHomeLivecourseStyle5Binding>inflateInternal(inflater, R.layout.item_home_livecourse_style5, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeLivecourseStyle5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecourseStyle5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters and is returned detached.
    return ViewDataBinding.<ItemHomeLivecourseStyle5Binding>inflateInternal(inflater, R.layout.item_home_livecourse_style5, null, false, component);
  }

  public static ItemHomeLivecourseStyle5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLivecourseStyle5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only for a view inflated from item_home_livecourse_style5.
    return (ItemHomeLivecourseStyle5Binding)bind(component, view, R.layout.item_home_livecourse_style5);
  }
}
