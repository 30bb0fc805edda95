/*
 * Holds typed references to the views of the activity_liveroom_new layout: a live player, a
 * viewer-count label, a bottom strip with chat, chat-push, questionnaire, gift and more controls,
 * and the layouts that contain them. The inflate overloads inflate that layout, and the bind
 * overloads wrap a layout that is already inflated. Both hand construction to ViewDataBinding,
 * which creates the concrete subclass. That subclass pulls every view from its slot array and
 * passes it to the protected constructor, which stores it in a final field. No included binding is
 * registered here, so these fields are everything a caller gets.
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
import com.dorlalio.kfpt.player.LivePlayer;

public abstract class ActivityLiveroomNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView ivChatTopAg;

  @NonNull
  public final ImageView ivQuestionnaire;

  /**
   * LivePlayer is the app's own player view type, and callers drive playback through it.
   */
  @NonNull
  public final LivePlayer liveplayer;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyChat;

  @NonNull
  public final LinearLayout lyChatPush;

  @NonNull
  public final LinearLayout lyQuestionnaire;

  /**
   * ly_title is typed as a plain View, so any behaviour beyond View needs a cast by the caller.
   */
  @NonNull
  public final View lyTitle;

  /**
   * This field is separate from the binding's own root view. The subclass stores the outermost
   * RelativeLayout as ryOtherView and takes this LinearLayout from slot 1.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout ryOtherView;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLiveNum;

  @NonNull
  public final TextView tvMore;

  /**
   * Arguments arrive in alphabetical field order. Each argument must line up with its field,
   * because the subclass chooses which slot goes into each position.
   */
  protected ActivityLiveroomNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, ImageView ivChatTopAg, ImageView ivQuestionnaire, LivePlayer liveplayer,
      LinearLayout lyBottom, LinearLayout lyChat, LinearLayout lyChatPush,
      LinearLayout lyQuestionnaire, View lyTitle, LinearLayout root, RelativeLayout ryOtherView,
      TextView tvChat, TextView tvGift, TextView tvLiveNum, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.ivChatTopAg = ivChatTopAg;
    this.ivQuestionnaire = ivQuestionnaire;
    this.liveplayer = liveplayer;
    this.lyBottom = lyBottom;
    this.lyChat = lyChat;
    this.lyChatPush = lyChatPush;
    this.lyQuestionnaire = lyQuestionnaire;
    this.lyTitle = lyTitle;
    this.root = root;
    this.ryOtherView = ryOtherView;
    this.tvChat = tvChat;
    this.tvGift = tvGift;
    this.tvLiveNum = tvLiveNum;
    this.tvMore = tvMore;
  }

  @NonNull
  public static ActivityLiveroomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default data binding component is supplied when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveroomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated layout is added to root or only
    // takes its layout parameters.
    return ViewDataBinding.<ActivityLiveroomNewBinding>inflateInternal(inflater, R.layout.activity_liveroom_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveroomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for inflating with no parent, for example to pass the root to
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveroomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a root view that is detached.
    return ViewDataBinding.<ActivityLiveroomNewBinding>inflateInternal(inflater, R.layout.activity_liveroom_new, null, false, component);
  }

  public static ActivityLiveroomNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveroomNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of an inflated activity_liveroom_new layout, or the cast to
    // this type does not hold.
    return (ActivityLiveroomNewBinding)bind(component, view, R.layout.activity_liveroom_new);
  }
}
