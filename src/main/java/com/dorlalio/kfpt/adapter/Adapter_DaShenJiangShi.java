/*
 * Fills ListView rows from a list of entity data beans. Each row shows a circular avatar loaded by
 * Universal Image Loader, the bean's name, its honor text and its follow count followed by "人已关注".
 * getView reuses recycled rows through a ViewHolder kept in the view's tag, so findViewById runs
 * only when a row is first inflated. The adapter keeps the caller's list by reference, so later
 * changes to that list appear after notifyDataSetChanged.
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
import com.dorlalio.kfpt.entity.Entity_TuiJianJiangShi;
import com.dorlalio.kfpt.http.UrlTools;

import java.util.ArrayList;
import java.util.List;

public class Adapter_DaShenJiangShi extends BaseAdapter {

    private Context context;
    /**
     * The empty ArrayList is replaced by the constructor argument, so a null list passed in makes
     * getCount throw.
     */
    private List<Entity_TuiJianJiangShi.DataBean> list=new ArrayList<>();

    public Adapter_DaShenJiangShi(Context context, List<Entity_TuiJianJiangShi.DataBean> list) {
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
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no recycled row, so a new row is inflated and its child views
        // are looked up once and cached in the tag.
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.adapter_dashenjiangshi,null);
            viewHolder=new  ViewHolder();
            viewHolder.ig_teacherheader=(ImageView)view.findViewById(R.id.ig_teacherheader);
            viewHolder.tv_teachername=(TextView) view.findViewById(R.id.tv_teachername);
            viewHolder.tv_belong=(TextView)view.findViewById(R.id.tv_belong);
            viewHolder.tv_count=(TextView)view.findViewById(R.id.tv_count);
            viewHolder.tv_line=(TextView)view.findViewById(R.id.tv_line);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) view.getTag();
        }
        // The image URL is UrlTools.BASE_URL_PIC with the bean's avatar path appended.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getAvatar(), viewHolder.ig_teacherheader, BaseApplication.OPTIONS_CIRCLE);
        viewHolder.tv_teachername.setText(list.get(position).getName());
        viewHolder.tv_belong.setText(list.get(position).getHonor());
        viewHolder.tv_count.setText(list.get(position).getFollow()+"人已关注");
        // Hides the divider only on the last row; with 3 items, position 2 hides it. The else
        // branch is needed because a recycled view may still carry GONE from an earlier last row.
        if (position == list.size() - 1) {
            viewHolder.tv_line.setVisibility(View.GONE);
        } else {
            viewHolder.tv_line.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private class ViewHolder{
        private ImageView ig_teacherheader;
        private TextView tv_teachername,tv_belong;
        private TextView tv_count,tv_line;
    }
}
