/*
 * Fills in the course row binding: it writes the course name and a "¥"-prefixed price into two
 * TextViews each time the model changes. setModel and invalidateAll set bits in mDirtyFlags and
 * ask for a rebind. executeBindings takes those bits under the lock, reads the model's name and
 * price once, and then writes both TextViews. Only the thumbnail is located by id and left for
 * other code to fill.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalio.kfpt.R;

public class ItemSearchRecommendcourseCourseBindingImpl extends ItemSearchRecommendcourseCourseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the thumbnail has an id here, in slot 3. The root and the two TextViews in slots 0 to 2
    // are placed by mapBindings from their layout tags, which gives an array of 4.
    sViewsWithIds.put(R.id.iv_thumb, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemSearchRecommendcourseCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSearchRecommendcourseCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clears the tags on the bound views once mapBindings has read them.
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the views show the model's values, or the null fallback, before any
    // setModel call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2L rather than the model bit 0x1L. Both fall inside the 0x3L mask, so a full
        // invalidation still rewrites the two TextViews.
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
    // Id 1 is the model variable, matching notifyPropertyChanged(1). Any other id returns false
    // and leaves mModel untouched.
    if (1 == variableId) {
        setModel((com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course.Course) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  public void setModel(@Nullable com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course.Course Model) {
    // The field is written before the dirty bit is set, so the pass that the rebind request
    // triggers reads the new course. notifyPropertyChanged(1) informs property listeners.
    this.mModel = Model;
    synchronized(this) {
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
    // Copying the bits and then zeroing them under the lock means a setModel call made during this
    // pass sets fresh bits for the next pass and is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.dorlalio.kfpt.onlineschool.entity.Entity_Search_Recommend_Course.Course model = mModel;
    java.lang.String modelCourseName = null;
    java.lang.String modelPrice = null;
    java.lang.String modelPriceJavaLangString = null;

    // 0x3L tests both the model bit and the invalidation bit, since either one means the text must
    // be recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, both strings stay null. The name view then gets null text, and
            // the price reads "¥null" because Java string concatenation turns null into "null". A
            // price of "99" gives "¥99".
            if (model != null) {
                // read model.courseName
                modelCourseName = model.getCourseName();
                // read model.price
                modelPrice = model.getPrice();
            }


            // read "¥" + model.price
            modelPriceJavaLangString = ("¥") + (modelPrice);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // The name goes to mboundView1 and the price to mboundView2, matching their slots 1 and 2.
        TextViewBindingAdapter.setText(this.mboundView1, modelCourseName);
        TextViewBindingAdapter.setText(this.mboundView2, modelPriceJavaLangString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
  flag mapping end*/
}
