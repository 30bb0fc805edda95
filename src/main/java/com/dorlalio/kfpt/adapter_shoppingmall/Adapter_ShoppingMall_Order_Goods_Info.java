/*
 * Adapter that lists the goods lines of one order, one data-bound row per
 * Entity_ShoppingMall_Order_Goods, with thumbnail, name and a spec line. The subject name given to
 * the constructor is appended to every row's spec line, so all rows of one adapter carry the same
 * subject. The caller's list is kept by reference, so the caller must notify the adapter of
 * changes.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.AdapterShoppingmallOrderGoodsInfoBinding;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.http.UrlTools;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_Order_Goods_Info extends RecyclerView.Adapter<BaseRecylerViewHolder>{
    private List<Entity_ShoppingMall_Order_Goods> datalist=new ArrayList<>();
    private Context context;
    /**
     * Set once in the constructor. A null or empty value leaves the subject off every spec line,
     * because TextUtils.isEmpty treats both as empty.
     */
    private String strSubject="";
    public Adapter_ShoppingMall_Order_Goods_Info(Context context, List<Entity_ShoppingMall_Order_Goods> list,String subject_name){
        this.context = context;
        this.datalist =list;
        this.strSubject=subject_name;
    }
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterShoppingmallOrderGoodsInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.adapter_shoppingmall_order_goods_info, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {

        AdapterShoppingmallOrderGoodsInfoBinding binding= DataBindingUtil.bind(holder.itemView);
        Entity_ShoppingMall_Order_Goods data=datalist.get(position);
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data.getGoods_thumb(), binding.igGoods, BaseApplication.OPTIONS_Fang_ROUND_RADIUS);
        binding.tvGoodsname.setText(data.getGoods_name());

        // Example: goods_number 3, no attribute and subject "S" give "数量x3，S". With attribute "A"
        // the line becomes "数量x3，A，S".
        String specification ="数量x"+data.getGoods_number();
        if (!TextUtils.isEmpty(data.getGoods_attr())){
            specification=specification+"，"+ data.getGoods_attr();
        }
        if (!TextUtils.isEmpty(strSubject)){
            specification=specification+"，"+ strSubject;
        }
        binding.tvGoodsInfo.setText(specification);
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
