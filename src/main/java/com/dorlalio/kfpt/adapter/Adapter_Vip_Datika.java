/*
 * ListView adapter that shows a name, a use time and one status view for each entry. Which of the
 * five status views is shown depends on the is_status code, "1" to "5". Rows are reused through a
 * ViewHolder kept in the view tag. The divider is hidden under the last row only.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Vip_List;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Vip_Datika extends BaseAdapter {

    private Context context;
    private List<Entity_Vip_List.DataBean> list = new ArrayList<>();

    public Adapter_Vip_Datika(Context context,List<Entity_Vip_List.DataBean> lis) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its child views cached only when there is no view to reuse;
        // otherwise the cached holder is taken from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_vipdatika, null);
            holder = new ViewHolder();
            holder.view_fenge_xian = convertView.findViewById(R.id.view_fenge_xian);
            holder.tv_name=convertView.findViewById(R.id.tv_name);
            holder.tv_time=convertView.findViewById(R.id.tv_time);
            holder.tv_weikaishi = convertView.findViewById(R.id.tv_weikaishi);
            holder.tv_kaoshizhong = convertView.findViewById(R.id.tv_kaoshizhong);
            holder.tv_yitijiao = convertView.findViewById(R.id.tv_yitijiao);
            holder.tv_yiguoqi = convertView.findViewById(R.id.tv_yiguoqi);
            holder.tv_chakan = convertView.findViewById(R.id.tv_chakan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the divider, because a reused row may come from the last position or
        // from another one.
        if (position == list.size() - 1) {
            holder.view_fenge_xian.setVisibility(View.GONE);
        } else {
            holder.view_fenge_xian.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(list.get(position).getName());
        holder.tv_time.setText(list.get(position).getUse_time());

        // Each recognised code shows exactly one of the five status views and hides the other
        // four, since a recycled row may still show another code's view. Code "1" shows
        // tv_weikaishi.
        if (list.get(position).getIs_status().equals("1")) {
            holder.tv_weikaishi.setVisibility(View.VISIBLE);
            holder.tv_kaoshizhong.setVisibility(View.GONE);
            holder.tv_yitijiao.setVisibility(View.GONE);
            holder.tv_yiguoqi.setVisibility(View.GONE);
            holder.tv_chakan.setVisibility(View.GONE);
        }
        // Code "2" shows tv_kaoshizhong only. These checks are separate ifs, but the codes are
        // distinct, so at most one of them matches.
        if (list.get(position).getIs_status().equals("2")) {
            holder.tv_weikaishi.setVisibility(View.GONE);
            holder.tv_kaoshizhong.setVisibility(View.VISIBLE);
            holder.tv_yitijiao.setVisibility(View.GONE);
            holder.tv_yiguoqi.setVisibility(View.GONE);
            holder.tv_chakan.setVisibility(View.GONE);
        }
        // Code "3" shows tv_yiguoqi only.
        if (list.get(position).getIs_status().equals("3")) {
            holder.tv_weikaishi.setVisibility(View.GONE);
            holder.tv_kaoshizhong.setVisibility(View.GONE);
            holder.tv_yiguoqi.setVisibility(View.VISIBLE);
            holder.tv_yitijiao.setVisibility(View.GONE);
            holder.tv_chakan.setVisibility(View.GONE);
        }
        // Code "4" shows tv_yitijiao only.
        if (list.get(position).getIs_status().equals("4")) {
            holder.tv_weikaishi.setVisibility(View.GONE);
            holder.tv_kaoshizhong.setVisibility(View.GONE);
            holder.tv_yiguoqi.setVisibility(View.GONE);
            holder.tv_yitijiao.setVisibility(View.VISIBLE);
            holder.tv_chakan.setVisibility(View.GONE);
        }
        // Code "5" shows tv_chakan only. A code outside "1" to "5" leaves all five views as the
        // layout or the previous bind left them.
        if (list.get(position).getIs_status().equals("5")) {
            holder.tv_weikaishi.setVisibility(View.GONE);
            holder.tv_kaoshizhong.setVisibility(View.GONE);
            holder.tv_yiguoqi.setVisibility(View.GONE);
            holder.tv_yitijiao.setVisibility(View.GONE);
            holder.tv_chakan.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    /**
     * Holds the row's child views so a reused row can be rebound without further lookups.
     */
    private class ViewHolder {



        private  TextView tv_name, tv_time,tv_weikaishi,tv_kaoshizhong,tv_yitijiao,tv_yiguoqi,tv_chakan;
        private View view_fenge_xian;
    }

}
