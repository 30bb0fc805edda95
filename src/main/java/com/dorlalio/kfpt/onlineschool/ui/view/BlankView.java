/*
 * Turns a RecordBean into a spacer row. The constructor inflates item_home_blank, colours the
 * ly_blank layout or gives it a background image, then sets its height from the info. Nothing is
 * shown until addToRoot puts the view into rootView.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

public class BlankView {
    private ViewGroup rootView;
    private Context mContext;
    private Entity_Home_Data.DataBean.RecordBean recordBean;
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info;

    private View view;
    private LinearLayout lyBlank;

    public BlankView(Context context, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean) {
        this.rootView = rootView;
        this.mContext = context;
        this.recordBean = recordBean;
        this.info = recordBean.getMemory().getInfo();
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_home_blank, rootView, false);
        lyBlank = (LinearLayout) view.findViewById(R.id.ly_blank);
        initStyle();
        initContent();
    }

    private void initContent() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lyBlank.getLayoutParams();
        // The height is a dp count from the info, parsed with Integer.parseInt, so "20" gives
        // dp2px(20) pixels and a non-numeric value throws NumberFormatException; setting the
        // params again applies the new height.
        layoutParams.height = UnitConvert.dp2px(Integer.parseInt(info.getHeight()));
        lyBlank.setLayoutParams(layoutParams);
    }

    private void initStyle() {
        if (info.getType().equals("1")) {
            // The colour is applied only when the alpha field is non-empty, and a malformed hex
            // string makes Color.parseColor throw.
            if (!Utils.isEmpty(info.getBackgroundColor().getA())) {
                lyBlank.setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
            }
        } else {
            // Other types load the image at BASE_URL_PIC plus bgimg through Glide, and this is
            // skipped when bgimg is empty. Glide delivers the drawable asynchronously, so the
            // background can arrive after the view has already been added.
            if (!Utils.isEmpty(recordBean.getMemory().getInfo().getBgimg())) {
                Glide.with(mContext)
                        .load(UrlTools.BASE_URL_PIC + recordBean.getMemory().getInfo().getBgimg())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (mContext!=null){
                                    lyBlank.setBackground(resource);
                                }
                            }
                        });
            }
        }
    }

    public void addToRoot() {
        // Detached from any old parent first, because addView rejects a child that already has
        // one.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        rootView.addView(view);
    }
}
