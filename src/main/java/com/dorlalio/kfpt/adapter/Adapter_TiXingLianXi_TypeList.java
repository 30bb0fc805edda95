/*
 * Fills the question-type grid with one cell per type, each showing the type name. A null list
 * from the caller is replaced by an empty one, so the grid simply shows nothing.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TiXingLianXi_TypeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of question types for practice by type, one cell per type name.
 */
public class Adapter_TiXingLianXi_TypeList extends BaseAdapter {

    private Context context;
    /**
     * The empty default stays when the constructor gets null, so getCount returns 0 instead of
     * throwing.
     */
    private List<Entity_TiXingLianXi_TypeList.DataBean> datalist = new ArrayList<>();

    public Adapter_TiXingLianXi_TypeList(Context context, List<Entity_TiXingLianXi_TypeList.DataBean> datalist) {
        this.context = context;
        // A non-null list is kept by reference, not copied.
        if (datalist != null) {
            this.datalist = datalist;
        }
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int i) {
        return datalist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated without a parent, so the root layout params come from the grid.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_tixinglianxi_typelist, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Shows only the name; the rest of the entry is not used here.
        viewHolder.tv_name.setText(datalist.get(i).getName());
        return view;
    }

    private class ViewHolder {
        private TextView tv_name;
    }
}
