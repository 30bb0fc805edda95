/*
 * Shows string options as ListView rows, each with a box image that shows the ticked drawable when
 * its position is in the list passed to check. can_not and can switch every row between tappable
 * and not tappable through isEnabled. Each of these three setters calls notifyDataSetChanged so
 * that rows are rebuilt.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_JieXi_JiuCuo extends BaseAdapter {

    private Context context;
    private List<String> list;
    private List<Integer> pos = new ArrayList<>();
    private ImageView ig_ig;
    private TextView tv_type;
    private Boolean is_can=true;

    public Adapter_JieXi_JiuCuo(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public boolean isEnabled(int position) {
        // The flag covers every position at once; no single row can be enabled on its own.
        if (is_can) {
            return true;
        } else {
            return false;
        }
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
        // A new row is inflated on every call and the recycled view is ignored, so ig_ig and
        // tv_type refer only to the most recently built row.
        View view1 = LayoutInflater.from(context).inflate(R.layout.adapter_jiexi_jiuxuco, null);
        ig_ig = (ImageView) view1.findViewById(R.id.ig_ig);
        tv_type = (TextView) view1.findViewById(R.id.tv_type);
        ig_ig.setBackgroundResource(R.drawable.ig_jiucuo_kuang);
        // Linear scan of pos; a duplicate position just sets the same drawable again.
        for (int j = 0; j < pos.size(); j++) {
            if (pos.get(j)==i) {
                ig_ig.setBackgroundResource(R.drawable.ig_jiucuo_true);
            }
        }
        tv_type.setText(list.get(i));


        return view1;
    }

    public void check(List<Integer> pos) {
        // Keeps the caller's list itself, so later changes to it show on the next redraw.
        this.pos = pos;
        notifyDataSetChanged();
    }
    public void can_not(){
        is_can=false;
        notifyDataSetChanged();
    }
    public void can(){
        is_can=true;
        notifyDataSetChanged();
    }
}
