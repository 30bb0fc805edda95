/*
 * Declares the typed handle for the equity-book item layout, exposing the same nine field names
 * and types as the equity binding. A subclass constructor fills the public fields once. The
 * factories without a component fetch DataBindingUtil's default one and defer to the deprecated
 * overloads. Those overloads either inflate item_xqlive_offline_course_det_equity_book through
 * ViewDataBinding.inflateInternal or bind an existing tree under that layout id.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemXqliveOfflineCourseDetEquityBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RecyclerView rcBook;

  @NonNull
  public final RecyclerView rcCourse;

  /**
   * A LinearLayout supplied by the constructor, unrelated to the ViewGroup parent that the inflate
   * overloads also name root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameter order has to match the subclass's slot order. rcBook and rcCourse share a type, so
   * swapping them would compile and mix up the two lists.
   */
  protected ItemXqliveOfflineCourseDetEquityBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb,
      RecyclerView rcBook,
      RecyclerView rcCourse,
      LinearLayout root,
      TextView tvBook,
      TextView tvCourse,
      TextView tvGift,
      TextView tvName,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.rcBook = rcBook;
    this.rcCourse = rcCourse;
    this.root = root;
    this.tvBook = tvBook;
    this.tvCourse = tvCourse;
    this.tvGift = tvGift;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetEquityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only to derive layout parameters for the new top
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetEquityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqliveOfflineCourseDetEquityBookBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_equity_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetEquityBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetEquityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the tree comes back detached, with no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemXqliveOfflineCourseDetEquityBookBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_equity_book, null, false, component);
  }

  public static ItemXqliveOfflineCourseDetEquityBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveOfflineCourseDetEquityBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXqliveOfflineCourseDetEquityBookBinding)bind(component, view, R.layout.item_xqlive_offline_course_det_equity_book);
  }
}
