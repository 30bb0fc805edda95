/*
 * Builds the concrete binding for the second-content item, with a LinearLayout root and fifteen
 * mapped views but no bound variable. A static table assigns slots 1 to 15, and mapBindings fills
 * them from the inflated tree. The private constructor then casts each slot and hands it to the
 * parent in its parameter order. The dirty-flag methods keep the usual rebind bookkeeping, but
 * executeBindings writes to no view.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ItemXqliveSecondContentBindingImpl extends ItemXqliveSecondContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 15 follow the same alphabetical order as the parent constructor's parameters. So
    // bindings[n] lines up with the nth view argument.
    sViewsWithIds.put(R.id.cy_content, 1);
    sViewsWithIds.put(R.id.iv_course, 2);
    sViewsWithIds.put(R.id.iv_thumb, 3);
    sViewsWithIds.put(R.id.iv_vip, 4);
    sViewsWithIds.put(R.id.ly_tabs, 5);
    sViewsWithIds.put(R.id.rc_images, 6);
    sViewsWithIds.put(R.id.recyclerview, 7);
    sViewsWithIds.put(R.id.sm_ly, 8);
    sViewsWithIds.put(R.id.tv_all_tab, 9);
    sViewsWithIds.put(R.id.tv_detail, 10);
    sViewsWithIds.put(R.id.tv_name, 11);
    sViewsWithIds.put(R.id.tv_price, 12);
    sViewsWithIds.put(R.id.tv_title, 13);
    sViewsWithIds.put(R.id.tv_vip, 14);
    sViewsWithIds.put(R.id.tv_vip_tab, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemXqliveSecondContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 16 is the root slot plus the fifteen mapped ids. It has to grow if an id is
    // added to the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemXqliveSecondContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, slot 8 (sm_ly) is cast to SmartRefreshLayout and becomes smLy. If that view's
    // type in the layout changed, this cast would throw a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    // Slot 0 holds the root LinearLayout, which is kept in a private field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending from construction, so hasPendingBindings is true until
    // executeBindings clears the flags.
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
    // Reports success for any id while storing nothing.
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
        dirtyFlags = mDirtyFlags;
        // The snapshot and reset happen under the lock, so flags set concurrently are either seen
        // here or kept for the next pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
