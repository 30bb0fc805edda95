/*
 * Lists pending group entries; each row shows how many people are still needed, a countdown and a
 * circular avatar. Every getView call inflates a fresh row and does not use convertView. The row's
 * views are held in adapter fields that each call overwrites.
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

public class Adapter_ZhuanTi_DaiChengTuan extends BaseAdapter {
    private Context context;
    private List<Entity_DetActivity.DataBean.PromoteBean.OrderBean> list = new ArrayList<Entity_DetActivity.DataBean.PromoteBean.OrderBean>();
    /**
     * These fields hold only the views of the row bound most recently; getView reassigns all of
     * them before using them.
     */
    private TextView tv_shengyurenshu;
    private Adapter_CountDownLL countdownll_shengyushijian;
    private ImageView ig_tuanchangtouxiang;
    private TextView tv_xian;

    public Adapter_ZhuanTi_DaiChengTuan(Context context, List<Entity_DetActivity.DataBean.PromoteBean.OrderBean> list) {
        this.context = context;
        this.list = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_daichengtuan, null);
        tv_shengyurenshu = (TextView) view.findViewById(R.id.tv_shengyurenshu);
        countdownll_shengyushijian = (Adapter_CountDownLL) view.findViewById(R.id.countdownll_shengyushijian);
        ig_tuanchangtouxiang = (ImageView) view.findViewById(R.id.ig_tuanchangtouxiang);
        tv_xian=(TextView) view.findViewById(R.id.tv_xian);
        // The separator is hidden under the last entry and shown for all others. With 3 entries,
        // position 2 hides it.
        if(position==list.size()-1){
            tv_xian.setVisibility(View.GONE);
        }else {
            tv_xian.setVisibility(View.VISIBLE);
        }

        tv_shengyurenshu.setText("还差" + list.get(position).getSurplus() + "人成团");
        // The countdown arrives as text and is parsed with Long.parseLong. That call throws
        // NumberFormatException for null or for text that is not a whole number, such as "12.5".
        countdownll_shengyushijian.setCountDownNum(Long.parseLong(list.get(position).getCountdown()));

        // The avatar string is passed to the loader as it is, without a BASE_URL_PIC prefix, and
        // shown with the circle display options.
        ImageLoader.getInstance().displayImage(list.get(position).getUser_avatar(), ig_tuanchangtouxiang, BaseApplication.OPTIONS_CIRCLE);
        return view;
    }

}
