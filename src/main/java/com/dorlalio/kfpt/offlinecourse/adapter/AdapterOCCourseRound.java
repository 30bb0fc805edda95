/*
 * Shows each EntityOCCourseRound as an item_oc_course_choseround row with backgrounds built in
 * code, and forwards taps on selectable rounds to an OnItemClickListener. Rows that may not be
 * picked show a toast instead. The listener is optional; without one, taps do nothing, not even
 * the toast.
 */
package com.dorlalio.kfpt.offlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.listener.OnItemClickListener;
import com.learn.base.util.Tips;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemOcCourseChoseroundBinding;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseRound;
import com.dorlalio.kfpt.tools.ShapeUtils;

public class AdapterOCCourseRound extends BaseRecylerViewAdapter<EntityOCCourseRound, BaseRecylerViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public AdapterOCCourseRound(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemOcCourseChoseroundBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_oc_course_choseround, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
        ItemOcCourseChoseroundBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setModel(getDatas().get(position));
        binding.executePendingBindings();
        // Backgrounds are rebuilt on every bind from ShapeUtils, with the same color in both color
        // slots and a 5dp value converted to pixels, so they do not depend on the layout's own
        // background.
        binding.lyRoot.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#0287FF"), 0, Color.parseColor("#0287FF"), UnitConvert.dp2px(5.0F)));
        binding.tvIcon.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5.0F)));

        // The entry is read again from getDatas() at tap time, using the position captured at
        // bind, rather than being kept from bind time.
        binding.lyRoot.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // a round can be picked only if none was chosen yet, or the current one is the default round
                if (getDatas().get(position).getIs_change() == 0 || (getDatas().get(position).getIs_change() == 1 && getDatas().get(position).getName().equals("默认轮次"))) {
                    mOnItemClickListener.onItemClick(position);
                } else {
                    // Reached for is_change 1 on any round whose name differs from the
                    // default-round label, and for any other non-zero is_change such as 2; the
                    // message tells the user a class period is already chosen.
                    Tips.showToast("您已经选过上课期次了");
                }
            }
        });
    }
}
