/*
 * Builds the concrete binding for activity_liveroom_new. A static id table assigns slots 3 to 14,
 * and the public constructor fills a fifteen-entry array with mapBindings. The private constructor
 * casts each slot into the parent's fields. The layout has no includes, observed fields or
 * expressions, so the dirty-flag methods only track whether a rebind was requested, and
 * executeBindings only resets that state under the lock.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityLiveroomNewBindingImpl extends ActivityLiveroomNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings receives no include table.
        sIncludes = null;
        // Ids fill slots 3 to 14. Slots 0 to 2 (ryOtherView, root and lyBottom) have no entry here
        // and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_title, 3);
        sViewsWithIds.put(R.id.liveplayer, 4);
        sViewsWithIds.put(R.id.tv_live_num, 5);
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.ly_chat, 7);
        sViewsWithIds.put(R.id.iv_chat_top_ag, 8);
        sViewsWithIds.put(R.id.ly_chat_push, 9);
        sViewsWithIds.put(R.id.ly_questionnaire, 10);
        sViewsWithIds.put(R.id.iv_questionnaire, 11);
        sViewsWithIds.put(R.id.tv_chat, 12);
        sViewsWithIds.put(R.id.tv_gift, 13);
        sViewsWithIds.put(R.id.tv_more, 14);
    }

    public ActivityLiveroomNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots, one for each indexed view, from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLiveroomNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observables are registered and onFieldChange has
        // nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.dorlalio.kfpt.player.LivePlayer) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        // These three views were located by tag, so their tags are cleared once mapping has
        // finished.
        this.lyBottom.setTag(null);
        this.root.setTag(null);
        this.ryOtherView.setTag(null);
        // Tags the root with this binding so that it can be retrieved from the view later.
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag value means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change reports true or requests a rebind.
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
            // The flags are cleared under the same lock that invalidateAll uses. There is nothing
            // to apply to the views afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
