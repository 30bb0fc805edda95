/*
 * Declares the typed binding for the item_oc_course_choseclass layout, exposing the root
 * LinearLayout and a bindable EntityOCCourseClass model. Every static inflate and bind overload
 * ends in a ViewDataBinding call that carries that layout id, and the one-argument or
 * three-argument forms pass the default component. A concrete subclass supplies setModel and turns
 * the model's fields into view text.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseClass;

public abstract class ItemOcCourseChoseclassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyRoot;

  /**
   * Holds the model last passed to setModel. getModel returns this same reference and nothing in
   * this class ever copies it.
   */
  @Bindable
  protected EntityOCCourseClass mModel;

  protected ItemOcCourseChoseclassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRoot = lyRoot;
  }

  /**
   * Implementations store the model and mark the binding dirty, so the views refresh on the next
   * binding pass.
   */
  public abstract void setModel(@Nullable EntityOCCourseClass model);

  @Nullable
  public EntityOCCourseClass getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOcCourseChoseclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not supply custom binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcCourseChoseclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so the row is parented only when attachToRoot is true.
    return ViewDataBinding.<ItemOcCourseChoseclassBinding>inflateInternal(inflater, R.layout.item_oc_course_choseclass, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOcCourseChoseclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcCourseChoseclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must supply layout params when
    // it adds the view.
    return ViewDataBinding.<ItemOcCourseChoseclassBinding>inflateInternal(inflater, R.layout.item_oc_course_choseclass, null, false, component);
  }

  public static ItemOcCourseChoseclassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOcCourseChoseclassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_oc_course_choseclass, because bind
    // looks up a binding by that layout id.
    return (ItemOcCourseChoseclassBinding)bind(component, view, R.layout.item_oc_course_choseclass);
  }
}
