/*
 * Abstract base for DialogFragment screens. The root view from initView is built once and kept in
 * mRootView, so later onCreateView calls return the same view. The hooks findViewById, setListener
 * and initData run once, in that order, on the first onCreateView only, guarded by isFirstLoad.
 * onAttach stores the context in mContext, and show removes this fragment through a transaction
 * before calling the normal show, printing any exception instead of throwing.
 */
package com.dorlalio.kfpt.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends DialogFragment implements View.OnClickListener {
    public Dialog dialog;
    /**
     * Null until onAttach runs.
     */
    public Context mContext;
    /**
     * 当前所在Activity
     */
    private Activity mActivity;
    /**
     * 是否首次加载
     */
    private boolean isFirstLoad = true;
    public TextView textNoData;
    /**
     * 填充布局
     */
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing mRootView keeps the widgets and listeners bound on the first pass.
        if (mRootView == null) {
            mRootView = initView();
        }
        if (isFirstLoad) {
            isFirstLoad = false;
            findViewById();
            setListener();
            initData();
        }
        return mRootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {//容错处理
            // Removing the fragment first avoids showing one that is already added. A failure is
            // caught and printed, so the dialog simply does not appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回填充布局
     */
    public abstract View initView();

    /**
     * 当前的context
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * App 用户可看的时候才会调这个方法
     *
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * App 不可见的时候会调用这个方法
     *
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 找到布局中的控件
     */
    protected abstract void findViewById();

    /**
     * 设置监听器
     */
    protected abstract void setListener();

    protected abstract void initData();
}
