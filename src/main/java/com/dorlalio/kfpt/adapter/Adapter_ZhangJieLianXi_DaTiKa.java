/*
 * Draws an answer-sheet grid with one numbered cell per entry in list, where each Boolean says
 * whether that question has been answered. IF_RIGHT maps a zero-based question index to a result
 * string, and current marks the question being viewed. The current cell gets the
 * shap_datika_item_shenhui background and all others get shap_datika_item. Answered cells take
 * their text color from IF_RIGHT, and unanswered cells use hui.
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
import java.util.Map;
import java.util.TreeMap;

public class Adapter_ZhangJieLianXi_DaTiKa extends BaseAdapter {
    private Context context;
    private int lan = 0xff0287FF;
    private int hui=0xff999999;
    private int hong=0xffFF0214;
    private List<Boolean> list=new ArrayList<>();
    /**
     * The map is keyed by zero-based position; the value "1" colors the cell lan, and any other
     * value colors it hong.
     */
    private Map<Integer,String> IF_RIGHT=new TreeMap<>();
    /**
     * Set only in the constructor; no method here changes which cell is highlighted.
     */
    private int current;
    public Adapter_ZhangJieLianXi_DaTiKa(Context context, List<Boolean> list,Map<Integer,String> IF_RIGHT,int current) {
        this.context = context;
        this.list = list;
        this.current=current;
        this.IF_RIGHT=IF_RIGHT;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_meirilianxi_datika,null);
            viewHolder = new ViewHolder();
            viewHolder.tv_weizhi=(TextView)convertView.findViewById(R.id.tv_weizhi);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Labels are one-based, e.g. position 0 shows "1".
        viewHolder.tv_weizhi.setText((position+1)+"");
        if(position==current){
            viewHolder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item_shenhui);
        }else{
            viewHolder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item);
        }
        if(list.get(position)==true){
            for (Integer key: IF_RIGHT.keySet()) {
                // Comparing the Integer key with the int position unboxes the key, so the check is
                // numeric and not by reference.
                if(key==position){
                    if(IF_RIGHT.get(position).equals("1")){
                        viewHolder.tv_weizhi.setTextColor(lan);
                    }else{
                        viewHolder.tv_weizhi.setTextColor(hong);
                    }
                    continue;
                }
            }
        }else{
            // Unanswered cells are always hui, whatever IF_RIGHT holds for them.
            viewHolder.tv_weizhi.setTextColor(hui);
        }
        return convertView;
    }
    private class ViewHolder {
        private TextView tv_weizhi;
    }
}
