/*
 * Shows answer options for a review screen with up to six lettered rows, A to F, each beside its
 * option text from the list with line breaks stripped. A row whose letter equals true_str shows
 * the ig_dadui image, and one equal to false_str shows ig_dacuo, with the letter cleared. Unlike
 * the other adapters here, getView inflates a fresh adapter_dati layout on every call and ignores
 * convertView. It stores the row's views in adapter fields.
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

public class Adapter_MoNi_JieXi extends BaseAdapter{
    private Context context;
    /**
     * Shared across calls and overwritten by each getView, so after any call they point only at
     * the most recently built row.
     */
    private TextView tv_tv,tv_chose;
    private List<String> list = new ArrayList<>();
    private String true_str = "";
    private String false_str = "";
    private int bai = Color.WHITE;//白色
    private int hei = 0xff333333;//黑色
    public Adapter_MoNi_JieXi(Context context, List<String> list,String true_str,String false_str) {
        this.context = context;
        this.list = list;

        this.false_str = false_str;
        this.true_str = true_str;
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
        // convertView is replaced without checking for reuse, so each call pays for a full inflate
        // and findViewById, and the style set below always applies to a new view.
        convertView = LayoutInflater
                .from(context).inflate(R.layout.adapter_dati , null);
        tv_tv =(TextView) convertView.findViewById(R.id.tv_tv);
        tv_chose =(TextView) convertView.findViewById(R.id.tv_chose);
        // Default look for every row; the matching branch below overrides it for the correct or
        // wrong letter.
        tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
        tv_chose.setTextColor(hei);
        // The right check wins when true_str equals false_str, because the wrong check sits in an
        // else branch. For example, true_str "D" and false_str "B" give row 3 the correct image
        // and row 1 the wrong one, while other rows keep their letter.
        if(position == 0){
            tv_chose.setText("A");
            if(tv_chose.getText().toString().equals(true_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            }else if(tv_chose.getText().toString().equals(false_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }if(position == 1){
            tv_chose.setText("B");
            if(tv_chose.getText().toString().equals(true_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            }
            else if(tv_chose.getText().toString().equals(false_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }if(position == 2){
            tv_chose.setText("C");
            if(tv_chose.getText().toString().equals(true_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            }
            else if(tv_chose.getText().toString().equals(false_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }if(position == 3){
            tv_chose.setText("D");
            if(tv_chose.getText().toString().equals(true_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            }
            else if(tv_chose.getText().toString().equals(false_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }if(position == 4){
            tv_chose.setText("E");
            if(tv_chose.getText().toString().equals(true_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            }
            else if(tv_chose.getText().toString().equals(false_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }if(position == 5){
            tv_chose.setText("F");
            if(tv_chose.getText().toString().equals(true_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dadui);
                tv_chose.setText("");
            }
            else if(tv_chose.getText().toString().equals(false_str)){
                tv_chose.setBackgroundResource(R.drawable.ig_dacuo);
                tv_chose.setText("");
            }
        }

        // Removes every newline, so "a\nb" displays as "ab" on one line.
        tv_tv.setText(list.get(position).replace("\n",""));
        return convertView;
    }
}
