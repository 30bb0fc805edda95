/*
 * Lists discount names, one text row per entry, inflating a fresh row view on every getView call.
 * changechose stores the picked index and redraws every row. The picked row then gets blue text on
 * a grey background, and every other row gets grey text on white. chose starts at -1, so no row is
 * highlighted before the first pick.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Ty_YouHui;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TongYongYouHui extends BaseAdapter {
    private List<Entity_Ty_YouHui.DataBean> list = new ArrayList<>();
    private Context context;
    private String zhekou;
    private int chose = -1;
    private int lan = 0xFF0287FF;
    private int hui = 0xFF999999;
    private int bg_hui = 0xFFF4F4F4;
    private int bg_bai = 0xFFffffff;
    /**
     * Holds only the view from the latest getView call; each row sets it and styles it at once.
     */
    private TextView tv_youhui;

    public Adapter_TongYongYouHui(Context context, String zhekou, List<Entity_Ty_YouHui.DataBean> list) {
        this.context = context;
        this.list = list;
        this.zhekou = zhekou;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.tongyongyouhui, null);
        tv_youhui = (TextView) convertView.findViewById(R.id.tv_youhui);
        tv_youhui.setText(list.get(position).getFav_name());

        if (list.get(position).getFav_name().equals(zhekou)) {
            tv_youhui.setTextColor(lan);
        } else {

            tv_youhui.setTextColor(hui);
        }

        if (position == chose) {
            tv_youhui.setTextColor(lan);
            tv_youhui.setBackgroundColor(bg_hui);
        } else {

            tv_youhui.setTextColor(hui);
            tv_youhui.setBackgroundColor(bg_bai);
        }

        return convertView;
    }

    /**
     * An index outside 0 to getCount() - 1 highlights no row, which is the same state as the
     * initial -1.
     */
    public void changechose(int chose) {
        this.chose = chose;
        notifyDataSetChanged();
    }
}
