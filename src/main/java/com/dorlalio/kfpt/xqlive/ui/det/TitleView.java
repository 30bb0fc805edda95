/*
 * Inflates a detached section title, sets its text when constructed and attaches it to a given
 * container on addView.
 */
package com.dorlalio.kfpt.xqlive.ui.det;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.BaseApp;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemXqliveOfflineCourseDetTitleBinding;

public class TitleView {

    private ItemXqliveOfflineCourseDetTitleBinding mBinding;
    private ViewGroup rootView;
    private String title;

    public TitleView(ViewGroup rootView,  String title) {
        this.rootView = rootView;
        this.title = title;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_offline_course_det_title, null, false);
        initContent();
    }

    public void addView() {
        // 一个view只能被添加到一个parent中
        ViewGroup viewGroup = (ViewGroup) mBinding.getRoot().getParent();
        // Removing from any current parent first lets addView be called repeatedly; each call
        // moves the title to the end of rootView.
        if (viewGroup != null) {
            viewGroup.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    private void initContent() {
        // The text is set once at construction, and nothing updates it afterwards.
        mBinding.tvTitle.setText(title);
    }

}
