/*
 * Holds typed references to the five views of the search_view layout, a search field, a back icon,
 * a LinearLayout, a RecyclerView and a TextView, and offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Each non-deprecated factory passes
 * DataBindingUtil's default component to its Object-typed overload. That overload hands the layout
 * id to ViewDataBinding, which creates the concrete binding.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;

public abstract class SearchViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final RecyclerView rcCourse;

  @NonNull
  public final TextView tvSearch;

  /**
   * The views arrive already resolved by the subclass; this constructor only stores them in final
   * fields, so they cannot be swapped later.
   */
  protected SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, LinearLayout lySearch, RecyclerView rcCourse,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.lySearch = lySearch;
    this.rcCourse = rcCourse;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root with attachToRoot true adds the inflated view to
    // root; otherwise root only informs layout parameters or is absent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchViewBinding>inflateInternal(inflater, R.layout.search_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<SearchViewBinding>inflateInternal(inflater, R.layout.search_view, null, false, component);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static SearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for an existing view by the search_view layout id and casts it to this
    // type; the view is expected to have been inflated from that layout.
    return (SearchViewBinding)bind(component, view, R.layout.search_view);
  }
}
