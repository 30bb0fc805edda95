/*
 * Renders a column of lettered answer markers for a multiple-choice review. Rows 0 to 7 get the
 * letters A to H. A row whose letter matches true_str shows the ig_dadui image instead of text,
 * and one matching false_str shows ig_dacuo. The list supplies only the row count through getCount
 * and getItem, and its strings are never drawn. Views are recycled through a ViewHolder stored as
 * the tag, so getView resets the background on each call before deciding what to draw.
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

public class Adapter_MoNi_B_JieXi extends BaseAdapter{
    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Compared by exact string equality with each row's letter; for example "C" marks row 2. An
     * empty string matches no row, because every row letter set below is non-empty.
     */
    private String true_str = "";
    /**
     * If this equals true_str, the row shows only the correct image, because the wrong check sits
     * in an else branch.
     */
    private String false_str = "";
    private int bai = Color.WHITE;//白色
    private int hei = 0xff333333;//黑色
    public Adapter_MoNi_B_JieXi(Context context, List<String> list,String true_str,String false_str) {
        this.context = context;
        this.list = list;
        this.true_str = true_str;
        this.false_str = false_str;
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
        // A null convertView means no recycled row is available, so a layout is inflated and its
        // TextView is cached in a new holder. Otherwise the holder saved with setTag is reused.
        if (convertView == null)
        {
            convertView = LayoutInflater
                    .from(context).inflate(R.layout.adapter_b , null);
            holder = new ViewHolder();
            holder.tv_chose = (TextView) convertView
                    .findViewById(R.id.tv_chose);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset first because a recycled view may still carry the right or wrong image from the
        // row it showed before. Rows with a matching letter overwrite this below.
        holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);

        // The letter is written into the view and then read back for the comparison, so for
        // position 0 the test is simply "A".equals(true_str). On a match the text is cleared so
        // only the image shows.
        if(position == 0){
            holder.tv_chose.setText("A");
            if(holder.tv_chose.getText().toString().equals(true_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                holder.tv_chose.setText("");
            }else if(holder.tv_chose.getText().toString().equals(false_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                holder.tv_chose.setText("");
            }
        }if(position == 1){
            holder.tv_chose.setText("B");
            // Rows 1 to 7 also use else-if, so the wrong check runs only when the right check did
            // not match.
            if(holder.tv_chose.getText().toString().equals(true_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                holder.tv_chose.setText("");
            }
            else if(holder.tv_chose.getText().toString().equals(false_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                holder.tv_chose.setText("");
            }
        }if(position == 2){
            holder.tv_chose.setText("C");
            if(holder.tv_chose.getText().toString().equals(true_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                holder.tv_chose.setText("");
            }
            else if(holder.tv_chose.getText().toString().equals(false_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                holder.tv_chose.setText("");
            }
        }if(position == 3){
            holder.tv_chose.setText("D");
            if(holder.tv_chose.getText().toString().equals(true_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                holder.tv_chose.setText("");
            }
            else if(holder.tv_chose.getText().toString().equals(false_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                holder.tv_chose.setText("");
            }
        }if(position == 4){
            holder.tv_chose.setText("E");
            if(holder.tv_chose.getText().toString().equals(true_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                holder.tv_chose.setText("");
            }
            else if(holder.tv_chose.getText().toString().equals(false_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                holder.tv_chose.setText("");
            }
        }if(position == 5){
            holder.tv_chose.setText("F");
            if(holder.tv_chose.getText().toString().equals(true_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                holder.tv_chose.setText("");
            }
            else if(holder.tv_chose.getText().toString().equals(false_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                holder.tv_chose.setText("");
            }
        }if(position == 6){
            holder.tv_chose.setText("G");
            if(holder.tv_chose.getText().toString().equals(true_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                holder.tv_chose.setText("");
            }
            else if(holder.tv_chose.getText().toString().equals(false_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                holder.tv_chose.setText("");
            }
        }if(position == 7){
            holder.tv_chose.setText("H");
            if(holder.tv_chose.getText().toString().equals(true_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                holder.tv_chose.setText("");
            }
            else if(holder.tv_chose.getText().toString().equals(false_str)){
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                holder.tv_chose.setText("");
            }
        }
        return convertView;
    }
    /**
     * Holds the single TextView looked up once per inflated row, so recycled rows skip
     * findViewById.
     */
    private class ViewHolder
    {
        private TextView tv_chose;

    }
}
