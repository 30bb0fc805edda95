/*
 * Concrete holder for fragment_xqlive_vip. mapBindings walks the root view and places each view
 * listed in the static id table into its numbered slot. The private constructor then casts slots 1
 * to 21 into the parent's fields and keeps slot 0 as the root. A single dirty-flag long, guarded
 * by this object's lock, marks a pending binding pass: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it. No variables or
 * observables are tracked.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class FragmentXqliveVipBindingImpl extends FragmentXqliveVipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null means mapBindings has no included layouts to handle.
    sIncludes = null;
    // Slot numbers start at 1 because 0 holds the root; for example R.id.web_det maps to 21, so
    // bindings[21] is cast to WebView and becomes webDet.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ig_bofang, 1);
    sViewsWithIds.put(R.id.ig_cover, 2);
    sViewsWithIds.put(R.id.iv_bottom, 3);
    sViewsWithIds.put(R.id.iv_user_header, 4);
    sViewsWithIds.put(R.id.ly_btn, 5);
    sViewsWithIds.put(R.id.ly_info, 6);
    sViewsWithIds.put(R.id.ly_root, 7);
    sViewsWithIds.put(R.id.ly_user_info, 8);
    sViewsWithIds.put(R.id.py_playview, 9);
    sViewsWithIds.put(R.id.rc_tabs, 10);
    sViewsWithIds.put(R.id.rc_viplist, 11);
    sViewsWithIds.put(R.id.ry_playview, 12);
    sViewsWithIds.put(R.id.scrollview, 13);
    sViewsWithIds.put(R.id.tv_cur_price, 14);
    sViewsWithIds.put(R.id.tv_exchange_vip, 15);
    sViewsWithIds.put(R.id.tv_origianl_price, 16);
    sViewsWithIds.put(R.id.tv_user_info, 17);
    sViewsWithIds.put(R.id.tv_user_name, 18);
    sViewsWithIds.put(R.id.tv_year_name, 19);
    sViewsWithIds.put(R.id.viewpager, 20);
    sViewsWithIds.put(R.id.web_det, 21);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentXqliveVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots are the 21 mapped ids plus the root; the count and the table must grow together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentXqliveVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is observed; each cast assumes the view under that id has the
    // stated type, or a ClassCastException follows.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.dorlalio.kfpt.player.DefinitionVideoView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.core.widget.NestedScrollView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (androidx.viewpager.widget.ViewPager) bindings[20]
        , (android.webkit.WebView) bindings[21]
        );
    // The root comes from slot 0; clearing its tag and calling setRootTag stores this binding on
    // the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value or any later value with 1, then requestRebind
        // schedules execution.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero from construction until executeBindings runs, and again after each
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are stored; every id is answered with true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field ids exist, so change notifications never cause a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flag is taken and reset as one step under the lock, so an invalidateAll arriving
        // afterwards leaves 1 for another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
