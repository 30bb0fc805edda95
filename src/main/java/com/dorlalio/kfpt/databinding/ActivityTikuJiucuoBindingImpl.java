/*
 * Binds ten views found by id under a LinearLayout root and runs a rebind cycle that only clears a
 * dirty flag. The public constructor fills an eleven-slot array. The private constructor casts
 * each slot to the parent's field type and order, tags the root and requests a first pass.
 * sIncludes is null, so the included title is kept as a plain View with no binding of its own.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityTikuJiucuoBindingImpl extends ActivityTikuJiucuoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_title, 1);
    sViewsWithIds.put(R.id.sm_ly, 2);
    sViewsWithIds.put(R.id.tv_ques, 3);
    sViewsWithIds.put(R.id.tv_manager_ques, 4);
    sViewsWithIds.put(R.id.flowlayout_type, 5);
    sViewsWithIds.put(R.id.et_content, 6);
    sViewsWithIds.put(R.id.rc_image, 7);
    sViewsWithIds.put(R.id.et_tel, 8);
    sViewsWithIds.put(R.id.btn, 9);
    // The ids take slots 1 to 10; slot 0 holds the root.
    sViewsWithIds.put(R.id.tv_custom_info, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityTikuJiucuoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus ten mapped ids, so adding an id to the table means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityTikuJiucuoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes cross over: btn is slot 9 yet the first argument, and tvQues is slot 3 yet the
    // last. Each cast must match the view type at its slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[8]
        , (com.learn.customwidget.FlowLayout) bindings[5]
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        // Reading and resetting under one lock means an invalidateAll from another thread is
        // either consumed here or scheduled for a later pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
