/*
 * Maps the more-courses layout into four slots: the root in 0, the included title binding in 1,
 * the refresh layout in 2 and the list in 3. It then drives the title through this binding's
 * lifecycle. Every call that invalidates, checks pending work, sets the lifecycle owner or
 * executes bindings also reaches lyTitle. A whole-object change from the title is recorded as bit
 * 0x1, while this binding's own full rebind uses bit 0x2.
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

public class ActivityHomeCoursevideoMorecourseBindingImpl extends ActivityHomeCoursevideoMorecourseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Marks slot 0's include of common_title_binding, with its binding stored in slot 1; the
    // IncludedLayouts size of 4 matches the slot count.
    sIncludes.setIncludes(0,
        new String[] {"common_title_binding"},
        new int[] {1},
        new int[] {R.layout.common_title_binding});
    sViewsWithIds = new SparseIntArray();
    // Ids start at 2 because slot 1 is taken by the included title.
    sViewsWithIds.put(R.id.sm_ly, 2);
    sViewsWithIds.put(R.id.recylerview, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityHomeCoursevideoMorecourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityHomeCoursevideoMorecourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 1 registers lyTitle as observed field 0. The casts follow the superclass
    // parameter order: slot 1, then 3, then 2.
    super(bindingComponent, root, 1
        , (com.dorlalio.kfpt.databinding.CommonTitleBindingBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x2 and clears a pending 0x1, since a full rebind covers a title change
        // anyway.
        mDirtyFlags = 0x2L;
    }
    // Without this, a full refresh would leave the title's views unchanged.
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
    // Pending work in the title alone also makes the screen report pending bindings.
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
    // The title observes with the same owner, so both stop together when that lifecycle ends.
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
    // Only field id 0, the whole-object change, sets 0x1; any other id returns false.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Flushes the title's pending bindings once this binding's flags are cleared.
    executeBindingsOn(lyTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
