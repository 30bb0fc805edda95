/*
 * Renders goods-category tabs, each with a title and a description, and tracks one selected tab in
 * chose_pos. Binding paints the selected position with the chosen background and text colours and
 * every other position with the unselected ones. Once a listener is set through setclickitem, a
 * row tap moves the selection, redraws all rows and then passes the view and position to the
 * listener.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallMultiGoodsTab;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterHomeMultiGoodsTab extends RecyclerView.Adapter<AdapterHomeMultiGoodsTab.Holder> {

    private Context context;

    private List<EntityShoppingMallMultiGoodsTab> tablist = new ArrayList<>();

    /**
     * Index of the highlighted tab. It starts at 0, so the first tab shows as selected before any
     * tap.
     */
    private int chose_pos = 0;

    /**
     * Colours are ARGB ints with full alpha, applied through setBackgroundColor and setTextColor.
     */
    private int bg_unchose = 0xfff8f6f9;
    private int bg_chose = 0xffffffff;

    private int text_unchose = 0xff343434;
    private int text_chose = 0xff0686ff;

    public AdapterHomeMultiGoodsTab(Context context, List<EntityShoppingMallMultiGoodsTab> tablist) {
        this.context = context;
        this.tablist = tablist;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_mokuaitab, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.tv_miaoshu.setText(tablist.get(position).getDesc());
        holder.tv_title.setText(tablist.get(position).getName());

        // Both branches set every colour, so a recycled holder never keeps the look of the
        // position it showed before.
        if (chose_pos == position) {
            holder.ly_parent.setBackgroundColor(bg_chose);
            holder.tv_title.setTextColor(text_chose);
            holder.tv_miaoshu.setTextColor(text_chose);
        } else {
            holder.ly_parent.setBackgroundColor(bg_unchose);
            holder.tv_title.setTextColor(text_unchose);
            holder.tv_miaoshu.setTextColor(text_unchose);
        }

        // These later calls decide the shown text: tv_title ends up with getTitle, which replaces
        // the getName set above.
        holder.tv_title.setText(tablist.get(position).getTitle());
        holder.tv_miaoshu.setText(tablist.get(position).getDesc());

        if (!Utils.isEmpty(onitemclick + "")) {
            holder.ly_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is updated before the refresh so that the rebinding paints the
                    // new tab as chosen.
                    chose_pos = position;
                    // A full refresh also rebinds the previously selected row, so it returns to
                    // the unselected colours. For example, moving from tab 0 to tab 2 repaints
                    // both.
                    notifyDataSetChanged();
                    onitemclick.itemclick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tablist.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_miaoshu;

        LinearLayout ly_parent;

        public Holder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_miaoshu = view.findViewById(R.id.tv_miaoshu);
            ly_parent = view.findViewById(R.id.ly_parent);
        }
    }

    private Onitemclick onitemclick;

    public interface Onitemclick {
        public void itemclick(View view, int position);
    }

    public void setclickitem(Onitemclick onitemclick) {
        this.onitemclick = onitemclick;
    }
}
