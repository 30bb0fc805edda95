/*
 * Exposes the seven views of the item_user_msg_receive_like layout, an ImageView, an inner
 * LinearLayout and five TextViews, as final typed fields. It also offers static inflate and bind
 * entry points. inflate creates a new tree from the layout resource, and bind adopts an existing
 * root. Both go through ViewDataBinding, which instantiates the concrete subclass and hands the
 * located views to the protected constructor.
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
import com.dorlalio.kfpt.R;

public abstract class ItemUserMsgReceiveLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserAvator;

  /**
   * The LinearLayout with id root inside the item; the outermost view is a different view,
   * returned by getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Views arrive in alphabetical field order, and the subclass must cast its slots to match.
   */
  protected ItemUserMsgReceiveLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserAvator,
      LinearLayout root,
      TextView tvContent,
      TextView tvLook,
      TextView tvName,
      TextView tvTime,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvator = ivUserAvator;
    this.root = root;
    this.tvContent = tvContent;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ItemUserMsgReceiveLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMsgReceiveLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserMsgReceiveLikeBinding>inflateInternal(inflater, R.layout.item_user_msg_receive_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserMsgReceiveLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the new tree detached, so the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMsgReceiveLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUserMsgReceiveLikeBinding>inflateInternal(inflater, R.layout.item_user_msg_receive_like, null, false, component);
  }

  public static ItemUserMsgReceiveLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserMsgReceiveLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of an item_user_msg_receive_like tree, because the result
    // is cast to this type.
    return (ItemUserMsgReceiveLikeBinding)bind(component, view, R.layout.item_user_msg_receive_like);
  }
}
