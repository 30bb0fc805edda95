/*
 * Fills a ListView with video entries, each row showing a rounded thumbnail, an optional alias
 * tag, a name, a view count and a price label. The label reads as free in the lan color or as a
 * yuan amount in the hong color. getView binds only when the context passes a Utils.isEmpty check
 * on its string form, and rows are recycled through a tag-held ViewHolder.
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
import com.dorlalio.kfpt.entity.Entity_XiangGuanShiPin;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_XiangGuanShiPin extends BaseAdapter {

    /**
     * The empty default is replaced by the constructor argument, and all binding reads from that
     * list.
     */
    private List<Entity_XiangGuanShiPin.DataBean> list = new ArrayList<>();
    //蓝色
    private int lan = -16611329;
    //红色
    private int hong = -65004;
    private Context context;

    public Adapter_XiangGuanShiPin(Context context, List<Entity_XiangGuanShiPin.DataBean> list) {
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
    public View getView(final int position, View view, ViewGroup parent) {
        // When this check fails, nothing is inflated or bound and the view that was passed in is
        // returned as it is.
        if (!Utils.isEmpty(context + "")) {
            ViewHolder viewHolder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_xiangguanshipin, null);
                viewHolder = new ViewHolder();
                viewHolder.img_pic = (ImageView) view.findViewById(R.id.img_pic);
                viewHolder.tv_before = (TextView) view.findViewById(R.id.tv_before);
                viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                viewHolder.tv_after = (TextView) view.findViewById(R.id.tv_after);
                viewHolder.tv_join = (TextView) view.findViewById(R.id.tv_join);
                viewHolder.tv_tag = (TextView) view.findViewById(R.id.tv_tag);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Tag visibility is set in both branches because a recycled row keeps its last state,
            // and the tag's text is written only when it is shown.
            if (!Utils.isEmpty(list.get(position).getAlias() + "")) {
                viewHolder.tv_tag.setVisibility(View.VISIBLE);
                viewHolder.tv_tag.setText(list.get(position).getAlias());
            } else {
                viewHolder.tv_tag.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC +
                    list.get(position).getThumb(), viewHolder.img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
            // The free check is an exact string match against three spellings. "0.00", "0.0" and
            // "0" give 免费 in lan, while "0.000" or "12.50" give "¥0.000" or "¥12.50" in hong.
            // getPrice() must be non-null here because equals is called on it.
            if (list.get(position).getPrice().equals("0.00") || list.get(position).getPrice().equals("0.0") || list.get(position).getPrice().equals("0")) {
                viewHolder.tv_after.setText("免费");
                viewHolder.tv_after.setTextColor(lan);
            } else {
                viewHolder.tv_after.setText("¥" + list.get(position).getPrice());
                viewHolder.tv_after.setTextColor(hong);
            }

            viewHolder.tv_name.setText(list.get(position).getName());
            // The hits count is shown with a fixed text suffix appended.
            viewHolder.tv_join.setText(list.get(position).getHits() + "人已浏览");
        }

        return view;
    }

    private class ViewHolder {
        private ImageView img_pic;
        private TextView tv_before;
        private TextView tv_name;
        private TextView tv_after;
        private TextView tv_join;
        private TextView tv_tag;
    }
}
