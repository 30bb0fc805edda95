/*
 * Holds the two id'd views of layout item_xqlive_livehome_chat, a RecyclerView and a TextView, as
 * final fields, and provides static inflate and bind methods that return this type. The
 * no-component overloads pass DataBindingUtil.getDefaultComponent() to deprecated overloads, which
 * name the layout and call into ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;

public abstract class ItemXqliveLivehomeChatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcChat;

  @NonNull
  public final TextView tvMoreMessage;

  /**
   * After locating them, the subclass supplies rcChat and tvMoreMessage in that order.
   */
  protected ItemXqliveLivehomeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcChat,
      TextView tvMoreMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcChat = rcChat;
    this.tvMoreMessage = tvMoreMessage;
  }

  @NonNull
  public static ItemXqliveLivehomeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveLivehomeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot does not matter; a non-null root with attachToRoot false
    // still supplies its layout params to the new root.
    return ViewDataBinding.<ItemXqliveLivehomeChatBinding>inflateInternal(inflater, R.layout.item_xqlive_livehome_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveLivehomeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveLivehomeChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no layout params from one.
    return ViewDataBinding.<ItemXqliveLivehomeChatBinding>inflateInternal(inflater, R.layout.item_xqlive_livehome_chat, null, false, component);
  }

  public static ItemXqliveLivehomeChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveLivehomeChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type; view is expected to be this layout's root.
    return (ItemXqliveLivehomeChatBinding)bind(component, view, R.layout.item_xqlive_livehome_chat);
  }
}
