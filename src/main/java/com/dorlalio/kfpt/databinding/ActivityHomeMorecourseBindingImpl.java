/*
 * Builds the concrete binding for activity_home_morecourse. Static tables assign each id'd view
 * and the included title to a slot in an eight-entry array. The public constructor fills that
 * array with mapBindings, and the private constructor casts each slot into the parent's fields.
 * mDirtyFlags, guarded by synchronized(this), records pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to the included title binding, and
 * executeBindings clears the flags and then rebinds that child.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.BR;
import com.dorlalio.kfpt.R;

public class ActivityHomeMorecourseBindingImpl extends ActivityHomeMorecourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: slot 0 is the root RelativeLayout, slot 1 is the included title,
        // and slots 2 to 7 are the id'd views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at slot 0, and its common_title_binding binding is
        // placed in slot 1, which the private constructor casts to CommonTitleBindingBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_binding"},
            new int[] {1},
            new int[] {R.layout.common_title_binding});
        // Each id maps to a fixed slot. For example, R.id.sm_ly maps to 2, and bindings[2] becomes
        // smLy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sm_ly, 2);
        sViewsWithIds.put(R.id.ly_course, 3);
        sViewsWithIds.put(R.id.tv_course, 4);
        sViewsWithIds.put(R.id.rc_course, 5);
        sViewsWithIds.put(R.id.ly_recommend_course, 6);
        sViewsWithIds.put(R.id.rc_recommend_course, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHomeMorecourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills all 8 slots before the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHomeMorecourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field id 0 is the included title, and its
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dorlalio.kfpt.databinding.CommonTitleBindingBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and 0x1 is set when the title reports a
                // change. Either nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // The title is invalidated as well so that a full rebind refreshes the included views too.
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
        // Work that is pending only in the included title also counts as pending here.
        if (lyTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included title follow the same lifecycle.
        lyTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title, which matches the count of 1 passed to
                // super.
                return onChangeLyTitle((com.dorlalio.kfpt.databinding.CommonTitleBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyTitle(com.dorlalio.kfpt.databinding.CommonTitleBindingBinding LyTitle, int fieldId) {
        // Only a change to the whole included binding (BR._all) sets bit 0x1 and reports true. Any
        // other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets them again for a later pass.
            mDirtyFlags = 0;
        }
        // The title is the only child binding, so rebinding it is all the work there is to do.
        executeBindingsOn(lyTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
