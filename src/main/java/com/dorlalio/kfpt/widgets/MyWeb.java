package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 详情页用的 WebView，滚动时把纵向位置回调给页面
 */
public class MyWeb extends WebView {

    private inter mInter;

    public MyWeb(Context context) {
        super(context);
    }

    public MyWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActivity(inter mInter) {
        this.mInter = mInter;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mInter != null) {
            mInter.callback(t);
        }
    }

    public interface inter {
        void callback(int value);
    }
}
