/*
 * Links the order detail layout's views to the typed fields of ActivityOrderInfoBinding and holds
 * the rebind state for a layout that binds no data. The static table gives each view id a slot
 * number. The public constructor has mapBindings fill a 19-slot array from the root, and the
 * private constructor hands those slots to the parent in its parameter order. Three methods share
 * mDirtyFlags under the instance lock: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityOrderInfoBindingImpl extends ActivityOrderInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slot 0 holds the root rlParent and slot 1 holds lyHead.
        // Neither has an entry here; mapBindings places them by their tags.
        sViewsWithIds.put(R.id.sm_ly, 2);
        sViewsWithIds.put(R.id.ly, 3);
        sViewsWithIds.put(R.id.ly_transport, 4);
        sViewsWithIds.put(R.id.tv_transport, 5);
        sViewsWithIds.put(R.id.tv_transport_time, 6);
        sViewsWithIds.put(R.id.tv_look_transport, 7);
        sViewsWithIds.put(R.id.ly_address, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.ly_order, 10);
        sViewsWithIds.put(R.id.rc_goods, 11);
        sViewsWithIds.put(R.id.tv_look_all_goods, 12);
        sViewsWithIds.put(R.id.tv_order_status, 13);
        sViewsWithIds.put(R.id.tv_after_sale, 14);
        sViewsWithIds.put(R.id.tv_real_price, 15);
        sViewsWithIds.put(R.id.tv_ordersn, 16);
        sViewsWithIds.put(R.id.tv_copy_ordersn, 17);
        sViewsWithIds.put(R.id.tv_pay_time, 18);
    }
    private long mDirtyFlags = -1L;

    public ActivityOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18 for tv_pay_time, plus one; adding a view means adding a table
        // entry and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order. For example, ly comes from slot 3,
        // lyHead from slot 1 and rlParent from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // These two were found by their tags, not by id, so their tags are cleared once mapping is
        // done.
        this.lyHead.setTag(null);
        this.rlParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The write happens under the lock, and requestRebind runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind has been requested and has not run yet.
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
        // Taking and zeroing the flags in one locked step keeps a concurrent invalidate from being
        // lost. No view receives a value in this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
