/*
 * Declares the views of the image-and-text item layout, a LinearLayout field named spcae, a title
 * TextView and a WebView, as public final fields. It provides inflate and bind factories that all
 * resolve to that one layout resource. Callers inflate the layout, or bind an existing view, and
 * then fill the title and load content into the WebView directly through these fields, since the
 * binding defines no variables.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemXqliveOfflineCourseDetImgtextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout spcae;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * The three views are stored in the order the subclass passes them: slot 1 to spcae, slot 2 to
   * tvTitle, slot 3 to webview.
   */
  protected ItemXqliveOfflineCourseDetImgtextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout spcae,
      TextView tvTitle,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spcae = spcae;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetImgtextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetImgtextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both four-argument forms reach inflateInternal; a null component is allowed, and the shorter
    // overloads supply the default one.
    return ViewDataBinding.<ItemXqliveOfflineCourseDetImgtextBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_imgtext, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveOfflineCourseDetImgtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveOfflineCourseDetImgtextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the layout's root parameters are not resolved against any container.
    return ViewDataBinding.<ItemXqliveOfflineCourseDetImgtextBinding>inflateInternal(inflater, R.layout.item_xqlive_offline_course_det_imgtext, null, false, component);
  }

  public static ItemXqliveOfflineCourseDetImgtextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveOfflineCourseDetImgtextBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view must come from the imgtext layout.
    return (ItemXqliveOfflineCourseDetImgtextBinding)bind(component, view, R.layout.item_xqlive_offline_course_det_imgtext);
  }
}
