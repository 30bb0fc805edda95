/*
 * Holds the single image view of the item_chapter_practice_important_grade layout and the static
 * helpers that inflate that layout or wrap an existing view tree. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and the protected constructor assigns the
 * field once.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemChapterPracticeImportantGradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageview;

  /**
   * The image view is the subclass's bindings slot 1; _localFieldCount goes straight to the base
   * class.
   */
  protected ItemChapterPracticeImportantGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
  }

  @NonNull
  public static ItemChapterPracticeImportantGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterPracticeImportantGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives layout parameters. Marked deprecated.
    return ViewDataBinding.<ItemChapterPracticeImportantGradeBinding>inflateInternal(inflater, R.layout.item_chapter_practice_important_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterPracticeImportantGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item gets no container layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterPracticeImportantGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached; the caller adds getRoot() to a list or container.
    return ViewDataBinding.<ItemChapterPracticeImportantGradeBinding>inflateInternal(inflater, R.layout.item_chapter_practice_important_grade, null, false, component);
  }

  public static ItemChapterPracticeImportantGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterPracticeImportantGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is of another class.
    return (ItemChapterPracticeImportantGradeBinding)bind(component, view, R.layout.item_chapter_practice_important_grade);
  }
}
