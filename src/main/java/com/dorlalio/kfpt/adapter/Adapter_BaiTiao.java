/*
 * Lists instalment plans as selectable rows, each showing a period count and a per-period amount
 * from an Entity_FenQi.DataBean. The row text format depends on the bean's style. The row at pos
 * is drawn with the selected background and blue text, and the others are grey. set_checked moves
 * the selection and redraws.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_FenQi;

import java.util.ArrayList;
import java.util.List;

public class Adapter_BaiTiao extends BaseAdapter {
    private List<Entity_FenQi.DataBean> list = new ArrayList<>();
    private Context context;
    /**
     * Starts at 0, so the first plan appears selected before any call to set_checked.
     */
    private int pos = 0;
    private int lan = 0xFF0287FF;
    private int hui = 0xFFC2C9D3;


    public Adapter_BaiTiao(Context context, List<Entity_FenQi.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_baitiao, null);
            holder = new ViewHolder();
            holder.tv_qici = view.findViewById(R.id.tv_qici);
            holder.tv_feilv = view.findViewById(R.id.tv_feilv);
            holder.ly_bj = view.findViewById(R.id.ly_bj);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Style 1 example: num 6 and amount 100 give 分6期( followed by the rate and 手续费), and
        // ¥100/期. Any other style, e.g. total 500, plan 3 and planFee 20, gives ¥500*3期 and
        // 含利息20元/期.
        if (list.get(i).getStyle() == 1) {
            holder.tv_qici.setText("分" + list.get(i).getNum() + "期(" + list.get(i).getRate() + "手续费)");
            holder.tv_feilv.setText("¥" + list.get(i).getAmount() + "/期");
        } else {
            holder.tv_qici.setText("¥" + list.get(i).getTotal() + "*" + list.get(i).getPlan() + "期");
            holder.tv_feilv.setText("含利息" + list.get(i).getPlanFee() + "元/期");
        }

        // Both branches set the background and both text colors, so recycled rows never keep
        // another row's selection.
        if (pos == i) {
            holder.ly_bj.setBackgroundResource(R.drawable.bg_fenqi_select);
            holder.tv_qici.setTextColor(lan);
            holder.tv_feilv.setTextColor(lan);
        } else {
            holder.ly_bj.setBackgroundResource(R.drawable.shap_fenqi_unchose);
            holder.tv_qici.setTextColor(hui);
            holder.tv_feilv.setTextColor(hui);
        }
        return view;
    }

    /**
     * No range check is made; a position outside the list leaves every row drawn unselected.
     */
    public void set_checked(int posi) {
        pos = posi;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_qici;
        private TextView tv_feilv;
        private LinearLayout ly_bj;
    }
}
