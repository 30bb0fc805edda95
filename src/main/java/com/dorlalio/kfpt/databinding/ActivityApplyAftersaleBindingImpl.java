/*
 * Binds the after-sale layout's views. The static table gives each view id a slot, mapBindings
 * fills a 19-slot array from the view tree, and the constructor casts each slot and passes it to
 * the base class. The layout declares no variables or observed fields, so a rebind only clears the
 * dirty flag.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityApplyAftersaleBindingImpl extends ActivityApplyAftersaleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root layout, so the 18 ids here take slots 1 to 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ly_goodsinfo, 1);
    sViewsWithIds.put(R.id.rc_goods, 2);
    sViewsWithIds.put(R.id.tv_look_all_goods, 3);
    sViewsWithIds.put(R.id.ly_refund, 4);
    sViewsWithIds.put(R.id.tv_return_sales, 5);
    sViewsWithIds.put(R.id.ly_subject, 6);
    sViewsWithIds.put(R.id.rc_subject, 7);
    sViewsWithIds.put(R.id.ly_address, 8);
    sViewsWithIds.put(R.id.tv_userinfo, 9);
    sViewsWithIds.put(R.id.tv_address, 10);
    sViewsWithIds.put(R.id.tv_change_address, 11);
    sViewsWithIds.put(R.id.tv_jump_change_address, 12);
    sViewsWithIds.put(R.id.ly_cannot_change_address, 13);
    sViewsWithIds.put(R.id.ly_content, 14);
    sViewsWithIds.put(R.id.et_reason, 15);
    sViewsWithIds.put(R.id.ig_address, 16);
    sViewsWithIds.put(R.id.rc_image, 17);
    sViewsWithIds.put(R.id.tv_submit, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityApplyAftersaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 19 passed here must equal one root slot plus every entry in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityApplyAftersaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the base constructor's parameters, not slot order; for example,
    // slot 15 (et_reason) comes first, as the EditText.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag ties the root view to this binding so the binding
    // can be found from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout uses; requestRebind then schedules executeBindings.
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
    // Every id is reported as handled, although nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is nothing to react to, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing under the lock lets hasPendingBindings turn false once the pass
        // runs.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
