/*
 * Fills the item_oc_mycourse views from a course model and a status-to-display map, recomputing
 * only what the changed input affects. setModel and setMap store their input, set a dirty bit and
 * request a rebind. executeBindings then takes and clears the bits under the object lock and
 * writes texts, visibilities and the status color. A model change or invalidateAll refreshes every
 * view, while a map change alone refreshes only the status text and color.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalio.kfpt.R;

public class ItemOcMycourseBindingImpl extends ItemOcMycourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only view_line needs an id entry (slot 9); slots 0 to 8 are filled with the layout's
        // bound views, which the constructor reads by those numbers and then untags.
        sViewsWithIds.put(R.id.view_line, 9);
    }
    /**
     * Bound TextViews without ids are kept private because only executeBindings writes to them:
     * slot 1 gets course_name, and slots 3 to 5 get the consultant_name, discount and account_paid
     * lines.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemOcMycourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOcMycourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        this.btnChoseStudyTime.setTag(null);
        this.btnLookStudyTime.setTag(null);
        this.btnStatus.setTag(null);
        this.lyRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvStatus.setTag(null);

        // invalidateAll sets bit 0x4, so the first executeBindings pass fills every view even if
        // no input has been set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending model or map bits; 0x4 alone
                // already passes every 0x7 and 0x5 check in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Ids 1 and 2 match the property ids that setModel and setMap send to
        // notifyPropertyChanged; any other id returns false, and a value of the wrong type fails
        // the cast with ClassCastException.
        if (1 == variableId) {
            setModel((com.dorlalio.kfpt.offlinecourse.entity.EntityOCMyCourse) variable);
        }
        else if (2 == variableId) {
            setMap((java.util.Map<java.lang.Integer, com.dorlalio.kfpt.offlinecourse.adapter.AdapterOCMyCourse.StateUIInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorlalio.kfpt.offlinecourse.entity.EntityOCMyCourse Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass redo every model-derived text and visibility as well as
            // the status lookup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMap(@Nullable java.util.Map<java.lang.Integer, com.dorlalio.kfpt.offlinecourse.adapter.AdapterOCMyCourse.StateUIInfo> Map) {
        this.mMap = Map;
        synchronized(this) {
            // Bit 0x2 alone passes only the 0x7 checks, so just the status text and color are
            // recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // Copying and then zeroing the bits inside the lock means a setter running during this
            // pass leaves fresh bits for a later pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, so the whole pass uses one model and one map even if a
        // setter replaces them meanwhile.
        com.dorlalio.kfpt.offlinecourse.entity.EntityOCMyCourse model = mModel;
        java.lang.String modelCourse_name = null;
        int modelDiscounts = 0;
        java.lang.String modelConsultant_name = null;
        java.lang.String modelDiscountsModelAccount_paidJavaLangStringTv = null;
        int modelStatus = 0;
        boolean modelStatusGt1 = false;
        int modelAccount_paid = 0;
        java.util.Map<java.lang.Integer, com.dorlalio.kfpt.offlinecourse.adapter.AdapterOCMyCourse.StateUIInfo> map = mMap;
        java.lang.String modelAccount_paidJavaLangString_2 = null;
        int modelButton = 0;
        java.lang.String mapGetModelStatusGetText = null;
        boolean modelStatusLe1 = false;
        java.lang.String modelDiscountsModelAccount_paidJavaLangStringTv45 = null;
        com.dorlalio.kfpt.offlinecourse.adapter.AdapterOCMyCourse.StateUIInfo mapGetModelStatus = null;
        int mapGetModelStatusGetTextcolor = 0;
        java.lang.String modelAccount_paidJavaLangStringTvModelAccount_paidJavaLangString22 = null;
        java.lang.String modelConsultant_nameJavaLangStringTvModelConsultant_name24 = null;
        int btnStatusVisibility = 0;
        boolean modelButtonInt2 = false;
        boolean modelStatusLe1ModelButtonInt2 = false;
        int studyTimeVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the values keep their defaults, so the labels become the
                // prefix plus 0, and the consultant line ends in the word null through Java string
                // concatenation.
                if (model != null) {
                    // read model.course_name
                    modelCourse_name = model.getCourse_name();
                    // read model.discounts
                    modelDiscounts = model.getDiscounts();
                    // read model.consultant_name
                    modelConsultant_name = model.getConsultant_name();
                    // read model.account_paid
                    modelAccount_paid = model.getAccount_paid();
                }


                // read "课程价格：折扣价 " + model.discounts
                modelDiscountsModelAccount_paidJavaLangStringTv = ("课程价格：折扣价 ") + (modelDiscounts);
                // read "课程价格：折扣价 " + model.discounts + " 元"
                modelDiscountsModelAccount_paidJavaLangStringTv45 = (modelDiscountsModelAccount_paidJavaLangStringTv) + (" 元");
                // read "已缴费 " + model.account_paid
                modelAccount_paidJavaLangString_2 = ("已缴费 ") + (modelAccount_paid);
                // read "已缴费 " + model.account_paid + " 元"
                modelAccount_paidJavaLangStringTvModelAccount_paidJavaLangString22 = (modelAccount_paidJavaLangString_2) + (" 元");
                // read "课程顾问姓名：" + model.consultant_name
                modelConsultant_nameJavaLangStringTvModelConsultant_name24 = ("课程顾问姓名：") + (modelConsultant_name);
            }

                // The status is read on any change, including a map-only one, because it is the
                // key for the map lookup below; a null model gives status 0.
                if (model != null) {
                    // read model.status
                    modelStatus = model.getStatus();
                }

            if ((dirtyFlags & 0x5L) != 0) {
                // read model.status > 1
                modelStatusGt1 = (modelStatus) > (1);
                // read model.status <= 1
                modelStatusLe1 = (modelStatus) <= (1);
            // Bits 0x8 to 0x100 are added only to the local copy, to record which branch was
            // taken; of these, only 0x40 is tested later, to decide whether the button value must
            // be read.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelStatusGt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelStatusLe1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // For example, status 3 makes btnStatus VISIBLE, while status 1 or 0 makes it GONE.
            if (modelStatusGt1) {
                btnStatusVisibility = View.VISIBLE;
            } else {
                btnStatusVisibility = View.GONE;
            }
            }

                // map.get boxes the int status to an Integer key; a null map or a status with no
                // entry leaves the text null and the color 0.
                if (map != null) {
                    // read map.get(model.status)
                    mapGetModelStatus = map.get(modelStatus);
                }
                if (mapGetModelStatus != null) {
                    // read map.get(model.status).textcolor
                    mapGetModelStatusGetTextcolor = mapGetModelStatus.getTextcolor();
                    // read map.get(model.status).text
                    mapGetModelStatusGetText = mapGetModelStatus.getText();
                }
        }
        // the button is only read once the status is known to be <= 1
        if ((dirtyFlags & 0x40L) != 0) {
                if (model != null) {
                    // read model.button
                    modelButton = model.getButton();
                }
                // read model.button == 2
                modelButtonInt2 = (modelButton) == (2);
        }
        // For example, status 1 with button 2 shows both study-time views, while status 1 with
        // button 1, or status 2 with any button, hides them.
        if ((dirtyFlags & 0x5L) != 0) {
                // read model.status <= 1 ? model.button == 2 : false
                modelStatusLe1ModelButtonInt2 = ((modelStatusLe1) ? (modelButtonInt2) : (false));
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelStatusLe1ModelButtonInt2) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (modelStatusLe1ModelButtonInt2) {
                studyTimeVisibility = View.VISIBLE;
            } else {
                studyTimeVisibility = View.GONE;
            }
        }
        // Model-derived views are written only under the same 0x5 guard that computed their
        // values; on a map-only pass the locals would still hold defaults.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnChoseStudyTime.setVisibility(studyTimeVisibility);
            this.btnLookStudyTime.setVisibility(studyTimeVisibility);
            this.btnStatus.setVisibility(btnStatusVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, modelCourse_name);
            TextViewBindingAdapter.setText(this.mboundView3, modelConsultant_nameJavaLangStringTvModelConsultant_name24);
            TextViewBindingAdapter.setText(this.mboundView4, modelDiscountsModelAccount_paidJavaLangStringTv45);
            TextViewBindingAdapter.setText(this.mboundView5, modelAccount_paidJavaLangStringTvModelAccount_paidJavaLangString22);
        }
        // The same entry text goes to both btnStatus and tvStatus, and btnStatus receives it even
        // while hidden.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.btnStatus, mapGetModelStatusGetText);
            TextViewBindingAdapter.setText(this.tvStatus, mapGetModelStatusGetText);
            // A color of 0, used when no map entry exists, makes the status text fully
            // transparent.
            this.tvStatus.setTextColor(mapGetModelStatusGetTextcolor);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): map
        flag 2 (0x4L): null
    flag mapping end*/
}
