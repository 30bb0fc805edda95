/*
 * Pages like a ViewPager while scrollable is true. When it is false, both touch handlers return
 * false before ViewPager's own code runs, so drags neither change pages nor get intercepted from
 * child views. The flag starts true.
 */
package com.dorlalio.kfpt.basics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off (setScrollable(false)), e.g. while a recording runs.
 */
public class ScrollViewPager extends ViewPager {

    private boolean scrollable = true;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit keeps super from seeing the event at all while swiping is disabled.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
