/*
 * Draws the option letter buttons for a question and marks them against the answer. getView labels
 * positions 0 to 5 as A to F, resets each button to the plain style, then chooses a mark. In model
 * "1", every letter found in answer gets ig_dadui; otherwise the pair stored by set_chose decides
 * which button shows ig_dadui and which shows ig_dacuo. set_chose stores the picked and correct
 * positions and redraws all rows.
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

public class Adapter_KeMu_B extends BaseAdapter {

    private Context context;
    private List<String> list = new ArrayList<>();
    private int bai = 0xffffffff;
    private int hei = 0xff333333;
    /**
     * Both start at -1, so before set_chose they are equal. getView then takes the
     * answered-correctly branch, where no position matches, and every button stays plain.
     */
    private int chose_pos = -1;
    private int true_pos = -1;
    private String model = "";//1多选；0单选
    private String answer = "";

    public Adapter_KeMu_B(Context context, List<String> list, String model, String answer) {
        this.context = context;
        this.list = list;
        this.model = model;
        this.answer = answer;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_kemu_b, null);
            viewHolder = new ViewHolder();

            viewHolder.tv_chose = (TextView) convertView.findViewById(R.id.tv_chose);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only positions 0 to 5 get a letter; a recycled view at a higher position keeps the text
        // it last showed.
        if (position == 0) {
            viewHolder.tv_chose.setText("A");
        }
        if (position == 1) {
            viewHolder.tv_chose.setText("B");
        }
        if (position == 2) {
            viewHolder.tv_chose.setText("C");
        }
        if (position == 3) {
            viewHolder.tv_chose.setText("D");
        }
        if (position == 4) {
            viewHolder.tv_chose.setText("E");
        }
        if (position == 5) {
            viewHolder.tv_chose.setText("F");
        }

        // Reset before the branches so that a recycled view does not keep the background or text
        // color of its previous row.
        viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        viewHolder.tv_chose.setTextColor(hei);
        if (model.equals("1")) {
            // The check reads the letter just set on tv_chose, so it must come after the labeling
            // above. With answer "AC", positions 0 and 2 get ig_dadui and lose their letter.
            if (answer.contains(viewHolder.tv_chose.getText().toString())) {
                viewHolder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                viewHolder.tv_chose.setText("");
            } else {
                viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                viewHolder.tv_chose.setTextColor(hei);
            }
        } else {
            // Example: set_chose(1, 2) takes the wrong-answer branch, so position 2 shows
            // ig_dadui, position 1 shows ig_dacuo and the rest stay plain. set_chose(2, 2) marks
            // only position 2.
            if (chose_pos == true_pos) {//答对
                if (chose_pos == position) {
                    viewHolder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    viewHolder.tv_chose.setText("");
                } else {
                    viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                    viewHolder.tv_chose.setTextColor(hei);
                }
            } else {//答错
                if (true_pos == position) {//正确选项
                    viewHolder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    viewHolder.tv_chose.setText("");
                } else {
                    if (chose_pos == position) {//选择的错误项
                        viewHolder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                        viewHolder.tv_chose.setText("");
                    } else {
                        viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
                        viewHolder.tv_chose.setTextColor(hei);
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * Positions are in list order; notifyDataSetChanged makes every visible row run getView again
     * with the new pair.
     */
    public void set_chose(int chose_pos, int true_pos) {
        this.chose_pos = chose_pos;
        this.true_pos = true_pos;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_chose;
    }
}
