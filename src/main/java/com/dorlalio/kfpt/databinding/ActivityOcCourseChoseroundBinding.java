/*
 * Abstract typed binding for the activity_oc_course_choseround layout. It exposes five views and
 * the binding of an included title layout as public final fields, and offers static inflate and
 * bind entry points. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 * A subclass supplies the already-found views through the protected constructor.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityOcCourseChoseroundBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyData;

  @NonNull
  public final CommonTitleBindingBinding lyTitle;

  @NonNull
  public final RecyclerView rcRound;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNodata;

  /**
   * The subclass calls this with views it has already looked up. _localFieldCount sizes the
   * parent's table of observed fields.
   */
  protected ActivityOcCourseChoseroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyData,
      CommonTitleBindingBinding lyTitle,
      RecyclerView rcRound,
      SmartRefreshLayout smLy,
      TextView tvName,
      TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyData = lyData;
    this.lyTitle = lyTitle;
    // Registers the title binding as contained in this one, so rebind requests raised by the title
    // are routed through this binding.
    setContainedBinding(this.lyTitle);
    this.rcRound = rcRound;
    this.smLy = smLy;
    this.tvName = tvName;
    this.tvNodata = tvNodata;
  }

  @NonNull
  public static ActivityOcCourseChoseroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated tree is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcCourseChoseroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_oc_course_choseround and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<ActivityOcCourseChoseroundBinding>inflateInternal(inflater, R.layout.activity_oc_course_choseround, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOcCourseChoseroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOcCourseChoseroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root with no parent layout parameters.
    return ViewDataBinding.<ActivityOcCourseChoseroundBinding>inflateInternal(inflater, R.layout.activity_oc_course_choseround, null, false, component);
  }

  public static ActivityOcCourseChoseroundBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOcCourseChoseroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_oc_course_choseround. The cast narrows the
    // binding looked up for that layout id.
    return (ActivityOcCourseChoseroundBinding)bind(component, view, R.layout.activity_oc_course_choseround);
  }
}
