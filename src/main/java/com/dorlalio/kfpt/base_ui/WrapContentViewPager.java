/*
 * Makes a ViewPager as tall as one registered page. The caller registers page views by position,
 * then calls resetHeight, which stores the position and asks for a new layout. onMeasure measures
 * that page with an unbounded height and fixes the pager to the result.
 */
package com.dorlalio.kfpt.base_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose height is the height of the current page. Pages are registered with
 * setViewForPosition; resetHeight(position) measures that page again and resizes the pager.
 */
public class WrapContentViewPager extends ViewPager {

    /**
     * Position to page view; a later registration for the same position replaces the earlier one.
     */
    private final Map<Integer, View> pageViews = new HashMap<>();
    /**
     * Starts at 0, so the first page's height is used until resetHeight picks another.
     */
    private int currentPosition;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    public void resetHeight(int position) {
        currentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = pageViews.get(currentPosition);
        if (child != null) {
            // UNSPECIFIED lets the page report its full content height rather than being limited
            // by the pager.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            // A zero height keeps the incoming spec, so an empty or unregistered page does not
            // collapse the pager.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
