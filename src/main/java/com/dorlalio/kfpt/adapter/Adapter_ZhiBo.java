/*
 * Lists live courses, showing each course's name, joined count, rounded thumbnail and price label,
 * and shows view_dibu only under the last row. Rows reuse a ViewHolder kept in the view's tag. The
 * list is the caller's own, held by reference, so changes to it need notifyDataSetChanged to
 * appear.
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
import com.dorlalio.kfpt.entity.Entity_ZhiBokeCheng_List;
import com.dorlalio.kfpt.http.UrlTools;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ZhiBo extends BaseAdapter {
    /**
     * The constructor replaces this empty default with the caller's list.
     */
    private List<Entity_ZhiBokeCheng_List.DataBean.ListsBean> list = new ArrayList<>();
    private Context context;
    /**
     * Opaque ARGB text colors: lan for free courses, hong for paid ones.
     */
    private int lan = 0xff0287FF;
    private int hong = 0xffE22F3A;
    public Adapter_ZhiBo(Context context, List<Entity_ZhiBokeCheng_List.DataBean.ListsBean> list) {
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
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up only on first inflation; later binds read the holder from the tag,
        // so each field below is set on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zhibo, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.img_ig = (ImageView) convertView.findViewById(R.id.img_ig);
            viewHolder.view_dibu = convertView.findViewById(R.id.view_dibu);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (list.size() > 0) {
            viewHolder.tv_title.setText(list.get(position).getName());
            // Sales is appended as-is, e.g. "30" becomes "30人已加入".
            viewHolder.tv_num.setText(list.get(position).getSales() + "人已加入");
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), viewHolder.img_ig, BaseApplication.OPTIONS_ROUND_RADIUS);
            // The price is trimmed and parsed as a float, so "0", "0.0" and "0.00" all count as
            // free; a paid price such as "19.90" is shown as "¥19.90" from the untrimmed string,
            // and a non-numeric price throws NumberFormatException.
            if (Float.parseFloat(list.get(position).getPrice().trim()) == 0) {
                viewHolder.tv_money.setText("免费");
                viewHolder.tv_money.setTextColor(lan);
            } else {
                viewHolder.tv_money.setText("¥" + list.get(position).getPrice());
                viewHolder.tv_money.setTextColor(hong);
            }
            // Only the last row shows view_dibu; both branches set it so recycled rows are reset.
            if (position == list.size() - 1) {
                viewHolder.view_dibu.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_dibu.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Child views of one row, found once per inflation and kept in the row's tag.
     */
    private class ViewHolder {
        private TextView tv_title;
        private TextView tv_num;
        private TextView tv_money;
        private ImageView img_ig;
        private View view_dibu;
    }
}
