/*
 * Binds a list of paper entries to one of two row styles, picked by the show string passed at
 * construction. "1" selects the first layout and initStyle1; any other value selects the second
 * layout and initStyle2. Both binders branch on getYati_id: "0" shows a single paper with its item
 * count, score and mode, while other values show a package with its paper count and a lock state.
 * Each row's root forwards taps to the ItemClick set through setonitemclick, but only when
 * Utils.isNotFastClick() returns true. The show value must not be null, since both
 * onCreateViewHolder and onBindViewHolder compare it.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class RCAdapter_Home_Paper extends RecyclerView.Adapter<RCAdapter_Home_Paper.Holder> {
    
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> datalist;
    private Context context;
    /**
     * Fixed for the adapter's life. Because onCreateViewHolder and onBindViewHolder test the same
     * value, a holder is always bound with the style it was inflated for.
     */
    private String show;

    public RCAdapter_Home_Paper(Context context, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> _datalist, String _show) {
        datalist = _datalist;
        this.context = context;
        show = _show;
    }
    
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (show.equals("1")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_paper_style1, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_paper_style2, parent, false);
        }
        return new Holder(view);
    }
    
    @Override
    public void onBindViewHolder(Holder viewholder, final int position) {
        if (show.equals("1")) {
            initStyle1(viewholder, position);
        } else {
            initStyle2(viewholder, position);
        }
        
    }
    
    /**
     * Fills the second-style views. Both branches set the same views, so a recycled holder keeps
     * no text or images from its previous position.
     */
    private void initStyle2(final Holder viewholder, final int position) {
        viewholder.tv_name2.setText(datalist.get(position).getName());
        viewholder.tv_peoplecount2.setText(datalist.get(position).getPeople() + "人已答题");
        if (datalist.get(position).getYati_id().equals("0")) {
            viewholder.tv_papercount2.setText("共" + datalist.get(position).getItem_count() + "道题");
            viewholder.tv_total_score2.setText("总分：" + datalist.get(position).getScore());
            viewholder.tv_fege2.setVisibility(View.VISIBLE);
            viewholder.ig_model2.setVisibility(View.VISIBLE);
            if (datalist.get(position).getType().equals("1")) { //答题模式是练习
                viewholder.ig_status2.setImageResource(R.drawable.ig_shijuan2_lianxi);
                viewholder.ig_model2.setImageResource(R.drawable.ig_shijuan2_model_lianxi);
            } else { //答题模式是考试
                viewholder.ig_status2.setImageResource(R.drawable.ig_shijuan2_kaoshi);
                viewholder.ig_model2.setImageResource(R.drawable.ig_shijuan2_model_kaoshi);
            }
            viewholder.ig_suo2.setImageResource(R.drawable.ig_icon_jiantou_right);
        } else {
            // A package row clears the score text and hides the mode icon and divider that the
            // single-paper branch shows.
            viewholder.tv_papercount2.setText("共" + datalist.get(position).getPaper_count() + "套试卷");
            viewholder.ig_status2.setImageResource(R.drawable.ig_shijuan2_taojuan);
            viewholder.tv_total_score2.setText("");
            viewholder.ig_model2.setVisibility(View.GONE);
            viewholder.tv_fege2.setVisibility(View.GONE);
            // is_lock "1" gets the right-arrow drawable; every other value gets the lock drawable.
            if (datalist.get(position).getIs_lock().equals("1")) {
                viewholder.ig_suo2.setImageResource(R.drawable.ig_icon_jiantou_right);
            } else {
                viewholder.ig_suo2.setImageResource(R.drawable.ig_tiku_suo);
            }
        }
        // Only the last row hides its separator. With 5 items, position 4 hides tv_line2 and
        // positions 0 to 3 show it.
        if ((datalist.size() - 1) == position) {
            viewholder.tv_line2.setVisibility(View.GONE);
        } else {
            viewholder.tv_line2.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each bind, so a recycled holder reports the position it was
        // last bound to. itemClick is read at tap time, so a listener set after binding still
        // receives taps.
        viewholder.ly_root2.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if (itemClick != null) {
                    itemClick.itemClick(viewholder.ly_root2, position);
                }
            }
        });
    }
    
    /**
     * Fills the first-style views. is_type picks the status icon for the values "1", "2" and "3",
     * and for single papers it also decides whether the price is shown.
     */
    private void initStyle1(final Holder viewholder, final int position) {
        viewholder.tv_name.setText(datalist.get(position).getName());
        viewholder.tv_peoplecount.setText(datalist.get(position).getPeople() + "人已答题");
        //1未购买未解锁有练习 2已购买已解锁无练习 3未购买未解锁无练习
        
        if (datalist.get(position).getIs_type().equals("1")) {
            viewholder.ig_status.setImageResource(R.drawable.ig_shijuan_lianxi);
        } else if (datalist.get(position).getIs_type().equals("2")) {
            viewholder.ig_status.setImageResource(R.drawable.ig_shijuan_jiesuo);
        } else if (datalist.get(position).getIs_type().equals("3")) {
            viewholder.ig_status.setImageResource(R.drawable.ig_shijuan_goumai);
        }
        if (datalist.get(position).getYati_id().equals("0")) { //表示是一张套卷
            // A single paper shows its item count, total score, status icon, mode box and divider,
            // and hides the lock icon.
            viewholder.tv_papercount.setText("共" + datalist.get(position).getItem_count() + "道题");
            viewholder.tv_total_score.setText("总分：" + datalist.get(position).getScore());
            viewholder.ig_status.setVisibility(View.VISIBLE);
            viewholder.ig_suo.setVisibility(View.GONE);
            viewholder.ry_model.setVisibility(View.VISIBLE);
            viewholder.tv_model.setVisibility(View.VISIBLE);
            viewholder.tv_fege.setVisibility(View.VISIBLE);
            if (datalist.get(position).getType().equals("1")) { //答题模式是练习
                viewholder.tv_model.setText("练习模式  ");
                viewholder.tv_model.setTextColor(Color.parseColor("#409EFF"));
                viewholder.tv_model.setBackgroundResource(R.drawable.shijuan_model_lianxi);
            } else { //答题模式是考试
                viewholder.tv_model.setText("考试模式  ");
                viewholder.tv_model.setBackgroundResource(R.drawable.shijuan_model_kaoshi);
                viewholder.tv_model.setTextColor(Color.parseColor("#FBB46B"));
            }

            // The price is hidden only when is_type is "2"; "1", "3" and any other value show it.
            if (datalist.get(position).getIs_type().equals("2")) { //已经解锁
                viewholder.tv_price.setVisibility(View.GONE);
            } else {
                viewholder.tv_price.setVisibility(View.VISIBLE);
            }

            // Only the exact strings "0", "0.0" and "0.00" count as free. For example "9.9"
            // becomes "¥9.9", and "0.000" also gets the currency prefix. A null price would throw
            // here.
            if (datalist.get(position).getPrice().equals("0") || datalist.get(position).getPrice().equals("0.0") || datalist.get(position).getPrice().equals("0.00")) {
                viewholder.tv_price.setText("免费");
            } else {
                viewholder.tv_price.setText("¥" + datalist.get(position).getPrice());
            }
        } else {
            viewholder.tv_papercount.setText("共" + datalist.get(position).getPaper_count() + "套试卷");
            viewholder.ig_status.setVisibility(View.GONE);
            viewholder.ry_model.setVisibility(View.VISIBLE);
            // The mode text is made INVISIBLE rather than GONE, so it keeps its space inside
            // ry_model, which stays visible.
            viewholder.tv_model.setVisibility(View.INVISIBLE);
            viewholder.tv_fege.setVisibility(View.GONE);
            viewholder.tv_total_score.setText("");
            // is_lock "1" shows the price and keeps the lock icon's space by making it INVISIBLE.
            // Other values show the lock icon and remove the price.
            if (datalist.get(position).getIs_lock().equals("1")) {
                viewholder.ig_suo.setVisibility(View.INVISIBLE);
                viewholder.tv_price.setVisibility(View.VISIBLE);
            } else {
                viewholder.ig_suo.setVisibility(View.VISIBLE);
                viewholder.tv_price.setVisibility(View.GONE);
            }
            // Same free-price test as the single-paper branch, applied to the package's price.
            if (datalist.get(position).getPrice().equals("0") || datalist.get(position).getPrice().equals("0.0") || datalist.get(position).getPrice().equals("0.00")) {
                viewholder.tv_price.setText("免费");
            } else {
                viewholder.tv_price.setText("¥" + datalist.get(position).getPrice());
            }
        }
        // As in the second style, only the last position hides tv_line.
        if ((datalist.size() - 1) == position) {
            viewholder.tv_line.setVisibility(View.GONE);
        } else {
            viewholder.tv_line.setVisibility(View.VISIBLE);
        }
        viewholder.ly_root.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if (itemClick != null) {
                    itemClick.itemClick(viewholder.ly_root, position);
                }
            }
        });
    }
    
    /**
     * Every holder looks up the views of both styles. Ids absent from the inflated layout leave
     * their fields null, so each binder touches only its own style's fields.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_peoplecount, tv_papercount, tv_total_score, tv_model, tv_price, tv_fege, tv_line, tv_name2, tv_peoplecount2, tv_papercount2,
                tv_total_score2, tv_line2, tv_fege2;
        ImageView ig_status, ig_suo, ig_status2, ig_suo2, ig_model2;
        RelativeLayout ry_model;
        LinearLayout ly_root, ly_root2;
        
        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_peoplecount = itemView.findViewById(R.id.tv_peoplecount);
            tv_papercount = itemView.findViewById(R.id.tv_papercount);
            tv_total_score = itemView.findViewById(R.id.tv_total_score);
            ig_status = itemView.findViewById(R.id.ig_status);
            ry_model = itemView.findViewById(R.id.ry_model);
            tv_model = itemView.findViewById(R.id.tv_model);
            tv_price = itemView.findViewById(R.id.tv_price);
            ig_suo = itemView.findViewById(R.id.ig_suo);
            tv_fege = itemView.findViewById(R.id.tv_fege);
            tv_line = itemView.findViewById(R.id.tv_line);
            ly_root = itemView.findViewById(R.id.ly_root);
            ig_status2 = itemView.findViewById(R.id.ig_status2);
            ig_model2 = itemView.findViewById(R.id.ig_model2);
            tv_name2 = itemView.findViewById(R.id.tv_name2);
            tv_peoplecount2 = itemView.findViewById(R.id.tv_peoplecount2);
            tv_papercount2 = itemView.findViewById(R.id.tv_papercount2);
            tv_total_score2 = itemView.findViewById(R.id.tv_total_score2);
            ig_suo2 = itemView.findViewById(R.id.ig_suo2);
            tv_line2 = itemView.findViewById(R.id.tv_line2);
            tv_fege2 = itemView.findViewById(R.id.tv_fege2);
            ly_root2 = itemView.findViewById(R.id.ly_root2);
        }
    }
    
    @Override
    public int getItemCount() {
        return datalist.size();
    }
    
    private ItemClick itemClick;
    
    public void setonitemclick(ItemClick _itemClick) {
        itemClick = _itemClick;
    }
    
    public interface ItemClick {
        
        /**
         * Receives the tapped row's root layout and the position captured at that row's last bind.
         */
        void itemClick(View v, int position);
        
        void btnClick(View v, int position);
    }
    
}
