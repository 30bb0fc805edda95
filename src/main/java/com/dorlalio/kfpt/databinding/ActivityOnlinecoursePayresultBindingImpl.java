/*
 * Binds the pay-result screen to typed view references. A static table gives each of its twelve
 * id-carrying views a slot number, and mapBindings fills an array of those slots from the root in
 * one pass. The private constructor casts each slot and hands it to the parent class. The layout
 * has no variables and no observed fields, so invalidateAll, requestRebind and executeBindings
 * only set and clear the flag word that hasPendingBindings reads.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityOnlinecoursePayresultBindingImpl extends ActivityOnlinecoursePayresultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is taken by the root LinearLayout, so ids start at 1. Adding a view here means
    // raising the 13 passed to mapBindings and adding a matching cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ly_content, 1);
    sViewsWithIds.put(R.id.ly_teacher_info, 2);
    sViewsWithIds.put(R.id.iv_user_avator, 3);
    sViewsWithIds.put(R.id.tv_user_name, 4);
    sViewsWithIds.put(R.id.ly_qrcode, 5);
    sViewsWithIds.put(R.id.iv_user_qrcode, 6);
    sViewsWithIds.put(R.id.btn_save_qrcode, 7);
    sViewsWithIds.put(R.id.btn_home, 8);
    sViewsWithIds.put(R.id.rc_service, 9);
    sViewsWithIds.put(R.id.ly_info, 10);
    sViewsWithIds.put(R.id.btn_detail, 11);
    sViewsWithIds.put(R.id.btn_home2, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityOnlinecoursePayresultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 13 is the twelve mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityOnlinecoursePayresultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. The first one is slot 11, the
    // view with id btn_detail, and the second is slot 8, btn_home.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag the layout put on the root view. The binding is then attached to the
    // root by setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of the flag word and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough here; hasPendingBindings treats any non-zero value as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts every id and stores nothing, because this binding has no variable fields to update.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // The switch has no cases, since the local field count given to the parent is 0, so every
    // change is reported as not handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing under the same lock that hasPendingBindings takes makes it report false once
        // this pass has run.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
