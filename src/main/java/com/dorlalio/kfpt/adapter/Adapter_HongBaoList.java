/*
 * Shows each Entity_HongBao from the constructor's list as one row holding its name and its money
 * value after a ¥ sign. The adapter keeps the caller's list reference rather than a copy, so later
 * changes to that list appear once the view is refreshed.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_HongBao;

import java.util.ArrayList;
import java.util.List;

public class Adapter_HongBaoList extends BaseAdapter {

    private List<Entity_HongBao> list = new ArrayList<>();
    private Context context;
    private TextView name;
    private TextView tv_money;

    public Adapter_HongBaoList(Context context, List<Entity_HongBao> list) {
        this.context = context;
        this.list = list;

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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view passed in is not reused. Each call inflates a fresh row and points the
        // name and tv_money fields at that row's text views before filling them.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_hongbaolist, null);
        name = view.findViewById(R.id.name);
        tv_money = view.findViewById(R.id.tv_money);
        name.setText(list.get(i).getName());
        tv_money.setText("¥" + list.get(i).getMoney());
        return view;
    }
}
