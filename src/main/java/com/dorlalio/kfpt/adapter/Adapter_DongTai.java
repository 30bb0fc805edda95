/*
 * Binds the find-page activity list. Each row shows a rounded thumbnail loaded through the shared
 * ImageLoader, the title, the time and a capped click count. Views are recycled through a tagged
 * ViewHolder.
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
import com.dorlalio.kfpt.entity.Entity_FaXian;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for the activity list of the find page. The list is kept by reference, so the
 * caller's changes show after notifyDataSetChanged.
 */
public class Adapter_DongTai extends BaseAdapter {
    private Context context;

    /**
     * The empty default is replaced by the constructor's argument, so it only matters if null is
     * passed in.
     */
    private List<Entity_FaXian.DataBean> list = new ArrayList<>();

    public Adapter_DongTai(Context context, List<Entity_FaXian.DataBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_dongtai, null);
            viewHolder = new ViewHolder();
            viewHolder.img_dongtai = (ImageView) convertView.findViewById(R.id.img_dongtai);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_click = (TextView) convertView.findViewById(R.id.tv_click);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The URL is the picture base set in BaseApplication.onCreate plus the item's relative
        // thumb path; the options round corners with radius 10.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), viewHolder.img_dongtai, BaseApplication.OPTIONS_ROUND_RADIUS);
        viewHolder.tv_title.setText(list.get(position).getTitle());
        viewHolder.tv_time.setText(list.get(position).getAddtime());
        // Only non-empty hit strings are parsed; Long.parseLong throws NumberFormatException if
        // the text is not a decimal number.
        if (!Utils.isEmpty(list.get(position).getHits())) {
            // Counts above 9999 are capped: "12345" shows "9999+", while "9999" shows as is.
            if (Long.parseLong(list.get(position).getHits()) > 9999) {
                viewHolder.tv_click.setText("9999+");
            } else {
                viewHolder.tv_click.setText(list.get(position).getHits());
            }
        } else {
            // Clears text a recycled row may still carry from its previous item.
            viewHolder.tv_click.setText("");
        }

        return convertView;
    }


    private class ViewHolder {
        private ImageView img_dongtai;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_click;
    }

}
