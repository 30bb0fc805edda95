/*
 * Builds the group-course binding from an inflated view tree. A static table numbers 17 view ids,
 * mapBindings fills an 18-slot array with slot 0 as the root LinearLayout, and the private
 * constructor casts the slots into the superclass's fields. With no variables and no observed
 * fields, the rebind cycle only sets the dirty flag in invalidateAll and clears it in
 * executeBindings.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityGroupCourseBindingImpl extends ActivityGroupCourseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots run from 1 for imgBack to 17 for viewpager. The highest slot plus one must equal the
    // 18 passed to mapBindings, or the array is too short.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgBack, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_search, 3);
    sViewsWithIds.put(R.id.imgTitleRight, 4);
    sViewsWithIds.put(R.id.sm_ly, 5);
    sViewsWithIds.put(R.id.ly_recommend_course, 6);
    sViewsWithIds.put(R.id.ly_recommend_course_bg, 7);
    sViewsWithIds.put(R.id.tv_recommend_title, 8);
    sViewsWithIds.put(R.id.ly_top_recommed_course, 9);
    sViewsWithIds.put(R.id.iv_top_recommendcourse_thumb, 10);
    sViewsWithIds.put(R.id.tv_top_recommendcourse_name, 11);
    sViewsWithIds.put(R.id.tv_top_recommendcourse_people, 12);
    sViewsWithIds.put(R.id.tv_top_recommendcourse_price_icon, 13);
    sViewsWithIds.put(R.id.tv_top_recommendcourse_price, 14);
    sViewsWithIds.put(R.id.rc_recommend_course, 15);
    sViewsWithIds.put(R.id.rc_tabs, 16);
    sViewsWithIds.put(R.id.viewpager, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityGroupCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityGroupCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's name order, so slots are read out of sequence: bindings[1]
    // for imgBack, bindings[4] for imgTitleRight, then bindings[3] for ivSearch.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (androidx.viewpager.widget.ViewPager) bindings[17]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried during mapping; setRootTag then stores this binding on the
    // root for later lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because only a whole-layout rebind is ever tracked.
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
    // Returns true for any id, though no value is kept.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because no field was registered with the base class.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying then zeroing under the lock means a concurrent invalidateAll is either consumed
        // here or stays pending for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
