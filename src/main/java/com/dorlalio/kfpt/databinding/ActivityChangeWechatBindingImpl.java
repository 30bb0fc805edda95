/*
 * Concrete binding for activity_change_wechat. The static table gives each view id a slot,
 * mapBindings fills 14 slots from the view tree, and the private constructor hands them to
 * ActivityChangeWechatBinding in that class's parameter order. Nothing in the layout is bound to
 * data, so executeBindings only resets the dirty flag.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityChangeWechatBindingImpl extends ActivityChangeWechatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the outer LinearLayout, so the ids start at 1.
    sViewsWithIds.put(R.id.ly_title, 1);
    sViewsWithIds.put(R.id.tv_cur_title, 2);
    sViewsWithIds.put(R.id.iv_cur, 3);
    sViewsWithIds.put(R.id.tv_cur_name, 4);
    sViewsWithIds.put(R.id.tv_cur_state, 5);
    sViewsWithIds.put(R.id.tv_new_title, 6);
    sViewsWithIds.put(R.id.ly_new, 7);
    sViewsWithIds.put(R.id.iv_new, 8);
    sViewsWithIds.put(R.id.tv_new_name, 9);
    sViewsWithIds.put(R.id.tv_new_state, 10);
    sViewsWithIds.put(R.id.ly_op, 11);
    sViewsWithIds.put(R.id.tv_cancel, 12);
    sViewsWithIds.put(R.id.tv_switch, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityChangeWechatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root slot plus the 13 ids above; the two counts must stay in step.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityChangeWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, slot 3 (iv_cur) comes first because ivCur is the base constructor's first view
    // parameter.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because there are no observed fields, so a change is never acted on.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are swapped out under the lock; the copied value goes unused because there is
        // nothing to bind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
