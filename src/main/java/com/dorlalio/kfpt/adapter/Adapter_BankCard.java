/*
 * ListView adapter that inflates the adapter_bankcard layout for each row and keeps a ViewHolder
 * in the row's tag, so recycled rows skip the view lookup. getView writes no data from the string
 * list into the row.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_BankCard extends BaseAdapter {
    private Context context;
    private List<String> list = new ArrayList<>();

    private int lan = 0xff0287ff;
    private int hong = 0xffff0214;




    public Adapter_BankCard(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reports a fixed fifteen rows, whatever the list's size.
        return 15;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;

        // A row is inflated only when no recycled view is offered; otherwise its stored ViewHolder
        // is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bankcard, null);
            viewHolder = new ViewHolder();
            viewHolder.ly_bankcard = (LinearLayout) convertView.findViewById(R.id.ly_bankcard);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        return convertView;
    }

    /**
     * Only ly_bankcard is assigned in getView.
     */
    private class ViewHolder {
        private LinearLayout ly_bankcard;
        private ImageView img_pic;
        private TextView tv_money_before;
    }
}
