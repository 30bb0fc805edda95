/*
 * Holds final, typed references to the views of activity_xqlive_room and creates or attaches them
 * through static inflate and bind overloads. Every overload funnels into either
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.activity_xqlive_room. The
 * default component is filled in when the caller gives none. The protected constructor is the only
 * place the fields are set, so a subclass must have located every view before calling it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.player.LivePlayer;

/**
 * Holds the id'd views of R.layout.activity_xqlive_room. liveplayer is typed
 * com.dorlalio.kfpt.player.LivePlayer and top is a ConstraintLayout, so the layout must declare those
 * classes for the casts to hold.
 */
public abstract class ActivityXqliveRoomBinding extends ViewDataBinding {
  /**
   * Typed RelativeLayout, distinct from lyBottom, which is a LinearLayout; the two must not be
   * swapped when passed to the constructor.
   */
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivBottomFullscreen;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivDoc;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivQuestionnaire;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * ivUserHeader1 to ivUserHeader3 and ivUserHeaderClover1 to ivUserHeaderClover2 are separate
   * fields with no array, so code updating them must name each one.
   */
  @NonNull
  public final ImageView ivUserHeader1;

  @NonNull
  public final ImageView ivUserHeader2;

  @NonNull
  public final ImageView ivUserHeader3;

  @NonNull
  public final ImageView ivUserHeaderClover1;

  @NonNull
  public final ImageView ivUserHeaderClover2;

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

  @NonNull
  public final LinearLayout lyTeacherInfo;

  /**
   * Typed RelativeLayout, unlike the LinearLayout ly* fields around it, so the layout view must
   * match for the cast to succeed.
   */
  @NonNull
  public final RelativeLayout lyUserAvatar;

  /**
   * The view whose id is root. It is a separate member from getRoot() and unrelated to the root
   * parameter of the inflate overloads, which is the parent ViewGroup.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Another RelativeLayout, so its children are positioned by relative rules rather than in a
   * linear order.
   */
  @NonNull
  public final RelativeLayout ryOtherView;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvLiveNum;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * The arguments are positional. Swapping two of the same type, such as ivUserHeader1 and
   * ivUserHeader2, still compiles but leaves each field pointing at the other view, so call sites
   * must keep the declared order.
   */
  protected ActivityXqliveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, ImageView ivBack, ImageView ivBottomBg, ImageView ivBottomFullscreen,
      ImageView ivCourse, ImageView ivDoc, ImageView ivGift, ImageView ivQuestionnaire,
      ImageView ivShare, ImageView ivTeacherAvatar, ImageView ivTopBg, ImageView ivUserHeader1,
      ImageView ivUserHeader2, ImageView ivUserHeader3, ImageView ivUserHeaderClover1,
      ImageView ivUserHeaderClover2, LivePlayer liveplayer, LinearLayout lyBottom,
      LinearLayout lyChat, LinearLayout lyChatPush, LinearLayout lyQuestionnaire,
      LinearLayout lyTeacherInfo, RelativeLayout lyUserAvatar, LinearLayout root,
      RelativeLayout ryOtherView, ConstraintLayout top, TextView tvChat, TextView tvLiveNum,
      TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.ivBack = ivBack;
    this.ivBottomBg = ivBottomBg;
    this.ivBottomFullscreen = ivBottomFullscreen;
    this.ivCourse = ivCourse;
    this.ivDoc = ivDoc;
    this.ivGift = ivGift;
    this.ivQuestionnaire = ivQuestionnaire;
    this.ivShare = ivShare;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.ivTopBg = ivTopBg;
    this.ivUserHeader1 = ivUserHeader1;
    this.ivUserHeader2 = ivUserHeader2;
    this.ivUserHeader3 = ivUserHeader3;
    this.ivUserHeaderClover1 = ivUserHeaderClover1;
    this.ivUserHeaderClover2 = ivUserHeaderClover2;
    this.liveplayer = liveplayer;
    this.lyBottom = lyBottom;
    this.lyChat = lyChat;
    this.lyChatPush = lyChatPush;
    this.lyQuestionnaire = lyQuestionnaire;
    this.lyTeacherInfo = lyTeacherInfo;
    this.lyUserAvatar = lyUserAvatar;
    this.root = root;
    this.ryOtherView = ryOtherView;
    this.top = top;
    this.tvChat = tvChat;
    this.tvLiveNum = tvLiveNum;
    this.tvTeacherName = tvTeacherName;
  }

  /**
   * root here is the optional parent; with attachToRoot true the inflated tree is added to it,
   * otherwise only its layout params are used.
   */
  @NonNull
  public static ActivityXqliveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXqliveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the binding without a cast at the
    // call site.
    return ViewDataBinding.<ActivityXqliveRoomBinding>inflateInternal(inflater, R.layout.activity_xqlive_room, root, attachToRoot, component);
  }

  /**
   * Null parent and attachToRoot false, with the default component.
   */
  @NonNull
  public static ActivityXqliveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXqliveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXqliveRoomBinding>inflateInternal(inflater, R.layout.activity_xqlive_room, null, false, component);
  }

  /**
   * Attaches to a tree inflated elsewhere, for example by setContentView; the view must be the
   * root of an activity_xqlive_room tree.
   */
  public static ActivityXqliveRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXqliveRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the inherited bind picks the binding class registered for this
    // layout id.
    return (ActivityXqliveRoomBinding)bind(component, view, R.layout.activity_xqlive_room);
  }
}
