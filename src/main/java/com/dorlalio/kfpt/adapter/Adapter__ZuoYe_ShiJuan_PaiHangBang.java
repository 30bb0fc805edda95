/*
 * Renders a ranking list for one test. Each row shows a medal image for the first three positions
 * or a rank text otherwise, then the name or nickname, time used, score and a circular avatar.
 * Every getView call inflates a fresh row, so the visibility choices below never carry over from
 * an earlier view.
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
import com.dorlalio.kfpt.entity.Entity_KaoShiPaiHangBang;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter__ZuoYe_ShiJuan_PaiHangBang extends BaseAdapter {
    private Context context;
    private List<Entity_KaoShiPaiHangBang.DataBean.ListsBean> datalist=new ArrayList<>();

    public Adapter__ZuoYe_ShiJuan_PaiHangBang(Context context, List<Entity_KaoShiPaiHangBang.DataBean.ListsBean> datalist) {

        this.datalist = datalist;
        this.context = context;
    }


    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private ImageView ig_paiming;
    private TextView tv_rank;
    private ImageView ig_userheader;
    private TextView tv_name;
    private TextView tv_usetime;
    private TextView tv_count;
    private TextView tv_line;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView= LayoutInflater.from(context).inflate(R.layout.adapter__zuoye_shijuan_paihangbang,null);
        ig_paiming=(ImageView)convertView.findViewById(R.id.ig_paiming);
        tv_rank=(TextView)convertView.findViewById(R.id.tv_rank);
        ig_userheader=(ImageView)convertView.findViewById(R.id.ig_userheader);
        tv_name=(TextView)convertView.findViewById(R.id.tv_name);
        tv_usetime=(TextView)convertView.findViewById(R.id.tv_usetime);
        tv_count=(TextView)convertView.findViewById(R.id.tv_count);
        tv_line=(TextView)convertView.findViewById(R.id.tv_line);

        // The medal is chosen by list position, not by the entry's rank: position 0 gets gold, 1
        // silver and 2 bronze, each set as background. From position 3 on, the medal hides and
        // tv_rank shows position+1, for example "4" at position 3.
        if(position==0){
            ig_paiming.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            ig_paiming.setBackgroundResource(R.drawable.ig_jinpai);
        }else if (position==1){
            ig_paiming.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            ig_paiming.setBackgroundResource(R.drawable.ig_yinpai);
        }else if (position==2){
            ig_paiming.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
            ig_paiming.setBackgroundResource(R.drawable.ig_tongpai);
        }else{
            ig_paiming.setVisibility(View.GONE);
            tv_rank.setVisibility(View.VISIBLE);
            tv_rank.setText(""+(position+1));
        }
        // Runs for every row and sets tv_rank from the entry's rank field, replacing the
        // position-based number written just above for positions 3 and up.
        tv_rank.setText(datalist.get(position).getRank());
        // The name is used when its string form is not empty; otherwise the nickname is shown.
        if(!Utils.isEmpty(""+datalist.get(position).getName())){
            tv_name.setText(datalist.get(position).getName());
        }else{
            tv_name.setText(datalist.get(position).getNickname());
        }
        tv_usetime.setText(datalist.get(position).getHaoshi());
        tv_count.setText(datalist.get(position).getUscore());


        // The avatar value is passed as given, with no picture base URL prefix, and drawn with the
        // circular display options.
        ImageLoader.getInstance().displayImage(datalist.get(position).getAvatar(), ig_userheader, BaseApplication.OPTIONS_CIRCLE);

        return convertView;
    }
}
