/*
 * Builds the concrete binding for activity_meiriyilian_report. A static id table assigns the 26
 * id'd views to slots 1 to 26. The public constructor fills a 27-entry array with mapBindings, and
 * the private constructor casts each slot into the parent's fields. The root SmartRefreshLayout
 * sits at slot 0 and is found by tag. The layout has no variables, includes or observed fields, so
 * mDirtyFlags only records whether a rebind is outstanding. executeBindings resets it under the
 * lock and changes no views.
 */
package com.dorlalio.kfpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

public class ActivityMeiriyilianReportBindingImpl extends ActivityMeiriyilianReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings gets no include table.
        sIncludes = null;
        // Slots follow the order of the entries below. For example, R.id.grid_view maps to 26, and
        // bindings[26] is cast to GridViewForScrollView for gridView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ly_all, 4);
        sViewsWithIds.put(R.id.tv_grade_bg, 5);
        sViewsWithIds.put(R.id.tv_grade, 6);
        sViewsWithIds.put(R.id.tv_ranking, 7);
        sViewsWithIds.put(R.id.ly_report, 8);
        sViewsWithIds.put(R.id.tv_cur_answer_num, 9);
        sViewsWithIds.put(R.id.tv_cur_answer_time, 10);
        sViewsWithIds.put(R.id.tv_cur_answer_correct, 11);
        sViewsWithIds.put(R.id.tv_cur_answer_average_time, 12);
        sViewsWithIds.put(R.id.ly_answer_btn, 13);
        sViewsWithIds.put(R.id.tv_reanswer, 14);
        sViewsWithIds.put(R.id.tv_new_paper, 15);
        sViewsWithIds.put(R.id.iv_new_paper, 16);
        sViewsWithIds.put(R.id.iv_grade, 17);
        sViewsWithIds.put(R.id.linearLayout6, 18);
        sViewsWithIds.put(R.id.tv_user_score, 19);
        sViewsWithIds.put(R.id.tv_total_score, 20);
        sViewsWithIds.put(R.id.ly_vip, 21);
        sViewsWithIds.put(R.id.iv_vip_thumb, 22);
        sViewsWithIds.put(R.id.tv_vip_text, 23);
        sViewsWithIds.put(R.id.tv_open_vip, 24);
        sViewsWithIds.put(R.id.ly_ques_list, 25);
        sViewsWithIds.put(R.id.grid_view, 26);
    }

    public ActivityMeiriyilianReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 27 slots: the root at slot 0 plus the 26 id'd views at slots 1 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityMeiriyilianReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed. The arguments that follow must stay
        // in the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.dorlalio.kfpt.widgets.GridViewForScrollView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            );
        // Only the root was located through its binding tag, so only its tag is cleared after
        // mapping.
        this.smLy.setTag(null);
        // Tags the root with this binding so that the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding sets. Any nonzero value counts as pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the same lock that invalidateAll takes, which
            // keeps the pending state consistent between threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
