/*
 * Feeds a ListView of news items. Each row shows an image, a title, and read and comment counts,
 * with counts above 9999 shown as "9999+". The image is loaded from the picture base URL joined
 * with the item's image path. getView reuses convertView when one is given, keeping its child
 * views in a ViewHolder tag so that lookups run only when a row is first inflated.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_ZiXunList;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ZiXunList extends BaseAdapter {
    private Context context;

    /**
     * The empty initial list is replaced by the constructor argument, which is then held by
     * reference.
     */
    private List<Entity_ZiXunList.DataBean.ListsBean> list=new ArrayList<>();

    public Adapter_ZiXunList(Context context, List<Entity_ZiXunList.DataBean.ListsBean> list) {
        this.context = context;
        this.list = list;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the row root gets no layout params derived from the
            // ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_home_zixun, null);
            viewHolder = new ViewHolder();
            viewHolder.img_zixun = (ImageView) convertView.findViewById(R.id.img_zixun);
            viewHolder.tv_red = (TextView) convertView.findViewById(R.id.tv_red);
            viewHolder.tv_click = (TextView) convertView.findViewById(R.id.tv_click);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        // The relative image path is appended to UrlTools.BASE_URL_PIC and loaded with the shared
        // rounded-corner options from BaseApplication.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getImages(), viewHolder.img_zixun, BaseApplication.OPTIONS_ROUND_RADIUS);

        // Counts arrive as strings. An empty one leaves the text untouched; otherwise it is parsed
        // as a long, so "12345" shows "9999+" while "9999" shows as is. A non-numeric string
        // throws NumberFormatException.
        if (!Utils.isEmpty(list.get(position).getReading())) {
            if (Long.parseLong(list.get(position).getReading()) > 9999) {
                //超过9999显示为9999+
                viewHolder.tv_click.setText("9999+");
            } else {
                viewHolder.tv_click.setText(list.get(position).getReading());
            }
        }
        // Comment count follows the same rule as the read count, writing into tv_red.
        if (!Utils.isEmpty(list.get(position).getComment())) {
            if (Long.parseLong(list.get(position).getComment()) > 9999) {
                //超过9999显示为9999+
                viewHolder.tv_red.setText("9999+");
            } else {
                viewHolder.tv_red.setText(list.get(position).getComment());
            }

        }
        viewHolder.tv_title.setText(list.get(position).getTitle());

        return convertView;
    }


    private class ViewHolder {
        private ImageView img_zixun;
        private TextView tv_red;
        private TextView tv_click;
        private TextView tv_title;
    }

}
