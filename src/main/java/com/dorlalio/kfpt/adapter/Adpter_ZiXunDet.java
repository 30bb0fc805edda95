/*
 * Builds the rows of a ListView of related articles. Each row shows an image, a title, a comment
 * count and a reading count taken from one RelationBean. Views are looked up once per inflated row
 * and cached in a ViewHolder set as the view's tag. Recycled rows then only get new values.
 */
package com.dorlalio.kfpt.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_ZiXunDet;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;

import java.util.ArrayList;
import java.util.List;

public class Adpter_ZiXunDet extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter shows that
     * list's current contents.
     */
    private List<Entity_ZiXunDet.DataBean.RelationBean> list=new ArrayList<>();
    private Dialog dialog;
    private int lan= Color.rgb(2,135,255);
    private int hui=Color.rgb(194,201,211);
    private MyHttpUtils xhu=null;
    private int click;
    public Adpter_ZiXunDet (Context context, List<Entity_ZiXunDet.DataBean.RelationBean> list){
        this.context=context;
        this.list=list;

    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null root means layout parameters from the XML root are not
            // resolved against a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zixuandet, null);
            holder = new ViewHolder();
            holder.img_zixun=convertView.findViewById(R.id.img_zixun);
            holder.tv_name=convertView.findViewById(R.id.tv_name);
            holder.tv_pinluncount=convertView.findViewById(R.id.tv_pinluncount);
            holder.tv_guankancount=convertView.findViewById(R.id.tv_guankancount);
            convertView.setTag(holder);
        }else{
            // A recycled row reuses its cached view references instead of calling findViewById
            // again.
            holder= (ViewHolder) convertView.getTag();
        }
        // The image path from the item is appended to the picture base URL, and the image is shown
        // with the application's rounded-corner options. For example, a path "a.jpg" loads
        // BASE_URL_PIC + "a.jpg".
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+list.get(position).getImages(),
                holder.img_zixun, BaseApplication.OPTIONS_ROUND_RADIUS);
        holder.tv_name.setText(list.get(position).getTitle());
        holder.tv_pinluncount.setText(list.get(position).getComment());
        holder.tv_guankancount.setText(list.get(position).getReading());
        return convertView;
    }


    /**
     * Holds the four views found once in the inflated layout, so getView only assigns values.
     */
    private class ViewHolder {
        private ImageView img_zixun;
        private TextView tv_name;
        private TextView tv_pinluncount;
        private TextView tv_guankancount;

    }

}
