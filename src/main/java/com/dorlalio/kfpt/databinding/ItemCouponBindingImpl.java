/*
 * Fills the item_coupon views from an Entity_YouHuiQuan2.DataBean. setModel, called directly or
 * through setVariable with BR.model, stores the bean, raises bit 0x1 and requests a rebind.
 * executeBindings then formats the bean's fields into five text views and sets the remark's line
 * limit. Bit 0x2 is the invalidateAll flag, so a full refresh and a model change both pass the 0x3
 * test. The remaining eight views are only located and exposed through the parent's fields.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorlalio.kfpt.BR;
import com.dorlalio.kfpt.R;

public class ItemCouponBindingImpl extends ItemCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow the order of the ids here, not the field names; slot 0 is the root, so
    // the array size passed below is 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ly_root, 1);
    sViewsWithIds.put(R.id.ly_bg, 2);
    sViewsWithIds.put(R.id.ly_left_bg, 3);
    sViewsWithIds.put(R.id.tv_money, 4);
    sViewsWithIds.put(R.id.tv_full, 5);
    sViewsWithIds.put(R.id.ly_right_bg, 6);
    sViewsWithIds.put(R.id.tv_tag_support_course, 7);
    sViewsWithIds.put(R.id.tv_name, 8);
    sViewsWithIds.put(R.id.tv_time, 9);
    sViewsWithIds.put(R.id.tv_remark_tag, 10);
    sViewsWithIds.put(R.id.btn_use, 11);
    sViewsWithIds.put(R.id.iv_select, 12);
    sViewsWithIds.put(R.id.tv_show_remark, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes its views in name order while the slots follow the table above, so each
    // argument picks its slot by id: btnUse is slot 11, lyRoot slot 1 and tvTime slot 9.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses 0x2 because 0x1 belongs to model changes; either bit makes executeBindings rewrite
        // every bound view.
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
    // Only BR.model is accepted, and the cast throws ClassCastException if another type is passed
    // for it; any other id leaves variableSet false.
    if (BR.model == variableId) {
      setModel((com.dorlalio.kfpt.entity.Entity_YouHuiQuan2.DataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.dorlalio.kfpt.entity.Entity_YouHuiQuan2.DataBean Model) {
    // The field is assigned before the bit is raised, so the next pass reads the new bean;
    // notifyPropertyChanged informs listeners of BR.model, and requestRebind only schedules the
    // view update.
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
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
    // Copies and clears the flags under the lock, so a setModel that arrives during this pass
    // leaves a fresh bit for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Reads the field once, so the whole pass formats one bean even if setModel replaces it
    // meanwhile.
    com.dorlalio.kfpt.entity.Entity_YouHuiQuan2.DataBean model = mModel;
    java.lang.String moneyText = null;
    java.lang.String fullText = null;
    java.lang.String modelName = null;
    java.lang.String timeText = null;
    java.lang.String modelNotice = null;
    // The defaults hold when model is null: every text becomes null and the remark is kept to one
    // line.
    int remarkLines = 1;

    if ((dirtyFlags & 0x3L) != 0) {
        if (model != null) {
            // read model.money, model.full, model.name, model.start_time, model.end_time, model.notice
            moneyText = ("¥") + (model.getMoney());
            // A null or empty full shows the no-threshold label; otherwise the value is wrapped,
            // for example full "100" gives "满100可用".
            fullText = (model.getFull() == null || model.getFull().isEmpty()) ? ("无门槛") : (("满") + (model.getFull()) + ("可用"));
            modelName = model.getName();
            // With no start time only the end follows the prefix; with start "S" and end "E" the
            // second form gives "有效期：S~E".
            timeText = (model.getStart_time() == null || model.getStart_time().isEmpty())
                    ? (("有效期至：") + (model.getEnd_time())) : (("有效期：") + (model.getStart_time()) + ("~") + (model.getEnd_time()));
            modelNotice = model.getNotice();
            // read model.is_show_remark ? all lines : 1
            remarkLines = model.isIs_show_remark() ? (java.lang.Integer.MAX_VALUE) : (1);
        }
        // Runs even when model is null, so clearing the model blanks these texts rather than
        // leaving the previous values.
        TextViewBindingAdapter.setText(this.tvMoney, moneyText);
        TextViewBindingAdapter.setText(this.tvFull, fullText);
        TextViewBindingAdapter.setText(this.tvName, modelName);
        TextViewBindingAdapter.setText(this.tvTime, timeText);
        TextViewBindingAdapter.setText(this.tvShowRemark, modelNotice);
        this.tvShowRemark.setMaxLines(remarkLines);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
