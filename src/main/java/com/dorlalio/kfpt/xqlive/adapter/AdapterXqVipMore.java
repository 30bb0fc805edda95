/*
 * Lists VIP options as single-choice cards. A bean whose is_chose flag is set gets a gold-bordered
 * card with a cream fill; the others get a plain white card without a stroke. Each row also gets a
 * gradient discount tag and a struck-through old price before the model is bound. Tapping a card
 * sets is_chose true for that position and false for every other one, refreshes the list, and then
 * reports the bean and its position to the optional listener.
 */
package com.dorlalio.kfpt.xqlive.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.listener.OnItemClickDataListener;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveVipMoreBinding;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.xqlive.entity.EntityXqVip;

public class AdapterXqVipMore extends BaseRecylerViewAdapter<EntityXqVip.InfoBean.VipInfoBean, BaseRecylerViewHolder> {

    private OnItemClickDataListener onItemClickDataListener;

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemXqliveVipMoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_vip_more, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
        ItemXqliveVipMoreBinding binding = DataBindingUtil.bind(holder.itemView);
        EntityXqVip.InfoBean.VipInfoBean vipInfoBean = getDatas().get(position);
        // The selected style draws a 1.5dp stroke. The unselected style uses a zero-width stroke
        // in the fill colour. Both use 5dp corners.
        if (vipInfoBean.isIs_chose()) {
            binding.lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EFBA6D"), UnitConvert.dp2px(1.5f), Color.parseColor("#FDF9F1"), UnitConvert.dp2px(5)));
        } else {
            binding.lyContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FEFFFF"), 0, Color.parseColor("#FEFFFF"), UnitConvert.dp2px(5)));
        }
        // The last four arguments here are 0, 9dp, 9dp, 0, while the single-option adapter passes
        // 9dp, 0, 0, 9dp.
        binding.tvDiscountsTag.setBackground(ShapeUtils.getGradientDrawable("#F6DFBE", "#F3C88B", "#F3C686", 0, UnitConvert.dp2px(9), UnitConvert.dp2px(9), 0));
        // The strike-through is set on the price view's own text paint, so it applies to whatever
        // price text the model binding writes afterwards.
        binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.setModel(vipInfoBean);
        binding.executePendingBindings();
        binding.lyRoot.setOnClickListener(view -> {
            for (int i = 0; i < getDatas().size(); i++) {
                // For a tap at position 1 among three items, the flags become false, true, false.
                getDatas().get(i).setIs_chose(position == i);
                notifyDataSetChanged();
            }
            if (onItemClickDataListener != null) {
                onItemClickDataListener.onItemClick(getDatas().get(position), position);
            }
        });

    }

    /**
     * Optional; without a listener, a tap only changes which card is highlighted.
     */
    public void setOnItemClickDataListener(OnItemClickDataListener onItemClickDataListener) {
        this.onItemClickDataListener = onItemClickDataListener;
    }
}
