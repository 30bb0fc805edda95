/*
 * Builds the item_home_course binding by collecting its root and eleven id-tagged views into a
 * twelve-slot array, then casting each slot into the base class fields. No variables or observable
 * fields are bound, so the rest of the class only manages mDirtyFlags. invalidateAll sets the flag
 * to 0x1 and requests a rebind, hasPendingBindings reports a non-zero flag, and executeBindings
 * takes and clears it. Each access happens inside synchronized(this).
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ItemHomeCourseBindingImpl extends ItemHomeCourseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets the slot the private constructor reads it from; for example, recyclerview is
    // slot 11 and becomes the recyclerview field.
    sViewsWithIds.put(R.id.ly_root, 1);
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.ly_margin, 3);
    sViewsWithIds.put(R.id.ly_card, 4);
    sViewsWithIds.put(R.id.ly_title_root, 5);
    sViewsWithIds.put(R.id.ly_title, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.tv_title_miaoshu, 8);
    sViewsWithIds.put(R.id.tv_liveall, 9);
    sViewsWithIds.put(R.id.view_space, 10);
    sViewsWithIds.put(R.id.recyclerview, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemHomeCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: index 0 for the root LinearLayout and 1 to 11 for the mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemHomeCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is alphabetical by base field, not by slot. ivBg is slot 2, lyCard slot
    // 4, lyRoot slot 1, recyclerview slot 11, tvLiveall slot 9 and viewSpace slot 10.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the tag used to find the root during mapping, so setRootTag can store this binding
    // there instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag so that the first frame triggers executeBindings.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so no field change is handled and the method reports false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Resets the flag so hasPendingBindings turns false. The copied value is not used further.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
