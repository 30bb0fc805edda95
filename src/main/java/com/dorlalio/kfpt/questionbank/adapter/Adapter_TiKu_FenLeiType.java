/*
 * Renders ContentBeanx category titles as a RecyclerView strip with one selected row. The selected
 * index, click_pos, starts at 0 and is changed through click_chose. The selected row gets a bold
 * 17sp title and an indicator image; other rows get a normal 16sp title. The show string picks the
 * indicator: "1" uses ig_style1 and any other value uses ig_style2. click_chose only stores the
 * index, so the highlight moves only when rows are bound again.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TiKu_FenLeiType extends RecyclerView.Adapter<Adapter_TiKu_FenLeiType.Holder> {
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> datalist = new ArrayList<>();
    /**
     * Defaults to 0, so the first row is highlighted before any choice is made.
     */
    private int click_pos=0;
    private ItemClick itemClick;
    private String show;

    public Adapter_TiKu_FenLeiType(List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> datalist,String show) {
        this.datalist = datalist;
        this.show=show;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_fenleitype, parent, false);

        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.tv_title.setText(datalist.get(position).getTitle());
        // Each branch hides the unused indicator and sets both typeface and size, so a recycled
        // holder never keeps a previous row's highlight.
        if (show.equals("1")){
            holder.ig_style2.setVisibility(View.GONE);
            if (click_pos == position) {
                holder.ig_style1.setVisibility(View.VISIBLE);
                holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            } else {
                holder.ig_style1.setVisibility(View.GONE);
                holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }else {
            holder.ig_style1.setVisibility(View.GONE);
            // Mirrors the show "1" branch, using ig_style2 as the indicator.
            if (click_pos == position) {
                holder.ig_style2.setVisibility(View.VISIBLE);
                holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            } else {
                holder.ig_style2.setVisibility(View.GONE);
                holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }


        // A null itemClick is stringified to "null" before the Utils.isEmpty check. The tap
        // reports the position captured at bind time.
        if (!Utils.isEmpty("" + itemClick)) holder.ly_father.setOnClickListener(view -> itemClick.Click(view, position));

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * No bounds check and no refresh happen here. For example, click_chose(2) followed by
     * notifyDataSetChanged makes row 2 bold at 17sp and row 0 normal at 16sp. A value outside the
     * list leaves every row unselected.
     */
    public void click_chose(int pos) {
        click_pos = pos;
    }

    /**
     * Returns the index last stored, which may be ahead of what is on screen if no rebind has
     * happened since.
     */
    public int get_click_chose() {
        return click_pos;
    }

    public void setonitemclick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void Click(View view, int position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView ig_style1;
        ImageView ig_style2;
        ConstraintLayout ly_father;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ig_style1 = itemView.findViewById(R.id.ig_style1);
            ig_style2 = itemView.findViewById(R.id.ig_style2);
            ly_father = itemView.findViewById(R.id.ly_father);
        }
    }
}
