/*
 * Binds each answer choice of a question card to one cell, showing the choice text from getA() and
 * styling the cell as chosen or unchosen. getView inflates a fresh cell per call and looks up its
 * single TextView. Styling reads both the userChoices string given at construction and each
 * choice's isCheck flag, and the isCheck flag is applied last.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_DaTiKa;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Card_item extends BaseAdapter {

    private Context context;
    private List<Entity_DaTiKa.DataBean.ChoicesBean> list = new ArrayList<>();
    private TextView tv_chose;
    /**
     * Opaque ARGB text color paired with the chosen drawable.
     */
    private int bai = 0xffffffff;
    /**
     * Opaque ARGB text color paired with the unchosen drawable.
     */
    private int hei = 0xff333333;
    private String userChoices = "";

    public Adapter_Card_item(Context context, List<Entity_DaTiKa.DataBean.ChoicesBean> list, String userChoices) {
        this.context = context;
        this.list = list;
        this.userChoices = userChoices;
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
        // A new cell is inflated on each call, so the tv_chose field always refers to the cell
        // bound most recently.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_card_item, null);
        tv_chose = (TextView) convertView.findViewById(R.id.tv_chose);
        tv_chose.setText(list.get(position).getA());
        // String.contains is a substring test: with userChoices "AC", choices "A" and "C" match
        // and "B" does not.
        if (userChoices.contains(list.get(position).getA())) {
            tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
            tv_chose.setTextColor(bai);
        } else {
            tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
            tv_chose.setTextColor(hei);
        }
        // This check runs after the userChoices one and sets the same two properties, so isCheck
        // decides the cell's final look.
        if (list.get(position).isCheck()) {
            tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
            tv_chose.setTextColor(bai);
        } else {
            tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
            tv_chose.setTextColor(hei);
        }
        return convertView;
    }
}
