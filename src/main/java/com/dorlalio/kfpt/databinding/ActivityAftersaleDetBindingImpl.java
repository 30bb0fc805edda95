/*
 * Finds the activity_aftersale_det views once, hands them to the parent's fields, and then does no
 * data binding work, because there are no variables to bind. sViewsWithIds gives each view that
 * has an id a slot in a 15-entry array; slots 0 and 1, the root and lyHead, are found through
 * their tags instead, and those tags are cleared afterwards. The dirty flags follow a simple
 * cycle: invalidateAll sets a bit and asks for a rebind, and executeBindings clears it.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityAftersaleDetBindingImpl extends ActivityAftersaleDetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sm_ly, 2);
        sViewsWithIds.put(R.id.ly_goods, 3);
        sViewsWithIds.put(R.id.rc_goods, 4);
        sViewsWithIds.put(R.id.tv_look_all_goods, 5);
        sViewsWithIds.put(R.id.ly_refund_info, 6);
        sViewsWithIds.put(R.id.tv_refund_type, 7);
        sViewsWithIds.put(R.id.tv_refund_reason, 8);
        sViewsWithIds.put(R.id.tv_refund_time, 9);
        sViewsWithIds.put(R.id.ly_refund_result, 10);
        sViewsWithIds.put(R.id.tv_result, 11);
        sViewsWithIds.put(R.id.tv_result_reason, 12);
        sViewsWithIds.put(R.id.tv_bak, 13);
        sViewsWithIds.put(R.id.tv_cancel, 14);
    }

    /**
     * Starts at -1 so that every bit is set and hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityAftersaleDetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are passed in the parent's parameter order, not in slot order: bindings[3] is lyGoods,
     * bindings[1] is lyHead and bindings[0] is the root RelativeLayout. A mismatch would cast a
     * view to the wrong type.
     */
    private ActivityAftersaleDetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        this.lyHead.setTag(null);
        this.rlParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is stored for any id, yet the call still returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the dirty flags under the lock, since no view needs updating. After
     * this call hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
