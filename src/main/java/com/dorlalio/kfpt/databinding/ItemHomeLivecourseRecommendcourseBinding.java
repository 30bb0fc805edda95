/*
 * Gives typed access to a RecyclerView and a title TextView in the
 * item_home_livecourse_recommendcourse layout. An instance comes from inflate, which builds the
 * layout, or from bind, which wraps a root view that is already inflated. Every path goes through
 * ViewDataBinding, which creates the concrete subclass and passes both views to the protected
 * constructor. Overloads without a component argument use DataBindingUtil's default component. The
 * two fields are final and are assigned only in that constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemHomeLivecourseRecommendcourseBinding extends ViewDataBinding {
  /**
   * Only the list view is held; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rcCourse;

  @NonNull
  public final TextView tvTitle;

  protected ItemHomeLivecourseRecommendcourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcCourse,
      TextView tvTitle) {
    // The base class keeps the component and root and sizes observer storage from the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcCourse = rcCourse;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHomeLivecourseRecommendcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecourseRecommendcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only takes layout parameters from root.
    return ViewDataBinding.<ItemHomeLivecourseRecommendcourseBinding>inflateInternal(inflater, R.layout.item_home_livecourse_recommendcourse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeLivecourseRecommendcourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLivecourseRecommendcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root lacks parent layout parameters.
    return ViewDataBinding.<ItemHomeLivecourseRecommendcourseBinding>inflateInternal(inflater, R.layout.item_home_livecourse_recommendcourse, null, false, component);
  }

  public static ItemHomeLivecourseRecommendcourseBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLivecourseRecommendcourseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_home_livecourse_recommendcourse, since that layout id selects
    // the binding.
    return (ItemHomeLivecourseRecommendcourseBinding)bind(component, view, R.layout.item_home_livecourse_recommendcourse);
  }
}
