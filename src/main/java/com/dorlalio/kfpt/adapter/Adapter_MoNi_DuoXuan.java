/*
 * Lists the options of a multiple-select question, each row pairing a letter badge (A to Q for
 * positions 0 to 16) with the option text from the list. Selection is held outside the adapter:
 * set_chose replaces the list of chosen positions and triggers a redraw. getView then marks a row
 * as chosen when its position appears in that list. Rows are recycled through a ViewHolder kept as
 * the view tag.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MoNi_DuoXuan extends BaseAdapter {
    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Positions currently selected. Starts empty, so no row is highlighted until set_chose is
     * called.
     */
    List<Integer> my_chose = new ArrayList<>();
    private int bai = Color.WHITE;//白色
    private int hei = 0xff333333;//黑色
    public Adapter_MoNi_DuoXuan(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater
                    .from(context).inflate(R.layout.adapter_moni_b2 , null);
            holder = new ViewHolder();
            holder.tv_chose = (TextView) convertView
                    .findViewById(R.id.tv_chose);
            holder.tv_tv = (TextView) convertView
                    .findViewById(R.id.tv_tv);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        if(position == 0){
            holder.tv_chose.setText("A");
        }
        if(position == 1){
            holder.tv_chose.setText("B");
        }
        if(position == 2){
            holder.tv_chose.setText("C");
        }
        if(position == 3){
            holder.tv_chose.setText("D");
        }
        if(position == 4){
            holder.tv_chose.setText("E");
        }
        if(position == 5){
            holder.tv_chose.setText("F");
        }
        if(position == 6){
            holder.tv_chose.setText("G");
        }
        if(position == 7){
            holder.tv_chose.setText("H");
        }
        if(position == 8){
            holder.tv_chose.setText("I");
        }
        if(position == 9){
            holder.tv_chose.setText("J");
        }
        if(position == 10){
            holder.tv_chose.setText("K");
        }
        if(position == 11){
            holder.tv_chose.setText("L");
        }
        if(position == 12){
            holder.tv_chose.setText("M");
        }
        if(position == 13){
            holder.tv_chose.setText("N");
        }
        if(position == 14){
            holder.tv_chose.setText("O");
        }
        if(position == 15){
            holder.tv_chose.setText("P");
        }
        if(position == 16){
            holder.tv_chose.setText("Q");
        }
        // Every row is first put back to the unchosen look, since a recycled view may carry the
        // chosen style of an earlier row.
        holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        holder.tv_chose.setTextColor(hei);
        // Linear scan of the selection. A duplicate entry just sets the same style again; for
        // example my_chose [2, 2] highlights only row 2.
        for(int i = 0;i<my_chose.size();i++){
            if(my_chose.get(i).intValue() == position){
                holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
                holder.tv_chose.setTextColor(bai);
            }
        }
        // Option text comes straight from the list at this position, independent of the letter
        // badge.
        holder.tv_tv.setText(list.get(position));
        return convertView;
    }
    private class ViewHolder
    {
        private TextView tv_chose,tv_tv;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * after the next redraw. notifyDataSetChanged makes the list view call getView again, so
     * highlights follow the new selection.
     */
    public void  set_chose(List<Integer> my_chose){
        this.my_chose = my_chose;
        notifyDataSetChanged();
    }
}
