/*
 * Draws category tabs with a title and a description, and highlights the one at click_pos in the
 * configured nav color with a matching underline. Four constructor strings set the style: the nav
 * color, whether the underline shows ("1"), whether descriptions show ("1") and the title size
 * code. Taps on a tab go to the callback set through setonitemclick. Moving the highlight is a
 * separate step through click_chose, which only records the position.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_FenLeiType extends RecyclerView.Adapter<Adapter_Home_FenLeiType.Holder> {
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist = new ArrayList<>();
    private Context context;
    private ItemClick itemClick;
    /**
     * Starts at 0, so the first tab is highlighted until click_chose records another position.
     */
    private int click_pos = 0;
    private String navcolor_color;
    private String type_style;
    private String navopen;
    private String fontsixze;

    /**
     * navcolor_color must parse with Color.parseColor, and type_style, navopen and fontsixze must
     * not be null, because equals is called on each of them in every bind.
     */
    public Adapter_Home_FenLeiType(Context context, List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist, String navcolor_color, String type_style, String navopen, String fontsixze) {
        this.context = context;
        this.datalist = datalist;
        this.navcolor_color = navcolor_color;
        this.type_style = type_style;
        this.navopen = navopen;
        this.fontsixze = fontsixze;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_home_fenleitype, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

        holder.tv_title.setText(datalist.get(i).getTitle());
        holder.tv_miaoshu.setText(datalist.get(i).getDesc());

        if (click_pos == i) {
            holder.tv_title.setTextColor(Color.parseColor(navcolor_color));
            holder.tv_miaoshu.setTextColor(Color.parseColor(navcolor_color));
            holder.tv_yuanjiao_line.setBackgroundColor(Color.parseColor(navcolor_color));
        } else {
            holder.tv_title.setTextColor(Color.parseColor("#000000"));
            holder.tv_miaoshu.setTextColor(Color.parseColor("#666666"));
            // Unselected tabs get a fully transparent underline, so with style "1" the space stays
            // in the layout but nothing is drawn.
            holder.tv_yuanjiao_line.setBackgroundColor(Color.parseColor("#00000000"));
        }

        // Title size code: "1" gives 12sp, "2" gives 14sp, and anything else, including an empty
        // string, gives 16sp. The description size is left to the layout.
        if (fontsixze.equals("1")) {
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (fontsixze.equals("2")) {
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        //样式 1 分类底部带有颜色横线  其他 不带横线
        if (type_style.equals("1")) {
            //显示底部带颜色的横线
            holder.tv_yuanjiao_line.setVisibility(View.VISIBLE);
        } else {
            //不显示
            holder.tv_yuanjiao_line.setVisibility(View.GONE);
        }

        //是否显示描述，1 显示 其他 不显示
        if (navopen.equals("1")) {
            //显示描述
            holder.tv_miaoshu.setVisibility(View.VISIBLE);
        } else {
            //不显示
            holder.tv_miaoshu.setVisibility(View.GONE);
        }


        // The callback is captured at bind time with position i, so setonitemclick must be called
        // before rows are bound.
        if (!Utils.isEmpty("" + itemClick)) {
            holder.ly_father.setOnClickListener(view -> {
                itemClick.Click(view, i);
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public interface ItemClick {
        void Click(View view, int pos);
    }

    /**
     * Only stores the position and redraws nothing. The new highlight appears once the rows are
     * rebound, e.g. after a notifyDataSetChanged call.
     */
    public void click_chose(int pos) {
        this.click_pos = pos;
    }

    public void setonitemclick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_miaoshu;
        TextView tv_yuanjiao_line;
        LinearLayout ly_father;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_miaoshu = itemView.findViewById(R.id.tv_miaoshu);
            tv_yuanjiao_line = itemView.findViewById(R.id.tv_yuanjiao_line);
            ly_father = itemView.findViewById(R.id.ly_father);
        }
    }
}
