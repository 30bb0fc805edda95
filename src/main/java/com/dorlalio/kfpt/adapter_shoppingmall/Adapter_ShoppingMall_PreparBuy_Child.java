/*
 * Adapter that shows the child options of a product attribute as selectable tags, one row per
 * ChildBean. It uses a plain ViewHolder with findViewById rather than data binding. Each bind
 * styles the tag from the item's chose flag: the chosen drawable with hong for chosen items, the
 * unchosen drawable with hei for the rest. Taps go to the Onitemclick callback with the bound
 * position. The adapter never changes a flag itself, so the caller must update chose values and
 * refresh the list.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GoodsDetiles;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_PreparBuy_Child extends RecyclerView.Adapter<Adapter_ShoppingMall_PreparBuy_Child.Holder> {
    private Onitemclick onitemclick;
    private List<Entity_ShoppingMall_GoodsDetiles.DataBean.ProductBean.ChildBean>datalist=new ArrayList<>();
    public Adapter_ShoppingMall_PreparBuy_Child(Context context, List<Entity_ShoppingMall_GoodsDetiles.DataBean.ProductBean.ChildBean>list){
        this.context=context;
        this.datalist=list;
    }
    private Context context;
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shoppingmall_preparbuy_child, parent, false);
        return new Holder(view);
    }
    /**
     * ARGB text colors for the tags: hei is used for unchosen tags and hong for chosen ones.
     */
    private int lan = 0xFF1E94FF;
    private int hei = 0xFF333333;
    private int hong = 0xFFFF0214;
    private int chose=-1;
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The first check runs Utils.isEmpty on the string form of getChose(). When that check
        // passes, the tag is styled as unchosen, the same as a false flag.
        if (Utils.isEmpty(datalist.get(position).getChose()+"")){
            holder.tv_name.setBackgroundResource(R.drawable.shap_shaixuan_tag_unchose);
            holder.tv_name.setTextColor(hei);
        }else if (datalist.get(position).getChose()){
            holder.tv_name.setBackgroundResource(R.drawable.shap_shaixuan_tag_chose);
            holder.tv_name.setTextColor(hong);
        }else {
            holder.tv_name.setBackgroundResource(R.drawable.shap_shaixuan_tag_unchose);
            holder.tv_name.setTextColor(hei);
        }
        holder.tv_name.setText(datalist.get(position).getAttr_child_name());
        // The click handler is attached at bind time only when this check on the callback passes.
        // setclickitem should therefore be called before rows are bound, because rows bound
        // earlier get no handler until they rebind.
        if (!Utils.isEmpty(onitemclick+"")){
            holder.ly_parent.setOnClickListener(view -> {
                onitemclick.itemclick(view,position);
            });
        }

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }
    /**
     * Holds the tag text and its clickable parent layout, looked up by id once for each inflated
     * view.
     */
    public class Holder extends RecyclerView.ViewHolder{
        TextView tv_name ;
        LinearLayout ly_parent;
        public Holder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            ly_parent=itemView.findViewById(R.id.ly_parent);
        }
    }

    /**
     * Callback that receives the tapped view and the position captured when that row was bound.
     */
    public interface Onitemclick{
        void itemclick(View view,int position);
    }
    public void setclickitem(Onitemclick onitemclick){
        this.onitemclick = onitemclick;
    }

}
