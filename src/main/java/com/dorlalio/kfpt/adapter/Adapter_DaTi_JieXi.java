/*
 * Renders option rows labelled A to F by position for an answer explanation. The row whose letter
 * equals true_str shows ig_dadui, and the row whose letter equals false_str shows ig_dacuo; both
 * have their letter cleared. Every getView call inflates a fresh row from the adapter_dati layout
 * and ignores convertView. Because true_str is checked first, it wins when both strings name the
 * same letter.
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

public class Adapter_DaTi_JieXi extends BaseAdapter {

    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Compared with each row letter using exact String.equals, so it must be a capital letter such
     * as "D" to mark a row.
     */
    private String true_str = "";
    private String false_str = "";
    /**
     * Overwritten on every getView call; they hold only the views of the most recently built row.
     */
    private TextView tv_tv, tv_chose;
    private int bai = -1;
    private int hei = 0xff333333;

    public Adapter_DaTi_JieXi(Context context, List<String> list, String true_str, String false_str) {
        this.context = context;
        this.list = list;
        this.false_str = false_str;
        this.true_str = true_str;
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

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.adapter_dati, null);
        tv_tv = (TextView) view1.findViewById(R.id.tv_tv);
        tv_chose = (TextView) view1.findViewById(R.id.tv_chose);
        // Starts each fresh row with the unchosen background and dark text before any marking is
        // applied.
        tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        tv_chose.setTextColor(hei);
        //判断答案
        if (position == 0) {
            tv_chose.setText("A");
            if (tv_chose.getText().toString().equals(true_str)) {//显示正确的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (tv_chose.getText().toString().equals(false_str)) {//显示用户的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        // Positions 1 to 5 repeat the position 0 logic with the letters B to F. Positions past 5
        // keep the layout's default label.
        if (position == 1) {
            tv_chose.setText("B");
            if (tv_chose.getText().toString().equals(true_str)) {//显示正确的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (tv_chose.getText().toString().equals(false_str)) {//显示用户的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (position == 2) {
            tv_chose.setText("C");
            if (tv_chose.getText().toString().equals(true_str)) {//显示正确的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (tv_chose.getText().toString().equals(false_str)) {//显示用户的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (position == 3) {
            tv_chose.setText("D");
            if (tv_chose.getText().toString().equals(true_str)) {//显示正确的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (tv_chose.getText().toString().equals(false_str)) {//显示用户的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (position == 4) {
            tv_chose.setText("E");
            if (tv_chose.getText().toString().equals(true_str)) {//显示正确的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (tv_chose.getText().toString().equals(false_str)) {//显示用户的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }
        if (position == 5) {
            tv_chose.setText("F");
            if (tv_chose.getText().toString().equals(true_str)) {//显示正确的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            } else if (tv_chose.getText().toString().equals(false_str)) {//显示用户的答案
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }

        // Removes every "\n" from the option text before showing it.
        tv_tv.setText(list.get(position).replace("\n", ""));
        return view1;
    }
}
