/*
 * Binds class listing entries to RecyclerView rows. onCreateViewHolder inflates the row layout
 * into a Myholder, whose constructor caches the child views. onBindViewHolder then fills the
 * title, validity period, joined count and cover image, picks one of three status panels from the
 * is_pay and is_stop flags, and fills up to three teacher slots. Update swaps in a new list and
 * redraws every row. Row clicks reach the OnItemClickLitener callback only for rows bound after
 * setOnItemClickLitener was called, because the listener is attached during binding.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_BanJiList;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_BanJi_List extends RecyclerView.Adapter<Adapter_BanJi_List.Myholder> {
    private Context context;
    /**
     * Backing list read by getItemCount and by every bind; Update replaces the reference rather
     * than editing the list.
     */
    private List<Entity_BanJiList.DataBean.ListsBean> datalist;
    private int check_position = 0;
    private int lan = 0xff0287ff;
    private int bai = 0xffffffff;
    private int hui = 0xff999999;


    public Adapter_BanJi_List(Context context, List<Entity_BanJiList.DataBean.ListsBean> datalist) {
        this.context = context;
        this.datalist = datalist;

    }


    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached (false), so the parent supplies layout
        // params and RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_banji_list, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder myholder, final int position) {

        myholder.tv_title.setText(datalist.get(position).getName());

        // The end time doubles as a marker: when it equals the 长期有效 text, only that text is shown;
        // otherwise start and end are joined with a hyphen, so start "a" and end "b" display as
        // "a-b".
        if (datalist.get(position).getEnd_time().equals("长期有效")) {
            myholder.tv_time.setText("长期有效");
        } else {
            myholder.tv_time.setText(datalist.get(position).getStart_time() + "-" + datalist.get(position).getEnd_time());
        }
        // Sales figure followed by the joined suffix, so sales 12 shows as "12人已加入".
        myholder.tv_count.setText(datalist.get(position).getSales()+ "人已加入");

        // The thumb is concatenated with an empty string before the test, so Utils.isEmpty
        // receives a string even for a null thumb. If it is judged empty, the bundled placeholder
        // is shown; otherwise the image loads from BASE_URL_PIC plus the thumb path with the
        // rounded-radius options.
        if (Utils.isEmpty(datalist.get(position).getThumb() + "")) {
            myholder.ig_banji.setImageResource(R.drawable.img_userheader);

        } else {
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb(), myholder.ig_banji, BaseApplication.OPTIONS_ROUND_RADIUS);

        }

        // No status panel is touched when is_pay is empty; otherwise exactly one becomes visible.
        // is_pay "1" shows ly_yigoumai whatever is_stop holds. is_pay "0" with is_stop "1" shows
        // ly_stop. Every other combination, such as is_pay "0" with is_stop "0", shows ly_normal.
        if (!Utils.isEmpty(datalist.get(position).getIs_pay())) {
            if (datalist.get(position).getIs_pay().equals("1")) {//已购买
                myholder.ly_normal.setVisibility(View.GONE);
                myholder.ly_stop.setVisibility(View.GONE);
                myholder.ly_yigoumai.setVisibility(View.VISIBLE);
            } else if (datalist.get(position).getIs_pay().equals("0") && datalist.get(position).getIs_stop().equals("1")) {//已结束
                myholder.ly_normal.setVisibility(View.GONE);
                myholder.ly_stop.setVisibility(View.VISIBLE);
                myholder.ly_yigoumai.setVisibility(View.GONE);
            } else {
                myholder.ly_normal.setVisibility(View.VISIBLE);
                myholder.ly_stop.setVisibility(View.GONE);
                myholder.ly_yigoumai.setVisibility(View.GONE);
                // Only ly_normal carries the price, type label and slogan; the price gets the yuan
                // sign in front, so "99" shows as "¥99".
                myholder.tv_noney.setText("¥" + datalist.get(position).getPrice());
                // Type "1" selects the 普通班 label; any other type value selects 保过班.
                if(datalist.get(position).getType().equals("1")){
                    myholder.tv_falg.setText("普通班");
                }else{
                    myholder.tv_falg.setText("保过班");
                }
                myholder.tv_siglon.setText(datalist.get(position).getSlogen());
            }

        }

        // Lists of size 1 or 2 fill that many slots, larger lists fill all three slots, and an
        // empty list hides all three slots.
        if (!Utils.isEmpty(datalist.get(position).getTeacher_list() + "")) {
            if (datalist.get(position).getTeacher_list().size() == 1) {//加载一个老师
                myholder.ly_jiangshi01.setVisibility(View.VISIBLE);
                myholder.ly_jiangshi02.setVisibility(View.GONE);
                myholder.ly_jiangshi03.setVisibility(View.GONE);
                // Avatar URLs are BASE_URL_PIC plus each teacher's avatar path, drawn with the
                // circle options; in every branch, slot n shows list entry n-1.
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getTeacher_list().get(0).getAvatar(), myholder.ig_jiangshi01, BaseApplication.OPTIONS_CIRCLE);
                myholder.tv_jiangshi01.setText(datalist.get(position).getTeacher_list().get(0).getName());
            } else if (datalist.get(position).getTeacher_list().size() == 2) {//加载两个老师
                myholder.ly_jiangshi01.setVisibility(View.VISIBLE);
                myholder.ly_jiangshi02.setVisibility(View.VISIBLE);
                myholder.ly_jiangshi03.setVisibility(View.GONE);

                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getTeacher_list().get(0).getAvatar(), myholder.ig_jiangshi01, BaseApplication.OPTIONS_CIRCLE);
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getTeacher_list().get(1).getAvatar(), myholder.ig_jiangshi02, BaseApplication.OPTIONS_CIRCLE);

                myholder.tv_jiangshi01.setText(datalist.get(position).getTeacher_list().get(0).getName());
                myholder.tv_jiangshi02.setText(datalist.get(position).getTeacher_list().get(1).getName());

            } else if (datalist.get(position).getTeacher_list().size() >= 3) {//加载三个老师
                myholder.ly_jiangshi01.setVisibility(View.VISIBLE);
                myholder.ly_jiangshi02.setVisibility(View.VISIBLE);
                myholder.ly_jiangshi03.setVisibility(View.VISIBLE);


                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getTeacher_list().get(0).getAvatar(), myholder.ig_jiangshi01, BaseApplication.OPTIONS_CIRCLE);
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getTeacher_list().get(1).getAvatar(), myholder.ig_jiangshi02, BaseApplication.OPTIONS_CIRCLE);
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getTeacher_list().get(2).getAvatar(), myholder.ig_jiangshi03, BaseApplication.OPTIONS_CIRCLE);

                myholder.tv_jiangshi01.setText(datalist.get(position).getTeacher_list().get(0).getName());
                myholder.tv_jiangshi02.setText(datalist.get(position).getTeacher_list().get(1).getName());
                myholder.tv_jiangshi03.setText(datalist.get(position).getTeacher_list().get(2).getName());
            } else {
                myholder.ly_jiangshi01.setVisibility(View.GONE);
                myholder.ly_jiangshi02.setVisibility(View.GONE);
                myholder.ly_jiangshi03.setVisibility(View.GONE);
            }
        }





        //添加点击事件
        if (mOnItemClickLitener != null) {
            // The listener is set only if a callback exists at bind time, and it reports the
            // position captured when this row was bound, not one looked up at click time.
            myholder.ly_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // Counts whatever list is current, so after Update the count follows the new list.
        return datalist.size();
    }

    /**
     * Holds direct references to the row's child views, found once at creation, so each bind
     * writes to them without searching the view tree.
     */
    class Myholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ly_ly ;
        ImageView ig_banji;
        TextView tv_title;
        TextView tv_time;
        TextView tv_count;
        LinearLayout ly_normal;
        LinearLayout ly_yigoumai;
        LinearLayout ly_stop ;
        TextView tv_noney;
        TextView tv_falg;
        TextView tv_siglon;
        LinearLayout ly_jiangshi01;
        LinearLayout ly_jiangshi02;
        LinearLayout ly_jiangshi03;
        ImageView ig_jiangshi01;
        ImageView ig_jiangshi02;
        ImageView ig_jiangshi03;
        TextView tv_jiangshi01;
        TextView tv_jiangshi02;
        TextView tv_jiangshi03;


        public Myholder(View view) {
            super(view);

            ly_ly = (LinearLayout) view.findViewById(R.id.ly_ly);
            ig_banji = (ImageView) view.findViewById(R.id.ig_banji);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            ly_normal = (LinearLayout) view.findViewById(R.id.ly_normal);
            ly_yigoumai = (LinearLayout) view.findViewById(R.id.ly_yigoumai);
            ly_stop =(LinearLayout) view.findViewById(R.id.ly_stop);
            tv_noney =(TextView) view.findViewById(R.id.tv_noney);
            tv_falg=(TextView) view.findViewById(R.id.tv_falg);
            tv_siglon=(TextView) view.findViewById(R.id.tv_siglon);
            ly_jiangshi01=(LinearLayout) view.findViewById(R.id.ly_jiangshi01);
            ly_jiangshi02=(LinearLayout) view.findViewById(R.id.ly_jiangshi02);
            ly_jiangshi03=(LinearLayout) view.findViewById(R.id.ly_jiangshi03);
            ig_jiangshi01=(ImageView) view.findViewById(R.id.ig_jiangshi01);
            ig_jiangshi02=(ImageView) view.findViewById(R.id.ig_jiangshi02);
            ig_jiangshi03=(ImageView) view.findViewById(R.id.ig_jiangshi03);
            tv_jiangshi01=(TextView) view.findViewById(R.id.tv_jiangshi01);
            tv_jiangshi02=(TextView) view.findViewById(R.id.tv_jiangshi02);
            tv_jiangshi03=(TextView) view.findViewById(R.id.tv_jiangshi03);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row;
     * no per-item change notifications are sent.
     */
    public void Update(List<Entity_BanJiList.DataBean.ListsBean> datalist) {
        this.datalist = datalist;
        notifyDataSetChanged();
    }


    /**
     * Null until setOnItemClickLitener is called; onBindViewHolder checks it on each bind.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    //自定义一个回调接口来实现Click事件
    public interface OnItemClickLitener {
        /**
         * Receives the tapped row container (ly_ly) and the position it was bound with.
         */
        void onItemClick(View view, int position);

    }


}
