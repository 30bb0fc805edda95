/*
 * Pages a ViewPager through views the caller has already built. The same View object is the page
 * key, and each view is moved into the pager's container when it is shown.
 */
package com.dorlalio.kfpt.base_ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a list of ready-made page views.
 */
public class ViewPageAdapter extends PagerAdapter {

    private final List<View> viewList;
    private final Context context;

    public ViewPageAdapter(List<View> viewList, Context context) {
        this.viewList = viewList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are the views themselves, so identity is enough to match them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        // Detaches the view from a previous parent first, since addView throws
        // IllegalStateException for a view that already has one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Views are never inflated here; each position always shows the same object from the list.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view only from the container; it stays in the list for reuse.
        container.removeView((View) object);
    }
}
