/*
 * Fills an AdapterView with items, each showing a rounded thumbnail, a name, an original price
 * struck through and a current price. getView reuses a recycled row when one is passed in and
 * takes its cached ViewHolder from the view tag. Otherwise it inflates a new row and stores a new
 * holder in the tag. Zero checks through NumberUtil decide whether each price is cleared or shown
 * as free.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_ReMenZhuanTi;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ZhiBo_ZhuanTi extends BaseAdapter {
    private Context context;
    private List<Entity_ReMenZhuanTi.DataBean> list = new ArrayList<>();
    private int lan = 0xff0287ff; // 蓝色字体的色值
    private int hong = 0xffff0214; // 红色字体的色值

    public Adapter_ZhiBo_ZhuanTi(Context context, List<Entity_ReMenZhuanTi.DataBean> list) {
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null convertView means no row can be recycled. The layout is inflated, its child views
        // are found once and kept in the tag, and reused rows skip the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_home_zhibo, null);
            holder = new ViewHolder();

            holder.img_zhibopic = (ImageView) convertView.findViewById(R.id.img_zhibopic);
            holder.tv_before = (TextView) convertView.findViewById(R.id.tv_before);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_after = (TextView) convertView.findViewById(R.id.tv_after);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), holder.img_zhibopic, BaseApplication.OPTIONS_ROUND_RADIUS);


        holder.tv_name.setText(list.get(position).getName());
        // The strike-through is applied on every bind, so each row shows it whether it was just
        // inflated or recycled.
        holder.tv_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // When the original price counts as zero, the text is cleared so a recycled row does not
        // keep its old value. Otherwise a value such as "99" shows as "¥99".
        if (NumberUtil.isZero(list.get(position).getXprice())) {
            holder.tv_before.setText("");
        } else {
            holder.tv_before.setText("¥" + list.get(position).getXprice());
        }

        // Both branches set the text and the colour because a recycled row may still carry the
        // other state. A zero price shows "免费" in blue, and a price like "20" shows "¥20" in red.
        if (NumberUtil.isZero(list.get(position).getPrice())) {
            holder.tv_after.setText("免费");
            holder.tv_after.setTextColor(lan);
        } else {
            holder.tv_after.setText("¥" + list.get(position).getPrice());
            holder.tv_after.setTextColor(hong);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name, tv_before, tv_after;
        private ImageView img_zhibopic;
    }
}
