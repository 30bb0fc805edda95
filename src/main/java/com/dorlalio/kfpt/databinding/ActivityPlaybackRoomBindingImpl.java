/*
 * Links the playback room layout's views to the typed fields of ActivityPlaybackRoomBinding and
 * holds the rebind state for a layout that binds no data. The static id table and the two
 * constructors turn the inflated root into a 14-slot array of views and pass each slot to the
 * parent in its parameter order. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock: the first sets it, the second reads it, the third clears
 * it.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityPlaybackRoomBindingImpl extends ActivityPlaybackRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is ryOtherView, the layout root, and slot 1 is the
        // LinearLayout named root. Both are placed by their tags rather than by id.
        sViewsWithIds.put(R.id.ly_title, 2);
        sViewsWithIds.put(R.id.player, 3);
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.iv_questionnaire, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ly_teacher, 7);
        sViewsWithIds.put(R.id.tv_teacher_name, 8);
        sViewsWithIds.put(R.id.tv_course_info, 9);
        sViewsWithIds.put(R.id.ly_notice, 10);
        sViewsWithIds.put(R.id.tv_notice, 11);
        sViewsWithIds.put(R.id.ly_main_teacher, 12);
        sViewsWithIds.put(R.id.listview_jiangshi, 13);
    }
    private long mDirtyFlags = -1L;

    public ActivityPlaybackRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13 for listview_jiangshi, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPlaybackRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order. For example, bottom comes from slot 4
        // and player from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.dorlalio.kfpt.widgets.ListViewForScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (com.dorlalio.kfpt.player.PlayBackView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // This refers to the field root from slot 1, not the constructor's root parameter. Its tag
        // and ryOtherView's tag are cleared once mapping is done.
        this.root.setTag(null);
        this.ryOtherView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is written under the lock, and the rebind is requested after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a requested bind has not run yet.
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
        // Reading and clearing happen in one locked step. No view receives a value in this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
