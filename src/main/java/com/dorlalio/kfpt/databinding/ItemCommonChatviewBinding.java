/*
 * Gives typed access to the seven views of the item_common_chatview layout and the static
 * factories that build or attach such a binding. Every inflate overload ends in the inherited
 * inflateInternal with R.layout.item_common_chatview, and both bind overloads end in the inherited
 * bind with the same layout id, so the data binding library picks the concrete subclass that fills
 * the fields. The fields are final and set once by the protected constructor, which runs only
 * after the subclass has found the views. No variable or model is declared here, so callers read
 * and write the views directly.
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

public abstract class ItemCommonChatviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivTagCousrse;

  @NonNull
  public final ImageView ivTagVip;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUsername;

  /**
   * The subclass passes the views it found in exactly this parameter order, each landing in the
   * field of the same position; _localFieldCount tells the base class how many observable fields
   * to watch, and the concrete subclass passes 0.
   */
  protected ItemCommonChatviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      ImageView ivHeader,
      ImageView ivTagCousrse,
      ImageView ivTagVip,
      LinearLayout lyContent,
      TextView tvContent,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivHeader = ivHeader;
    this.ivTagCousrse = ivTagCousrse;
    this.ivTagVip = ivTagVip;
    this.lyContent = lyContent;
    this.tvContent = tvContent;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ItemCommonChatviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the app-wide default component so callers need not supply one; with attachToRoot
    // true the new view is added to root, with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonChatviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonChatviewBinding>inflateInternal(inflater, R.layout.item_common_chatview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonChatviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonChatviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonChatviewBinding>inflateInternal(inflater, R.layout.item_common_chatview, null, false, component);
  }

  public static ItemCommonChatviewBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonChatviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonChatviewBinding)bind(component, view, R.layout.item_common_chatview);
  }
}
