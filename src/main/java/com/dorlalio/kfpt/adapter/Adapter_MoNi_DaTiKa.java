/*
 * Draws a numbered answer-sheet grid in which each cell shows its 1-based position. The cell at
 * index current gets the darker shap_datika_item_shenhui background, and the text color reports
 * the state of that question. A true flag in the list colors the number by the shared
 * BaseApplication.IF_RIGHT entry at the same index: blue for "1" and red for anything else. A
 * false flag colors it gray.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MoNi_DaTiKa extends BaseAdapter {
    private Context context;
    private List<Boolean> list = new ArrayList<>();
    private int lan = 0xff0287ff, hui = 0xff999999,hong = 0xffff0214;
    /**
     * Index of the highlighted cell, fixed at construction. A value outside 0 to size-1 highlights
     * no cell.
     */
    private int current =0;
    public Adapter_MoNi_DaTiKa(Context context, List<Boolean> list,int current) {
        this.context = context;
        this.list = list;
        this.current = current;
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
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater
                    .from(context).inflate(R.layout.adapter_meirilianxi_datika , null);
            holder = new ViewHolder();
            holder.tv_weizhi = (TextView) convertView
                    .findViewById(R.id.tv_weizhi);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // Shows position+1, so index 0 reads "1".
        holder.tv_weizhi.setText(""+(position+1));
        if(position == current){
            holder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item_shenhui);
        }else{
            holder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item);
        }
        if(list.get(position)){
            // IF_RIGHT is read only for rows whose flag is true, so it must hold an entry at each
            // such index. When Utils.isEmpty reports the entry's text as empty, no text color is
            // set and the view keeps its previous color.
            if(Utils.isEmpty(""+ BaseApplication.IF_RIGHT.get(position))){

            }else{
                if(BaseApplication.IF_RIGHT.get(position).equals("1")){
                    holder.tv_weizhi.setTextColor(lan);
                }else{
                    holder.tv_weizhi.setTextColor(hong);
                }
            }
        }else{
            holder.tv_weizhi.setTextColor(hui);
        }

        return convertView;
    }
    private class ViewHolder
    {
        private TextView tv_weizhi;
    }
}
