/*
 * Concrete binding for the feedback detail layout. A static table gives thirteen view ids slots 1
 * to 13 of a fourteen-slot array, and slot 0 holds the root LinearLayout. The private constructor
 * casts each slot to its view type, passes the views to the superclass in its parameter order, and
 * then marks everything dirty. With no variables and no observed fields, setVariable,
 * onFieldChange and executeBindings do no view work; mDirtyFlags, guarded by synchronizing on
 * this, only records whether a rebind is pending.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityFeedBackDetailBindingImpl extends ActivityFeedBackDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's id order, which differs from the superclass parameter order,
        // so a new id needs both a slot here and a cast at the matching parameter position below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.sm_ly, 2);
        sViewsWithIds.put(R.id.ly_content, 3);
        sViewsWithIds.put(R.id.tv_feed_title, 4);
        sViewsWithIds.put(R.id.tv_feedback_time, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.ly_ques, 7);
        sViewsWithIds.put(R.id.tv_ques, 8);
        sViewsWithIds.put(R.id.tv_manager_ques, 9);
        sViewsWithIds.put(R.id.tv_user_content, 10);
        sViewsWithIds.put(R.id.rc_user_image, 11);
        sViewsWithIds.put(R.id.tv_app_content, 12);
        sViewsWithIds.put(R.id.rc_app_image, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeedBackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the thirteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases.
        // Trace: bindings[13], from rc_app_image, lands in rcAppImage, and bindings[11] lands in
        // rcUserImage.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so executeBindings runs once after construction.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and reports it handled, without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed field ids, so every change report returns false and causes no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so hasPendingBindings returns false once this
        // has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
