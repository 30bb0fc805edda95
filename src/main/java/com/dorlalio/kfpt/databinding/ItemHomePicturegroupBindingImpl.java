/*
 * Holds direct references to the views of a layout with four grouped image rows plus a fifth, and
 * keeps a dirty flag for rebinding. The static table gives each of 23 view ids a slot from 1 to
 * 23. The constructor has the data binding library fill a 24-slot array from the inflated tree and
 * passes each slot, cast to its widget type, to the parent constructor. invalidateAll sets the
 * flag, executeBindings clears it and hasPendingBindings reads it, each under this object's lock,
 * but no view content is ever written.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ItemHomePicturegroupBindingImpl extends ItemHomePicturegroupBinding {

  /**
   * Null because no included layouts are mapped, and mapBindings receives it as is.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps a view id to its slot in the bindings array; slot 0 is kept for the root view, so
    // numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ly_root, 1);
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.ly_margin, 3);
    sViewsWithIds.put(R.id.ly_style1, 4);
    sViewsWithIds.put(R.id.ig_style1_ig01, 5);
    sViewsWithIds.put(R.id.ig_style1_ig02, 6);
    sViewsWithIds.put(R.id.ly_style2, 7);
    sViewsWithIds.put(R.id.ig_style2_ig01, 8);
    sViewsWithIds.put(R.id.ig_style2_ig02, 9);
    sViewsWithIds.put(R.id.ig_style2_ig03, 10);
    sViewsWithIds.put(R.id.ly_style3, 11);
    sViewsWithIds.put(R.id.ig_style3_ig01, 12);
    sViewsWithIds.put(R.id.ig_style3_ig02, 13);
    sViewsWithIds.put(R.id.ig_style3_ig03, 14);
    sViewsWithIds.put(R.id.ly_style4, 15);
    sViewsWithIds.put(R.id.ig_style4_ig01, 16);
    sViewsWithIds.put(R.id.ig_style4_ig02, 17);
    sViewsWithIds.put(R.id.ig_style4_ig03, 18);
    sViewsWithIds.put(R.id.ly_style5, 19);
    sViewsWithIds.put(R.id.ig_style5_ig01, 20);
    sViewsWithIds.put(R.id.ig_style5_ig02, 21);
    sViewsWithIds.put(R.id.ig_style5_ig03, 22);
    // The highest slot is 23, which is why the constructor asks mapBindings for 24 entries.
    sViewsWithIds.put(R.id.ig_style5_ig04, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 24 is one root slot plus the 23 id slots; growing the id table without raising this count
   * leaves the array too short for the new slot.
   */
  public ItemHomePicturegroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  /**
   * A local field count of 0 means no observable objects are tracked. The casts follow the parent
   * constructor's parameter order, not slot order: the first image argument is bindings[5], the
   * view registered under R.id.ig_style1_ig01. A view of a different type under that id throws
   * ClassCastException here.
   */
  private ItemHomePicturegroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[19]
        );
    // Slot 0 holds the layout root, which must be a LinearLayout for this cast to succeed.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the library can find it again from that view.
    setRootTag(root);
    // Sets the flag and schedules a first pass, so the binding starts out pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later instead of running it now.
    requestRebind();
  }

  /**
   * Any nonzero flag counts as pending, including the all-ones value the field starts with.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true for any id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * The switch has no cases, so a change notification never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Takes and zeroes the flag in one locked step, after which hasPendingBindings returns false;
   * the copied value is not used.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
