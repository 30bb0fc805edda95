/*
 * Concrete binding for the doc-center layout; its only tracked field is the included title
 * binding, so most of its work keeps that child in step. mapBindings fills a six-slot array: the
 * root in slot 0, the title binding in slot 1, and four id-bearing views in slots 2 to 5.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to the
 * child after handling this binding's own state.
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

public class ActivityDocCenterBindingImpl extends ActivityDocCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include belongs to slot 0's view, the root, and its binding is stored in slot 1 of the
    // six-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"common_title_binding"},
        new int[] {1},
        new int[] {R.layout.common_title_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sm_ly, 2);
    sViewsWithIds.put(R.id.ly_content, 3);
    sViewsWithIds.put(R.id.rc_content, 4);
    sViewsWithIds.put(R.id.ly_nodata, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDocCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDocCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observed-field slot 0 for lyTitle, which is the id
    // onFieldChange switches on.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (com.dorlalio.kfpt.databinding.CommonTitleBindingBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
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
        // 0x2 sets bit 1, which lies above lyTitle's 0x1 bit, so a full invalidate stays distinct
        // from a title-only change.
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
    // A pending rebind in the title binding counts as pending here too, even when this binding's
    // own flags are zero.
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
    // Field id 0 is the data binding id meaning every property changed. Only that case marks the
    // title bit 0x1 dirty and reports the change as handled.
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
    executeBindingsOn(lyTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lyTitle
    flag mapping end*/
}
