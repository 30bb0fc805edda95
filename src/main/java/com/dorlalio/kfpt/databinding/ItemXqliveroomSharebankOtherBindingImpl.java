/*
 * Concrete binding for item_xqliveroom_sharebank_other. Its constructor maps twenty-one view ids
 * to slots in one pass over the layout and hands the views to the superclass. No data is bound.
 * The dirty flag only tracks whether a pass is pending: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it under the object lock.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ItemXqliveroomSharebankOtherBindingImpl extends ItemXqliveroomSharebankOtherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 21 follow the order of the field list. Slot 0 is the root, so mapBindings is
    // asked for 22 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.iv_top, 4);
    sViewsWithIds.put(R.id.iv_top_avatar, 5);
    sViewsWithIds.put(R.id.iv_top_bg, 6);
    sViewsWithIds.put(R.id.ly_bottom_bg, 7);
    sViewsWithIds.put(R.id.ly_close, 8);
    sViewsWithIds.put(R.id.rc_top, 9);
    sViewsWithIds.put(R.id.recyclerview, 10);
    sViewsWithIds.put(R.id.space, 11);
    sViewsWithIds.put(R.id.space2, 12);
    sViewsWithIds.put(R.id.space20, 13);
    sViewsWithIds.put(R.id.tv_empty, 14);
    sViewsWithIds.put(R.id.tv_gift, 15);
    sViewsWithIds.put(R.id.tv_name, 16);
    sViewsWithIds.put(R.id.tv_num, 17);
    sViewsWithIds.put(R.id.tv_share, 18);
    sViewsWithIds.put(R.id.tv_sort, 19);
    sViewsWithIds.put(R.id.tv_top_name, 20);
    sViewsWithIds.put(R.id.tv_top_num, 21);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemXqliveroomSharebankOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns an Object array indexed by the slot numbers
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ItemXqliveroomSharebankOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to its field's type. If a view in the layout is not of that type, for
    // example back not being a LinearLayout, this throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        );
    // Slot 0, the outer root, is also cast to LinearLayout and kept in a private field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first pass right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 0x1, replacing the all-ones start value.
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
    // Every id returns true, though no variable is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and then zeroed under the lock, so an invalidate that arrives
        // during the pass schedules a fresh one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
