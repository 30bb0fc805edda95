/*
 * Builds the detached header of a course detail screen, with an optional cover image, course name,
 * area and address line, filled from one course entity when constructed and attached to a given
 * container on addView. The image is hidden when the entity has no image path; otherwise it is
 * sized from the screen width and loaded by Universal Image Loader.
 */
package com.dorlalio.kfpt.xqlive.ui.det;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.learn.base.BaseApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetTopBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDet;

public class TopView {

    private ItemXqliveOfflineCourseDetTopBinding mBinding;
    private EntityXqOfflineDet dataBean;
    private ViewGroup rootView;
    private Context context;
    private int allHeight = 0;

    public TopView(Context context, ViewGroup rootView, EntityXqOfflineDet dataBean) {
        this.context = context;
        this.dataBean = dataBean;
        this.rootView = rootView;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_offline_course_det_top, null, false);
        initContent();
    }

    public void addView() {
        // 一个view只能被添加到一个parent中
        ViewGroup viewGroup = (ViewGroup) mBinding.getRoot().getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initContent() {
        if (TextUtils.isEmpty(dataBean.getImg())) {
            mBinding.ivThumb.setVisibility(View.GONE);
        } else {
            mBinding.ivThumb.setVisibility(View.VISIBLE);
            // 高度为（屏幕宽度 - 30dp）的0.56
            ConstraintLayout.LayoutParams lls = (ConstraintLayout.LayoutParams) mBinding.ivThumb.getLayoutParams();
            // The cast requires ivThumb to sit in a ConstraintLayout. Example: a 1080px screen
            // with dp2px(30) at 90px gives (1080 - 90) × 0.56 = 554.4, truncated to 554. Editing
            // the params in place works because the view has not been laid out yet.
            lls.height = (int) ((Utils.getScreenWidth(context) - Utils.dp2px(30)) * 0.56);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + dataBean.getImg(), mBinding.ivThumb, BaseApplication.OPTIONS_NORMAL);
        }

        mBinding.tvTitle.setText(dataBean.getCourse_name());
        mBinding.tvArea.setText(dataBean.getArea_name());
        // Java string concatenation shows a null address as the text null after the label.
        mBinding.tvCity.setText("开课地点：" + dataBean.getAddress());
    }

}
