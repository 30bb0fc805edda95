/*
 * Shows the answer sheet for reviewing results, with one numbered cell per entry of the Boolean
 * list. Each cell starts grey. If the question is answered and its map entry is non-empty, the
 * cell takes a blue or red background with matching text: blue for "1" and red for anything else.
 * There is no current-position highlight. Views are reused through a ViewHolder that holds only
 * the number view.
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

public class Adapter_Common_DaTiKa_Analysis extends BaseAdapter{
    private Context context;
    private List<Boolean> list=new ArrayList<>();
    /**
     * Result per position; "1" means right. The reference comes from the constructor argument.
     */
    private Map<Integer,String> IF_RIGHT  = new TreeMap<>();

    public Adapter_Common_DaTiKa_Analysis(Context context, List<Boolean> list, Map<Integer,String> IF_DA_RIGHT_LIST){
        this.context=context;
        this.list=list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_common_datika_analysis, null);

            HOLDER=new ViewHolder();
            HOLDER.tv_weizhi=convertView.findViewById(R.id.tv_weizhi);

            convertView.setTag(HOLDER);
        }else{
            HOLDER=(ViewHolder)convertView.getTag();
        }
        // Shows position plus 1, so position 9 reads "10".
        HOLDER.tv_weizhi.setText((position+1)+"");

        // The grey background is set on every call so a recycled view does not keep the colour of
        // another question.
        HOLDER.tv_weizhi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CCCCCC"), Utils.dp2px(context,0),Color.parseColor("#CCCCCC"),Utils.dp2px(context,50)));

        // Unanswered questions, and answered ones with no usable map value, stay grey.
        if(list.get(position) && !Utils.isEmpty(IF_RIGHT.get(position))){
            // For "1", the background is built from blue and white and the text turns blue; for
            // any other value the same pattern uses red.
            if(IF_RIGHT.get(position).equals("1")){
                HOLDER.tv_weizhi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(context,1),Color.parseColor("#FFFFFF"),Utils.dp2px(context,50)));
                HOLDER.tv_weizhi.setTextColor(Color.parseColor("#409EFF"));
            }else {
                HOLDER.tv_weizhi.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), Utils.dp2px(context,1),Color.parseColor("#FFFFFF"),Utils.dp2px(context,50)));
                HOLDER.tv_weizhi.setTextColor(Color.parseColor("#FF0000"));
            }
        }

        return convertView;
    }
    private class ViewHolder{
        private TextView tv_weizhi;
    }
}
