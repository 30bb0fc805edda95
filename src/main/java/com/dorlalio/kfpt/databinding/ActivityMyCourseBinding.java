/*
 * Declares the my-course screen's handles: a search EditText in its container, the included title
 * binding, a RecyclerView and its SmartRefreshLayout. It builds them from
 * R.layout.activity_my_course through inflate, or wraps an existing tree through bind. The
 * constructor stores the views in field order and links the title binding to this one. The short
 * factories add DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lySearch;

  /**
   * A nested binding for the included title, so its views are reached through its own fields.
   */
  @NonNull
  public final CommonTitleBindingBinding lyTitle;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final SmartRefreshLayout smLy;

  protected ActivityMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      LinearLayout lySearch,
      CommonTitleBindingBinding lyTitle,
      RecyclerView recylerview,
      SmartRefreshLayout smLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.lySearch = lySearch;
    this.lyTitle = lyTitle;
    // Runs after lyTitle is set and before the remaining fields. It makes this binding the title's
    // container, so title rebinds are scheduled through here.
    setContainedBinding(this.lyTitle);
    this.recylerview = recylerview;
    this.smLy = smLy;
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout params; attachToRoot decides whether the root is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, null, false, component);
  }

  public static ActivityMyCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_my_course, because the lookup uses that layout
    // id.
    return (ActivityMyCourseBinding)bind(component, view, R.layout.activity_my_course);
  }
}
