/*
 * Concrete binding for the chapter-change layout, with no variables or observed fields, so its
 * rebind cycle only sets and clears a dirty flag. A static table gives each id-bearing view a slot
 * in the array that mapBindings fills from the root. The private constructor casts those slots to
 * the types the parent expects. Construction ends with invalidateAll, which schedules a rebind;
 * executeBindings then clears the flag.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityDayPracticeChangeChapterBindingImpl extends ActivityDayPracticeChangeChapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so indices start at 1 and mapBindings is asked for 10
    // slots: the root plus these nine views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_title, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_top_text1, 4);
    sViewsWithIds.put(R.id.ly_content, 5);
    sViewsWithIds.put(R.id.ly_all_chose, 6);
    sViewsWithIds.put(R.id.iv_all_chose, 7);
    sViewsWithIds.put(R.id.rc_chapter, 8);
    sViewsWithIds.put(R.id.tv_save, 9);
  }

  public ActivityDayPracticeChangeChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityDayPracticeChangeChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The root SmartRefreshLayout arrives as bindings[0]. Clearing its tag removes the layout
    // marker that data binding placed on it, and setRootTag then tags the root with this binding
    // so the view can be mapped back to it.
    this.smLy.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag set here. Any nonzero value makes hasPendingBindings return
        // true until executeBindings resets it to zero.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
