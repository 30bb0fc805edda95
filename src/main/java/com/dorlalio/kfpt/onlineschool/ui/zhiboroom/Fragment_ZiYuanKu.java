/*
 * Shows a single resource image in a scrolling layout, loading it from UrlTools.BASE_URL_PIC plus
 * the "img_url" fragment argument. initView inflates the layout, findViewById binds the views from
 * mRootView, and initData starts the load. No listeners or clicks are handled.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.http.UrlTools;

import java.util.ArrayList;

public class Fragment_ZiYuanKu extends BaseFragment {

    private ImageView ig_pic;
    private LinearLayout ll_jl;
    private ArrayList<Bitmap> bitmapList;
    private String img_url = "";
    private ScrollView scroview;

    @Override
    public View initView() {
        return LinearLayout.inflate(getActivity(), R.layout.fragment_ziyuanku, null);
    }

    @Override
    protected void findViewById() {
        ig_pic = (ImageView) mRootView.findViewById(R.id.ig_pic);
        ll_jl = (LinearLayout) mRootView.findViewById(R.id.ll_jl);
        scroview = (ScrollView) mRootView.findViewById(R.id.scroview);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Arguments must be set by whoever creates the fragment, because they are read here
        // without a check.
        img_url = getArguments().getString("img_url");
        // Universal Image Loader loads the image asynchronously, using the app's shared banner
        // display options.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + img_url, ig_pic, BaseApplication.OPTIONS_BANNER);

    }

    @Override
    public void onClick(View v) {

    }
}
