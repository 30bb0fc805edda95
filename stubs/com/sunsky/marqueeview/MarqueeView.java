// Stand-in for com.sunsky.marqueeview.MarqueeView, which no Maven registry serves: a ViewFlipper
// that shows the given views one after another, sliding each new one in from below, and tells a
// listener which of them was tapped.
package com.sunsky.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private static final int DEFAULT_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(DEFAULT_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_DURATION);
        return a;
    }

    /**
     * Replaces the shown views with these and starts flipping when there is more than one.
     */
    public void setViews(List<View> views) {
        stopFlipping();
        removeAllViews();
        if (views == null || views.isEmpty()) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            final View view = views.get(i);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view);
                }
            });
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
