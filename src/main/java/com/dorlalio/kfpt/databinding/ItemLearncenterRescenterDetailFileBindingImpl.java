/*
 * Concrete binding for the detail file layout. The constructor maps seven views. After that,
 * setModel, setVariable and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings later reads and clears those bits and writes the model's name and size into
 * tvName and tvSize. Bit 0x1 marks a model change and bit 0x2 a full refresh, and executeBindings
 * treats both the same way.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ItemLearncenterRescenterDetailFileBindingImpl extends ItemLearncenterRescenterDetailFileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ly_root, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_size, 3);
    sViewsWithIds.put(R.id.ly_dowland, 4);
    sViewsWithIds.put(R.id.iv_download, 5);
    // Slots 1 to 6 follow these entries and slot 0 is the root, giving the seven-slot array below.
    sViewsWithIds.put(R.id.tv_download, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemLearncenterRescenterDetailFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemLearncenterRescenterDetailFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects ivDownload, lyDowland, lyRoot, tvDownload, tvName and tvSize in that
    // order. The slots are therefore passed as 5, 4, 1, 6, 2, 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses the bit above the model's 0x1, so a full refresh stays distinct from a model change
        // yet still falls inside the 0x3 mask that executeBindings tests.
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
    // Only the model id is accepted. A value of another type under that id makes the cast throw
    // ClassCastException. Any other id returns false, so the caller knows it was not handled.
    if (com.dorlalio.kfpt.BR.model == variableId) {
        setModel((com.dorlalio.kfpt.entity.learncenter.EntityResCenterDetail.ChildBean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.dorlalio.kfpt.entity.learncenter.EntityResCenterDetail.ChildBean Model) {
    // The field is written before the flag is set and the rebind is requested, so the pending
    // rebind reads the new model.
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that the model property changed.
    notifyPropertyChanged(com.dorlalio.kfpt.BR.model);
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
        mDirtyFlags = 0;
    }
    com.dorlalio.kfpt.entity.learncenter.EntityResCenterDetail.ChildBean model = mModel;
    java.lang.String modelName = null;
    java.lang.String modelSize = null;
    // Example: after setModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts are
    // written. After invalidateAll they are 0x2, with the same result. With flags 0 no view is
    // touched.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null model leaves both strings null, and null is then passed to both text views.
        if (model != null) {
            // read model.name
            modelName = model.getName();
            // read model.size
            modelSize = model.getSize();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, modelSize);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
