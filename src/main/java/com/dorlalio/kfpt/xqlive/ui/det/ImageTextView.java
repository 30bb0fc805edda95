/*
 * Builds a detached content block with an optional caption and an optional image, then attaches it
 * to a given container on addView. The constructor inflates and fills the layout at once, showing
 * each part only when its value is non-empty.
 */
package com.dorlalio.kfpt.xqlive.ui.det;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.BaseApp;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetImgtextBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityOfflineDetModule;

public class ImageTextView {

    private ItemXqliveOfflineCourseDetImgtextBinding mBinding;
    private EntityOfflineDetModule dataBean;
    private ViewGroup rootView;
    private int allHeight=0;
    public ImageTextView(ViewGroup rootView,EntityOfflineDetModule dataBean) {
        this.dataBean=dataBean;
        this.rootView = rootView;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_offline_course_det_imgtext, null, false);
        initContent();
    }

    public void addView() {
        // 一个view只能被添加到一个parent中
        ViewGroup viewGroup = (ViewGroup) mBinding.getRoot().getParent();
        // Removing from any current parent first means repeated calls move the block to the end of
        // rootView.
        if (viewGroup != null) {
            viewGroup.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initContent() {
        // This TextUtils is Android's, so both null and the empty string hide the caption.
        if (TextUtils.isEmpty(dataBean.getContents())) {
            mBinding.tvTitle.setVisibility(View.GONE);
        } else {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(dataBean.getContents());
        }
        if (TextUtils.isEmpty(dataBean.getImg())) {
            mBinding.webview.setVisibility(View.GONE);
        } else {
            mBinding.webview.setVisibility(View.VISIBLE);
            // The image is shown through a WebView as a one-image HTML paragraph whose src is
            // BASE_URL_PIC plus the stored path, passed through Utils.getNewContent before
            // loading.
            StringBuilder sb = new StringBuilder();
            sb.append("<p>")
                    .append("<img ")
                    .append("src=\"")
                    .append(UrlTools.BASE_URL_PIC + dataBean.getImg())
                    .append("\"/>")
                    .append("</p>");
            // With a null base URL, relative links have nothing to resolve against, so the src
            // carries the full prefixed path.
            mBinding.webview.loadDataWithBaseURL(null, Utils.getNewContent(sb.toString()), "text/html", "utf-8", null);
        }
        // The spacer appears only when both caption and image are present; with just one of them,
        // or neither, it stays gone.
        if (!TextUtils.isEmpty(dataBean.getContents()) && !TextUtils.isEmpty(dataBean.getImg())){
            mBinding.spcae.setVisibility(View.VISIBLE);
        }else {
            mBinding.spcae.setVisibility(View.GONE);
        }
    }
}
