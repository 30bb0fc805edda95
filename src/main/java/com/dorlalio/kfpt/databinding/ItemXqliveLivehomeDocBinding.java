/*
 * Provides final references to five id'd views of layout item_xqlive_livehome_doc, namely three
 * LinearLayouts, a RecyclerView and a TextView, along with static inflate and bind helpers that
 * return this binding type. Helpers without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which name the layout
 * and call ViewDataBinding. Construction goes through the protected constructor, which stores the
 * views a subclass passes in.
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

public abstract class ItemXqliveLivehomeDocBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout lyClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order: back, content, lyClose, recyclerview, tvTitle.
   */
  protected ItemXqliveLivehomeDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back,
      LinearLayout content,
      LinearLayout lyClose,
      RecyclerView recyclerview,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
    this.lyClose = lyClose;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemXqliveLivehomeDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveLivehomeDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot is ignored and the result has no parent; if root is given with
    // false, only its layout params are used.
    return ViewDataBinding.<ItemXqliveLivehomeDocBinding>inflateInternal(inflater, R.layout.item_xqlive_livehome_doc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveLivehomeDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveLivehomeDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate: there is no parent, so the caller adds the root where it belongs.
    return ViewDataBinding.<ItemXqliveLivehomeDocBinding>inflateInternal(inflater, R.layout.item_xqlive_livehome_doc, null, false, component);
  }

  public static ItemXqliveLivehomeDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveLivehomeDocBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ItemXqliveLivehomeDocBinding)bind(component, view, R.layout.item_xqlive_livehome_doc);
  }
}
