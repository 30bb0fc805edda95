/*
 * Shows a list of category names and marks one of them as chosen by id. The chosen id starts empty
 * and changes only through set_chose_id. The tag passed at construction picks the style. A tag of
 * 0 keeps every row white and marks the chosen one by text color alone; any other value also gives
 * the unchosen rows a hui background.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_SouSuoFenLei;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SouSuoFenLei extends BaseAdapter {

    private TextView tv_textview;
    private String chose_id = "";
    private Context context;
    private int lan = 0xFF0287FF, hei = 0xFF333333, hui = 0xFFF7F7F7, bai = 0xFFFFFFFF;
    private List<Entity_SouSuoFenLei> datalist = new ArrayList<Entity_SouSuoFenLei>();
    private String tag = "0";

    public Adapter_SouSuoFenLei(Context context,List<Entity_SouSuoFenLei> datalist,String tag) {
        this.context = context;
        this.datalist = datalist;
        this.tag = tag;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int mposition) {
        return datalist.get(mposition);
    }

    @Override
    public long getItemId(int mposition) {
        return mposition;
    }

    @Override
    public View getView(int mposition, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row's colors
        // are set from scratch; tv_textview only points at the row built most recently.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_sousuofenlei, null);
        tv_textview = convertView.findViewById(R.id.tv_textview);
        tv_textview.setText(datalist.get(mposition).getName());
        if(tag.equals("0")){
            tv_textview.setBackgroundColor(bai);
            if (datalist.get(mposition).getId().equals(chose_id)) {
                tv_textview.setTextColor(lan);
            } else {
                tv_textview.setTextColor(hei);
            }
        }else{
            if (datalist.get(mposition).getId().equals(chose_id)) {
                tv_textview.setBackgroundColor(bai);
                tv_textview.setTextColor(lan);
            } else {
                tv_textview.setBackgroundColor(hui);
                tv_textview.setTextColor(hei);
            }
        }
        return convertView;
    }

    /**
     * Stores the id without refreshing the list, so the caller has to call notifyDataSetChanged
     * for the new highlight to appear.
     */
    public void set_chose_id(String chose_id) {
        this.chose_id = chose_id;
    }
}
