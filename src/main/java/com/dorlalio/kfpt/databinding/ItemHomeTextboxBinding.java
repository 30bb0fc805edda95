/*
 * Declares the single WebView reference for the item_home_textbox layout and the static calls that
 * inflate that layout or wrap a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.item_home_textbox to ViewDataBinding. ItemHomeTextboxBindingImpl supplies the WebView
 * through the protected constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemHomeTextboxBinding extends ViewDataBinding {
  @NonNull
  public final WebView web;

  /**
   * Sets the WebView reference once. _localFieldCount sizes the superclass's observation tracking,
   * and the subclass passes 0.
   */
  protected ItemHomeTextboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.web = web;
  }

  /**
   * root may be null; with attachToRoot true, the inflated view becomes its child.
   */
  @NonNull
  public static ItemHomeTextboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTextboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTextboxBinding>inflateInternal(inflater, R.layout.item_home_textbox, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemHomeTextboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTextboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTextboxBinding>inflateInternal(inflater, R.layout.item_home_textbox, null, false, component);
  }

  /**
   * The view must be the root of item_home_textbox for the binding to match this type.
   */
  public static ItemHomeTextboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTextboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (ItemHomeTextboxBinding)bind(component, view, R.layout.item_home_textbox);
  }
}
