/*
 * Shows a questionnaire prompt as an overlay on the given root view and tracks whether it is
 * attached. Construction only inflates and wires the panel; addView shows it and removeView takes
 * it off. OK opens the stored questionnaire page for a result and closes the panel, while back and
 * cancel close it and notify the listener.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;

import com.learn.base.BaseApp;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemLivehomeQuestionnaireBinding;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;

public class QuestionnaireView {
    private ViewGroup rootView;
    private Context mContext;
    private ItemLivehomeQuestionnaireBinding mBinding;
    private OnClickListener mOnClickListener;
    /**
     * Passed to the web page when OK is tapped, so setInfo should run before then; both start
     * empty.
     */
    private String url = "";
    private String name = "";
    /**
     * True between addView and removeView.
     */
    private boolean isShowView = false;

    public QuestionnaireView(Context context, ViewGroup rootView) {
        this.rootView = rootView;
        mContext = context;
        initView();
    }

    public void setInfo(String url, String name) {
        this.url = url;
        this.name = name;
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext),
                R.layout.item_livehome_questionnaire, null, false);

        mBinding.content.setBackground(ShapeUtils.getGradientDrawable(1,
                "#DDF3FC", "#FFFFFF", Utils.dp2px(25)));
        mBinding.lyContentBg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0,
                Color.parseColor("#FFFFFF"), Utils.dp2px(25), Utils.dp2px(25), 0, 0));
        mBinding.tvOk.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0,
                Color.parseColor("#298DFF"), Utils.dp2px(5)));
        mBinding.back.setOnClickListener(view -> {
            removeView();
            if (mOnClickListener != null)
                mOnClickListener.onCancel();
        });
        mBinding.tvOk.setOnClickListener(view -> {
            // A quick repeat tap does not start a second page, but the panel is removed either
            // way.
            if (Utils.isNotFastClick()) {
                // The context must be an Activity; the page is started for a result with request
                // code 77, which comes back to that activity's result handler.
                Intent intent = new Intent(mContext, Activity_Web.class);
                intent.putExtra("url", url);
                intent.putExtra("name", name);
                ((Activity) mContext).startActivityForResult(intent, 77);
            }
            // OK does not call onCancel, so the listener hears only from back and cancel.
            removeView();
        });
        mBinding.tvCancel.setOnClickListener(view -> {
            removeView();
            if (mOnClickListener != null)
                mOnClickListener.onCancel();
        });
    }

    public void addView() {
        ViewParent parent = mBinding.getRoot().getParent();
        // Detached from any previous parent first, so calling addView twice does not throw.
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
        isShowView = true;
    }

    public void removeView() {
        isShowView = false;
        rootView.removeView(mBinding.getRoot());
    }

    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public boolean isShowView() {
        return isShowView;
    }

    public interface OnClickListener {
        void onCancel();
    }
}
