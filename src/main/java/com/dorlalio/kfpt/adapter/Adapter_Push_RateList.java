/*
 * Shows a list of strings as selectable options and highlights the one whose index equals pos with
 * white text on the "chose" background. Every other option gets lan text on the "unchose"
 * background. pos starts at 0, so the first option appears selected until chose is called.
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

public class Adapter_Push_RateList extends BaseAdapter {
    private Context context;
    private List<String> datalist=new ArrayList<>();
    /**
     * Overwritten on each getView, so it only ever refers to the most recently built row.
     */
    private TextView tv_name;
    private int pos=0;
    private int lan=0xFF0287FF;
    private int bai=0xFFFFFFFF;

    public Adapter_Push_RateList(Context context, List<String> datalist) {
        this.context = context;
        this.datalist = datalist;
    }


    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Inflates a new view on every call, so each row's colours are set from scratch.
        v= LayoutInflater.from(context).inflate(R.layout.adapter_tuiliu_ratelist,null);
        tv_name=(TextView)v.findViewById(R.id.tv_name);
        tv_name.setText(datalist.get(position));
        if (position==pos){
            tv_name.setTextColor(bai);
            tv_name.setBackgroundResource(R.drawable.shap_rate_chose);
        }else {
            tv_name.setTextColor(lan);
            tv_name.setBackgroundResource(R.drawable.shap_rate_unchose);
        }
        return v;
    }
    /**
     * Only stores the index; the list shows the new selection only after the caller refreshes the
     * adapter.
     */
    public void chose(int pos){
        this.pos=pos;
    }
}
