/*
 * Shows a list of recommendation entries as RecyclerView rows, each with the entry's word and, for
 * the first five positions only, a fixed rank icon. Clicks on a row's ly_ly layout go to an
 * optional listener along with the row position. Update swaps in a new list and rebinds every
 * visible row. The listener has to be set before rows are bound, because onBindViewHolder attaches
 * a click handler only when a listener already exists.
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

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Search_ReMenTuiJian;

import java.util.List;

public class Adapter_TuiJian extends RecyclerView.Adapter<Adapter_TuiJian.Myholder> {

    /**
     * Stored exactly as passed in; Update replaces this reference, and getItemCount reads the size
     * from it on every call.
     */
    private List<Entity_ShoppingMall_Search_ReMenTuiJian.DataBean.ContentBean> datalist;
    private Context context;
    private int check_position = 0;
    private int lan = 0xFF0287FF;
    private int bai = 0xFFFFFFFF;
    private int hui = 0xFF999999;


    public Adapter_TuiJian(Context context, List<Entity_ShoppingMall_Search_ReMenTuiJian.DataBean.ContentBean> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_recommend, viewGroup, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, final int position) {
        myholder.tv_content.setText(datalist.get(position).getWord());
        // Positions 0 through 4 each get their own drawable; for position 5 and above this method
        // does not touch the image.
        if (position == 0) {
            myholder.ig_paiming.setImageResource(R.drawable.ig_shangsheng);
        }
        if (position == 1) {
            myholder.ig_paiming.setImageResource(R.drawable.ig_sousuo01);
        }

        if (position == 2) {
            myholder.ig_paiming.setImageResource(R.drawable.ig_sousuo02);
        }

        if (position == 3) {
            myholder.ig_paiming.setImageResource(R.drawable.ig_sousuo03);
        }
        if (position == 4) {
            myholder.ig_paiming.setImageResource(R.drawable.ig_sousuo04);
        }
        // The handler captures the position that was bound, so the listener receives the index
        // this row had when it was last bound.
        if (mOnItemClickLitener != null) {
            myholder.ly_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Replaces the backing list reference and calls notifyDataSetChanged, so every row rebinds;
     * passing a three-item list makes getItemCount return 3.
     */
    public void Update(List<Entity_ShoppingMall_Search_ReMenTuiJian.DataBean.ContentBean> mWeaponList) {
        this.datalist = mWeaponList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class Myholder extends RecyclerView.ViewHolder implements View.OnClickListener {


        LinearLayout ly_ly;
        ImageView ig_paiming;
        TextView tv_content;

        public Myholder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            ig_paiming = itemView.findViewById(R.id.ig_paiming);
            ly_ly = itemView.findViewById(R.id.ly_ly);
        }

        @Override
        public void onClick(View v) {

        }

    }


    /**
     * Callback that receives the clicked ly_ly view and the position captured at bind time.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Only rows bound after this call get a click handler, because binding checks the listener at
     * that moment.
     */
    public void setOnItemClickLitener(OnItemClickLitener OnItemClickLitener) {
        this.mOnItemClickLitener = OnItemClickLitener;
    }
}
