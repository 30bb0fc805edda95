/*
 * Abstract holder for item_xqliveroom_sharebank_other, exposing twenty-one views of that layout:
 * two RecyclerViews, four ImageViews, seven LinearLayouts and eight TextViews. It declares no
 * bindable variable, so callers fill the texts and images and set up both lists themselves. The
 * static inflate and bind methods create or wrap the concrete subclass through ViewDataBinding
 * with this layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemXqliveroomSharebankOtherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTopAvatar;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout lyBottomBg;

  @NonNull
  public final LinearLayout lyClose;

  /**
   * A RecyclerView shows items only once an adapter and a layout manager are set. Nothing here
   * sets them for this list or for recyclerview below.
   */
  @NonNull
  public final RecyclerView rcTop;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * space, space2 and space20 are three distinct LinearLayouts with their own ids.
   */
  @NonNull
  public final LinearLayout space;

  @NonNull
  public final LinearLayout space2;

  @NonNull
  public final LinearLayout space20;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final TextView tvTopNum;

  /**
   * Views arrive in the order the fields are declared. Several neighbours share a type, so a
   * swapped argument would still compile but put views in the wrong fields.
   */
  protected ItemXqliveroomSharebankOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back,
      LinearLayout content,
      ImageView ivAvatar,
      ImageView ivTop,
      ImageView ivTopAvatar,
      ImageView ivTopBg,
      LinearLayout lyBottomBg,
      LinearLayout lyClose,
      RecyclerView rcTop,
      RecyclerView recyclerview,
      LinearLayout space,
      LinearLayout space2,
      LinearLayout space20,
      TextView tvEmpty,
      TextView tvGift,
      TextView tvName,
      TextView tvNum,
      TextView tvShare,
      TextView tvSort,
      TextView tvTopName,
      TextView tvTopNum) {
    // _localFieldCount sizes the library's table of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivTop = ivTop;
    this.ivTopAvatar = ivTopAvatar;
    this.ivTopBg = ivTopBg;
    this.lyBottomBg = lyBottomBg;
    this.lyClose = lyClose;
    this.rcTop = rcTop;
    this.recyclerview = recyclerview;
    this.space = space;
    this.space2 = space2;
    this.space20 = space20;
    this.tvEmpty = tvEmpty;
    this.tvGift = tvGift;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvShare = tvShare;
    this.tvSort = tvSort;
    this.tvTopName = tvTopName;
    this.tvTopNum = tvTopNum;
  }

  @NonNull
  public static ItemXqliveroomSharebankOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveroomSharebankOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<ItemXqliveroomSharebankOtherBinding>inflateInternal(inflater, R.layout.item_xqliveroom_sharebank_other, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXqliveroomSharebankOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXqliveroomSharebankOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemXqliveroomSharebankOtherBinding>inflateInternal(inflater, R.layout.item_xqliveroom_sharebank_other, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_xqliveroom_sharebank_other.
   */
  public static ItemXqliveroomSharebankOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXqliveroomSharebankOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXqliveroomSharebankOtherBinding)bind(component, view, R.layout.item_xqliveroom_sharebank_other);
  }
}
