/*
 * Fills twenty-one view fields from one walk of a layout that has no includes. mapBindings places
 * the root in slot 0 and each id-tagged view in slots 1 to 21, and the private constructor hands
 * them to the parent in field order. Nothing is observed, so the dirty flags only carry the
 * full-rebind bit, and executeBindings merely clears them.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityDayPracticeBindingImpl extends ActivityDayPracticeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no includes, every slot after 0 comes from the id map below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example R.id.progress maps to slot 10, which the constructor casts to
    // CircleProgressBarView, and R.id.imgBack maps to slot 1, which is passed first.
    sViewsWithIds.put(R.id.imgBack, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_share, 3);
    sViewsWithIds.put(R.id.sm_ly, 4);
    sViewsWithIds.put(R.id.iv_home, 5);
    sViewsWithIds.put(R.id.tv_top_text1, 6);
    sViewsWithIds.put(R.id.tv_top_text2, 7);
    sViewsWithIds.put(R.id.tv_today_target_num, 8);
    sViewsWithIds.put(R.id.tv_cur_progress, 9);
    sViewsWithIds.put(R.id.progress, 10);
    sViewsWithIds.put(R.id.tv_target_text, 11);
    sViewsWithIds.put(R.id.tv_practice_target, 12);
    sViewsWithIds.put(R.id.tv_answer, 13);
    sViewsWithIds.put(R.id.ly_reanswer, 14);
    sViewsWithIds.put(R.id.tv_reanswer, 15);
    sViewsWithIds.put(R.id.tv_new_paper, 16);
    sViewsWithIds.put(R.id.iv_new_paper, 17);
    sViewsWithIds.put(R.id.tv_lasttime_report, 18);
    sViewsWithIds.put(R.id.ly_vip, 19);
    sViewsWithIds.put(R.id.tv_vip_text, 20);
    sViewsWithIds.put(R.id.tv_open_vip, 21);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDayPracticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty-two slots: the root plus the ids mapped to 1 through 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivityDayPracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 0 comes first, then the views in the parent's field order, which differs from slot
    // order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[19]
        , (com.dorlalio.kfpt.widgets.CircleProgressBarView) bindings[10]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[20]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root view, then setRootTag records this binding on the root so it can
    // be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 marks a full rebind and is the only bit this binding sets.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own flags count, as there is no child binding to check.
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
    // With no observed fields, every id returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swapping to zero under the lock means an invalidate that arrives later is kept for the next
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
