/*
 * Builds the mini program SDK's loading splash: a white frame with a static 59×76 dp image
 * centered in it. The same frame is removed when the SDK closes the splash.
 */
package com.dorlalio.kfpt.uniapp;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class MySplashView2 implements IDCUniMPAppSplashView {
    /**
     * Holds the frame from the latest getSplashView call, which is the view onCloseSplash removes.
     */
    FrameLayout splashView ;

    @Override
    public View getSplashView(Context context, String s) {

        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(Color.WHITE);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ig_uni_loading);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utils.dp2px(context,59),Utils.dp2px(context,76));
        params.gravity = Gravity.CENTER;

        splashView.addView(imageView,params);

        return splashView;

    }

    @Override
    public void onCloseSplash(ViewGroup viewGroup) {
        // A null container skips removal.
        if (viewGroup!=null){
            viewGroup.removeView(splashView);
        }

    }
}
