/*
 * Builds one row per order bean. Each row shows "还差N人成团" with the bean's surplus count, feeds an
 * Adapter_CountDownLL with the bean's countdown field parsed as a long, and loads the user_avatar
 * URL as-is with the circle display options. Every getView call inflates a fresh row and ignores
 * convertView, so each row gets its own countdown view. The divider is hidden on the last row.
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

public class Adapter_DaiChengTuan extends BaseAdapter {

    private Context context;
    private List<Entity_DetActivity.DataBean.PromoteBean.OrderBean> list=new ArrayList<>();
    /**
     * Overwritten on every getView call; they refer only to the views of the most recently built
     * row.
     */
    private TextView tv_shengyurenshu,tv_xian;
    private Adapter_CountDownLL countdownll_shengyushijian;
    private ImageView ig_tuanchangtouxiang;

    public Adapter_DaiChengTuan(Context context, List<Entity_DetActivity.DataBean.PromoteBean.OrderBean> list) {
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View view1= LayoutInflater.from(context).inflate(R.layout.adapter_daichengtuan,null);
        tv_shengyurenshu = (TextView) view1.findViewById(R.id.tv_shengyurenshu);
        countdownll_shengyushijian = (Adapter_CountDownLL) view1.findViewById(R.id.countdownll_shengyushijian);
        ig_tuanchangtouxiang=(ImageView)view1.findViewById(R.id.ig_tuanchangtouxiang);
        tv_xian=(TextView)view1.findViewById(R.id.tv_xian);
        // With 4 orders, only position 3 hides the divider.
        if (position==list.size()-1){
            tv_xian.setVisibility(View.GONE);
        }else{
            tv_xian.setVisibility(View.VISIBLE);
        }

        tv_shengyurenshu.setText("还差" + list.get(position).getSurplus() + "人成团");
        // A countdown of "3600" passes 3600L. A null or non-numeric countdown throws
        // NumberFormatException and stops the row from being built.
        countdownll_shengyushijian.setCountDownNum(Long.parseLong(list.get(position).getCountdown()));
        // Unlike the avatar in Adapter_DaShenJiangShi, this URL gets no base prefix, so
        // user_avatar must already be a full address.
        ImageLoader.getInstance().displayImage(list.get(position).getUser_avatar(), ig_tuanchangtouxiang, BaseApplication.OPTIONS_CIRCLE);
        return view1;
    }
}
