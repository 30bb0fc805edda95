/*
 * Concrete binding for the change-target layout. It declares no variables or observed fields, so
 * its bind cycle only sets and clears a dirty flag. A static id-to-slot table lets mapBindings
 * collect fifteen views plus the root into a sixteen-slot array, and the private constructor casts
 * those slots into the parent's typed fields. Construction ends with invalidateAll, which
 * schedules a rebind that executeBindings later clears.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityDayPracticeChangeTargetBindingImpl extends ActivityDayPracticeChangeTargetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indices begin at 1 because slot 0 holds the root. Fifteen ids plus the root need 16 slots,
    // which is the count passed to mapBindings.
    sViewsWithIds.put(R.id.rl_title, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_top_text1, 4);
    sViewsWithIds.put(R.id.rc_ques_num, 5);
    sViewsWithIds.put(R.id.tv_chapter_text, 6);
    sViewsWithIds.put(R.id.tv_chapter_num, 7);
    sViewsWithIds.put(R.id.tv_change_chapter, 8);
    sViewsWithIds.put(R.id.rc_ques_type, 9);
    sViewsWithIds.put(R.id.ly_remind_switch, 10);
    sViewsWithIds.put(R.id.iv_remind_switch, 11);
    sViewsWithIds.put(R.id.ly_remind_time, 12);
    sViewsWithIds.put(R.id.tv_remind_time, 13);
    sViewsWithIds.put(R.id.tv_remind_end_time, 14);
    sViewsWithIds.put(R.id.tv_save, 15);
  }

  public ActivityDayPracticeChangeTargetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityDayPracticeChangeTargetBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields are declared because nothing is observed. Slot 0 is cast to
    // SmartRefreshLayout because the root view is that refresh layout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clearing the root's tag drops the layout marker, and setRootTag replaces it with this
    // binding.
    this.smLy.setTag(null);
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

  /**
   * No variables exist, so nothing is stored and true is returned for any id.
   */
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
    // Reading and zeroing the flags under the same lock as invalidateAll means a concurrent
    // invalidate either lands before the snapshot or leaves a fresh pending flag afterward.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
