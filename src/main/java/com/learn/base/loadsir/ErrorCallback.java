/*
 * LoadSir state that shows the error layout, using the default tap handling so a tap can start a
 * reload.
 */
package com.learn.base.loadsir;

import com.dorlalio.kfpt.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载失败，点击重新加载
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_error;
    }
}
