/*
 * Gives typed access to the views of the item_day_practice_change_chapter layout. It builds them
 * either by inflating that layout or by binding a view that is already inflated. A subclass
 * constructor fills the three public view fields once. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so callers get
 * a concrete binding without naming the implementation class.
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

public abstract class ItemDayPracticeChangeChapterBinding extends ViewDataBinding {
  /**
   * Final and non-null, so it stays fixed to the view handed to the constructor for the life of
   * this binding.
   */
  @NonNull
  public final ImageView ivChose;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView tv;

  /**
   * Subclasses must pass the views in the order ivChose, ly, tv; _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields.
   */
  protected ItemDayPracticeChangeChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChose,
      LinearLayout ly,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChose = ivChose;
    this.ly = ly;
    this.tv = tv;
  }

  @NonNull
  public static ItemDayPracticeChangeChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default binding component from DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDayPracticeChangeChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is given but attachToRoot is false, root only supplies layout parameters and the
    // returned view is not added to it.
    return ViewDataBinding.<ItemDayPracticeChangeChapterBinding>inflateInternal(inflater, R.layout.item_day_practice_change_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDayPracticeChangeChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDayPracticeChangeChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout attributes on the root element that need a parent cannot be resolved
    // at inflation time.
    return ViewDataBinding.<ItemDayPracticeChangeChapterBinding>inflateInternal(inflater, R.layout.item_day_practice_change_chapter, null, false, component);
  }

  public static ItemDayPracticeChangeChapterBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, so bound and inflated instances are built
    // alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDayPracticeChangeChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chosen here tells ViewDataBinding which binding to build, so the view must be
    // the root of this layout for the cast to hold.
    return (ItemDayPracticeChangeChapterBinding)bind(component, view, R.layout.item_day_practice_change_chapter);
  }
}
