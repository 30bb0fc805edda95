/*
 * Creates the activity_xqlive binding by mapping view ids to array slots and casting those slots
 * into the parent's fields. It then keeps a dirty flag that never leads to a view update, because
 * the class has no variables or observed fields. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags and touch it only while holding the object's monitor.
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

public class ActivityXqliveBindingImpl extends ActivityXqliveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 1 to 6 and slot 0 holds the root LinearLayout, which is why mapBindings is
   * given an array size of 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ly_title, 1);
    sViewsWithIds.put(R.id.sm_ly, 2);
    sViewsWithIds.put(R.id.ly_content, 3);
    sViewsWithIds.put(R.id.ly_search, 4);
    sViewsWithIds.put(R.id.rc_tabs, 5);
    sViewsWithIds.put(R.id.viewpager, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityXqliveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityXqliveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's order: slot 3 (ly_content) to lyContent, slot 4 to
    // lySearch, slot 1 to lyTitle, and so on. A view of another class at any slot throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's mapping tag is cleared, then setRootTag puts this binding in the root's tag so a
    // later bind on that view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 marks everything dirty; requestRebind then defers executeBindings to a coming frame.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the all-ones initial value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is accepted and ignored.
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
      // Taking and zeroing the flags under the lock ends the pending state; nothing else needs
      // binding.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
