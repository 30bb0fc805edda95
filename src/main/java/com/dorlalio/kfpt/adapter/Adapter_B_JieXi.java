/*
 * Renders the options of a question's explanation view as rows A to H and marks the correct and
 * wrong choices. Each getView call reuses the row through a ViewHolder and resets its background
 * to the unchosen shape. It then writes the position's letter. If true_str is not empty, the
 * letter is swapped for ig_dadui when it equals true_str, or for ig_dacuo when it equals
 * false_str. The list only sets the row count; its strings are not displayed.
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
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_B_JieXi extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    private Context context;
    /**
     * Correct option letter; it must be a single capital A to H to match a row, so AB marks
     * nothing.
     */
    private String true_str = "";
    /**
     * Wrong option letter, compared only after true_str fails to match, so it is ignored on the
     * correct row.
     */
    private String false_str = "";
    private int bai = Color.WHITE;
    private int hei = 0xFF333333;


    public Adapter_B_JieXi(Context context, List<String> list, String true_str, String false_str) {
        this.context = context;
        this.list = list;
        this.true_str = true_str;
        this.false_str = false_str;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the root view's layout params from the XML are not
            // applied at inflation time.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_b, null);
            holder = new ViewHolder();
            holder.tv_chose = view.findViewById(R.id.tv_chose);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Reset first: a recycled view may carry ig_dadui or ig_dacuo from another row, and the
        // blocks below only set a background on a match.
        holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);

        // Example: true_str A and false_str C give ig_dadui here with no letter, ig_dacuo at
        // position 2, and plain letters on the other rows.
        if (i == 0) {
            holder.tv_chose.setText("A");
            if (!Utils.isEmpty(true_str)) {//正确答案不为空
                // The letter is read back from the TextView just set, so matching is by exact,
                // case-sensitive string equality.
                if (holder.tv_chose.getText().toString().equals(true_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    // Clearing the letter leaves the image alone in the cell.
                    holder.tv_chose.setText("");
                } else if (holder.tv_chose.getText().toString().equals(false_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    holder.tv_chose.setText("");
                }
            }

        }
        if (i == 1) {
            holder.tv_chose.setText("B");
            if (!Utils.isEmpty(true_str)) {//正确答案不为空
                if (holder.tv_chose.getText().toString().equals(true_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    holder.tv_chose.setText("");
                } else if (holder.tv_chose.getText().toString().equals(false_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    holder.tv_chose.setText("");
                }
            }
        }
        if (i == 2) {
            holder.tv_chose.setText("C");
            if (!Utils.isEmpty(true_str)) {//正确答案不为空
                if (holder.tv_chose.getText().toString().equals(true_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    holder.tv_chose.setText("");
                } else if (holder.tv_chose.getText().toString().equals(false_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    holder.tv_chose.setText("");
                }
            }
        }
        if (i == 3) {
            holder.tv_chose.setText("D");
            if (!Utils.isEmpty(true_str)) {//正确答案不为空
                if (holder.tv_chose.getText().toString().equals(true_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    holder.tv_chose.setText("");
                } else if (holder.tv_chose.getText().toString().equals(false_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    holder.tv_chose.setText("");
                }
            }
        }
        if (i == 4) {
            holder.tv_chose.setText("E");
            if (!Utils.isEmpty(true_str)) {//正确答案不为空
                if (holder.tv_chose.getText().toString().equals(true_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    holder.tv_chose.setText("");
                } else if (holder.tv_chose.getText().toString().equals(false_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    holder.tv_chose.setText("");
                }
            }
        }
        if (i == 5) {
            holder.tv_chose.setText("F");
            if (!Utils.isEmpty(true_str)) {//正确答案不为空
                if (holder.tv_chose.getText().toString().equals(true_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    holder.tv_chose.setText("");
                } else if (holder.tv_chose.getText().toString().equals(false_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    holder.tv_chose.setText("");
                }
            }
        }

        // G and H extend the range past six options; positions from 8 on get the reset background
        // but no letter.
        if (i == 6) {
            holder.tv_chose.setText("G");
            // When Utils.isEmpty(true_str) holds, no row is marked, even if false_str names one.
            if (!Utils.isEmpty(true_str)) {//正确答案不为空
                if (holder.tv_chose.getText().toString().equals(true_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    holder.tv_chose.setText("");
                } else if (holder.tv_chose.getText().toString().equals(false_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    holder.tv_chose.setText("");
                }
            }
        }
        if (i == 7) {
            holder.tv_chose.setText("H");
            if (!Utils.isEmpty(true_str)) {//正确答案不为空
                if (holder.tv_chose.getText().toString().equals(true_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                    holder.tv_chose.setText("");
                } else if (holder.tv_chose.getText().toString().equals(false_str)) {
                    holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                    holder.tv_chose.setText("");
                }
            }
        }

        return view;
    }

    private class ViewHolder {
        private TextView tv_chose;
    }
}
