/*
 * Builds the fragment_mine binding. mapBindings walks the inflated tree into twenty slots: the
 * outer FrameLayout at 0 and each id from the table at its number. The private constructor then
 * casts every slot into the matching superclass field. No variables or observable fields exist, so
 * the remaining methods only maintain the dirty flag that marks a pending bind pass.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 19 in table order, from ly_root at 1 to rc_menu_user at 19; slot 0
    // belongs to the root.
    sViewsWithIds.put(R.id.ly_root, 1);
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.root, 3);
    sViewsWithIds.put(R.id.sm_ly, 4);
    sViewsWithIds.put(R.id.ly_login, 5);
    sViewsWithIds.put(R.id.ly_user, 6);
    sViewsWithIds.put(R.id.iv_user, 7);
    sViewsWithIds.put(R.id.tv_account, 8);
    sViewsWithIds.put(R.id.tv_user_title, 9);
    sViewsWithIds.put(R.id.tv_edit, 10);
    sViewsWithIds.put(R.id.ly_coupon, 11);
    sViewsWithIds.put(R.id.tv_coupon_num, 12);
    sViewsWithIds.put(R.id.ly_money, 13);
    sViewsWithIds.put(R.id.tv_xq_money, 14);
    sViewsWithIds.put(R.id.tv_money, 15);
    sViewsWithIds.put(R.id.rc_menu, 16);
    sViewsWithIds.put(R.id.banner, 17);
    sViewsWithIds.put(R.id.rc_menu_admin, 18);
    sViewsWithIds.put(R.id.rc_menu_user, 19);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots: the root plus nineteen ids. Adding an id means raising this to the new highest
    // slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts go in field order, not slot order. For example, banner is slot 17 and comes first,
    // ivBg is slot 2 and comes second, and ivUser is slot 7 and comes third. Each cast must match
    // the real view type in that slot, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.LinearLayout) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Drops the outer view's tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty; requestRebind then schedules executeBindings.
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
    // No cases exist because the super call registered zero local observable fields, so every
    // notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags together under the lock keeps a concurrent invalidateAll
        // for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
