/*
 * Shows a list of ContentBeanx cards in a RecyclerView, each with an image loaded through
 * Universal Image Loader and a title. The type string fixed at construction selects which section
 * of R.layout.adapter_tiku_card is filled: "1" uses ly_style1 and "2" uses ly_style2. One
 * ItemClick, registered with setonitemclick, receives taps on the card's ly_father container along
 * with the bound position.
 */
package com.dorlalio.kfpt.questionbank.adapter;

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
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TiKu_Card  extends RecyclerView.Adapter<Adapter_TiKu_Card.Holder> {
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> datalist = new ArrayList<>();
    private Context context;
    /**
     * Values other than "1" and "2" match neither branch in onBindViewHolder. Both sections then
     * keep their layout defaults, and no image or title is set.
     */
    private String type;
    private ItemClick itemClick;

    public Adapter_TiKu_Card(Context context,List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> datalist,String type) {
        this.datalist = datalist;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_card, parent, false);

        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        if (type.equals("1")){
            holder.ly_style1.setVisibility(View.VISIBLE);
            holder.ly_style2.setVisibility(View.GONE);
            // The image URL is UrlTools.BASE_URL_PIC followed directly by the item's img value,
            // shown with BaseApplication's rounded-corner display options.
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+datalist.get(position).getImg(),holder.ig_left_icon,BaseApplication.OPTIONS_ROUND_RADIUS);
            holder.tv_title.setText(datalist.get(position).getTitle());
        }else if (type.equals("2")){
            holder.ly_style1.setVisibility(View.GONE);
            holder.ly_style2.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+datalist.get(position).getImg(),holder.ig_left_icon2,BaseApplication.OPTIONS_ROUND_RADIUS);
            holder.tv_title2.setText(datalist.get(position).getTitle());
        }

        // String concatenation turns a null itemClick into the text "null" before Utils.isEmpty
        // tests it. The lambda reads itemClick when tapped, not when bound.
        if (!Utils.isEmpty("" + itemClick)) holder.ly_father.setOnClickListener(view -> itemClick.Click(view, position));
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Only rows bound after this call get the click handler attached.
     */
    public void setonitemclick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void Click(View view, int position);
    }

    /**
     * Holds the views of both style sections, so a recycled holder can switch sections by
     * visibility alone.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView ig_bg;
        ImageView ig_left_icon;
        TextView tv_title;
        LinearLayout ly_father;
        ImageView ig_bg2;
        LinearLayout ly_style1;
        ImageView ig_left_icon2;
        TextView tv_title2;
        LinearLayout ly_style2;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ig_bg = itemView.findViewById(R.id.ig_bg);
            ig_left_icon = itemView.findViewById(R.id.ig_left_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            ly_father = itemView.findViewById(R.id.ly_father);
            ly_style1 = itemView.findViewById(R.id.ly_style1);
            ig_left_icon2 = itemView.findViewById(R.id.ig_left_icon2);
            tv_title2 = itemView.findViewById(R.id.tv_title2);
            ly_style2 = itemView.findViewById(R.id.ly_style2);
        }
    }
}
