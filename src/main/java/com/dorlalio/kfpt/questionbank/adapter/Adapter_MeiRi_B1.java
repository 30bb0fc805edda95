/*
 * Renders a list of answer options as lettered circles, with position 0 shown as A, 1 as B and so
 * on, and styles each one from a display mode plus the caller's chosen and correct positions.
 * Callers push state through setModel, setAnswer, set_chose and setChose_pos. The setters that
 * call notifyDataSetChanged redraw at once, while setAnswer and setChose_pos only take effect on
 * the next getView. getView first picks a drawable and text for the mode, then a day/night block
 * driven by UserData replaces the plain-circle background and rewrites the text color.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MeiRi_B1 extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * to that list show after a redraw.
     */
    private List<String> list = new ArrayList<>();
    private Context context;
    private int bai = 0xFFFFFFFF;
    private int hei = 0xFF333333;

    private int chose_pos = -1;//自己选项的位置，0/1/2/3/4/5
    private int true_pos = -1;//正确选项的位置，0/1/2/3/4 依次是A/B/C/D

    private String answer = "";//正确答案字符串

    /**
     * "1" ticks every letter found in answer, "2" highlights only chose_pos, and any other value,
     * including the default empty string, grades chose_pos against true_pos.
     */
    private String model = "";//组件的模式  1：查看该题的正确答案，不自己作题，正确的选项显示是对钩   2：自己可以选，选到哪个显示哪个

    private boolean isAllItemEnable = true;

    public Adapter_MeiRi_B1(Context context, List<String> data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Returns false for every row after disableAllItemChoser, so the list treats no option as
        // clickable until enableItemChoser runs.
        return isAllItemEnable;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_kemu_b, null);
            holder = new ViewHolder();
            holder.tv_chose = convertView.findViewById(R.id.tv_chose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 65 + position gives the letter, e.g. position 2 gives 67, which is 'C'; text, background
        // and color are reset here because a recycled convertView still carries the previous row's
        // look.
        holder.tv_chose.setText((char) (65 + position) + "");
        holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        holder.tv_chose.setTextColor(hei);
        boolean set_shape = false;
        boolean set_shape_texts = true;
        if (model.equals("1")) {
            // Reads the letter just set, so this test must stay after that setText; answer "AC"
            // ticks A and C, while an empty answer ticks none.
            if (answer.contains(holder.tv_chose.getText().toString())) {
                holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                holder.tv_chose.setText("");
            } else {
                holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                holder.tv_chose.setTextColor(hei);
                set_shape= true;
            }
        } else if (model.equals("2")) {
            if (chose_pos==position){
                holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
                holder.tv_chose.setTextColor(bai);
                // Clearing set_shape_texts makes the theme block below keep white text on the
                // highlighted option.
                set_shape_texts = false;
            }else{
                holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                holder.tv_chose.setTextColor(hei);
                set_shape= true;
            }
        } else {
            // Example: chose_pos 1 and true_pos 2 tick C, cross B and leave the rest plain;
            // chose_pos 2 and true_pos 2 tick only C; both at -1 are equal but match no position,
            // so every row stays plain.
            if (chose_pos != true_pos) {
                if (true_pos == position) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    holder.tv_chose.setText("");
                } else if (chose_pos == position) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    holder.tv_chose.setText("");
                } else {
                    holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                    holder.tv_chose.setTextColor(hei);
                    set_shape= true;
                }
            } else {
                if (chose_pos == position) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    holder.tv_chose.setText("");
                } else {
                    holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                    holder.tv_chose.setTextColor(hei);
                    set_shape= true;
                }
            }
        }
        // "0" selects one palette and any other value the other; rows marked set_shape get a
        // ShapeUtils drawable built from 1 dp and 25 dp values, and every row's text color is
        // rewritten here, overriding the colors set above.
        if (UserData.getSunNightModel(context).equals("0")) {
            if (set_shape){
                //字选框
                holder.tv_chose.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#333333"), Utils.dp2px(context, 1), Color.parseColor("#FAFAFA"), Utils.dp2px(context, 25)));
            }
            if (set_shape_texts){
                holder.tv_chose.setTextColor(Color.parseColor("#333333"));
            }else{
                holder.tv_chose.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            if (set_shape){
                //字选框
                holder.tv_chose.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E3E3E3"), Utils.dp2px(context, 1), Color.parseColor("#222222"), Utils.dp2px(context, 25)));
            }
            if (set_shape_texts){
                holder.tv_chose.setTextColor(Color.parseColor("#E7E7E7"));
            }else{
                holder.tv_chose.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
        return convertView;
    }

    /**
     * Does not redraw; a following set_chose or setModel call is needed for the change to show.
     */
    public void setChose_pos(int chose_pos) {
        this.chose_pos = chose_pos;
    }

    private class ViewHolder {
        private TextView tv_chose;
    }

    public void setModel(String model) {
        this.model = model;
        notifyDataSetChanged();
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Both positions change before the single redraw, so getView never sees one updated without
     * the other.
     */
    public void set_chose(int chose_pos, int true_pos) {
        this.chose_pos = chose_pos;
        this.true_pos = true_pos;
        notifyDataSetChanged();
    }

    public void disableAllItemChoser() {
        isAllItemEnable = false;
        notifyDataSetChanged();
    }

    public void enableItemChoser() {
        isAllItemEnable = true;
        notifyDataSetChanged();
    }

}
