/*
 * Shows the options of one question as lettered rows and marks the chosen and correct options once
 * set_chose supplies them. Each row gets a letter from its position, the option text with newlines
 * removed, and a plain background by default. After set_chose, a wrong choice shows the correct
 * icon on the true row and the wrong icon on the chosen row. A right choice shows only the correct
 * icon. disableAllItemChoser and enableItemChoser switch isEnabled for every row together and
 * redraw.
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

public class Adapter_CuoTi_DaTi extends BaseAdapter{
    private Context context;
    private List<String> list=new ArrayList<>();
    /**
     * Opaque dark grey (51, 51, 51), used as the text colour of plain option letters.
     */
    private int hei = Color.argb(255,51,51,51);
    /**
     * Returned by isEnabled for every position, so it disables or enables all rows together.
     */
    private boolean isAllItemEnable = true;

    /**
     * Both start at -1, so they are equal and no position matches, which leaves every row plain
     * until set_chose is called.
     */
    private int chose_pos = -1;
    private int true_pos = -1;

    public Adapter_CuoTi_DaTi(Context context,List<String> list){
        this.context=context;
        this.list=list;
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
    public boolean isEnabled(int position) {
        return isAllItemEnable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder HOLDER;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_cuoti_dati, null);

            HOLDER=new ViewHolder();
            HOLDER.tv_tv=convertView.findViewById(R.id.tv_tv);
            HOLDER.tv_chose=convertView.findViewById(R.id.tv_chose);

            convertView.setTag(HOLDER);
        }else{
            HOLDER=(ViewHolder)convertView.getTag();
        }

        // Position 0 is labelled "A", 1 is "B", and so on up to 15 as "P"; position 16 gets "QF".
        if(position == 0){
            HOLDER.tv_chose.setText("A");
        }
        if(position == 1){
            HOLDER.tv_chose.setText("B");
        }
        if(position == 2){
            HOLDER.tv_chose.setText("C");
        }
        if(position == 3){
            HOLDER.tv_chose.setText("D");
        }
        if(position == 4){
            HOLDER.tv_chose.setText("E");
        }
        if(position == 5){
            HOLDER.tv_chose.setText("F");
        }
        if(position == 6){
            HOLDER.tv_chose.setText("G");
        }
        if(position == 7){
            HOLDER.tv_chose.setText("H");
        }
        if(position == 8){
            HOLDER.tv_chose.setText("I");
        }
        if(position == 9){
            HOLDER.tv_chose.setText("J");
        }
        if(position == 10){
            HOLDER.tv_chose.setText("K");
        }
        if(position == 11){
            HOLDER.tv_chose.setText("L");
        }
        if(position == 12){
            HOLDER.tv_chose.setText("M");
        }
        if(position == 13){
            HOLDER.tv_chose.setText("N");
        }
        if(position == 14){
            HOLDER.tv_chose.setText("O");
        }
        if(position == 15){
            HOLDER.tv_chose.setText("P");
        }
        if(position == 16){
            HOLDER.tv_chose.setText("QF");
        }
        // The plain background and dark text are reset first, because a recycled row may still
        // show an icon from an earlier state.
        HOLDER.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        HOLDER.tv_chose.setTextColor(hei);
        // Newlines are removed so each option appears as one line of text.
        HOLDER.tv_tv.setText(list.get(position).replace("\n",""));

        // Different indexes mean a wrong choice. For example, after set_chose(2, 1), row 1 gets
        // the correct icon, row 2 gets the wrong icon, and the others stay plain. An icon replaces
        // the row's letter with empty text.
        if(chose_pos != true_pos){
            if(true_pos == position) {
                HOLDER.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                HOLDER.tv_chose.setText("");
            }else if(chose_pos == position){
                HOLDER.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                HOLDER.tv_chose.setText("");
            }else {
                HOLDER.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                HOLDER.tv_chose.setTextColor(hei);
            }
        }else {
            // Equal indexes mean a right choice, so only that row gets the correct icon; for
            // example, set_chose(1, 1) marks row 1 alone.
            if(chose_pos == position) {
                HOLDER.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                HOLDER.tv_chose.setText("");
            }else {
                HOLDER.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                HOLDER.tv_chose.setTextColor(hei);
            }
        }

        return convertView;
    }

    /**
     * Stores both indexes and redraws every row; passing -1 for both returns all rows to plain.
     */
    public void set_chose(int chose_pos,int true_pos){
        this.chose_pos = chose_pos;
        this.true_pos = true_pos;
        notifyDataSetChanged();
    }

    /**
     * ListView does not deliver item clicks for rows where isEnabled is false, so this stops
     * further choices.
     */
    public void disableAllItemChoser(){
        isAllItemEnable = false;
        notifyDataSetChanged();
    }

    public void enableItemChoser(){
        isAllItemEnable = true;
        notifyDataSetChanged();
    }

    private class ViewHolder{
        private TextView tv_chose;
        private TextView tv_tv;
    }
}
