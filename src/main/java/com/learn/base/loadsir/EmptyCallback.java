/*
 * LoadSir state that shows the empty layout and keeps the default tap handling, so a tap can start
 * a reload.
 */
package com.learn.base.loadsir;

import com.dorlalio.kfpt.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 暂无数据，点击重新加载
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_empty;
    }
}
