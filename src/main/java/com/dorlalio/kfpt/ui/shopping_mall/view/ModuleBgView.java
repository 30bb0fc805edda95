/*
 * Adds a full-size background image to a container as its first child, so it draws beneath the
 * container's existing children. Glide loads it from BASE_URL_PIC plus the given path at original
 * size, and FIT_XY stretches it to fill the container.
 */
package com.dorlalio.kfpt.ui.shopping_mall.view;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dorlalio.kfpt.http.UrlTools;

public class ModuleBgView {
    public static void addBgToViewGroup(  Context context,String bgimg, ViewGroup viewGroup){
        ImageView imageView=new ImageView(context);
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context)
                .load(UrlTools.BASE_URL_PIC+bgimg)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .into(imageView);
        //从原父控件中移除背景图
         ViewParent viewParent = imageView.getParent();

        if (null != viewParent) {
            ViewGroup vp = (ViewGroup) viewParent;
            vp.removeView(imageView);
        }
        // Index 0 keeps the image behind the other children; each call adds a new ImageView, so
        // two calls on one container stack two backgrounds.
        viewGroup.addView(imageView,0);
    }


}
