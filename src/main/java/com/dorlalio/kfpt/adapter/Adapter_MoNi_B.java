/*
 * Shows selectable answer letters A to H, one row per list entry, and highlights at most one row.
 * The strings in the list are never drawn; only the list's size sets how many rows appear. Calling
 * chose stores the selected position and redraws the list, and getView paints that row with the
 * chosen background and white text.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MoNi_B extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    /**
     * The selected position. It starts at -1, which matches no row, so every row begins unchosen.
     */
    private int click = -1;
    private int bai = 0xffffffff;
    private int hei = 0xff333333;
    private Context context;

    public Adapter_MoNi_B(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        private TextView tv_chose;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_moni_b, null);
            holder = new ViewHolder();
            holder.tv_chose = view.findViewById(R.id.tv_chose);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Only positions 0 to 7 get a letter. A row at position 8 or above keeps whatever text its
        // reused view already showed.
        if (i == 0) {
            holder.tv_chose.setText("A");
        }

        if (i == 1) {
            holder.tv_chose.setText("B");
        }

        if (i == 2) {
            holder.tv_chose.setText("C");
        }

        if (i == 3) {
            holder.tv_chose.setText("D");
        }

        if (i == 4) {
            holder.tv_chose.setText("E");
        }
        if (i == 5) {
            holder.tv_chose.setText("F");
        }
        if (i == 6) {
            holder.tv_chose.setText("G");
        }
        if (i == 7) {
            holder.tv_chose.setText("H");
        }
        // Background and text colour are set in both branches, so a reused view that was chosen
        // before goes back to unchosen.
        if (click == i) {
            holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
            holder.tv_chose.setTextColor(bai);
        } else {
            holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
            holder.tv_chose.setTextColor(hei);
        }

        return view;
    }

    /**
     * notifyDataSetChanged makes the list call getView again for the visible rows, so the old
     * selection is repainted as unchosen. Passing -1 clears the selection.
     */
    public void chose(int i) {
        click = i;
        notifyDataSetChanged();
    }
}
