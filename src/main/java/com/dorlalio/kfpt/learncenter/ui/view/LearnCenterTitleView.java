/*
 * Builds the learn-center title header. The constructor inflates it without attaching it and makes
 * its class link open ActivityClassGroup; addToRoot then attaches it.
 */
package com.dorlalio.kfpt.learncenter.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemLearncenterTitleBinding;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityClassGroup;

public class LearnCenterTitleView {
    private Context mContext;
    private ViewGroup rootView;

    private ItemLearncenterTitleBinding mBinding;

    public LearnCenterTitleView(Context mContext, ViewGroup rootView) {
        this.rootView = rootView;
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        // attachToRoot is false, so nothing appears until addToRoot is called.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_learncenter_title, rootView, false);
        mBinding.tvClass.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ActivityClassGroup.class);
            mContext.startActivity(intent);
        });
    }

    /**
     * The header is detached from any current parent before being added, because a view can have
     * only one parent.
     */
    public void addToRoot() {
        View child = mBinding.getRoot();
        ViewGroup vp = (ViewGroup) child.getParent();
        if (vp != null) {
            vp.removeView(child);
        }
        rootView.addView(child);
    }
}
