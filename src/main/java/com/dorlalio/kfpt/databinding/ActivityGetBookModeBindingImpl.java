/*
 * Connects the get-book-mode layout's views to its binding. A static table gives each view id a
 * slot. The public constructor has the base class fill a 23-slot array from the root view, and the
 * private constructor passes those slots to the superclass as typed views. No variables or
 * observed fields are bound. The dirty flag is therefore only set by invalidateAll and cleared by
 * executeBindings, with no view updates between them.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityGetBookModeBindingImpl extends ActivityGetBookModeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root LinearLayout and is not listed here. Ids take slots 1 to 22, so
    // mapBindings must be given 23. A new id needs the next free number and a matching cast in the
    // private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_parent, 1);
    sViewsWithIds.put(R.id.ly_head, 2);
    sViewsWithIds.put(R.id.tv_get_book_text, 3);
    sViewsWithIds.put(R.id.ly_get_book_data, 4);
    sViewsWithIds.put(R.id.rc_get_book, 5);
    sViewsWithIds.put(R.id.tv_look_all_goods, 6);
    sViewsWithIds.put(R.id.ly_subject, 7);
    sViewsWithIds.put(R.id.rc_subject, 8);
    sViewsWithIds.put(R.id.ly, 9);
    sViewsWithIds.put(R.id.ly_address, 10);
    sViewsWithIds.put(R.id.ly_add_address, 11);
    sViewsWithIds.put(R.id.ig_add_address, 12);
    sViewsWithIds.put(R.id.ly_change_address, 13);
    sViewsWithIds.put(R.id.ig_address, 14);
    sViewsWithIds.put(R.id.tv_userinfo, 15);
    sViewsWithIds.put(R.id.tv_address, 16);
    sViewsWithIds.put(R.id.tv_change_address, 17);
    sViewsWithIds.put(R.id.ly_self_fetch, 18);
    sViewsWithIds.put(R.id.ly_bak, 19);
    sViewsWithIds.put(R.id.et_bak, 20);
    sViewsWithIds.put(R.id.tv_feedback, 21);
    sViewsWithIds.put(R.id.tv_get_book, 22);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityGetBookModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root once and puts each view whose id is in sViewsWithIds
    // into that slot; for example, R.id.et_bak lands in bindings[20].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityGetBookModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order. bindings[20] goes first and
    // bindings[1] comes late, so any edit must keep each slot at the position
    // ActivityGetBookModeBinding expects. A local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[20]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Storing this binding on the root view lets a later lookup on that view return this instance
    // instead of building another.
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 0x1, so exactly one full rebind is
    // pending after construction.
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
        // Any nonzero bit counts as pending work; there is no nested binding to ask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id is reported as set even though nothing is stored, since this binding keeps
    // no variable fields.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every change notification falls through to false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under one lock means an invalidateAll racing with this call either
        // is consumed here or leaves its bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
