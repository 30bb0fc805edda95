/*
 * Binds a list of Entity_LookMore_NoType.DataBean items into RecyclerView rows. onCreateViewHolder
 * inflates adapter_kechengshengji_item and Holder caches its views, then onBindViewHolder fills
 * them from the item at the bound position. Each item's select_btn_type decides whether and how
 * the selection icon shows, and its flag decides which right-hand bottom views show. The list is
 * held by reference, so a caller that changes it must notify the adapter. A listener set through
 * setonitemclick is attached to each row's ly_father on the next bind.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_LookMore_NoType;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_KeChengShengJi extends RecyclerView.Adapter<Adapter_KeChengShengJi.Holder> {
    private List<Entity_LookMore_NoType.DataBean> datalist;
    private Context context;
    private ItemClick itemClick;

    /**
     * Callback for row taps; posion is the position the row had when it was last bound.
     */
    public interface ItemClick {
        void Click(View v, int posion);
    }


    public void setonitemclick(ItemClick itemclick) {
        this.itemClick = itemclick;
    }

    public Adapter_KeChengShengJi(Context context, List<Entity_LookMore_NoType.DataBean> datalist) {
        this.datalist = datalist;
        this.context = context;
    }

    @Override
    public Adapter_KeChengShengJi.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_kechengshengji_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        //根据select_btn_type，判断 选择按钮 gone清空，选择按钮重置，选择按钮被点击，选择按钮被放弃
        if (datalist.get(position).getSelect_btn_type() == 0) {
            holder.iv_select.setVisibility(View.GONE);
        } else {
            // Values 1, 2 and 3 each choose a drawable; any other nonzero value makes the icon
            // visible but keeps the image that a recycled holder was last given.
            holder.iv_select.setVisibility(View.VISIBLE);
            if (datalist.get(position).getSelect_btn_type() == 1) {
                holder.iv_select.setImageResource(R.drawable.ig_select_youhuoquan_unclick);
            } else if (datalist.get(position).getSelect_btn_type() == 2) {
                holder.iv_select.setImageResource(R.drawable.ig_select_youhuoquan_select);
            } else if (datalist.get(position).getSelect_btn_type() == 3) {
                holder.iv_select.setImageResource(R.drawable.ig_select_youhuoquan_unselect);
            }
        }

        // The thumb value is appended to UrlTools.BASE_URL_PIC, so getThumb is used as a path
        // relative to that base.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb(), holder.img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        holder.tv_name.setText(datalist.get(position).getName());
        holder.tv_right_info_1.setText("主讲人：" + datalist.get(position).getTeacher_name());
        // Appending an empty string turns the price into text, so setText receives a CharSequence.
        holder.tv_right_info_4.setText(datalist.get(position).getPrice() + "");

        // Flag 1 shows the bottom row without tv_right_info_2, flag 2 shows both, and flag 3 hides
        // the bottom row. Other values, and tv_right_info_2 under flag 3, keep whatever a recycled
        // holder last had.
        if (datalist.get(position).getFlag() == 1) {
            holder.ly_right_botton.setVisibility(View.VISIBLE);
            holder.tv_right_info_2.setVisibility(View.GONE);
        } else if (datalist.get(position).getFlag() == 2) {
            holder.ly_right_botton.setVisibility(View.VISIBLE);
            holder.tv_right_info_2.setVisibility(View.VISIBLE);
        } else if (datalist.get(position).getFlag() == 3) {
            holder.ly_right_botton.setVisibility(View.GONE);
        }

        if (!Utils.isEmpty(itemClick + "")) {
            // The lambda captures the position passed to this bind, so a tap reports that value
            // until the row is bound again.
            holder.ly_father.setOnClickListener(view -> itemClick.Click(view, position));
        }

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }


    /**
     * Looks up each row view once, when the row is inflated, so later binds reuse these references
     * instead of calling findViewById again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout ly_father;
        ImageView img_pic;
        TextView tv_name;
        TextView tv_right_info_1;
        TextView tv_right_info_2;
        TextView tv_right_info_3;
        TextView tv_right_info_4;
        LinearLayout ly_right_botton;
        ImageView iv_select;

        public Holder(View view) {
            super(view);
            ly_father = (LinearLayout) view.findViewById(R.id.ly_father);
            img_pic = (ImageView) view.findViewById(R.id.img_pic);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_right_info_1 = (TextView) view.findViewById(R.id.tv_right_info_1);
            tv_right_info_2 = (TextView) view.findViewById(R.id.tv_right_info_2);
            tv_right_info_3 = (TextView) view.findViewById(R.id.tv_right_info_3);
            tv_right_info_4 = (TextView) view.findViewById(R.id.tv_right_info_4);
            ly_right_botton = (LinearLayout) view.findViewById(R.id.ly_right_botton);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
        }
    }
}
