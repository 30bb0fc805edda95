/*
 * Wraps the item_courseservice_chosemajor layout, which exposes a single text view, tvName, as a
 * public final field. The static inflate overloads create the layout through the inherited
 * inflateInternal, either under a parent or unattached. The bind overloads attach to an existing
 * view through the inherited bind, both with R.layout.item_courseservice_chosemajor. The concrete
 * subclass supplies the view, and no variables are declared.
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
import com.dorlalio.kfpt.R;

public abstract class ItemCourseserviceChosemajorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes the located text view and 0 for _localFieldCount, as nothing observable is
   * tracked.
   */
  protected ItemCourseserviceChosemajorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCourseserviceChosemajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseserviceChosemajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseserviceChosemajorBinding>inflateInternal(inflater, R.layout.item_courseservice_chosemajor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseserviceChosemajorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseserviceChosemajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseserviceChosemajorBinding>inflateInternal(inflater, R.layout.item_courseservice_chosemajor, null, false, component);
  }

  public static ItemCourseserviceChosemajorBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseserviceChosemajorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseserviceChosemajorBinding)bind(component, view, R.layout.item_courseservice_chosemajor);
  }
}
