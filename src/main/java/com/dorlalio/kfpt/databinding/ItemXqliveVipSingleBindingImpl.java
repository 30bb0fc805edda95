/*
 * Concrete binding for item_xqlive_vip_single that looks up its views by id once, then copies
 * title, price and old price from the model into three text views. setModel and invalidateAll
 * raise a dirty bit and ask for a rebind. executeBindings later takes and clears the bits under
 * the object lock and writes the texts. No model value is written to the discount tag view here.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ItemXqliveVipSingleBindingImpl extends ItemXqliveVipSingleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
    // five ids fill slots 1 to 5 and the array size passed below is 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ly_root, 1);
    sViewsWithIds.put(R.id.tv_discounts_tag, 2);
    sViewsWithIds.put(R.id.tv_old_price, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_price, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemXqliveVipSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemXqliveVipSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. tvPrice comes from slot 5
    // and tvTitle from slot 4, as the map above assigns.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once lookup is done. setRootTag then ties this binding to the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass so the texts match the model, even a null one, before any setModel call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this class tests and stands for the model. Assigning it
        // replaces the all-ones start value.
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
    boolean variableSet = true;
    // Id 1 is routed to setModel. Any other id returns false and leaves the model unchanged.
    if (1 == variableId) {
        setModel((com.dorlalio.kfpt.xqlive.entity.EntityXqVip.InfoBean.VipInfoBean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.dorlalio.kfpt.xqlive.entity.EntityXqVip.InfoBean.VipInfoBean Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that property 1 changed, then schedules the rebind.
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
        mDirtyFlags = 0;
    }
    // The model is read after the flags are cleared. A setModel that lands after this point sets
    // the bit again and gets its own pass.
    com.dorlalio.kfpt.xqlive.entity.EntityXqVip.InfoBean.VipInfoBean model = mModel;
    if ((dirtyFlags & 0x1L) != 0) {
      // A null model sets all three texts to null, which leaves them empty.
      tvTitle.setText(model == null ? null : model.getTitle());
      tvPrice.setText(model == null ? null : model.getPrice());
      tvOldPrice.setText(model == null ? null : model.getXprice());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
