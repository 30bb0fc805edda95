/*
 * Shows open group-buy orders as list rows, each with the leader's avatar, the number of people
 * still needed and a live countdown, with the divider hidden under the last row.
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
import com.dorlalio.kfpt.entity.Entity_DetActivity;
import com.dorlalio.kfpt.widgets.Adapter_CountDownLL;

import java.util.ArrayList;
import java.util.List;

public class Adapter_BanJi_DaiChengTuan extends BaseAdapter {

    private List<Entity_DetActivity.DataBean.PromoteBean.OrderBean> list = new ArrayList<>();
    private Context context;
    private TextView tv_shengyurenshu;
    private Adapter_CountDownLL countdownll_shengyushijian;
    private ImageView ig_tuanchangtouxiang;
    private TextView tv_xian;

    public Adapter_BanJi_DaiChengTuan(Context context, List<Entity_DetActivity.DataBean.PromoteBean.OrderBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so the view fields
        // always point at the row just built.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_daichengtuan, null);

        ig_tuanchangtouxiang = view.findViewById(R.id.ig_tuanchangtouxiang);
        tv_shengyurenshu = view.findViewById(R.id.tv_shengyurenshu);
        // The widget is given the order's countdown text parsed as a long, so that value has to be
        // a whole number.
        countdownll_shengyushijian = view.findViewById(R.id.countdownll_shengyushijian);
        tv_xian = view.findViewById(R.id.tv_xian);

        // Only the final row hides its divider; with three orders, position 2 is the one without
        // it.
        if (position == list.size() - 1) {
            tv_xian.setVisibility(View.GONE);
        } else {
            tv_xian.setVisibility(View.VISIBLE);
        }

//        剩余人数
        tv_shengyurenshu.setText("还差" + list.get(position).getSurplus() + "人成团");
//        设置时间
        countdownll_shengyushijian.setCountDownNum(Long.parseLong(list.get(position).getCountdown()));
//         头像
        ImageLoader.getInstance().displayImage(list.get(position).getUser_avatar(), ig_tuanchangtouxiang, BaseApplication.OPTIONS_CIRCLE);


        return view;
    }
}
