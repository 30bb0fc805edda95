/*
 * Supplies rows for a list of Home_ZhiBo.DataBean entries using the BaseAdapter view-holder
 * pattern. getView inflates adapter_home_live only when no recycled view is offered, caches its
 * child views in a ViewHolder stored as the view's tag, and then rebinds every field on each call.
 * The bound fields are the image, start time, title, alias tag, speaker, divider or bottom spacer,
 * status icon and price. The list passed in is kept by reference, so later changes to it are read
 * on the next getView call.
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
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Home_ZhiBo;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_ZhiBo extends BaseAdapter {
    private Context context;
    /**
     * The empty ArrayList is replaced by the constructor argument.
     */
    private List<Home_ZhiBo.DataBean> list = new ArrayList<>();
    /**
     * Text colour for the 免费 price.
     */
    private int lan = 0xff0287ff;
    /**
     * Text colour for a paid price.
     */
    private int hong = 0xffff0214;
    private int hui = 0xffc2c9d3;

    public Adapter_Home_ZhiBo(Context context, List<Home_ZhiBo.DataBean> list) {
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
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // findViewById runs once per inflated row; recycled rows take their holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_home_live, null);
            viewHolder = new ViewHolder();
            viewHolder.ig_pic = convertView.findViewById(R.id.ig_pic);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.tv_money = convertView.findViewById(R.id.tv_money);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_teacher = convertView.findViewById(R.id.tv_teacher);
            viewHolder.tv_fengexian = convertView.findViewById(R.id.tv_fengexian);
            viewHolder.ig_status = convertView.findViewById(R.id.ig_status);
            viewHolder.tv_tag = convertView.findViewById(R.id.tv_tag);
            viewHolder.tv_dibujianju = convertView.findViewById(R.id.tv_dibujianju);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), viewHolder.ig_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        viewHolder.tv_time.setText("开始时间:" + list.get(position).getBegin_time());
        viewHolder.tv_title.setText(list.get(position).getName());
        if (!Utils.isEmpty(list.get(position).getAlias() + "")) {
            viewHolder.tv_tag.setText(list.get(position).getAlias());
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_tag.setVisibility(View.GONE);
        }
        viewHolder.tv_teacher.setText("主讲人:" + list.get(position).getTname());

        if (list.size() > 0) {
            // The last row hides the divider and shows the bottom spacer, and every other row does
            // the reverse; both are set on every call because rows are recycled.
            if (position == list.size() - 1) {//最后一个
                viewHolder.tv_fengexian.setVisibility(View.GONE);
                viewHolder.tv_dibujianju.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_fengexian.setVisibility(View.VISIBLE);
                viewHolder.tv_dibujianju.setVisibility(View.GONE);
            }
        }
        if (!Utils.isEmpty(list.get(position).getLive_status() + "")) {
            if (list.get(position).getLive_status().equals("2")) {
                //在直播中
                viewHolder.ig_status.setImageResource(R.drawable.ig_class_zhibozhong);
            } else if (list.get(position).getLive_status().equals("3")) {
                //已结束
                viewHolder.ig_status.setImageResource(R.drawable.ig_class_yijiesu);
            } else if (list.get(position).getLive_status().equals("4")) {
                // For status "4" the icon depends on UserData.getIsDebugPeople: "0" gives the
                // weikaishi image, and any other value gives the same image as status "2".
                if (UserData.getIsDebugPeople(context).equals("0")) {
                    viewHolder.ig_status.setImageResource(R.drawable.ig_class_weikaishi);
                } else {
                    viewHolder.ig_status.setImageResource(R.drawable.ig_class_zhibozhong);
                }
            } else {
                //未开播
                viewHolder.ig_status.setImageResource(R.drawable.ig_class_weikaishi);
            }
        }

        //免费
        if (list.get(position).getPrice().equals("0.00") || list.get(position).getPrice().equals("0.0") || list.get(position).getPrice().equals("0")) {
            // Only "0.00", "0.0" and "0" count as free and use lan; any other price string gets
            // the ¥ prefix and the colour hong.
            viewHolder.tv_money.setText("免费");
            viewHolder.tv_money.setTextColor(lan);
        } else {
            viewHolder.tv_money.setText("¥" + list.get(position).getPrice());
            viewHolder.tv_money.setTextColor(hong);
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView ig_pic, ig_status;
        private TextView tv_time, tv_money, tv_teacher, tv_fengexian, tv_title, tv_tag, tv_dibujianju;
    }
}
