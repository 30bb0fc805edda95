/*
 * Binds the online course search screen's layout so its views can be reached by field, and keeps
 * the rebind state for a layout that binds no data. The static table gives each view id a slot in
 * the array that mapBindings fills from the inflated root. The public constructor fills that
 * array, and the private one hands its slots to the parent as typed views. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock: the first sets
 * it, the second reads it, the third clears it.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityOnlinecourseSearchBindingImpl extends ActivityOnlinecourseSearchBinding {

    /**
     * No layouts are included from other files, so this stays null and mapBindings gets no include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; for example R.id.tv_nodata
        // lands in slot 8. Slot 0 is the root RelativeLayout, which is placed by position and not
        // by id, so it has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sm_ly, 1);
        sViewsWithIds.put(R.id.ly_search_root, 2);
        sViewsWithIds.put(R.id.ly_content, 3);
        sViewsWithIds.put(R.id.ly_hisetory, 4);
        sViewsWithIds.put(R.id.ig_shanchu, 5);
        sViewsWithIds.put(R.id.flowTagLayout, 6);
        sViewsWithIds.put(R.id.rc_recommend_course, 7);
        sViewsWithIds.put(R.id.tv_nodata, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityOnlinecourseSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slots 0 to 8, one past the highest slot in the id table; a new
        // id entry needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOnlinecourseSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor's parameters, not the slot numbers; for
        // example the FlowLayout from slot 6 comes first and the no-data TextView from slot 8
        // comes last.
        super(bindingComponent, root, 0
            , (com.learn.customwidget.FlowLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root view's tag is cleared once mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag write is locked because the rebind can run on another thread; requestRebind is
        // called after the lock is released.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind has been requested and has not run yet.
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
        // Reading and zeroing under one lock means a flag set during this pass is not lost. No
        // view receives a value here, so the pass only clears the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
