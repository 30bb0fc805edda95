/*
 * Binds a list of navigation entries into rows that each show a title and one of three image
 * views, styled by string codes passed to the constructor. onBindViewHolder reads those codes on
 * every bind. The font code picks 13, 14 or 15 sp, and the icon and radius codes pick an
 * image-loader option set. The size code decides which ImageView is visible and receives the URL
 * built from UrlTools.BASE_URL_PIC plus the entry's image path. A callback registered through
 * setonitemclick is attached to each row's root layout during binding.
 */
package com.dorlalio.kfpt.onlineschool.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_Home_DaoHang;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Course_StationNav  extends RecyclerView.Adapter<Adapter_Course_StationNav.Holder>{
    private List<Entity_Home_DaoHang> datalist=new ArrayList<>();
    private Context context;
    /**
     * Style codes are compared with equals in onBindViewHolder, so each must be non-null; a value
     * other than a recognised code falls through to the last branch of its check.
     */
    private String  fontsixze,iconshow,imgsize,isradius,borderRadius;
    private int color;
    /**
     * Keeps the caller's list reference, so getItemCount and binding follow later changes to that
     * list once the adapter is notified.
     */
    public Adapter_Course_StationNav(Context context, List<Entity_Home_DaoHang> datalist,String  imgsize,String  fontsixze,String  iconshow,String  isradius,String  borderRadius,int color) {
        this.context = context;
        this.datalist = datalist;
        this.imgsize=imgsize;
        this.fontsixze=fontsixze;
        this.iconshow=iconshow;
        this.isradius=isradius;
        this.borderRadius=borderRadius;
        this.color=color;

    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView=LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_course_stationnav,parent,false);
        return new Holder(mView);
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tv_title.setText(datalist.get(position).getTitle());
        // Font code "1" gives 13 sp, "2" gives 14 sp, and anything else, for example "3", gives 15
        // sp.
        if (fontsixze.equals("1")){
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }else if (fontsixze.equals("2")){
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }else {
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        holder.tv_title.setTextColor(color);
        DisplayImageOptions options;
        // Square icons with radius code "1" get rounded corners of 5, 10 or 20 dp converted to
        // pixels; a borderRadius of "15", for instance, lands in the 20 dp branch. Any iconshow
        // other than "1" uses the circular options and ignores both radius codes.
        if (iconshow.equals("1")){//方形
            if (isradius.equals("1")){
                if (borderRadius.equals("5")){
                    options = BaseApplication.displayImageWithCornerRadius(Utils.dp2px(context, 5));
                }else if (borderRadius.equals("10")){
                    options = BaseApplication.displayImageWithCornerRadius(Utils.dp2px(context, 10));
                }else {
                    options = BaseApplication.displayImageWithCornerRadius(Utils.dp2px(context, 20));
                }
            }else {
                options= BaseApplication.OPTIONS_NORMAL;
            }
        }else {//圆形
            options= BaseApplication.OPTIONS_CIRCLE;
        }
        // Exactly one of the three image views is made visible per bind, and the other two are set
        // to GONE each time because a recycled holder may still carry the previous row's
        // visibility.
        if (imgsize.equals("1")){//小
            holder.ig_pic_small.setVisibility(View.VISIBLE);
            holder.ig_pic_middle.setVisibility(View.GONE);
            holder.ig_pic_big.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC +datalist.get(position).getImg(),holder.ig_pic_small,options);
        }else if (imgsize.equals("2")){//中
            holder.ig_pic_small.setVisibility(View.GONE);
            holder.ig_pic_middle.setVisibility(View.VISIBLE);
            holder.ig_pic_big.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC +datalist.get(position).getImg(),holder.ig_pic_middle,options);
        }else {
            holder.ig_pic_small.setVisibility(View.GONE);
            holder.ig_pic_middle.setVisibility(View.GONE);
            holder.ig_pic_big.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC +datalist.get(position).getImg(),holder.ig_pic_big,options);

        }

        //   设置了外部点击接口时绑定点击事件
        if (!Utils.isEmpty(onitemclick+"")){
            // The listener passes the clicked row view and the position this row was bound at.
            holder.ly_father.setOnClickListener(v -> {
                onitemclick.itemclick(v,position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Caches the three image size variants, the title and the clickable root layout from the
     * inflated row, so binding avoids repeated view lookups.
     */
    public class Holder extends  RecyclerView.ViewHolder{
        ImageView  ig_pic_big,ig_pic_middle,ig_pic_small;
        TextView  tv_title;
        LinearLayout ly_father;
        public Holder(View view){
            super(view);
            ig_pic_big=view.findViewById(R.id.ig_pic_big);
            ig_pic_middle=view.findViewById(R.id.ig_pic_middle);
            ig_pic_small=view.findViewById(R.id.ig_pic_small);
            tv_title=view.findViewById(R.id.tv_title);
            ly_father=view.findViewById(R.id.ly_father);
        }
    }
    //   点击接口
    private Onitemclick onitemclick;
    /**
     * The callback is read during onBindViewHolder, so setting it affects only rows bound
     * afterwards unless the adapter is refreshed.
     */
    public  void  setonitemclick(Onitemclick onitemclick){
        this.onitemclick=onitemclick;
    }
    public interface  Onitemclick{
        void  itemclick(View view,int postion);
    }


}
