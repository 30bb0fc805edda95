/*
 * Declares the typed view fields for the playback room layout and the static factories that
 * inflate or bind it. A subclass constructor passes in every view already cast, and each one is
 * stored once in a final field. The inflate overloads inflate R.layout.activity_playback_room. The
 * bind overloads wrap a view tree that already exists. Overloads without a component delegate to
 * the ones that take DataBindingUtil's default component.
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
import com.dorlalio.kfpt.player.PlayBackView;
import com.dorlalio.kfpt.widgets.ListViewForScrollView;

public abstract class ActivityPlaybackRoomBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView ivQuestionnaire;

  @NonNull
  public final ListViewForScrollView listviewJiangshi;

  @NonNull
  public final LinearLayout lyMainTeacher;

  @NonNull
  public final LinearLayout lyNotice;

  @NonNull
  public final LinearLayout lyTeacher;

  /**
   * This is typed as a plain View, so callers reach its children by lookup and have no typed
   * fields for them.
   */
  @NonNull
  public final View lyTitle;

  @NonNull
  public final PlayBackView player;

  /**
   * This field holds a view called root. In ActivityPlaybackRoomBindingImpl it comes from slot 1,
   * and the layout root ryOtherView is slot 0, so it is a different view from the binding's
   * getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout ryOtherView;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * The views arrive in the same order as the fields are declared. _localFieldCount is the number
   * of observable fields tracked, and ActivityPlaybackRoomBindingImpl passes 0.
   */
  protected ActivityPlaybackRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, ImageView ivQuestionnaire, ListViewForScrollView listviewJiangshi,
      LinearLayout lyMainTeacher, LinearLayout lyNotice, LinearLayout lyTeacher, View lyTitle,
      PlayBackView player, LinearLayout root, RelativeLayout ryOtherView, TextView tvCourseInfo,
      TextView tvName, TextView tvNotice, TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.ivQuestionnaire = ivQuestionnaire;
    this.listviewJiangshi = listviewJiangshi;
    this.lyMainTeacher = lyMainTeacher;
    this.lyNotice = lyNotice;
    this.lyTeacher = lyTeacher;
    this.lyTitle = lyTitle;
    this.player = player;
    this.root = root;
    this.ryOtherView = ryOtherView;
    this.tvCourseInfo = tvCourseInfo;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvTeacherName = tvTeacherName;
  }

  @NonNull
  public static ActivityPlaybackRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaybackRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and casts the binding to this type. attachToParent decides whether the
    // root is added to parent.
    return ViewDataBinding.<ActivityPlaybackRoomBinding>inflateInternal(inflater, R.layout.activity_playback_room, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPlaybackRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaybackRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no parent layout parameters.
    return ViewDataBinding.<ActivityPlaybackRoomBinding>inflateInternal(inflater, R.layout.activity_playback_room, null, false, component);
  }

  public static ActivityPlaybackRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaybackRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding created matches R.layout.activity_playback_room
    // before the cast.
    return (ActivityPlaybackRoomBinding)bind(component, view, R.layout.activity_playback_room);
  }
}
