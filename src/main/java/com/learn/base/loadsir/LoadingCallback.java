/*
 * LoadSir state for a full-page loading layout; taps while it shows never start a reload.
 */
package com.learn.base.loadsir;

import android.content.Context;
import android.view.View;

import com.dorlalio.kfpt.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载中（整页）
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
