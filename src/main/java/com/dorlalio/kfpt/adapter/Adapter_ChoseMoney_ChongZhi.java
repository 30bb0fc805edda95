/*
 * Shows top-up options as a list of cells, each with the amount followed by coin_name and a
 * sale-price label in yuan, and highlights the one whose index equals chose. The selection starts
 * at index 0 and changes through chose(int), which stores and returns the index but does not
 * refresh the list; the caller has to call notifyDataSetChanged for the highlight to move.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_ChoseMoney;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ChoseMoney_ChongZhi extends BaseAdapter {
    private Context context;
    private List<Entity_ChoseMoney.DataBean.ListBean> datalist = new ArrayList<>();
    /**
     * Index of the highlighted option; a value outside 0 to count-1 leaves every cell
     * unhighlighted.
     */
    private int chose = 0;
    private LinearLayout ly_item;
    private int lan = 0xff0287ff;
    private int hui = 0xff999999;
    private int hei = 0xff333333;
    private TextView tv_xuenibi, tv_rmb;
    private String coin_name;

    public Adapter_ChoseMoney_ChongZhi(Context context, List<Entity_ChoseMoney.DataBean.ListBean> datalist, String coin_name) {
        this.context = context;
        this.datalist = datalist;
        this.coin_name = coin_name;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new cell, so the view fields point at the cell bound most recently.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chosemoney_chongzhi, null);
        tv_xuenibi = (TextView) convertView.findViewById(R.id.tv_xuenibi);
        tv_rmb = (TextView) convertView.findViewById(R.id.tv_rmb);
        // Amount 100 with coin_name "X" gives "100X", and money 10 gives "售价:10元".
        tv_xuenibi.setText(datalist.get(position).getAmount() + coin_name);
        tv_rmb.setText("售价:" + datalist.get(position).getMoney() + "元");
        ly_item = (LinearLayout) convertView.findViewById(R.id.ly_item);
        if (chose == position) {
            ly_item.setBackgroundResource(R.drawable.chongzhi_item_chose);
            tv_xuenibi.setTextColor(lan);
            tv_rmb.setTextColor(lan);
        } else {
            ly_item.setBackgroundResource(R.drawable.chongzhi_item_unchose);
            tv_xuenibi.setTextColor(hui);
            tv_rmb.setTextColor(hui);
        }
        return convertView;
    }

    public int chose(int chose) {
        this.chose = chose;
        return this.chose;
    }
}
