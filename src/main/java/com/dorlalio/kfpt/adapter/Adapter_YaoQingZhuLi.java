/*
 * Shows invited helpers' avatars in a RecyclerView grid, where allcount is the total number of
 * slots and datalist holds the helpers that actually exist. In collapsed mode ("0") the grid shows
 * at most five cells, and the fifth is an ellipsis when allcount exceeds four. In expanded mode it
 * shows allcount cells plus a trailing collapse cell. Callers switch modes with if_see_all, must
 * refresh the adapter themselves, and can read the mode back with get_status.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_YaoQingZhuLiInfo;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_YaoQingZhuLi extends RecyclerView.Adapter<Adapter_YaoQingZhuLi.holder> {
    private Context context;
    private List<Entity_YaoQingZhuLiInfo.DataBean.GroupBean> datalist = new ArrayList<>() ;
    private int allcount ;
    public String  if_showall = "0" ;//0 不显示全部 1  显示全部
    //声明自定义的监听接口类型的对象
    Clickinterface clickinterface;



    public Adapter_YaoQingZhuLi(Context context , List<Entity_YaoQingZhuLiInfo.DataBean.GroupBean> datalist , int allcount){
        this.context = context ;
        this.datalist = datalist ;
        this.allcount = allcount;
    }

    public interface Clickinterface {
        void itemclick(View view , int poistion);
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_yaoqinghaoyou, parent, false);
        holder holder = new holder(view);

        return holder;
    }



    //控制显示的内容
    @Override
    public void onBindViewHolder(holder holder, int position) {
        // Holders are recycled, so any pending avatar load is cancelled and the old image and
        // background are cleared first; otherwise a late load or an old drawable could appear in
        // the wrong cell.
        ImageLoader.getInstance().cancelDisplayTask(holder.ig_zhuli);
        holder.ig_zhuli.setImageDrawable(null);
        holder.ig_zhuli.setBackground(null);

        if(if_showall.equals("0")){
            //不显示全部
            if(position>datalist.size()-1){
                if(allcount>4){
                    if (position == 4){
                        //显示省略号
                        holder.ig_zhuli.setBackgroundResource(R.drawable.ig_zhulirenshu_shenglue);
                    }else{
                        holder.ig_zhuli.setBackgroundResource(R.drawable.ig_zhuliheader_bg);
                    }

                }else{
                    holder.ig_zhuli.setBackgroundResource(R.drawable.ig_zhuliheader_bg);
                }

            }else{
                ImageLoader.getInstance().displayImage(datalist.get(position).getUser_avatar(), holder.ig_zhuli, BaseApplication.OPTIONS_ROUND_RADIUS);

            }
        }else{
            //显示全部

            if(position>datalist.size()-1){
                // With allcount 8 the expanded count is 9, and position 8 is the collapse cell.
                if (position == allcount){
                    //显示收起
                    holder.ig_zhuli.setBackgroundResource(R.drawable.ig_zhulishouqi);
                }else{
                    holder.ig_zhuli.setBackgroundResource(R.drawable.ig_zhuliheader_bg);
                }
            }else{
                ImageLoader.getInstance().displayImage(datalist.get(position).getUser_avatar(), holder.ig_zhuli, BaseApplication.OPTIONS_ROUND_RADIUS);

            }
        }

        if (!Utils.isEmpty(clickinterface+"")) {
           // The listener captures the position at bind time and reports that value on tap.
           holder.ly_father.setOnClickListener(view -> clickinterface.itemclick(view , position));
        }

    }



    public class holder extends RecyclerView.ViewHolder{
        ImageView ig_zhuli ;
        LinearLayout ly_father ;

        public holder(View itemView) {
            super(itemView);
            ig_zhuli = itemView.findViewById(R.id.ig_zhuli);
            ly_father = itemView.findViewById(R.id.ly_father) ;
        }
    }

    @Override
    public int getItemCount() {
        // The collapsed count is min(allcount, 5); the expanded count adds one for the collapse
        // cell.
        if(if_showall.equals("0")){
            //最多显示5个
            if(allcount>5){
                return 5;
            }else{
                return allcount ;
            }
        }else{
            //显示的是全部 后面补充一个收起的item
            return allcount+1;
        }

    }

    public void setonitemclick(Clickinterface a) {
        clickinterface = a;
    }

    public void if_see_all(String if_see_all){
        if_showall = if_see_all ;
    }

    public String get_status(){
        return if_showall ;
    }






}
