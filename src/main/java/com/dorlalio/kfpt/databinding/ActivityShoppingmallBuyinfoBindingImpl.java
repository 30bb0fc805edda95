/*
 * Binds the activity_shoppingmall_buyinfo layout without any variables or expressions: it maps the
 * views and exposes them through the parent's fields. The mapping fills a 28-slot array. Slots 0
 * and 1 are the root and title layouts, whose tags get cleared, and slots 2 to 27 come from layout
 * ids. The dirty bit is set by invalidateAll and cleared by executeBindings, and no view is ever
 * written.
 */
package com.dorlalio.kfpt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalio.kfpt.R;

public class ActivityShoppingmallBuyinfoBindingImpl extends ActivityShoppingmallBuyinfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are not listed. They hold the root and title layouts, which the mapping
        // finds without an id entry.
        sViewsWithIds.put(R.id.sm_ly, 2);
        sViewsWithIds.put(R.id.ly, 3);
        sViewsWithIds.put(R.id.ly_address, 4);
        sViewsWithIds.put(R.id.ly_add_address, 5);
        sViewsWithIds.put(R.id.ig_add_address, 6);
        sViewsWithIds.put(R.id.ly_change_address, 7);
        sViewsWithIds.put(R.id.ig_address, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.tv_userinfo, 10);
        sViewsWithIds.put(R.id.tv_change_address, 11);
        sViewsWithIds.put(R.id.ly_goodsinfo, 12);
        sViewsWithIds.put(R.id.rc_get_book, 13);
        sViewsWithIds.put(R.id.tv_look_all_goods, 14);
        sViewsWithIds.put(R.id.ly_order_info, 15);
        sViewsWithIds.put(R.id.tv_total_price, 16);
        sViewsWithIds.put(R.id.tv_transport_price, 17);
        sViewsWithIds.put(R.id.tv_coupon_price, 18);
        sViewsWithIds.put(R.id.tv_real_price1, 19);
        sViewsWithIds.put(R.id.ly_pay_info, 20);
        sViewsWithIds.put(R.id.ly_wechat, 21);
        sViewsWithIds.put(R.id.ig_wechat, 22);
        sViewsWithIds.put(R.id.ly_alipay, 23);
        sViewsWithIds.put(R.id.ig_alipay, 24);
        sViewsWithIds.put(R.id.ly_bottom, 25);
        sViewsWithIds.put(R.id.tv_real_money, 26);
        sViewsWithIds.put(R.id.tv_pay, 27);
    }

    public ActivityShoppingmallBuyinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length: one more than the highest slot, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingmallBuyinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must follow the parent's parameters. For example, lyRoot receives slot 0, the
        // root view itself, and lyTitle receives slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            );
        // These two views are the only ones found without an id. Their tags are cleared once
        // mapping is done.
        this.lyRoot.setTag(null);
        this.lyTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one bit, which keeps hasPendingBindings true until the next bind pass
                // clears it.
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
        // Accepts any variable id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the pending bits under the lock. There are no expressions, so the pass
        // ends there.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
