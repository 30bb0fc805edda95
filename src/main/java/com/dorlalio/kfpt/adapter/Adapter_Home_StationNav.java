/*
 * Binds the home navigation entries into a RecyclerView. Each entry shows a title and an icon. The
 * code strings passed to the constructor set the font size, icon size, icon shape and corner
 * radius, and they apply alike to every item. onBindViewHolder turns those codes into a text size,
 * one visible ImageView out of three, and a set of image display options. The click callback set
 * through setonitemclick is attached only while a row binds, so it must be set before rows bind
 * (or before they are rebound) to reach them.
 */
package com.dorlalio.kfpt.adapter;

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

/**
 * 首页导航
 */
public class Adapter_Home_StationNav extends RecyclerView.Adapter<Adapter_Home_StationNav.Holder> {

    /**
     * Replaced by the list given to the constructor and read by binding and getItemCount.
     */
    private List<Entity_Home_DaoHang> datalist = new ArrayList<>();
    private Context context;
    private Onitemclick onitemclick; //点击事件
    /**
     * Config codes compared with equals, so none may be null. fontsixze and imgsize take "1", "2"
     * or any other value. iconshow "1" means square, and isradius "1" turns on rounding with
     * borderRadius "5", "10" or another value.
     */
    private String imgsize, fontsixze, iconshow, isradius, borderRadius;
    /**
     * Color int applied to every title.
     */
    private int color;

    public Adapter_Home_StationNav(Context context, List<Entity_Home_DaoHang> datalist, String imgsize, String fontsixze, String iconshow, String isradius, String borderRadius,int color) {
        this.context = context;
        this.datalist = datalist;
        this.imgsize = imgsize;
        this.fontsixze = fontsixze;
        this.iconshow = iconshow;
        this.isradius = isradius;
        this.borderRadius = borderRadius;
        this.color = color;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView add the view itself
        // while the item keeps the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_stationnav, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        holder.tv_title.setText(datalist.get(position).getTitle());
        // fontsixze "1" gives 13sp, "2" gives 14sp and any other value gives 15sp.
        if (fontsixze.equals("1")) {
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else if (fontsixze.equals("2")) {
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        holder.tv_title.setTextColor(color);
        DisplayImageOptions optionsIsShow;
        // The options are chosen in a fixed order. iconshow "1" with isradius "1" gives corner
        // rounding of 5dp, 10dp or 20dp (converted to px), with 20dp used for any other
        // borderRadius. For example, borderRadius "8" yields 20dp. iconshow "1" without rounding
        // uses OPTIONS_NORMAL. Any other iconshow uses OPTIONS_CIRCLE.
        if (iconshow.equals("1")) {
            //方形
            if (isradius.equals("1")) {
                //圆角半径
                if (borderRadius.equals("5")) {
                    optionsIsShow = BaseApplication.displayImageWithCornerRadius(Utils.dp2px(context, 5.0F));
                } else if (borderRadius.equals("10")) {
                    optionsIsShow = BaseApplication.displayImageWithCornerRadius(Utils.dp2px(context, 10.0F));
                } else {
                    optionsIsShow = BaseApplication.displayImageWithCornerRadius(Utils.dp2px(context, 20.0F));
                }
            } else {
                optionsIsShow = BaseApplication.OPTIONS_NORMAL;
            }
        } else {
            //圆形
            optionsIsShow = BaseApplication.OPTIONS_CIRCLE;
        }

        // Exactly one of the three ImageViews is shown and receives the image. The other two are
        // set to GONE so a reused holder does not keep the previous size.
        if (imgsize.equals("1")) {
            holder.ig_pic_small.setVisibility(View.VISIBLE);
            holder.ig_pic_middle.setVisibility(View.GONE);
            holder.ig_pic_big.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getImg(), holder.ig_pic_small, optionsIsShow);
        } else if (imgsize.equals("2")) {
            holder.ig_pic_small.setVisibility(View.GONE);
            holder.ig_pic_middle.setVisibility(View.VISIBLE);
            holder.ig_pic_big.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getImg(), holder.ig_pic_middle, optionsIsShow);
        } else {
            holder.ig_pic_small.setVisibility(View.GONE);
            holder.ig_pic_middle.setVisibility(View.GONE);
            holder.ig_pic_big.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getImg(), holder.ig_pic_big, optionsIsShow);
        }
        // The listener is set only when the callback check passes. The lambda reports the position
        // this row was bound with.
        if (!Utils.isEmpty(onitemclick + "")) {
            holder.ly_father.setOnClickListener(v -> onitemclick.itemclick(v, position));
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Takes effect for rows bound after this call.
     */
    public void setonitemclick(Onitemclick onitemclick) {
        this.onitemclick = onitemclick;
    }

    /**
     * Receives the clicked row view and its bound position.
     */
    public interface Onitemclick {
        public void itemclick(View view, int position);
    }

    /**
     * Looks up the row's views once per created holder, so binding does no lookups.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView ig_pic_big, ig_pic_middle, ig_pic_small;
        TextView tv_title;
        LinearLayout ly_father;

        public Holder(View itemView) {
            super(itemView);
            ig_pic_big = itemView.findViewById(R.id.ig_pic_big);
            ig_pic_middle = itemView.findViewById(R.id.ig_pic_middle);
            ig_pic_small = itemView.findViewById(R.id.ig_pic_small);
            tv_title = itemView.findViewById(R.id.tv_title);
            ly_father = itemView.findViewById(R.id.ly_father);
        }
    }
}
