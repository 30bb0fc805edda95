/*
 * Builds an answer-sheet grid in which each cell shows a question number and is coloured by answer
 * state. The Boolean list gives the cell count and says whether each question is answered. The map
 * from position to string marks a right answer with "1". The current position is fixed when the
 * adapter is constructed, and getView always draws that cell in the highlight colour. Views are
 * recycled through a ViewHolder.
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
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Adapter_Common_DaTiKa extends BaseAdapter{
    private Context context;
    private List<Boolean> list=new ArrayList<>();
    private int current;
    /**
     * Maps position to a result string, where "1" means right and any other non-empty value means
     * wrong; the caller's map replaces this default.
     */
    private Map<Integer,String> IF_RIGHT = new TreeMap<>();

    public Adapter_Common_DaTiKa(Context context,List<Boolean> list,Map<Integer,String> IF_DA_RIGHT_LIST,int current){
        this.context=context;
        this.list=list;
        this.current=current;
        this.IF_RIGHT = IF_DA_RIGHT_LIST;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
         final ViewHolder HOLDER;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_common_datika, null);

            HOLDER=new ViewHolder();
            HOLDER.tv_weizhi=convertView.findViewById(R.id.tv_weizhi);
            HOLDER.tv_bg=convertView.findViewById(R.id.tv_bg);

            convertView.setTag(HOLDER);
        }else{
            HOLDER=(ViewHolder)convertView.getTag();
        }
        // Cells are numbered from 1, so position 0 shows "1".
        HOLDER.tv_weizhi.setText((position+1)+"");

        // Both views are first reset to grey, because a recycled view still carries the colours of
        // the position it last showed.
        HOLDER.tv_bg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CCCCCC"), Utils.dp2px(context,1),Color.parseColor("#CCCCCC"),Utils.dp2px(context,50)));
        HOLDER.tv_weizhi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CCCCCC"), Utils.dp2px(context,0),Color.parseColor("#CCCCCC"),Utils.dp2px(context,50)));

        // Colour is applied only when the question is answered and the map holds a value for it
        // that Utils.isEmpty does not treat as empty; otherwise the cell stays grey.
        if(list.get(position) && !Utils.isEmpty(IF_RIGHT.get(position))){
            // "1" gives blue; any other value gives red. For example, position 4 answered with "0"
            // is drawn red and numbered "5".
            if (IF_RIGHT.get(position).equals("1")){
                HOLDER.tv_bg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(context,1),Color.parseColor("#409EFF"),Utils.dp2px(context,50)));
                HOLDER.tv_weizhi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(context,0),Color.parseColor("#409EFF"),Utils.dp2px(context,50)));
            }else {
                HOLDER.tv_bg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), Utils.dp2px(context,1),Color.parseColor("#FF0000"),Utils.dp2px(context,50)));
                HOLDER.tv_weizhi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), Utils.dp2px(context,0),Color.parseColor("#FF0000"),Utils.dp2px(context,50)));
            }
        }

        // Applied last, so the current cell shows the highlight whatever its answer state; current
        // has no setter, so a new adapter is needed to move it.
        if(position==current){
            HOLDER.tv_bg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#AAD4FF"), Utils.dp2px(context,1),Color.parseColor("#FFFFFF"),Utils.dp2px(context,50)));
            HOLDER.tv_weizhi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#AAD4FF"), Utils.dp2px(context,0),Color.parseColor("#AAD4FF"),Utils.dp2px(context,50)));
        }

        return convertView;
    }
    private class ViewHolder{
        private TextView tv_weizhi;
        private TextView tv_bg;
    }
}
