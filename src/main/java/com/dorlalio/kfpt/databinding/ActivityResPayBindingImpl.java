/*
 * Binds the activity_res_pay layout without any model variables: it only finds the views and
 * exposes them through the parent's fields. The public constructor maps eleven slots, with root at
 * 0 and the other views at 1 to 10 by id. The private constructor hands those slots to the parent
 * and clears the root's tag. invalidateAll and executeBindings only set and clear the single dirty
 * bit, so no view is ever written.
 */
package com.dorlalio.kfpt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalio.kfpt.R;

public class ActivityResPayBindingImpl extends ActivityResPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view other than the root is found by layout id and stored in slots 1 to 10.
        sViewsWithIds.put(R.id.other_view, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.ly_yue, 3);
        sViewsWithIds.put(R.id.tv_yue, 4);
        sViewsWithIds.put(R.id.ig_yue, 5);
        sViewsWithIds.put(R.id.ly_weixin, 6);
        sViewsWithIds.put(R.id.ig_weixn, 7);
        sViewsWithIds.put(R.id.ly_zhifubao, 8);
        sViewsWithIds.put(R.id.ig_zhifubao, 9);
        sViewsWithIds.put(R.id.tv_bt, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityResPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: one more than the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityResPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must follow the parent's parameter order. For example, igWeixn comes
        // first and uses slot 7, while tvYue comes last and uses slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root layout is in slot 0. It is kept only here, and its tag is cleared once it has
        // been found.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit, 0x1. hasPendingBindings then reports true until
                // executeBindings runs and clears it.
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
        // Returns true for any variable id without storing anything, because the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the pending bits under the lock. With no expressions there is
        // nothing to write to the views.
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
