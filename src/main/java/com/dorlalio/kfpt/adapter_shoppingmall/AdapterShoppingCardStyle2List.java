/*
 * Displays goods as image-and-price cards, with the price styled by one shared HomeCardModuleInfo.
 * Each bind loads the thumbnail with Glide, writes the price with a ¥ prefix, and applies the
 * module's price size, weight and colour. onCreateViewHolder inflates a data binding and wraps its
 * root in BaseRecylerViewHolder, and onBindViewHolder recovers the binding from itemView. A tap
 * opens the goods through ShoppingMalllJumpManager when Utils.isNotFastClick returns true.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.learn.base.entity.HomeCardModuleInfo;
import com.learn.base.image.GlideUtil;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.AdapterShoppingmallCardStyle2Binding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallGoods;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

import java.util.ArrayList;
import java.util.List;

public class AdapterShoppingCardStyle2List extends RecyclerView.Adapter<BaseRecylerViewHolder> {
    private Context context;
    private List<EntityShoppingMallGoods> datalist = new ArrayList<>();
    /**
     * Price styling shared by every card, read again on each bind.
     */
    private HomeCardModuleInfo info;

    public AdapterShoppingCardStyle2List(Context context, List<EntityShoppingMallGoods> datalist, HomeCardModuleInfo info) {
        this.context = context;
        this.datalist = datalist;
        this.info = info;
    }

    @NonNull
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterShoppingmallCardStyle2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_shoppingmall_card_style2, parent, false);

        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecylerViewHolder holder, final int position) {
        //绑定控件
        AdapterShoppingmallCardStyle2Binding binding = DataBindingUtil.bind(holder.itemView);

        EntityShoppingMallGoods goods = datalist.get(position);
        // The image URL is BASE_URL_PIC plus the thumb path, with request options from
        // GlideUtil.getCenterCropAndRadiusRP with argument 5.
        Glide.with(context).load(UrlTools.BASE_URL_PIC + goods.getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(binding.ivGoods);

        //显示零售价格
        binding.tvPrice.setText("¥" + goods.getPrice());
        //价格字体大小
        int pricefontsixze = info.getPricefontsixze();
        // Codes 1, 2 and 3 set 12, 14 and 16 sp, so code 3 gives 16 sp. Other codes keep the size
        // set in the layout.
        switch (pricefontsixze) {
            case 1:
                binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case 2:
                binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 3:
                binding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            default:
                break;
        }
        //价格字体粗细
        if (info.getPricefontweight() == 600) {
            binding.tvPrice.getPaint().setFakeBoldText(true);
        }
        //价格字体颜色
        binding.tvPrice.setTextColor(Color.parseColor(info.getPricecolor().getHex()));

        //跳转商品详情
        binding.root.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                ShoppingMalllJumpManager.jumpToActivity(context, goods);
            }
        });
    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    private Onitemclick itemClick;

    public interface Onitemclick {
        void itemclick(View view, int position);
    }

    public void setclickitem(Onitemclick itemClick) {
        this.itemClick = itemClick;
    }
}
