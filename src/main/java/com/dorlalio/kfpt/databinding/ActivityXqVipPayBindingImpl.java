/*
 * Builds the activity_xq_vip_pay binding by locating all of its views in one pass and handing them
 * to the parent constructor, then runs an almost empty rebinding cycle. The public constructor
 * calls mapBindings with the static id table. The private constructor casts each array slot to the
 * parent's field type, clears mapping tags, registers itself on the root and calls invalidateAll.
 * With no variables or observed fields, executeBindings only resets mDirtyFlags; invalidateAll and
 * hasPendingBindings also read or write that field, always under the object's lock.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityXqVipPayBindingImpl extends ActivityXqVipPayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (lyHead) are
   * absent, so mapBindings finds those two through their tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ly_content, 2);
    sViewsWithIds.put(R.id.ly, 3);
    sViewsWithIds.put(R.id.iv_thumb, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_price, 6);
    sViewsWithIds.put(R.id.ly_pay, 7);
    sViewsWithIds.put(R.id.ly_coupon, 8);
    sViewsWithIds.put(R.id.tv_coupon_content, 9);
    sViewsWithIds.put(R.id.tv_coupon_status, 10);
    sViewsWithIds.put(R.id.tv_mix_pay, 11);
    sViewsWithIds.put(R.id.ly_yue, 12);
    sViewsWithIds.put(R.id.tv_yue, 13);
    sViewsWithIds.put(R.id.ig_yue, 14);
    sViewsWithIds.put(R.id.ly_wechat, 15);
    sViewsWithIds.put(R.id.ig_wechat, 16);
    sViewsWithIds.put(R.id.ly_alipay, 17);
    sViewsWithIds.put(R.id.ig_alipay, 18);
    sViewsWithIds.put(R.id.tv_totalprice, 19);
    sViewsWithIds.put(R.id.view_share_price, 20);
    sViewsWithIds.put(R.id.tv_coupon, 21);
    sViewsWithIds.put(R.id.tv_money_real, 22);
    sViewsWithIds.put(R.id.tv_pay, 23);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityXqVipPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 24 is the 23 parent fields plus the root at slot 0; it must exceed the highest index in
    // sViewsWithIds, which is 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityXqVipPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must line up with the parent constructor's parameter order. For example, slot 18
    // (ig_alipay) goes first into igAlipay, and slot 1 fills lyHead in ninth position.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[20]
        );
    // lyHead and the root carried tags only for mapping; clearing them leaves getTag free for
    // other use.
    this.lyHead.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding in the root's tag so a later bind or DataBindingUtil.getBinding on the
    // same view returns it instead of mapping again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used; any nonzero value counts as a pending rebind.
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later frame rather than running it now, so repeated
    // invalidations collapse into one pass.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the same lock as invalidateAll, so hasPendingBindings
    // reports false once this has run; there is no expression to evaluate after that.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
