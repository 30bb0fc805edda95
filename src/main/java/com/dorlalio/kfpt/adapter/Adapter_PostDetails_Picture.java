/*
 * Shows a post's pictures in a RecyclerView, one image per row. Each entry is a relative path that
 * is appended to BASE_URL_PIC and loaded into the row's image view. If a listener was set before
 * binding, a tap on the image passes the view and its position to it.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 将 帖子详情页 中的图片进行封装
 */

public class Adapter_PostDetails_Picture extends RecyclerView.Adapter<Adapter_PostDetails_Picture.Holder> {
    /**
     * Replaced in the constructor by the caller's list itself, so the caller's changes show up
     * after a notify call.
     */
    private List<String> list = new ArrayList<>();
    private Context context;
    private Onitemclicklistener onitemclicklistener;
    private int width;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attach false so RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_postdetails_picture, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // For example the entry "p/1.jpg" loads BASE_URL_PIC + "p/1.jpg".
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position), holder.ig_img, BaseApplication.OPTIONS_NORMAL);
        //判断点击监听是否为空
        if (!Utils.isEmpty(onitemclicklistener + "")) {
            //设置点击事件监听接口
            holder.ig_img.setOnClickListener(view -> onitemclicklistener.onitemclicklistener(view, position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //自定义点击监听接口
    public interface Onitemclicklistener {
        void onitemclicklistener(View view, int position);
    }

    //设置点击监听
    public void setonitemclicklistener(Onitemclicklistener onitemclicklistener) {
        // Only rows bound after this call get the click listener.
        this.onitemclicklistener = onitemclicklistener;
    }


    //构造函数
    public Adapter_PostDetails_Picture(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    //适配器内部类
    class Holder extends RecyclerView.ViewHolder {
        /**
         * Holds the single image view found in each inflated row.
         */
        ImageView ig_img;

        public Holder(View view) {
            super(view);
            ig_img = (ImageView) view.findViewById(R.id.ig_img);
        }
    }

}
