/*
 * Adapter that lists goods on the payment screen, one data-bound row per
 * Entity_ShoppingMall_Order_Goods, with thumbnail, name, price, quantity and attribute. The
 * caller's list is kept by reference, so the caller must notify the adapter after changing it. The
 * attribute goes into its own view exactly as given and is not joined into a combined spec line.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.AdapterShoppingmallPayGoodsInfoBinding;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.http.UrlTools;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_Pay_Goods_Info extends RecyclerView.Adapter<BaseRecylerViewHolder>{
    private List<Entity_ShoppingMall_Order_Goods> datalist=new ArrayList<>();
    private Context context;
    private String strSubject="";
    public Adapter_ShoppingMall_Pay_Goods_Info(Context context, List<Entity_ShoppingMall_Order_Goods> list,String subject_name){
        this.context = context;
        this.datalist =list;
        this.strSubject=subject_name;
    }
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterShoppingmallPayGoodsInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.adapter_shoppingmall_pay_goods_info, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {

        AdapterShoppingmallPayGoodsInfoBinding binding= DataBindingUtil.bind(holder.itemView);
        Entity_ShoppingMall_Order_Goods data=datalist.get(position);
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data.getGoods_thumb(), binding.igGoods, BaseApplication.OPTIONS_Fang_ROUND_RADIUS);
        binding.tvGoodsname.setText(data.getGoods_name());
        // Price and quantity get fixed prefixes. Price "9.90" and goods_number 2 show as "¥9.90"
        // and "x2". String concatenation turns a null price into "¥null".
        binding.tvGoodsPrice.setText("¥"+data.getPrice());
        binding.tvGoodsNumber.setText("x"+data.getGoods_number());
        // The attribute is set as-is, so an empty attribute leaves this view blank.
        binding.tvSpecification.setText(data.getGoods_attr());
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when rows before them are inserted or removed.
        return position;
    }

}
