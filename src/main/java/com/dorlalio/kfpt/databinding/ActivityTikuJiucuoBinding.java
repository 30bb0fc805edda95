/*
 * Gives typed access to ten views of one layout, among them two EditTexts, a Button, a FlowLayout,
 * a RecyclerView, a SmartRefreshLayout and an included title held as a plain View. Static
 * factories inflate that layout with ViewDataBinding.inflateInternal or bind an existing view.
 * They fill in DataBindingUtil's default component when the caller gives none. The constructor
 * only stores the references, and nothing here reads or changes the views.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.learn.customwidget.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTikuJiucuoBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final FlowLayout flowlayoutType;

  /**
   * The included title is a plain View, not a nested binding, so its children must be reached with
   * findViewById on it.
   */
  @NonNull
  public final View includeTitle;

  @NonNull
  public final RecyclerView rcImage;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvCustomInfo;

  @NonNull
  public final TextView tvManagerQues;

  @NonNull
  public final TextView tvQues;

  /**
   * Takes ten view arguments in the same order as the fields; a subclass must keep this order when
   * passing its found views.
   */
  protected ActivityTikuJiucuoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn,
      EditText etContent,
      EditText etTel,
      FlowLayout flowlayoutType,
      View includeTitle,
      RecyclerView rcImage,
      SmartRefreshLayout smLy,
      TextView tvCustomInfo,
      TextView tvManagerQues,
      TextView tvQues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etContent = etContent;
    this.etTel = etTel;
    this.flowlayoutType = flowlayoutType;
    this.includeTitle = includeTitle;
    this.rcImage = rcImage;
    this.smLy = smLy;
    this.tvCustomInfo = tvCustomInfo;
    this.tvManagerQues = tvManagerQues;
    this.tvQues = tvQues;
  }

  @NonNull
  public static ActivityTikuJiucuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTikuJiucuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated
    // layout is also added to it.
    return ViewDataBinding.<ActivityTikuJiucuoBinding>inflateInternal(inflater, R.layout.activity_tiku_jiucuo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTikuJiucuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTikuJiucuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the inflated view comes back detached.
    return ViewDataBinding.<ActivityTikuJiucuoBinding>inflateInternal(inflater, R.layout.activity_tiku_jiucuo, null, false, component);
  }

  public static ActivityTikuJiucuoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTikuJiucuoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout id.
    return (ActivityTikuJiucuoBinding)bind(component, view, R.layout.activity_tiku_jiucuo);
  }
}
