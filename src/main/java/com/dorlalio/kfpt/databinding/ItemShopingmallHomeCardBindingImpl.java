/*
 * Builds the concrete home card binding: it looks up fourteen views by id and assigns them to the
 * parent's fields, with no data expressions. mapBindings fills the slots according to
 * sViewsWithIds. The private constructor passes each slot to the field that matches its name and
 * then invalidates. The dirty flag round trip runs, but executeBindings changes no view.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ItemShopingmallHomeCardBindingImpl extends ItemShopingmallHomeCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 14 in the order of the layout, and slot 0 is kept for the outer
    // LinearLayout.
    sViewsWithIds.put(R.id.root, 1);
    sViewsWithIds.put(R.id.margin, 2);
    sViewsWithIds.put(R.id.ly_left, 3);
    sViewsWithIds.put(R.id.tv_left_title, 4);
    sViewsWithIds.put(R.id.tv_left_all, 5);
    sViewsWithIds.put(R.id.rc_left, 6);
    sViewsWithIds.put(R.id.ly_right_top, 7);
    sViewsWithIds.put(R.id.tv_right_top_title, 8);
    sViewsWithIds.put(R.id.tv_right_top_all, 9);
    sViewsWithIds.put(R.id.rc_right_top, 10);
    sViewsWithIds.put(R.id.ly_right_bottom, 11);
    sViewsWithIds.put(R.id.tv_right_bottom_title, 12);
    sViewsWithIds.put(R.id.tv_right_bottom_all, 13);
    sViewsWithIds.put(R.id.rc_right_bottom, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemShopingmallHomeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots are needed: the 14 ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ItemShopingmallHomeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots follow the alphabetical order of the parameters. For example, lyLeft comes from
    // slot 3 (ly_left), rcRightBottom from slot 14 and tvRightTopTitle from slot 8. Swapping two
    // slots would raise a ClassCastException wherever their view types differ.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root LinearLayout. setRootTag then ties the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because nothing reads individual bits here.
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
    // Reports success for any id while storing nothing, because the card declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always returns false and no rebind follows.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are cleared under the lock, but nothing is recomputed afterward, since no view
    // depends on data.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
