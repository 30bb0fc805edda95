/*
 * Renders the option rows of a reviewed question. Each row is labelled A to F by its position. A
 * row whose letter equals answer shows the ig_dadui drawable, and its letter is cleared. When
 * status is anything other than "1", a row whose letter equals youanswer, and not answer, shows
 * ig_dacuo instead. Every getView call inflates a fresh row and ignores convertView. The tv_tv and
 * tv_chose fields end up holding the views of whichever row was built last.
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

public class Adapter_DaTi_History extends BaseAdapter {

    private Context context;
    private List<String> list = new ArrayList<>();
    private int click = -1;
    private int bai = -1;
    private int hei = 0xff333333;
    /**
     * Compared with the row letter using exact, case-sensitive String.equals, so it must be a
     * single capital letter such as "B" to match.
     */
    private String answer = "";
    private String youanswer = "";
    /**
     * "1" marks only the correct option. Any other value also marks the user's wrong choice. A
     * null value throws NullPointerException in getView.
     */
    private String status = "";
    /**
     * These fields are overwritten on every getView call; they do not refer to any particular row.
     */
    private TextView tv_tv, tv_chose;

    public Adapter_DaTi_History(Context context, List<String> list, String answer, String youanswer, String status) {
        this.context = context;
        this.list = list;
        this.answer = answer;
        this.youanswer = youanswer;
        this.status = status;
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
        // A new row is inflated on every call, so no styling carries over from an earlier row, and
        // setting the unchosen background is the only reset needed.
        View view1 = LayoutInflater.from(context).inflate(R.layout.adapter_dati_history, null);
        tv_tv = (TextView) view1.findViewById(R.id.tv_tv);
        tv_chose = (TextView) view1.findViewById(R.id.tv_chose);
        tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        //判断答案
        if (position == 0) {
            tv_chose.setText("A");
            // With status "1", answer "B" marks only position 1, and every other row keeps its
            // letter.
            if (status.equals("1")) {
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                }
            } else {
                // The answer is checked first, so if youanswer equals answer the row shows
                // ig_dadui and never ig_dacuo.
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                } else if (tv_chose.getText().toString().equals(youanswer)) {//显示用户的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    tv_chose.setText("");
                }
            }
        }
        // Positions 1 to 5 repeat the position 0 logic with the letters B to F.
        if (position == 1) {
            tv_chose.setText("B");
            if (status.equals("1")) {
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                }
            } else {
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                } else if (tv_chose.getText().toString().equals(youanswer)) {//显示用户的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    tv_chose.setText("");
                }
            }

        }
        if (position == 2) {
            tv_chose.setText("C");
            if (status.equals("1")) {
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                }
            } else {
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                } else if (tv_chose.getText().toString().equals(youanswer)) {//显示用户的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    tv_chose.setText("");
                }
            }

        }
        if (position == 3) {
            tv_chose.setText("D");
            if (status.equals("1")) {
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                }
            } else {
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                } else if (tv_chose.getText().toString().equals(youanswer)) {//显示用户的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    tv_chose.setText("");
                }
            }

        }
        if (position == 4) {
            tv_chose.setText("E");
            if (status.equals("1")) {
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                }
            } else {
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                } else if (tv_chose.getText().toString().equals(youanswer)) {//显示用户的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    tv_chose.setText("");
                }
            }
        }
        if (position == 5) {
            tv_chose.setText("F");
            if (status.equals("1")) {
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                }
            } else {
                if (tv_chose.getText().toString().equals(answer)) {//显示正确的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    tv_chose.setText("");
                } else if (tv_chose.getText().toString().equals(youanswer)) {//显示用户的答案
                    tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    tv_chose.setText("");
                }
            }
        }
        // The option text is shown as given, with any line breaks kept.
        tv_tv.setText(list.get(position));
        return view1;
    }
}
