/*
 * Finds the eleven id-tagged views of the service layout and passes them to
 * ActivityXqliveServiceBinding's constructor. The id table, the slot count of 12 and the cast list
 * must stay in step. After construction the class keeps one dirty bit: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without updating any view, since nothing is
 * bound.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityXqliveServiceBindingImpl extends ActivityXqliveServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids are in alphabetical order in slots 1 to 11. Slot 0 is the root, so mapBindings gets 12.
    sViewsWithIds.put(R.id.btn_save_staffservice_wechat, 1);
    sViewsWithIds.put(R.id.iv_staffservice_wechat, 2);
    sViewsWithIds.put(R.id.ly_content, 3);
    sViewsWithIds.put(R.id.ly_ques, 4);
    sViewsWithIds.put(R.id.ly_staffservice, 5);
    sViewsWithIds.put(R.id.ly_staffservice_wechat, 6);
    sViewsWithIds.put(R.id.ly_title, 7);
    sViewsWithIds.put(R.id.rc_ques_content, 8);
    sViewsWithIds.put(R.id.rc_ques_tabs, 9);
    sViewsWithIds.put(R.id.sm_ly, 10);
    sViewsWithIds.put(R.id.tv_staffservice_nickname, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityXqliveServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityXqliveServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Because the parent's parameters are also alphabetical, slot n feeds parameter n. For
    // example, slot 1 feeds the Button, and slots 8 and 9 feed the two RecyclerViews,
    // rc_ques_content then rc_ques_tabs. Moving an id in the table requires the matching change
    // here.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    // The outer LinearLayout in slot 0 stays private; its tag is cleared so setRootTag can store
    // this binding on it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after every field is set, so the rebind it requests never sees a partly built object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Narrows the flags from all ones to bit 1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a rebind is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so every notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Consumes the pending bit under the lock shared with invalidateAll and
        // hasPendingBindings.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
