/*
 * Fills the nineteen view fields of the style5 binding from one inflated view tree. mapBindings
 * walks the tree once into a twenty-slot array, placing each id at the slot given in sViewsWithIds
 * and leaving slot 0 to the LinearLayout root. The private constructor then casts each slot to its
 * field's type and hands them to the parent in field order. No variables or observed fields exist,
 * so a rebind only clears the dirty flag.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ItemHomeLivecourseStyle5BindingImpl extends ItemHomeLivecourseStyle5Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run 1 to 19 in the order the ids appear here, which is why mapBindings is told 20:
    // nineteen ids plus slot 0 for the root.
    sViewsWithIds.put(R.id.ly_root, 1);
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.ly_margin, 3);
    sViewsWithIds.put(R.id.ly_tab, 4);
    sViewsWithIds.put(R.id.tv_tab_course, 5);
    sViewsWithIds.put(R.id.tv_tab_xq, 6);
    sViewsWithIds.put(R.id.iv_top_hascourse, 7);
    sViewsWithIds.put(R.id.tv_top_hascourse, 8);
    sViewsWithIds.put(R.id.tv_liveall, 9);
    sViewsWithIds.put(R.id.ly_course, 10);
    sViewsWithIds.put(R.id.iv_thumb, 11);
    sViewsWithIds.put(R.id.tv_name, 12);
    sViewsWithIds.put(R.id.tv_people, 13);
    sViewsWithIds.put(R.id.tv_btn, 14);
    sViewsWithIds.put(R.id.ly_more_course, 15);
    sViewsWithIds.put(R.id.iv_morecourse, 16);
    sViewsWithIds.put(R.id.mv_more_course, 17);
    sViewsWithIds.put(R.id.ly_recommend_course, 18);
    sViewsWithIds.put(R.id.rc_recommend_course, 19);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemHomeLivecourseStyle5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ItemHomeLivecourseStyle5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and parameter order differ, so each cast picks its slot by id. For example, ivBg
    // is the first parameter but takes slot 2, lyRoot takes slot 1, and rcRecommendCourse takes
    // slot 19.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (com.sunsky.marqueeview.MarqueeView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so that every field is set before requestRebind can lead to executeBindings.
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
    // The switch has no cases because no observable field is registered (the parent got 0 local
    // fields), so every change notice returns false.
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
