/*
 * Binds an EntityOCCourseClass to a row with four views: the root LinearLayout and three TextViews
 * showing title, class time and selection state. setModel or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, reads the
 * model once, and writes all three texts plus the title colour whenever either bit is set. The
 * bits are 0x1 for the model and 0x2 for invalidate-all, as the flag mapping at the end of the
 * file records.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalio.kfpt.R;

public class ItemOcCourseChoseclassBindingImpl extends ItemOcCourseChoseclassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the four views through the binding tags the layout
        // gives them, not through view ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemOcCourseChoseclassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the title, time and state TextViews in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOcCourseChoseclassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag each view carried for mapping, so the tag is free once the views are held
        // in fields.
        this.lyRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass fills every view even when no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so after this only the invalidate-all bit is pending
                // until setModel adds 0x1.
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
        // Only variable id 1 is accepted, and it must be an EntityOCCourseClass or the cast
        // throws; any other id returns false, which tells the caller this layout does not use it.
        if (1 == variableId) {
            setModel((com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseClass Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in the model bit under the same lock executeBindings uses to read and clear
            // flags, so a set made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, the same id setVariable accepts, and then schedules
        // executeBindings.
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
            // Copies and zeroes the flags in one locked step, so anything set after this point
            // lands in the next pass.
            mDirtyFlags = 0;
        }
        com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseClass model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelDate_start = null;
        java.lang.String modelDate_end = null;
        boolean modelCanSelected = false;
        boolean modelUISelected = false;
        java.lang.String timeText = null;
        java.lang.String stateText = null;
        int titleTextColor = 0;

        // Mask 0x3 covers both the model and invalidate-all bits; setModel alone leaves flags at
        // 0x1, 0x1 & 0x3 is non-zero, so every text is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all fields keep their defaults: the title is null, both
                // booleans are false, so the state shows the not-selectable label and the title is
                // grey, and Java string concatenation puts the word null on each side of the tilde
                // in the time text.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.date_start
                    modelDate_start = model.getDate_start();
                    // read model.date_end
                    modelDate_end = model.getDate_end();
                    // read model.canSelected()
                    modelCanSelected = model.isCanSelected();
                    // read model.UISelected()
                    modelUISelected = model.isUISelected();
                }


                // read "上课时间：" + model.date_start + "~" + model.date_end
                timeText = ("上课时间：") + (modelDate_start) + ("~") + (modelDate_end);
                // read model.canSelected() ? (model.UISelected() ? "已选" : "") : "不可选"
                stateText = ((modelCanSelected) ? (((modelUISelected) ? ("已选") : (""))) : ("不可选"));
                // read model.canSelected() ? #333333 : #BBBBBB
                titleTextColor = ((modelCanSelected) ? (0xFF333333) : (0xFFBBBBBB));
        }
        // The state text has three outcomes: not selectable when canSelected is false, the
        // selected label when canSelected and UISelected are both true, and empty when it is
        // selectable but not selected. The title colour is opaque 0xFF333333 when selectable,
        // otherwise 0xFFBBBBBB.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            this.mboundView1.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(this.mboundView2, timeText);
            TextViewBindingAdapter.setText(this.mboundView3, stateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
