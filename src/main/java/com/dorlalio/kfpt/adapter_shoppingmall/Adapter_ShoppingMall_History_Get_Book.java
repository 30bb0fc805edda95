/*
 * Lists book pickup records as cards. Each card shows the add time, book count and subject, the
 * pickup mode, a link to the transport screen for mailed records, and a nested list of the
 * record's goods. The nested list is capped at three items until the show-all button is tapped.
 * onCreateViewHolder inflates a data binding, and onBindViewHolder fetches that binding again from
 * the holder's view.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemShoppingmallHistoryGetBookBinding;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GET_Book_Info;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_Transport_info;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_History_Get_Book extends RecyclerView.Adapter<BaseRecylerViewHolder> {

    private Context context;

    private List<Entity_ShoppingMall_GET_Book_Info> datalist = new ArrayList<>();

    public Adapter_ShoppingMall_History_Get_Book(Context context, List<Entity_ShoppingMall_GET_Book_Info> data) {
        this.context = context;
        this.datalist = data;
    }


    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShoppingmallHistoryGetBookBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shoppingmall_history_get_book, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }


    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {
        // Returns the binding already attached to this view by the inflate in onCreateViewHolder.
        ItemShoppingmallHistoryGetBookBinding binding = DataBindingUtil.bind(holder.itemView);
        Entity_ShoppingMall_GET_Book_Info info = datalist.get(position);

        // Sets a white shape background from ShapeUtils with 5dp converted to pixels, rebuilt on
        // every bind.
        binding.root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));

        // Hidden first on every bind, so a reused holder does not keep the link shown for an
        // earlier record.
        binding.tvLookTransport.setVisibility(View.GONE);

        String mode = "到上课地点自取";
        // is_get 1 switches the mode text to 邮寄, and the link is then shown for every status
        // except 20; any other is_get keeps 到上课地点自取 and leaves the link hidden.
        if (info.getIs_get() == 1) {
            mode = "邮寄";
            if (info.getStatus() != 20) {
                binding.tvLookTransport.setVisibility(View.VISIBLE);
            }
        }

        // Example: addtime T, goods_number 4 and subject S give "T领取数据(共4本)", then a new line with
        // "书籍专业:S".
        String info_data = info.getAddtime() + "领取数据(共" + info.getGoods_number() + "本)\n" +
                "书籍专业:" + info.getSubject_name();

        binding.tvInfo.setText(info_data);

        binding.tvGetMode.setText("领取方式:" + mode);

        binding.tvLookTransport.setOnClickListener(v -> {
            //查看物流信息
            Intent intent = new Intent(context, Activity_Transport_info.class);
            // Passes the record's id under the "order_id" key.
            intent.putExtra("order_id", info.getId());
            context.startActivity(intent);
        });
        binding.tvLookAllGoods.setVisibility(info.getGoods().size() > 3 ? View.VISIBLE : View.GONE);
        // A separate list handed to the nested adapter, so the show-all click can refill it in
        // place.
        List<Entity_ShoppingMall_Order_Goods> old_datalist = new ArrayList<>();
        // Example: with 5 goods, the first 3 show and the show-all button is visible; with 3 or
        // fewer, all of them show and the button is gone.
        if (info.getGoods().size() > 3) {
            old_datalist.addAll(info.getGoods().subList(0, 3));
        } else {
            old_datalist.addAll(info.getGoods());
        }
        LinearLayoutManager goodsManager = new LinearLayoutManager(context);
        goodsManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rcGetBook.setLayoutManager(goodsManager);
        // Holders are reused, so this check keeps repeated binds from stacking more 10dp spacing
        // decorations on the same RecyclerView.
        if (binding.rcGetBook.getItemDecorationCount() == 0) {
            binding.rcGetBook.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        }
        // A new nested adapter is made on every bind, so a reused card starts with at most three
        // goods again.
        Adapter_ShoppingMall_Order_Goods_Info adapter = new Adapter_ShoppingMall_Order_Goods_Info(context, old_datalist, "");
        binding.rcGetBook.setAdapter(adapter);
        binding.tvLookAllGoods.setOnClickListener(v -> {
            // Swaps the first three for all goods inside the same list object the nested adapter
            // holds, refreshes it, then hides the button.
            old_datalist.clear();
            old_datalist.addAll(info.getGoods());
            adapter.notifyDataSetChanged();
            binding.tvLookAllGoods.setVisibility(View.GONE);
        });

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Uses the row position as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
