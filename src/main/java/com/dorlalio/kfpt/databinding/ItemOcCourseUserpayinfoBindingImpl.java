/*
 * Binds an EntityOCCourseUserPayInfo.DataBean to a payment-record row: three TextViews for title,
 * payment time and amount, plus a tvImage view that is hidden when the record has no jietu value.
 * setModel and invalidateAll set dirty bits and request a rebind. executeBindings clears the bits
 * under the lock, reads the model once, builds the time text and the visibility value, and then
 * writes all four views.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalio.kfpt.R;

public class ItemOcCourseUserpayinfoBindingImpl extends ItemOcCourseUserpayinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map; the five views come from the binding tags that mapBindings reads from the
        // layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemOcCourseUserpayinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0, the title, time and amount TextViews in 1 to 3, and tvImage
        // in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOcCourseUserpayinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 0 as lyRoot and slot 4 as tvImage; those two fields are used
        // below as public members.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.lyRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // tvImage's tag is cleared like the others, since its visibility is set by the binding.
        this.tvImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, dropping the all-ones starting value.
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
        // Only variable id 1 is handled, and its value must be a DataBean or the cast throws; any
        // other id returns false.
        if (1 == variableId) {
            setModel((com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserPayInfo.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserPayInfo.DataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit is ORed in, so a pending invalidate-all bit set earlier is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id handled in setVariable; after notifying, a rebind
        // is requested.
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
            // Taking and zeroing the flags in one locked block means a setModel racing with this
            // pass schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserPayInfo.DataBean model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelCreate_time = null;
        java.lang.String modelPayAmountStr = null;
        java.lang.String modelJietu = null;
        java.lang.String createTimeText = null;
        int tvImageVisibility = 0;

        // Runs when 0x1 or 0x2 is set; otherwise nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every string stays null, so the time text is the fixed prefix
                // followed by the word null, and tvImage is hidden.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.create_time
                    modelCreate_time = model.getCreate_time();
                    // read model.payAmountStr
                    modelPayAmountStr = model.getPayAmountStr();
                    // read model.jietu
                    modelJietu = model.getJietu();
                }


                // read "缴费时间：" + model.create_time
                createTimeText = ("缴费时间：") + (modelCreate_time);
                // read android.text.TextUtils.isEmpty(model.jietu) ? View.GONE : View.VISIBLE
                tvImageVisibility = ((android.text.TextUtils.isEmpty(modelJietu)) ? (View.GONE) : (View.VISIBLE));
        }
        // TextUtils.isEmpty treats null and the empty string alike, so tvImage is GONE for either
        // and VISIBLE for any non-empty jietu value.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            TextViewBindingAdapter.setText(this.mboundView2, createTimeText);
            TextViewBindingAdapter.setText(this.mboundView3, modelPayAmountStr);
            this.tvImage.setVisibility(tvImageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
