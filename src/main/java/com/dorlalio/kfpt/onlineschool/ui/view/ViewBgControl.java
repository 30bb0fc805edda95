/*
 * Makes a background ImageView follow the height of its container view group by listening to
 * global layout passes. The first setBg also loads the image from the picture base URL and returns
 * its listener so it can be passed to deleteListener later. Both setBg overloads compare against
 * one lastHeight per instance, so each instance should serve one container.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorlalio.kfpt.http.UrlTools;

public class ViewBgControl {

    /**
     * Starts at 0, so a layout pass where the container still measures 0 high does nothing.
     */
    private int lastHeight = 0;

    /**
     * Only type "2" with a non-empty image path registers a listener. For any other input it
     * returns null, and deleteListener ignores null.
     */
    public ViewTreeObserver.OnGlobalLayoutListener setBg(Context mContext, String type, String bgimg, ViewGroup ly_root, ImageView iv_bg) {
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
        if (type.equals("2") && !TextUtils.isEmpty(bgimg)) {
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int currentHeight = ly_root.getHeight();
                    // Acting only when the height changes stops the image from being resized and
                    // reloaded on every layout pass. For example, heights 0, 300, 300, 420 cause
                    // two updates.
                    if (currentHeight != lastHeight) {
                        lastHeight = currentHeight;
                        Log.e("OnGlobalLayoutListener", lastHeight+"");
                        ViewGroup.LayoutParams layoutParams = iv_bg.getLayoutParams();
                        layoutParams.height = currentHeight;
                        iv_bg.setLayoutParams(layoutParams);

                        // The image path is appended to the base picture URL and loaded again
                        // after each height change.
                        Glide.with(mContext).load(UrlTools.BASE_URL_PIC + bgimg).into(iv_bg);
                    }
                }
            };
            ly_root.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
        return globalLayoutListener;
    }

    /**
     * Only resizes the image view to the container height; it loads nothing and returns no handle
     * to remove the listener.
     */
    public void setBg(ViewGroup lyRoot, ImageView ivBg) {
        lyRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int currentHeight = lyRoot.getHeight();
                if (currentHeight != lastHeight) {
                    lastHeight = currentHeight;
                    ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
                    layoutParams.height = currentHeight;
                    ivBg.setLayoutParams(layoutParams);
                }
            }
        });
    }


    public void deleteListener(ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener, View rootView) {
        if (globalLayoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

}
