/*
 * Displays goods as styled cards whose look comes from one shared HomeCardModuleInfo. Each bind
 * loads the thumbnail with Glide, sets the name and price, and applies the module's font size,
 * weight and colour settings to both texts. Views are reached through data binding:
 * onCreateViewHolder inflates the binding and wraps its root in BaseRecylerViewHolder, and
 * onBindViewHolder recovers the binding from itemView. Tapping a card opens the goods through
 * ShoppingMalllJumpManager when Utils.isNotFastClick returns true.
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
import com.dorlalio.kfpt.databinding.AdapterShoppingmallCardStyle1Binding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallGoods;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;

import java.util.ArrayList;
import java.util.List;

public class AdapterShoppingCardStyle1List extends RecyclerView.Adapter<BaseRecylerViewHolder> {
    private Context context;
    private List<EntityShoppingMallGoods> datalist = new ArrayList<>();
    /**
     * Styling settings shared by every card, read again on each bind.
     */
    private HomeCardModuleInfo info;

    public AdapterShoppingCardStyle1List(Context context, List<EntityShoppingMallGoods> datalist, HomeCardModuleInfo info) {
        this.context = context;
        this.datalist = datalist;
        this.info = info;
    }

    @NonNull
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterShoppingmallCardStyle1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_shoppingmall_card_style1, parent, false);

        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecylerViewHolder holder, final int position) {
        //绑定控件
        AdapterShoppingmallCardStyle1Binding binding = DataBindingUtil.bind(holder.itemView);

        EntityShoppingMallGoods goods = datalist.get(position);
        // The image URL is BASE_URL_PIC plus the thumb path, and the request options come from
        // GlideUtil.getCenterCropAndRadiusRP with argument 5.
        Glide.with(context).load(UrlTools.BASE_URL_PIC + goods.getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(binding.ivGoods);
        //商品名称
        binding.tvGoodsname.setText(goods.getName());
        //标题字体
        int fontsixze = info.getFontsixze();
        // Size codes 1, 2 and 3 map to 12, 14 and 16 sp, so code 2 gives 14 sp. Any other code
        // leaves the size set in the layout.
        switch (fontsixze) {
            case 1:
                binding.tvGoodsname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case 2:
                binding.tvGoodsname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 3:
                binding.tvGoodsname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            default:
                break;
        }
        //标题字体粗细
        if (info.getFontweight() == 600) {
            binding.tvGoodsname.getPaint().setFakeBoldText(true);
        }
        //标题字体颜色
        binding.tvGoodsname.setTextColor(Color.parseColor(info.getColor().getHex()));

        //显示零售价格
        binding.tvPrice.setText("¥" + goods.getPrice());
        //价格字体大小
        int pricefontsixze = info.getPricefontsixze();
        // The price uses the same code mapping as the name: 1, 2 and 3 become 12, 14 and 16 sp.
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
            // The jump runs only when Utils.isNotFastClick returns true; otherwise the tap is
            // ignored.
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
