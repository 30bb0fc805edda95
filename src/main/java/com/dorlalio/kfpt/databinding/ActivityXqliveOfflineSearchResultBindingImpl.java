/*
 * Builds the offline search result binding: mapBindings fills a four-slot array from the root, and
 * the private constructor casts the slots into the parent's three fields. It then clears the
 * root's mapping tag, stores itself on the root and marks itself dirty. The binding holds no
 * variables or observed fields, so executeBindings only clears mDirtyFlags, which invalidateAll
 * sets and hasPendingBindings reads, all under the object's lock.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityXqliveOfflineSearchResultBindingImpl extends ActivityXqliveOfflineSearchResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * ly_title maps to slot 1, ly_content to 2 and fragment to 3; the root takes slot 0, giving the
   * array size of 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ly_title, 1);
    sViewsWithIds.put(R.id.ly_content, 2);
    sViewsWithIds.put(R.id.fragment, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityXqliveOfflineSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityXqliveOfflineSearchResultBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 3 is passed first because the parent constructor lists fragment first; the order of the
    // casts, not the slot numbers, decides which field each view lands in.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering the binding on the root lets bind on the same view return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 1 marks a rebind pending until executeBindings clears it.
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
    // Returns true for any id without storing anything, since no variable fields exist.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags under the lock makes hasPendingBindings false afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
