/*
 * Base activity that runs a fixed startup sequence in onCreate, after setting a light status bar:
 * window hook, root view, view setup, listeners, then data. Subclasses must supply getView,
 * initView and initData; the other hooks are optional.
 */
package com.learn.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 页面基类：onCreate 中依次调用 initOnCreate、getView、initView、setListener、initData
 */
public abstract class ABaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // From API 23 the status bar is painted white with the light-status-bar flag, so its icons
        // draw dark and stay visible on the white background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        initOnCreate();
        View view = getView();
        // 子类可以自己 setContentView（如 DataBindingUtil.setContentView）后返回根布局
        if (view != null && view.getParent() == null) {
            setContentView(view);
        }
        // Order matters: initView runs after the content view is attached, so findViewById works
        // there, and initData runs last, once views and listeners exist.
        initView();
        setListener();
        initData();
    }

    /**
     * 设置布局之前调用，可做窗口设置
     */
    protected void initOnCreate() {
    }

    /**
     * 页面根布局
     */
    protected abstract View getView();

    protected abstract void initView();

    protected void setListener() {
    }

    protected abstract void initData();
}
