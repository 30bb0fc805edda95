/*
 * Binds a list of receivable coupons into item_shoppingmall_coupon rows, each showing the rate,
 * name and expiry, plus a claim button. The adapter keeps the list passed to its constructor, not
 * a copy. The claim button reports the row position to an optional OnItemClickListener only for
 * coupons not yet received.
 */
package com.dorlalio.kfpt.ui.shopping_mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemShoppingmallCouponBinding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallCoupon;
import com.dorlalio.kfpt.tools.ShapeUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterCoupon extends RecyclerView.Adapter<BaseRecylerViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context             context;
    /**
     * The starting ArrayList is replaced by the constructor argument, so the caller's list is what
     * getItemCount and binding read.
     */
    private List<EntityShoppingMallCoupon> datalist = new ArrayList<>();

    public AdapterCoupon(Context context, List<EntityShoppingMallCoupon> datalist) {
        this.datalist = datalist;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        ItemShoppingmallCouponBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shoppingmall_coupon, parent, false);
        return new BaseRecylerViewHolder(viewDataBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecylerViewHolder holder, final int position) {
        // Gets the data binding for the row view inflated in onCreateViewHolder.
        ItemShoppingmallCouponBinding binding = DataBindingUtil.bind(holder.itemView);
        EntityShoppingMallCoupon data = datalist.get(position);
        // Both backgrounds are rebuilt on every bind, with 5 dp converted to pixels for the
        // rounding.
        binding.lyRoot.setBackground(ShapeUtils.getGradientDrawable(1, "#FDF5F1", "#FEF6F2", UnitConvert.dp2px(5.0F)));
        binding.tvTag.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFE4E4"), 0, Color.parseColor("#FFE4E4"), UnitConvert.dp2px(5.0F), 0, 0, UnitConvert.dp2px(5.0F)));
        binding.tvPrice.setText(data.getRate());
        binding.tvCouponName.setText(data.getName());
        // The raw end time is shown followed by the word for expiry; no date formatting is done.
        binding.tvCouponDesc.setText(data.getEnd_time() + "到期");
        // An is_receive above 0 shows the coupon as already received. A click listener is set only
        // in the unclaimed branch; the received branch clears any earlier one.
        if (data.getIs_receive() > 0) {
            binding.tvCouponBtn.setOnClickListener(null);
            binding.tvCouponBtn.setText("已领取");
            binding.tvCouponBtn.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.tvCouponBtn.setText("立即领取");
            binding.tvCouponBtn.setTextColor(Color.parseColor("#FF0000"));
            // The lambda captures position at bind time, so after the list changes the rows must
            // be rebound before clicks report the right index.
            binding.tvCouponBtn.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Called on a claim tap with the bound row position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
