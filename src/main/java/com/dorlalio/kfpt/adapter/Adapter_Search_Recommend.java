/*
 * Shows recommended search words in a RecyclerView through data binding, placing a ranking icon
 * beside each word. Only positions 0 to 4 set an icon; later rows keep the layout's image or
 * whatever a recycled holder last showed. Tapping a row passes its position to the
 * OnItemClickListener set through setOnItemClickLitener.
 */
package com.dorlalio.kfpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.listener.OnItemClickListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemSearchRecommendBinding;
import com.dorlalio.kfpt.entity.Entity_Home_SouSuo;

public class Adapter_Search_Recommend extends BaseRecylerViewAdapter<Entity_Home_SouSuo, BaseRecylerViewHolder> {
    private OnItemClickListener mOnItemClickLitener;

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil links the binding to the root view, so
        // onBindMyViewHolder can get it back with getBinding.
        ItemSearchRecommendBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search_recommend, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
        // Gets the binding created in onCreateMyViewHolder from the holder's root view.
        ItemSearchRecommendBinding binding = DataBindingUtil.getBinding(holder.itemView);
        Entity_Home_SouSuo tuiguan = getDatas().get(position);
        binding.tvContent.setText(tuiguan.getWord());
        // Position 0 gets ig_shangsheng and positions 1 to 4 get ig_sousuo01 to ig_sousuo04; there
        // is no default case.
        switch (position) {
            case 0:
                binding.igPaiming.setImageResource(R.drawable.ig_shangsheng);
                break;
            case 1:
                binding.igPaiming.setImageResource(R.drawable.ig_sousuo01);
                break;
            case 2:
                binding.igPaiming.setImageResource(R.drawable.ig_sousuo02);
                break;
            case 3:
                binding.igPaiming.setImageResource(R.drawable.ig_sousuo03);
                break;
            case 4:
                binding.igPaiming.setImageResource(R.drawable.ig_sousuo04);
                break;
        }
        // The click handler is attached only if a listener was registered before this row was
        // bound.
        if (null != mOnItemClickLitener) {
            binding.lyLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(position);
                }
            });
        }

    }

    /**
     * Registers the row-tap listener, used from the next bind on.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
