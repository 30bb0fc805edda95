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
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sm_ly, 1);
    sViewsWithIds.put(R.id.ly_recommend_course, 2);
    sViewsWithIds.put(R.id.ly_recommend_course_bg, 3);
    sViewsWithIds.put(R.id.tv_recommend_title, 4);
    sViewsWithIds.put(R.id.ly_top_recommed_course, 5);
    sViewsWithIds.put(R.id.iv_top_recommendcourse_thumb, 6);
    sViewsWithIds.put(R.id.tv_top_recommendcourse_name, 7);
    sViewsWithIds.put(R.id.tv_top_recommendcourse_people, 8);
    sViewsWithIds.put(R.id.tv_top_recommendcourse_price_icon, 9);
    sViewsWithIds.put(R.id.tv_top_recommendcourse_price, 10);
    sViewsWithIds.put(R.id.rc_recommend_course, 11);
    sViewsWithIds.put(R.id.rc_tabs, 12);
    sViewsWithIds.put(R.id.viewpager, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityGroupCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityGroupCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (androidx.viewpager.widget.ViewPager) bindings[13]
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
