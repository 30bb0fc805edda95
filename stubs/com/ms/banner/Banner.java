// Stand-in for com.ms.banner.Banner (wenchaosong Banner), which no Maven registry serves:
// a ViewPager that shows one page per data item, advances on its own every delay and loops,
// with an optional row of dots, and reports taps on a page.
package com.ms.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /** Style without page dots. */
    public static final int NOT_INDICATOR = 0;
    /** Style with a row of page dots at the bottom (the default). */
    public static final int CIRCLE_INDICATOR = 1;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> pages = new ArrayList<>();
    private BannerViewHolder holder;
    private OnBannerClickListener onBannerClickListener;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int bannerStyle = CIRCLE_INDICATOR;
    private boolean started;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (count > 1 && autoPlay) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A loop of real pages is emulated by jumping back to the same page in the middle
                // copy once a swipe has settled near either end.
                if (state == ViewPager.SCROLL_STATE_IDLE && pages.size() > 1) {
                    int item = viewPager.getCurrentItem();
                    int count = pages.size();
                    if (item < count || item >= count * 2) {
                        viewPager.setCurrentItem(count + realPosition(item), false);
                    }
                }
            }
        });
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setPages(List<?> data, BannerViewHolder holder) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        this.holder = holder;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        if (started) {
            buildIndicator();
        }
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
        return this;
    }

    /**
     * Builds the pages from the data given to setPages and starts the automatic advance.
     */
    public Banner start() {
        started = true;
        viewPager.setAdapter(new BannerAdapter());
        if (pages.size() > 1) {
            viewPager.setCurrentItem(pages.size(), false);
        }
        buildIndicator();
        startAutoPlay();
        return this;
    }

    private void startAutoPlay() {
        handler.removeCallbacks(advance);
        if (autoPlay && pages.size() > 1) {
            handler.postDelayed(advance, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(advance);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int realPosition(int item) {
        int count = pages.size();
        return count == 0 ? 0 : item % count;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (bannerStyle == NOT_INDICATOR || pages.size() <= 1) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        int selected = realPosition(viewPager.getCurrentItem());
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == selected ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Three copies of the pages let the pager keep moving forward and wrap around.
            return pages.size() > 1 ? pages.size() * 3 : pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = realPosition(position);
            View view = holder.createView(container.getContext(), real, pages.get(real));
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(v -> {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(pages, real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
