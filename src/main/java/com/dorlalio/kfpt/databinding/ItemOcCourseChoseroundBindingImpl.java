/*
 * Binds an EntityOCCourseRound to a row whose name TextView shows the model's name and whose icon
 * TextView shows a check mark when is_change equals 1. setModel sets bit 0x1 and invalidateAll
 * sets bit 0x2, and each requests a rebind. executeBindings takes and clears those bits under the
 * lock, then, if either is set, reads the model once and writes both texts.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalio.kfpt.R;

public class ItemOcCourseChoseroundBindingImpl extends ItemOcCourseChoseroundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map, so the three views are located by the binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemOcCourseChoseroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root LinearLayout, the icon TextView in slot 1 and the name
        // TextView in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOcCourseChoseroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes lyRoot and slot 1 becomes tvIcon in the superclass; slot 2 stays private
        // because only the binding writes it.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.lyRoot.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the mapping tags, so each bound view's tag is free for other uses after
        // construction.
        this.tvIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 makes the first pass run even when setModel has not been called.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Accepts only variable id 1, cast to EntityOCCourseRound; any other id returns false.
        if (1 == variableId) {
            setModel((com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseRound) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseRound Model) {
        this.mModel = Model;
        synchronized(this) {
            // Updates the bit under the lock that executeBindings uses, so a concurrent pass
            // either sees it or leaves it for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen together, so the later checks use only this copy of
            // the flags.
            mDirtyFlags = 0;
        }
        com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseRound model = mModel;
        java.lang.String modelName = null;
        int modelIs_change = 0;
        java.lang.String iconText = null;

        // Either the model bit or the invalidate-all bit triggers the refresh; with flags 0x2 from
        // the constructor, 0x2 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the name null and is_change at 0, so the icon text becomes
                // empty.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.is_change
                    modelIs_change = model.getIs_change();
                }


                // read model.is_change == 1 ? "✓" : ""
                iconText = (((modelIs_change) == (1)) ? ("✓") : (""));
        }
        // Both views are written together under the same mask. For example, is_change 1 gives the
        // check mark, while 0 or 2 give empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelName);
            TextViewBindingAdapter.setText(this.tvIcon, iconText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
