/*
 * Wires a resource-detail screen to an EntityResCenterDetail model, filling the screen's text
 * views from it. The public constructor finds every view in one pass and fills a 29-slot array.
 * The private constructor hands that array to the parent and schedules a first bind. setModel,
 * which setVariable also reaches with id 1, stores the model, sets bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the pending bits and rewrites the text views. All of this
 * runs through mDirtyFlags, which is only read or written while holding the lock on this.
 */
package com.dorlalio.kfpt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlalio.kfpt.R;

public class ActivityResDetailBindingImpl extends ActivityResDetailBinding  {

    /**
     * Always null, so the layout contributes no included-layout bindings to the view mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found only by its layout id to a slot from 10 to 28. Slot 0 is the root
        // and slots 1 to 9 are the text views that executeBindings writes. Those ten views are not
        // listed here, so the mapping pass must find them some other way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 10);
        sViewsWithIds.put(R.id.imgBack, 11);
        sViewsWithIds.put(R.id.ly_share, 12);
        sViewsWithIds.put(R.id.iv_share, 13);
        sViewsWithIds.put(R.id.sm_ly, 14);
        sViewsWithIds.put(R.id.ly_content, 15);
        sViewsWithIds.put(R.id.ly_viewable, 16);
        sViewsWithIds.put(R.id.ly_viewable_desinfo, 17);
        sViewsWithIds.put(R.id.cy_viewable_textinfo, 18);
        sViewsWithIds.put(R.id.tv_viewable_space, 19);
        sViewsWithIds.put(R.id.iv_viewable_desinfo, 20);
        sViewsWithIds.put(R.id.rc_file, 21);
        sViewsWithIds.put(R.id.ly_purchase, 22);
        sViewsWithIds.put(R.id.ly_purchase_desinfo, 23);
        sViewsWithIds.put(R.id.cy_purchase_textinfo, 24);
        sViewsWithIds.put(R.id.tv_purchase_space, 25);
        sViewsWithIds.put(R.id.iv_purchase, 26);
        sViewsWithIds.put(R.id.ly_purchase_fileinfo, 27);
        sViewsWithIds.put(R.id.web_det, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityResDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length and must be one more than the highest slot used (28). A view
        // added to sViewsWithIds with a higher slot needs this number raised, or the mapping pass
        // has nowhere to store it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityResDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must line up with the parent constructor's parameters, which come in name
        // order. For example, the first argument is slot 24 and the last is slot 28 for the custom
        // web view. The 0 means this binding watches no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (com.dorlalio.kfpt.widgets.MyWeb) bindings[28]
            );
        // The root layout sits in slot 0 and is kept here because the parent constructor does not
        // receive it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on each text view that executeBindings writes, so after mapping none of
        // them keeps a tag from the layout.
        this.tvPay.setTag(null);
        this.tvPurchaseFileNum.setTag(null);
        this.tvPurchaseFilePrice.setTag(null);
        this.tvPurchaseFileTotalsize.setTag(null);
        this.tvPurchaseName.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViewableFileNum.setTag(null);
        this.tvViewableFileTotalsize.setTag(null);
        this.tvViewableName.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first bind even if no model is ever set. With a null model the count reads 0
        // and the title falls back to its default string. The price text becomes its prefix
        // followed by "null", because string concatenation renders a null String that way.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the pending bits. This is harmless because bit 0x2
                // alone passes the 0x3 test in executeBindings, which then rebuilds every text
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, whether from setModel (0x1) or invalidateAll (0x2), counts as work
            // left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id leaves the binding untouched
        // and returns false. A value of the wrong type fails the cast with a ClassCastException.
        if (1 == variableId) {
            setModel((com.dorlalio.kfpt.entity.learncenter.EntityResCenterDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorlalio.kfpt.entity.learncenter.EntityResCenterDetail Model) {
        // The field is written outside the lock, but the dirty bit is set inside it. So
        // executeBindings, which reads mModel after taking the bits, sees this model or a later
        // one.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that property 1, the model, has changed.
        notifyPropertyChanged(1);
        // Several setModel calls made before the bind pass runs merge into one pass, because they
        // only OR the same bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the bits under the lock. A setModel call that arrives mid-pass then
        // sets fresh bits and gets its own later pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelPriceType = 0;
        com.dorlalio.kfpt.entity.learncenter.EntityResCenterDetail model = mModel;
        int modelCount = 0;
        java.lang.String fileNumText = null;
        java.lang.String payText = null;
        java.lang.String priceText = null;
        java.lang.String titleText = null;
        boolean isPayside = false;
        boolean modelNameIsNull = false;
        java.lang.String modelPrice = null;
        java.lang.String modelFileTotalsize = null;
        java.lang.String modelName = null;

        // 0x3 covers both a model change (0x1) and a full invalidation (0x2). Either one rebuilds
        // every derived string.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the defaults stay in place: count 0, price type 0, and size,
                // name and price null.
                if (model != null) {
                    // read model.count
                    modelCount = model.getCount();
                    // read model.size
                    modelFileTotalsize = model.getSize();
                    // read model.price_type
                    modelPriceType = model.getPrice_type();
                    // read model.name
                    modelName = model.getName();
                    // read model.price
                    modelPrice = model.getPrice();
                }


                // read (model.price_type) == (2)
                isPayside = ((modelPriceType)==((2)));
                // read (model.name) == (null)
                modelNameIsNull = (modelName) == (null);
            // Records in the local copy of the bits which price-type branch was taken, following
            // the flag mapping at the end of the class.
            if((dirtyFlags & 0x3L) != 0) {
                if(isPayside) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Records in the same way whether the name was null, using bit 0x8 for null and 0x4
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelNameIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ("\u5171\u5305\u542b") + ((model.count)) + "\u4e2a\u6587\u4ef6"
                fileNumText = ("\u5171\u5305\u542b") + ((modelCount)) + "\u4e2a\u6587\u4ef6";
                // read ("\uffe5") + (model.price)
                priceText = ("\uffe5") + (modelPrice);
                // read ((model.price_type) == (2)) ? ("\u5206\u4eab\u89e3\u9501") : ("\u4ed8\u8d39\u89e3\u9501")
                payText = ((isPayside) ? ("\u5206\u4eab\u89e3\u9501") : ("\u4ed8\u8d39\u89e3\u9501"));
        }

        // Uses the model's name as the title unless it is null. For example, a name of "Intro"
        // gives the title "Intro", while a null name gives a fixed fallback string.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ((model.name) == (null)) ? ("\u8be6\u60c5") : (model.name)
            titleText = ((modelNameIsNull) ? ("\u8be6\u60c5") : (modelName));
        }

        // Writes the same file count and total size to both the viewable and the purchase
        // sections, and the same name to both name views. A null name or size writes null text to
        // those views. The library's setText returns early when the new text equals the current
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, payText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPurchaseFileNum, fileNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPurchaseFilePrice, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPurchaseFileTotalsize, modelFileTotalsize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPurchaseName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewableFileNum, fileNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewableFileTotalsize, modelFileTotalsize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewableName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.name == null ? "\u8be6\u60c5" : model.name
        flag 3 (0x8L): model.name == null ? "\u8be6\u60c5" : model.name
        flag 4 (0x10L): model.price_type == 2 ? "\u5206\u4eab\u89e3\u9501" : "\u4ed8\u8d39\u89e3\u9501"
        flag 5 (0x20L): model.price_type == 2 ? "\u5206\u4eab\u89e3\u9501" : "\u4ed8\u8d39\u89e3\u9501"
    flag mapping end*/
}
