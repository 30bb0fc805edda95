/*
 * Typed access to the item_day_practice_ques_num layout, which exposes one view field. Each static
 * factory either inflates that layout or binds an existing view through ViewDataBinding, using the
 * layout id from R. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component.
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

public abstract class ItemDayPracticeQuesNumBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * The single view is stored as a final field, and the field count is passed unchanged to
   * ViewDataBinding.
   */
  protected ItemDayPracticeQuesNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ItemDayPracticeQuesNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so most callers never supply one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDayPracticeQuesNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemDayPracticeQuesNumBinding>inflateInternal(inflater, R.layout.item_day_practice_ques_num, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDayPracticeQuesNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDayPracticeQuesNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<ItemDayPracticeQuesNumBinding>inflateInternal(inflater, R.layout.item_day_practice_ques_num, null, false, component);
  }

  public static ItemDayPracticeQuesNumBinding bind(@NonNull View view) {
    // Binds with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDayPracticeQuesNumBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from item_day_practice_ques_num, because the layout id
    // selects the binding class that is cast here.
    return (ItemDayPracticeQuesNumBinding)bind(component, view, R.layout.item_day_practice_ques_num);
  }
}
