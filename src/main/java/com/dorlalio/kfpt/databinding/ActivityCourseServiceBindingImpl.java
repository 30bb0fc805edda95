/*
 * Builds a binding for a layout with an included title, three RecyclerViews and several
 * containers, all from one walk of the view tree. mapBindings fills 12 slots with the root, the
 * included title layout and ten id-tagged views, and the private constructor passes them to the
 * parent's fields. A long of dirty flags, guarded by synchronizing on this binding, records
 * pending work. invalidateAll and title changes set bits and request a rebind, and executeBindings
 * clears the bits and refreshes only the included title binding.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorlalio.kfpt.R;

public class ActivityCourseServiceBindingImpl extends ActivityCourseServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots: 0 holds the root, 1 the common_title_binding include, and 2 to 11 the
    // id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0,
        new String[] {"common_title_binding"},
        new int[] {1},
        new int[] {R.layout.common_title_binding});
    // For example ly_content maps to slot 4, so bindings[4] becomes the parent's lyContent, the
    // first view argument below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root, 2);
    sViewsWithIds.put(R.id.sm_ly, 3);
    sViewsWithIds.put(R.id.ly_content, 4);
    sViewsWithIds.put(R.id.ly_unopen, 5);
    sViewsWithIds.put(R.id.rc_unopen, 6);
    sViewsWithIds.put(R.id.ly_haveopen, 7);
    sViewsWithIds.put(R.id.rc_haveopen, 8);
    sViewsWithIds.put(R.id.tv_course, 9);
    sViewsWithIds.put(R.id.rc_course, 10);
    sViewsWithIds.put(R.id.ly_nodata, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCourseServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 must equal the slot count given to sIncludes, one above the largest mapped index, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityCourseServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 leaves field 0 for the title binding.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (com.dorlalio.kfpt.databinding.CommonTitleBindingBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit and 0x1 the title-change bit; assignment clears any other.
        mDirtyFlags = 0x2L;
    }
    lyTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (lyTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    lyTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLyTitle((com.dorlalio.kfpt.databinding.CommonTitleBindingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLyTitle(com.dorlalio.kfpt.databinding.CommonTitleBindingBinding LyTitle, int fieldId) {
    // Field id 0 signals a change to the whole title binding; other ids return false and set
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Clearing under the lock keeps any bit set after this read for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    executeBindingsOn(lyTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
