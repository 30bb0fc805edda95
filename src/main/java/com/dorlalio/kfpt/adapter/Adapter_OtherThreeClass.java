/*
 * Lists courses in a ListView with a rounded thumbnail, name, hit count and price. Rows are reused
 * through convertView, with a ViewHolder kept in the view's tag. A course whose price
 * NumberUtil.isZero treats as zero shows "免费" in the lan colour and hides tv_before. Any other
 * price shows "¥" plus the price in the hong colour and shows tv_before struck through.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_KeCheng_List;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_OtherThreeClass extends BaseAdapter {

    private Context context;
    private List<Entity_KeCheng_List.DataBean.CourseBean> list = new ArrayList<>();
    /**
     * ARGB colour for the free label; hong is the colour for a paid price.
     */
    private int lan = 0xff0287FF;
    private int hong = 0xffFF0214;

    /**
     * Holds the caller's list by reference, so later changes to it show up after the list view
     * refreshes.
     */
    public Adapter_OtherThreeClass(Context context, List<Entity_KeCheng_List.DataBean.CourseBean> list) {
        this.context = context;
        this.list = list;
    }

    // 配置显示图片的参数
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .displayer(new RoundedBitmapDisplayer(10)) //图片圆角的角度
            .build();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    private class ViewHolder {
        private ImageView img_pic;
        private TextView tv_name;
        private TextView tv_before;
        private TextView tv_peoplecount;
        private TextView tv_after;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
         /*判断是否有缓存，如果有则直接重用旧视图，否则创建新视图*/
        if (convertView == null) {
            // A null parent means the row's root layout params are not taken from the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_jiangshishipin, null);
            holder = new ViewHolder();
            holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.tv_before = (TextView) convertView.findViewById(R.id.tv_before);
            holder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_peoplecount= (TextView) convertView.findViewById(R.id.tv_peoplecount);
            holder.tv_after= (TextView) convertView.findViewById(R.id.tv_after);
            convertView.setTag(holder);
        } else {
            // A reused row brings back the holder stored in its tag, so no findViewById calls are
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+list.get(position).getThumb(), holder.img_pic, options);
        // tv_before keeps the text the layout gives it; only its strike-through and visibility are
        // set here.
        holder.tv_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_name.setText(list.get(position).getName());
        holder.tv_peoplecount.setText(list.get(position).getHits());//浏览数量
        holder.tv_after.setText("¥" + list.get(position).getPrice());
        // Both branches set the colour and the visibility of tv_before, so a recycled row never
        // keeps the free or paid look of the course it showed before.
        if (NumberUtil.isZero(list.get(position).getPrice())) {
            holder.tv_after.setText("免费");
            holder.tv_after.setTextColor(lan);
            holder.tv_before.setVisibility(View.GONE);
        } else {
            holder.tv_after.setText("¥" + list.get(position).getPrice());
            holder.tv_after.setTextColor(hong);
            holder.tv_before.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}
