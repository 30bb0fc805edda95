/*
 * Renders the options of a past question as rows A to F and marks the outcome the user had. The
 * caller passes the correct letter in answer, the user's letter in youanswer, and a status string.
 * getView writes each row's letter, then compares that letter with answer and youanswer to swap it
 * for a right-mark or wrong-mark image. When status is 1, only the correct row is marked;
 * otherwise the correct row gets the right mark and the user's row the wrong mark. The list's
 * strings are not displayed; it only sets the row count.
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

public class Adapter_B_History extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    private Context context;
    private int click = -1;
    private int bai = Color.WHITE;
    private int hei = 0xFF333333;
    /**
     * Correct option letter; it must equal one row letter exactly, such as C, for a mark to
     * appear, so a value like AC or c marks no row.
     */
    private String answer = "";
    /**
     * Option the user picked, compared with row letters the same way as answer; only read when
     * status is not 1.
     */
    private String youanswer = "";
    /**
     * Outcome flag: 1 means answered correctly, and any other value that passes the Utils.isEmpty
     * check is treated as wrong.
     */
    private String status = "";


    public Adapter_B_History(Context context, List<String> list, String answer, String youanswer, String status) {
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
            view = LayoutInflater.from(context).inflate(R.layout.adapter_b_history, null);
            holder = new ViewHolder();
            holder.tv_chose = view.findViewById(R.id.tv_chose);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Each position block sets the letter first, because the comparisons below read it back
        // from the TextView.
        if (i == 0) {
            holder.tv_chose.setText("A");
            // When Utils.isEmpty(status) holds, the row keeps its plain letter and gets no image.
            if (!Utils.isEmpty(status)) {
                // In the correct branch youanswer is not consulted; only the row matching answer
                // is marked.
                if (status.equals("1")) {//对的
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        // The image carries the meaning, so the letter is cleared to leave only
                        // the ig_dadui mark visible.
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    }
                } else {//错的
                    // answer is tested before youanswer, so if both hold the same letter the row
                    // shows ig_dadui, not ig_dacuo.
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    } else if (holder.tv_chose.getText().toString().equals(youanswer)) {
                        // The user's wrong pick gets the ig_dacuo image, with its letter cleared
                        // the same way.
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                        holder.tv_chose.setText("");
                    }
                }
            }
        }
        // Same rules for B. Example: answer B, youanswer D and status 0 give ig_dadui here and
        // ig_dacuo in the D block, while A, C, E and F keep their letters.
        if (i == 1) {
            holder.tv_chose.setText("B");
            if (!Utils.isEmpty(status)) {
                if (status.equals("1")) {//对的
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    }
                } else {//错的
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    } else if (holder.tv_chose.getText().toString().equals(youanswer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                        holder.tv_chose.setText("");
                    }
                }
            }
        }
        if (i == 2) {
            holder.tv_chose.setText("C");
            if (!Utils.isEmpty(status)) {
                if (status.equals("1")) {//对的
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    }
                } else {//错的
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    } else if (holder.tv_chose.getText().toString().equals(youanswer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                        holder.tv_chose.setText("");
                    }
                }
            }
        }
        if (i == 3) {
            holder.tv_chose.setText("D");
            if (!Utils.isEmpty(status)) {
                if (status.equals("1")) {//对的
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    }
                } else {//错的
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    } else if (holder.tv_chose.getText().toString().equals(youanswer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                        holder.tv_chose.setText("");
                    }
                }
            }
        }
        if (i == 4) {
            holder.tv_chose.setText("E");
            if (!Utils.isEmpty(status)) {
                if (status.equals("1")) {//对的
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    }
                } else {//错的
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    } else if (holder.tv_chose.getText().toString().equals(youanswer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                        holder.tv_chose.setText("");
                    }
                }
            }
        }
        // F is the last handled letter; positions from 6 on get no text or image set here.
        if (i == 5) {
            holder.tv_chose.setText("F");
            if (!Utils.isEmpty(status)) {
                if (status.equals("1")) {//对的
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    }
                } else {//错的
                    if (holder.tv_chose.getText().toString().equals(answer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                        holder.tv_chose.setText("");
                    } else if (holder.tv_chose.getText().toString().equals(youanswer)) {
                        holder.tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                        holder.tv_chose.setText("");
                    }
                }
            }
        }

        return view;
    }

    public void chose(int posi) {
        click = posi;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_chose;
    }
}
