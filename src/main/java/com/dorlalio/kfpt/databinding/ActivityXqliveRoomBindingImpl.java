/*
 * Binds the live room screen. It locates 29 id-tagged views, among them a LivePlayer, a
 * ConstraintLayout and several RelativeLayouts, and passes them, cast by slot, into
 * ActivityXqliveRoomBinding's constructor. The id table, the slot count of 30 given to mapBindings
 * and the ordered casts in the private constructor must agree, because each view is carried by
 * array index alone. After construction the object tracks only one dirty bit: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and no variable or observable field changes
 * any view.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityXqliveRoomBindingImpl extends ActivityXqliveRoomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 29 run in alphabetical order of id name, and slot 0 is held back for the root, so
    // the array needs 30 entries. For example, iv_back is slot 2 and tv_teacher_name is slot 29.
    sViewsWithIds.put(R.id.bottom, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.iv_bottom_bg, 3);
    sViewsWithIds.put(R.id.iv_bottom_fullscreen, 4);
    sViewsWithIds.put(R.id.iv_course, 5);
    sViewsWithIds.put(R.id.iv_doc, 6);
    sViewsWithIds.put(R.id.iv_gift, 7);
    sViewsWithIds.put(R.id.iv_questionnaire, 8);
    sViewsWithIds.put(R.id.iv_share, 9);
    sViewsWithIds.put(R.id.iv_teacher_avatar, 10);
    sViewsWithIds.put(R.id.iv_top_bg, 11);
    sViewsWithIds.put(R.id.iv_user_header1, 12);
    sViewsWithIds.put(R.id.iv_user_header2, 13);
    sViewsWithIds.put(R.id.iv_user_header3, 14);
    sViewsWithIds.put(R.id.iv_user_header_clover1, 15);
    sViewsWithIds.put(R.id.iv_user_header_clover2, 16);
    sViewsWithIds.put(R.id.liveplayer, 17);
    sViewsWithIds.put(R.id.ly_bottom, 18);
    sViewsWithIds.put(R.id.ly_chat, 19);
    sViewsWithIds.put(R.id.ly_chat_push, 20);
    sViewsWithIds.put(R.id.ly_questionnaire, 21);
    sViewsWithIds.put(R.id.ly_teacher_info, 22);
    sViewsWithIds.put(R.id.ly_user_avatar, 23);
    sViewsWithIds.put(R.id.root, 24);
    sViewsWithIds.put(R.id.ry_other_view, 25);
    sViewsWithIds.put(R.id.top, 26);
    sViewsWithIds.put(R.id.tv_chat, 27);
    sViewsWithIds.put(R.id.tv_live_num, 28);
    sViewsWithIds.put(R.id.tv_teacher_name, 29);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityXqliveRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 30 as the array size: 29 tagged ids plus the root slot. If this number is smaller
    // than the highest slot plus one, the table cannot fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private ActivityXqliveRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts run in slot order 1 to 29. Each type must match both the real view class in the layout
    // and the parent's parameter type; for example, slot 1 bottom is a RelativeLayout, slot 17
    // liveplayer is a LivePlayer and slot 26 top is a ConstraintLayout. Reordering the table
    // without changing these casts sends views to the wrong fields or throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (com.dorlalio.kfpt.player.LivePlayer) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        );
    // Slot 0 is the outer LinearLayout. It stays private and only has its tag cleared before
    // setRootTag claims it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, which lets a later bind call on the same tree find it.
    setRootTag(root);
    // Runs last, so the rebind it requests sees every field already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, since there is nothing else to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and keeps nothing, so setting a variable has no effect on the
    // views.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no cases because the constructor registered 0 observable fields, so every
    // notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Consumes the pending bit under the lock shared with invalidateAll. Nothing is applied to
        // the views.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
