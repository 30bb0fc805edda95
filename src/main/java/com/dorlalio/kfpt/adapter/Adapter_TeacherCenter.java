/*
 * Binds a list of teacher entries into a RecyclerView using one of three display styles chosen by
 * the module string. A module of "1" or "2" inflates the horizontal layout, and any other value
 * inflates the vertical layout. The holder constructor and onBindViewHolder check module the same
 * way, so each holder only touches the views that its layout holds. Style strings passed to the
 * constructor set the name colour and size, the honor colour and visibility, and whether a card
 * background is drawn. An optional ItemClick callback receives the clicked view and its bound
 * position.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.learn.base.image.GlideUtil;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TeacherCenter extends RecyclerView.Adapter<Adapter_TeacherCenter.holder> {
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so rows follow the caller's changes once the
     * adapter is notified.
     */
    private List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> datalist=new ArrayList<>();
    /**
     * Selects the layout and binding branch; it is read on every view creation and bind, so it
     * must stay the same for the adapter's lifetime.
     */
    private String module="";
    /**
     * Only "1" shows the honor text; module 3 hides it as INVISIBLE, while modules 1 and 2 use
     * GONE.
     */
    private String titlestyle;
    private String content_color;
    /**
     * "1" maps to 12sp, "2" to 14sp, and any other value to 16sp.
     */
    private String name_size;
    private String name_color;
    private String honor_color;
    /**
     * Only "1" draws the card drawable behind each entry.
     */
    private String show_card;

    /**
     * Each style string must be non-null because binding calls equals on it, and both colour
     * strings must be in a format Color.parseColor accepts, or binding throws
     * IllegalArgumentException.
     */
    public Adapter_TeacherCenter(Context context, List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> dl, String module,
                                 String titlestyle, String content_color,
                                 String name_color,String honor_color,String name_size,
                                 String show_card){
        this.context=context;
        this.datalist=dl;
        this.module=module;
        this.name_color=name_color;
        this.honor_color=honor_color;
        this.name_size=name_size;
        this.content_color=content_color;
        this.titlestyle=titlestyle;
        this.show_card=show_card;
    }
    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Modules "1" and "2" share one layout that contains both the ly_module1 and ly_module2
        // containers; binding shows one and hides the other.
        if (module.equals("1")||module.equals("2")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_teachercenter_hrz, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_teachercenter_ver, parent, false);
        }
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder_home, int i) {
        if (module.equals("1")) {
            holder_home.ly_module1.setVisibility(View.VISIBLE);
            holder_home.ly_module2.setVisibility(View.GONE);
            // Starts from a transparent background so that the card shape appears only when
            // show_card is "1".
            holder_home.ly_module1.setBackgroundColor(Color.TRANSPARENT);
            //能否显示背景
            if (show_card.equals("1")){
                holder_home.ly_module1.setBackgroundResource(R.drawable.home_shape_radius);
            }
            //姓名颜色
            holder_home.tv_name_module1.setTextColor(Color.parseColor(name_color));
            //荣誉颜色
            holder_home.tv_guishu_module1.setTextColor(Color.parseColor(honor_color));
            //姓名大小
            if (name_size.equals("1")){
                holder_home.tv_name_module1.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            }else if(name_size.equals("2")){
                holder_home.tv_name_module1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            }else{
                holder_home.tv_name_module1.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }
            // The avatar URL is BASE_URL_PIC followed by the entry's avatar path, loaded with a
            // centre crop and the radius option from GlideUtil.
            Glide.with(context)
                    .load(UrlTools.BASE_URL_PIC+datalist.get(i).getAvatar())
                    .apply(GlideUtil.getCenterCropAndRadiusRP(50))
                    .into(holder_home.img_header_module1);
            holder_home.tv_name_module1.setText(datalist.get(i).getName());
            holder_home.tv_guishu_module1.setText(datalist.get(i).getHonor());
            //展示规属
            if (titlestyle.equals("1")){
                holder_home.tv_guishu_module1.setVisibility(View.VISIBLE);
            }else{
                holder_home.tv_guishu_module1.setVisibility(View.GONE);
            }
        }else if(module.equals("2")){
            holder_home.ly_module1.setVisibility(View.GONE);
            holder_home.ly_module2.setVisibility(View.VISIBLE);
            holder_home.ly_module2.setBackgroundColor(Color.TRANSPARENT);
            //能否显示背景
            if (show_card.equals("1")){
                holder_home.ly_module2.setBackgroundResource(R.drawable.home_shape_noradius);
            }
            //设置姓名颜色
            holder_home.tv_name_module2.setTextColor(Color.parseColor(name_color));
            //设置规属颜色
            holder_home.tv_guishu_module2.setTextColor(Color.parseColor(honor_color));
            //设置姓名大小
            if (name_size.equals("1")){
                holder_home.tv_name_module2.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            }else if(name_size.equals("2")){
                holder_home.tv_name_module2.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            }else{
                holder_home.tv_name_module2.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }
            Glide.with(context)
                    .load(UrlTools.BASE_URL_PIC+datalist.get(i).getAvatar())
                    .centerCrop()
                    .into(holder_home.img_header_module2);
            holder_home.tv_name_module2.setText(datalist.get(i).getName());
            holder_home.tv_guishu_module2.setText(datalist.get(i).getHonor());
            if (titlestyle.equals("1")){
                holder_home.tv_guishu_module2.setVisibility(View.VISIBLE);
            }else{
                holder_home.tv_guishu_module2.setVisibility(View.GONE);
            }
        }else{
            // Module 3 uses the vertical layout, which has no ly_module1 or ly_module2, so only
            // module-3 views are touched here.
            holder_home.ly_module3.setBackgroundColor(Color.TRANSPARENT);
            // The layout params object is edited in place; when a card is shown it gets a 10dp
            // margin on every side, converted through Utils.dip2Px.
            LinearLayout.LayoutParams motherLinearParams = (LinearLayout.LayoutParams) holder_home.ly_module3_style.getLayoutParams();
            //是否能展示背景
            if (show_card.equals("1")){
                holder_home.ly_module3.setBackgroundResource(R.drawable.home_shape_radius);
                motherLinearParams.setMargins(Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10));
            }
            //设置姓名颜色
            holder_home.tv_name_module3.setTextColor(Color.parseColor(name_color));
            //设置规属颜色
            holder_home.tv_guishu_module3.setTextColor(Color.parseColor(honor_color));
            //设置姓名大小
            if (name_size.equals("1")){
                holder_home.tv_name_module3.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            }else if(name_size.equals("2")){
                holder_home.tv_name_module3.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            }else{
                holder_home.tv_name_module3.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }
            Glide.with(context)
                    .load(UrlTools.BASE_URL_PIC+datalist.get(i).getAvatar())
                    .apply(GlideUtil.getCenterCropAndRadiusRP(50))
                    .into(holder_home.img_header_module3);
            holder_home.tv_name_module3.setText(datalist.get(i).getName());
            holder_home.tv_guishu_module3.setText(datalist.get(i).getHonor());
            //展示规属
            if (titlestyle.equals("1")){
                holder_home.tv_guishu_module3.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the honor line's space, so every vertical entry keeps the same
                // height whether or not the honor is shown.
                holder_home.tv_guishu_module3.setVisibility(View.INVISIBLE);
            }
            //建距
            if (i==0){
                holder_home.tv_jianju.setVisibility(View.GONE);
            }else{
                holder_home.tv_jianju.setVisibility(View.VISIBLE);
                holder_home.tv_jianju.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        // Click handling runs after styling; each lambda reads the itemClick field when tapped and
        // passes the position i captured at bind time.
        if(!Utils.isEmpty(""+itemClick)){
            if (module.equals("1")||module.equals("2")){
                // Both containers get the same listener because the shared layout holds both of
                // them and binding decides which one is visible.
                holder_home.ly_module1.setOnClickListener(v->{
                    itemClick.click(v,i);
                });
                holder_home.ly_module2.setOnClickListener(v->{
                    itemClick.click(v,i);
                });
            }else{
                holder_home.ly_module3.setOnClickListener(v->{
                    itemClick.click(v,i);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }
    /**
     * Views are looked up only for the layout that matches module, so fields belonging to the
     * other layout stay null and must not be used.
     */
    public class holder extends RecyclerView.ViewHolder{
        /********模块1********/
        LinearLayout ly_module1;
        private ImageView img_header_module1;
        private TextView tv_name_module1;
        private TextView tv_guishu_module1;

        /********模块2********/
        LinearLayout ly_module2;
        private ImageView img_header_module2;
        private TextView tv_name_module2;
        private TextView tv_guishu_module2;
        /********模块3********/
        LinearLayout ly_module3;
        LinearLayout ly_module3_style;
        private ImageView img_header_module3;
        private TextView tv_name_module3;
        private TextView tv_guishu_module3;
        private TextView tv_jianju;

        public holder(@NonNull View itemView) {
            super(itemView);
            if (module.equals("1")||module.equals("2")){
                ly_module1=itemView.findViewById(R.id.ly_module1);
                ly_module2=itemView.findViewById(R.id.ly_module2);

                img_header_module1=itemView.findViewById(R.id.img_header_module1);
                img_header_module2=itemView.findViewById(R.id.img_header_module2);

                tv_name_module1=itemView.findViewById(R.id.tv_name_module1);
                tv_name_module2=itemView.findViewById(R.id.tv_name_module2);

                tv_guishu_module1=itemView.findViewById(R.id.tv_guishu_module1);
                tv_guishu_module2=itemView.findViewById(R.id.tv_guishu_module2);
            }else{
                ly_module3=itemView.findViewById(R.id.ly_module3);
                img_header_module3=itemView.findViewById(R.id.img_header_module3);
                tv_name_module3=itemView.findViewById(R.id.tv_name_module3);
                tv_guishu_module3=itemView.findViewById(R.id.tv_guishu_module3);
                ly_module3_style=itemView.findViewById(R.id.ly_module3_style);
                tv_jianju=itemView.findViewById(R.id.tv_jianju);
            }
        }
    }
    /**
     * Stores the callback that the click lambdas call; set it before rows are tapped.
     */
    public void setClickItem(ItemClick itemClick){
        this.itemClick=itemClick;
    }
    private ItemClick itemClick;
    public interface ItemClick{
        /**
         * postion is the adapter position of the row when it was bound.
         */
        public void click(View view, int postion);
    }
}
