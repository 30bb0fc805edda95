/*
 * Binds navigation entries into a RecyclerView. Each row shows a title in one colour and an image
 * loaded through Universal Image Loader. The constructor strings choose among three image slots
 * and among corner-radius, plain or circle display options. An optional Onitemclick receives the
 * tapped view and its position.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class Adapter_TiKu_Home_StationNav extends RecyclerView.Adapter<Adapter_TiKu_Home_StationNav.Holder> {

    private Context context;
    private List<Entity_Home_DaoHang> datalist=new ArrayList<>();
    /**
     * "1" selects the small image slot, "2" the middle slot, and any other value the big slot.
     */
    private String imgsize;
    private String fontsixze;
    /**
     * Only "1" uses the radius or normal options; any other value loads a circular image.
     */
    private String iconshow;
    private String isradius;
    /**
     * Read only when iconshow and isradius are both "1": "5" gives a 5dp corner, "10" gives 10dp,
     * and anything else gives 20dp.
     */
    private String borderRadius;
    /**
     * A colour int, not a string, applied directly to every title.
     */
    private int color;

    /**
     * Stores the caller's list reference; all style strings must be non-null because binding calls
     * equals on them.
     */
    public Adapter_TiKu_Home_StationNav(Context context, List<Entity_Home_DaoHang> dl, String imgsize,
                                        String fontsixze, String iconshow, String isradius,
                                        String borderRadius, int color){
        this.context=context;
        this.datalist=dl;
        this.imgsize=imgsize;
        this.fontsixze=fontsixze;
        this.iconshow=iconshow;
        this.isradius=isradius;
        this.borderRadius=borderRadius;
        this.color=color;
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_stationnav, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder_home, int i) {
        holder_home.tv_title.setText(datalist.get(i).getTitle());
        holder_home.tv_title.setTextColor(color);
        DisplayImageOptions options;
        // Display options are chosen once per bind. For example, iconshow "1", isradius "1" and
        // borderRadius "7" fall through to a 20dp corner, while iconshow "0" always gives the
        // circle options.
        if (iconshow.equals("1")){
            if (isradius.equals("1")){
                if (borderRadius.equals("5")){
                    options=BaseApplication.displayImageWithCornerRadius(Utils.dp2px(context, 5));
                }else if(borderRadius.equals("10")){
                    options=BaseApplication.displayImageWithCornerRadius(Utils.dp2px(context, 10));
                }else{
                    options=BaseApplication.displayImageWithCornerRadius(Utils.dp2px(context, 20));
                }
            }else{
                options=BaseApplication.OPTIONS_NORMAL;
            }
        }else{
            options=BaseApplication.OPTIONS_CIRCLE;
        }
        // Exactly one of the three ImageViews is made visible and loaded, from BASE_URL_PIC plus
        // the entry's image path; the other two are hidden.
        if (imgsize.equals("1")){
            holder_home.ig_pic_small.setVisibility(View.VISIBLE);
            holder_home.ig_pic_middle.setVisibility(View.GONE);
            holder_home.ig_pic_big.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+datalist.get(i).getImg(),holder_home.ig_pic_small,options);
        }else if(imgsize.equals("2")){
            holder_home.ig_pic_small.setVisibility(View.GONE);
            holder_home.ig_pic_middle.setVisibility(View.VISIBLE);
            holder_home.ig_pic_big.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+datalist.get(i).getImg(),holder_home.ig_pic_middle,options);
        }else{
            holder_home.ig_pic_small.setVisibility(View.GONE);
            holder_home.ig_pic_middle.setVisibility(View.GONE);
            holder_home.ig_pic_big.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+datalist.get(i).getImg(),holder_home.ig_pic_big,options);
        }

        // The listener reads onitemclick when tapped and passes the position captured at bind
        // time.
        if(!Utils.isEmpty(""+onitemclick)){
            holder_home.ly_father.setOnClickListener(v->{
                onitemclick.itemclick(v,i);
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }
    /**
     * All five views are looked up in the one shared row layout.
     */
    public class Holder extends RecyclerView.ViewHolder{
        ImageView ig_pic_big;
        ImageView ig_pic_middle;
        ImageView ig_pic_small;
        TextView tv_title;
        LinearLayout ly_father;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ig_pic_big=itemView.findViewById(R.id.ig_pic_big);
            ig_pic_middle=itemView.findViewById(R.id.ig_pic_middle);
            ig_pic_small=itemView.findViewById(R.id.ig_pic_small);
            tv_title=itemView.findViewById(R.id.tv_title);
            ly_father=itemView.findViewById(R.id.ly_father);
        }
    }
    /**
     * Stores the callback that the row click lambdas call.
     */
    public void setonitemclick(Onitemclick onitemclick){
        this.onitemclick=onitemclick;
    }
    private Onitemclick onitemclick;
    public interface Onitemclick{
        public void itemclick(View view,int position);
    }
}
