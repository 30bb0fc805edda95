/*
 * Backs a list whose rows all inflate the same adapter_shoppingmall_homedata layout; the row count
 * follows the string list, but getView does not put any of the strings into the row.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_Home extends BaseAdapter {

    private Context context;
    private List<String> datalist_Beans = new ArrayList<>();

    public Adapter_ShoppingMall_Home(Context context, List<String> datalist_Beans) {
        this.datalist_Beans = datalist_Beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datalist_Beans.size();
    }

    @Override
    public Object getItem(int i) {
        return datalist_Beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new view with no parent on every call; the passed view is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_shoppingmall_homedata, null);
        return view;
    }


}
