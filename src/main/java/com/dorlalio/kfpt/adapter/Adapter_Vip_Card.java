/*
 * Answer card: each row is one question, showing its number, a single- or multi-choice label, and
 * a nested GridView of choices backed by Adapter_Card_item. The choice state lives in the DataBean
 * objects themselves. Each bind first marks choices checked from the question's userChoices
 * string. A tap in the grid then records the question in BaseApplication.ChoseMap, updates the
 * check flags and userChoices, and calls notifyDataSetChanged so all rows rebind. Type "5" is
 * handled as multi-select and every other type as single-select.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_DaTiKa;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡
 */
public class Adapter_Vip_Card extends BaseAdapter {

    private Context context;
    /**
     * Both fields are overwritten on each getView, so they only hold the values of the row bound
     * most recently.
     */
    private Adapter_Card_item adapter_card_item;
    private List<Entity_DaTiKa.DataBean> list = new ArrayList<>();
    private List<Entity_DaTiKa.DataBean.ChoicesBean> list_item = new ArrayList<>();

    public Adapter_Vip_Card(Context context, List<Entity_DaTiKa.DataBean> lis) {
        this.context = context;
        this.list = lis;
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

    /**
     * Cached in the row view's tag so reused rows skip the child lookups.
     */
    public class viewholder {
        private TextView tv_type, tv_num;
        private GridView grid_view;
        private View jiange;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        viewholder viewholder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_vip_card, null);
            viewholder = new viewholder();
            viewholder.tv_num = convertView.findViewById(R.id.tv_num);
            viewholder.tv_type = convertView.findViewById(R.id.tv_type);
            viewholder.jiange = convertView.findViewById(R.id.jiange);
            viewholder.grid_view = convertView.findViewById(R.id.grid_view);
            convertView.setTag(viewholder);
        } else {
            viewholder = (viewholder) convertView.getTag();
        }
        // The jiange view shows only under the last question. Both branches set visibility because
        // reused rows keep the value from their previous bind.
        if (position == list.size() - 1) {
            viewholder.jiange.setVisibility(View.VISIBLE);
        } else {
            viewholder.jiange.setVisibility(View.GONE);
        }

        if (list.get(position).getType().equals("5")) {
            viewholder.tv_type.setText("多");
        } else {
            viewholder.tv_type.setText("单");
        }
        list_item = list.get(position).getChoices();
        // Each bind builds a fresh grid adapter from this question's choices and its userChoices
        // string.
        adapter_card_item = new Adapter_Card_item(context, list_item,list.get(position).getUserChoices());
        viewholder.grid_view.setAdapter(adapter_card_item);
        // Numbers are 1-based, so position 0 shows "1.".
        viewholder.tv_num.setText(position + 1 + ".");



        // Marks as checked every choice whose getA() value occurs in userChoices; with userChoices
        // "AC", choices A and C become checked. This loop only sets flags to true and never clears
        // them.
        for(int i = 0;i<list.get(position).getChoices().size();i++){
            if(list.get(position).getUserChoices().contains(list.get(position).getChoices().get(i).getA())){
                list.get(position).getChoices().get(i).setCheck(true);
            }
        }

        viewholder.grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks this question's position as answered with "1" before its choices change.
                BaseApplication.ChoseMap.put(position, "1");
                if (list.get(position).getType().equals("5")) {
                    //多选
                    if (list.get(position).getChoices().get(i).isCheck()) {
                        // Unchecking a multi-select choice removes every occurrence of its value
                        // from userChoices, so "ABD" becomes "AD" when B is removed. Checking a
                        // choice changes only its flag.
                        if (list.get(position).getUserChoices().contains(list.get(position).getChoices().get(i).getA())) {
                            String ABCD = list.get(position).getUserChoices().replace(list.get(position).getChoices().get(i).getA(), "");
                            list.get(position).setUserChoices(ABCD);
                        }
                        list.get(position).getChoices().get(i).setCheck(false);
                    } else {
                        list.get(position).getChoices().get(i).setCheck(true);
                    }

                } else {
                    //单选
                    for (int j = 0; j < list.get(position).getChoices().size(); j++) {
                        list.get(position).getChoices().get(j).setCheck(false);
                    }
                    list.get(position).setUserChoices(list.get(position).getChoices().get(i).getA());
                    list.get(position).getChoices().get(i).setCheck(true);
                }
                // Rebinding all rows rebuilds each grid adapter, so the new check flags appear.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

}
