/*
 * Binds each EntityOCCourseClass in the adapter's list to an item_oc_course_choseclass row and
 * reports row taps to an optional OnItemClickListener. onCreateMyViewHolder inflates the bound
 * layout, onBindMyViewHolder reattaches to it and sets the model, and the tap handler drops
 * entries whose is_can value is positive.
 */
package com.dorlalio.kfpt.offlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.listener.OnItemClickListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemOcCourseChoseclassBinding;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseClass;

public class AdapterOCCourseClass extends BaseRecylerViewAdapter<EntityOCCourseClass, BaseRecylerViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public AdapterOCCourseClass(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemOcCourseChoseclassBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_oc_course_choseclass, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
        // Recovers the binding for the row view inflated in onCreateMyViewHolder, so a recycled
        // holder gets the new model on the same binding.
        ItemOcCourseChoseclassBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setModel(getDatas().get(position));
        // Applies the model right away instead of on the next frame, so a recycled row does not
        // briefly show the previous entry.
        binding.executePendingBindings();

        final EntityOCCourseClass eoccc = getDatas().get(position);
        binding.lyRoot.setOnClickListener(v -> {
            // Taps pass through only when a listener is set and is_can is zero or below; an entry
            // with is_can 1 ignores the tap with no feedback. The reported index is the position
            // captured at bind time.
            if (mOnItemClickListener != null && eoccc.getIs_can() <= 0) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }
}
