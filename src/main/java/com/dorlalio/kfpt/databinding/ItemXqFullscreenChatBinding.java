/*
 * Holds typed references to the eight id-bearing views of the item_xq_fullscreen_chat layout and
 * offers static factories that produce the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_xq_fullscreen_chat, and each bind overload
 * ends in ViewDataBinding.bind with the same layout id, so callers reach the views through fields
 * instead of findViewById. The concrete subclass resolves the views and passes them to the
 * protected constructor, which stores each one once; the fields are final and cannot be reassigned
 * later.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemXqFullscreenChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChatPos;

  @NonNull
  public final ImageView ivChatStatus;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout lyChatPush;

  @NonNull
  public final LinearLayout lySend;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvSpace;

  /**
   * Parameter order after _localFieldCount must match the order in which the subclass casts its
   * bindings array entries; swapping two arguments of the same type, such as tvChat and tvSpace,
   * would cross the fields without any error.
   */
  protected ItemXqFullscreenChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChatPos,
      ImageView ivChatStatus,
      ImageView ivGift,
      LinearLayout lyChatPush,
      LinearLayout lySend,
      RelativeLayout rlChat,
      TextView tvChat,
      TextView tvSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChatPos = ivChatPos;
    this.ivChatStatus = ivChatStatus;
    this.ivGift = ivGift;
    this.lyChatPush = lyChatPush;
    this.lySend = lySend;
    this.rlChat = rlChat;
    this.tvChat = tvChat;
    this.tvSpace = tvSpace;
  }

  @NonNull
  public static ItemXqFullscreenChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil, so
    // plain callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqFullscreenChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXqFullscreenChatBinding>inflateInternal(inflater, R.layout.item_xq_fullscreen_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqFullscreenChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqFullscreenChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated layout comes back detached and
    // without a parent's layout params.
    return ViewDataBinding.<ItemXqFullscreenChatBinding>inflateInternal(inflater, R.layout.item_xq_fullscreen_chat, null, false, component);
  }

  public static ItemXqFullscreenChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqFullscreenChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXqFullscreenChatBinding)bind(component, view, R.layout.item_xq_fullscreen_chat);
  }
}
