/*
 * Concrete binding for the activity_get_book_info layout. A static table maps sixteen view ids to
 * slots 2 to 17 of an eighteen-slot array. Slot 0 holds the root RelativeLayout and slot 1 the
 * lyHead LinearLayout; neither has a table entry. The private constructor casts each slot and
 * passes it up in the superclass's parameter order, clears the tags of those two views, and
 * requests a first rebind. No variables or observed fields are bound, so the dirty-flag methods
 * only record whether that rebind is still pending.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityGetBookInfoBindingImpl extends ActivityGetBookInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 2 because slots 0 and 1 are taken by views located through their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sm_ly, 2);
        sViewsWithIds.put(R.id.ly, 3);
        sViewsWithIds.put(R.id.ly_get_book_data, 4);
        sViewsWithIds.put(R.id.ly_get_book_bg, 5);
        sViewsWithIds.put(R.id.tv_get_book_text, 6);
        sViewsWithIds.put(R.id.tv_feedback, 7);
        sViewsWithIds.put(R.id.rc_get_book, 8);
        sViewsWithIds.put(R.id.tv_look_all_goods, 9);
        sViewsWithIds.put(R.id.tv_jump_address, 10);
        sViewsWithIds.put(R.id.tv_jump_transport, 11);
        sViewsWithIds.put(R.id.ly_get_book_nodata, 12);
        sViewsWithIds.put(R.id.ly_get_book_nodata_bg, 13);
        sViewsWithIds.put(R.id.tv_submit_feedback, 14);
        sViewsWithIds.put(R.id.ly_history, 15);
        sViewsWithIds.put(R.id.rc_history_book, 16);
        sViewsWithIds.put(R.id.ly_history_get_book_nodata, 17);
    }

    public ActivityGetBookInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the two tag-found slots plus the sixteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGetBookInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: bindings[3] (id ly) comes first because ly sorts first among
        // the superclass parameters, and bindings[0], the root, is passed eleventh as rlParent.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        // Both tag-found views have their tags cleared once they are held, since their slots came
        // from those tags.
        this.lyHead.setTag(null);
        this.rlParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit this class sets; any nonzero value counts as pending.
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
        // Returns true for every variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock, so a concurrent
            // hasPendingBindings sees either the old value or 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
