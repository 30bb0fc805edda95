/*
 * Supplies ListView rows for paper sets, each showing the set's name, how many people answered and
 * its question count. Each getView call inflates a new row, overwriting the convertView parameter.
 * It then stores the looked-up views in the adapter's fields, so those fields always point at the
 * row built most recently.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TaoJuan;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TaoJuan extends BaseAdapter {
    private List<Entity_TaoJuan.DataBean> datalist = new ArrayList<>();
    private Context context;
    private TextView tv_name;
    private TextView tv_peoplecount;
    private TextView tv_papercount;
    private TextView tv_line;
    private ImageView ig_suo;
    private LinearLayout ly;
    public Adapter_TaoJuan(Context context, List<Entity_TaoJuan.DataBean> datalist) {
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
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the root's layout attributes from XML are not applied
        // against a parent.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_testpaper, null);
        tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_peoplecount = (TextView) convertView.findViewById(R.id.tv_peoplecount);
        tv_papercount = (TextView) convertView.findViewById(R.id.tv_papercount);
        tv_line = (TextView) convertView.findViewById(R.id.tv_line);
        ig_suo = (ImageView) convertView.findViewById(R.id.ig_suo);
        ly = (LinearLayout)convertView.findViewById(R.id.ly);
        // The cast requires ly to sit inside a LinearLayout. Every row gets 10dp left and right
        // margins, converted to pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ly.getLayoutParams();
        params.setMargins(Utils.dp2px(context,10),0,Utils.dp2px(context,10),0);
        ly.setLayoutParams(params);
        tv_name.setText(datalist.get(position).getName());
        // For example, people 25 shows "25人已答题", and item_count 40 below shows "40道题".
        tv_peoplecount.setText(datalist.get(position).getPeople()+"人已答题");
        tv_papercount.setText(datalist.get(position).getItem_count()+"道题");
        // The divider is hidden only under the last row: with 3 items, position 2 hides it.
        if (datalist.size()-1==position){
            tv_line.setVisibility(View.GONE);
        }else {
            tv_line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
