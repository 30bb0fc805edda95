/*
 * LoadSir state that shows the data-loading layout.
 */
package com.learn.base.loadsir;

import android.content.Context;
import android.view.View;

import com.dorlalio.kfpt.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 数据加载中（首页骨架）
 */
public class DataLoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_data_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true consumes the tap, so tapping this placeholder does not start a reload.
        return true;
    }
}
