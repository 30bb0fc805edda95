/*
 * Finds the twenty-five id-carrying views of the goods-detail layout and hands them, typed, to the
 * parent binding. A static id-to-slot table drives a single mapBindings walk over the root into a
 * 26-slot array. The private constructor casts each slot to the parent's declared type in its
 * parameter order, links the binding to the root and marks it dirty. No variables or observed
 * fields exist, so the dirty-flag methods only track whether a pass is still owed.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityShoppingmallGoodsdetilsBindingImpl extends ActivityShoppingmallGoodsdetilsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 25 follow the table order below; slot 0 is reserved for the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ly_title, 1);
    sViewsWithIds.put(R.id.sm_ly, 2);
    sViewsWithIds.put(R.id.ly_parent, 3);
    sViewsWithIds.put(R.id.banner_head, 4);
    sViewsWithIds.put(R.id.tv_price, 5);
    sViewsWithIds.put(R.id.tv_orinigal_price, 6);
    sViewsWithIds.put(R.id.tv_sell_num, 7);
    sViewsWithIds.put(R.id.tv_goodsname, 8);
    sViewsWithIds.put(R.id.tv_desc, 9);
    sViewsWithIds.put(R.id.tv_postage, 10);
    sViewsWithIds.put(R.id.tv_coupon, 11);
    sViewsWithIds.put(R.id.rc_coupon, 12);
    sViewsWithIds.put(R.id.ly_specification, 13);
    sViewsWithIds.put(R.id.tv_chose_specification, 14);
    sViewsWithIds.put(R.id.ly_service, 15);
    sViewsWithIds.put(R.id.tv_service_content, 16);
    sViewsWithIds.put(R.id.ly_param, 17);
    sViewsWithIds.put(R.id.ly_goodsparms, 18);
    sViewsWithIds.put(R.id.ly_related_goods, 19);
    sViewsWithIds.put(R.id.rc_related_goods, 20);
    sViewsWithIds.put(R.id.ly_det_image, 21);
    sViewsWithIds.put(R.id.ly_customer_service, 22);
    sViewsWithIds.put(R.id.ly_shopping_car, 23);
    sViewsWithIds.put(R.id.tv_shopping_car, 24);
    sViewsWithIds.put(R.id.tv_buy, 25);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityShoppingmallGoodsdetilsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 26 is the twenty-five mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private ActivityShoppingmallGoodsdetilsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: R.id.banner_head maps to 4, so bindings[4] is cast to Banner and passed first as
    // bannerHead. R.id.tv_buy maps to 25 and fills tvBuy, fifteenth in the list. Casts must agree
    // with the view types in the layout, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (com.ms.banner.Banner) bindings[4]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[24]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag the layout set on the root; setRootTag then attaches this binding to
    // that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of the flag word with one bit and requests the first
    // pass.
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
        // Any non-zero flag means a pass is pending; this is read under the same lock that
        // executeBindings takes to clear the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and keeps nothing, since no variable fields exist to assign.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // The switch has no cases because the local field count is 0, so nothing is observed and the
    // result is false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Snapshotting and zeroing the flags is the whole pass; with no expressions in the layout,
        // nothing else is written to the views.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
