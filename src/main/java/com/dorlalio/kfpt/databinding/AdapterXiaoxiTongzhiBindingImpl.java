/*
 * Binds the notification item layout. Four text views get fixed slots in a static table, a single
 * tree walk in the public constructor fills the bindings array, and the private constructor passes
 * the views up in the parent's order. Nothing is observed and no variables are declared, so
 * rebinding only clears the dirty flag under this object's lock.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class AdapterXiaoxiTongzhiBindingImpl extends AdapterXiaoxiTongzhiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_time takes slot 1 and tv_btn slot 4. Slot 0 is the outer LinearLayout.
    sViewsWithIds.put(R.id.tv_time, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.tv_btn, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AdapterXiaoxiTongzhiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: four mapped ids plus the outer layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterXiaoxiTongzhiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order is title, tvBtn, tvContent, tvTime, which gives slots 2, 4, 3, 1 here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting rather than OR-ing the flag works because 0x1 is the only bit in use.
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
    // Taking and zeroing the flags under the lock keeps invalidateAll from losing an update made
    // during the swap.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
