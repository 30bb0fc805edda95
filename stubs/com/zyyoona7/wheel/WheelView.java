// Stand-in for com.zyyoona7.wheel.WheelView (zyyoona7 wheelview), which no Maven registry serves:
// a vertical wheel that draws the items of a list, scrolls and flings with the finger, settles on one
// item in the middle between two divider lines and reports it to a listener.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final List<T> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener<T> onItemSelectedListener;

    private float textSize;
    private int normalTextColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private int dividerColor = Color.BLACK;
    private float dividerHeight = 1;
    private float lineSpacing;

    /** Scroll position in pixels; item i is centred when scrollOffset == i * itemHeight. */
    private int scrollOffset;
    private int selectedPosition;
    private float lastY;
    private float downY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        float density = getResources().getDisplayMetrics().scaledDensity;
        textSize = 15 * density;
        lineSpacing = 12 * getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selectedPosition = 0;
        scrollOffset = 0;
        scroller.forceFinished(true);
        requestLayout();
        invalidate();
    }

    /** Text size in pixels. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        scrollOffset = selectedPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    /** Thickness of the two divider lines in pixels. */
    public void setDividerHeight(float dividerHeight) {
        this.dividerHeight = dividerHeight;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        this.selectedTextColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.onItemSelectedListener = listener;
    }

    private int itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent + lineSpacing);
    }

    private int maxScroll() {
        return Math.max(0, (data.size() - 1) * itemHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (T item : data) {
            maxText = Math.max(maxText, textPaint.measureText(textOf(item)));
        }
        int w = (int) maxText + getPaddingLeft() + getPaddingRight();
        int h = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private String textOf(T item) {
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemH = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // Items are drawn flat and the list never wraps round. The library's wheel can also curve
        // its items and scroll cyclically, which this stub does not do.
        int first = Math.max(0, scrollOffset / itemH - VISIBLE_ITEMS);
        int last = Math.min(data.size() - 1, scrollOffset / itemH + VISIBLE_ITEMS);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemH - scrollOffset;
            float distance = Math.abs(y - centerY);
            if (distance > getHeight()) continue;
            boolean selected = distance < itemH / 2f;
            textPaint.setColor(selected ? selectedTextColor : normalTextColor);
            int alpha = (int) (255 * Math.max(0.3f, 1f - distance / (getHeight() / 2f + itemH)));
            textPaint.setAlpha(selected ? 255 : alpha);
            canvas.drawText(textOf(data.get(i)), centerX, y + baselineShift, textPaint);
        }
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerHeight);
        float top = centerY - itemH / 2f;
        float bottom = centerY + itemH / 2f;
        canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, dividerPaint);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) dragging = true;
                if (dragging) {
                    scrollOffset = clamp(scrollOffset + (int) (lastY - y));
                    lastY = y;
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (!dragging) {
                    // A tap above or below the middle moves that item into the middle.
                    float centerY = getHeight() / 2f;
                    int steps = Math.round((event.getY() - centerY) / itemHeight());
                    smoothScrollTo(clamp((Math.round(scrollOffset / (float) itemHeight()) + steps) * itemHeight()));
                } else {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int vy = (int) velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFling) {
                        // The fling only tells where it would stop; the wheel then glides to the
                        // item nearest to that point.
                        scroller.fling(0, scrollOffset, 0, -vy, 0, 0, 0, maxScroll());
                        int finalY = scroller.getFinalY();
                        scroller.forceFinished(true);
                        int snapped = clamp(Math.round(finalY / (float) itemHeight()) * itemHeight());
                        int distance = Math.abs(snapped - scrollOffset);
                        scroller.startScroll(0, scrollOffset, 0, snapped - scrollOffset, Math.min(1000, 250 + distance / 2));
                        postInvalidateOnAnimation();
                    } else {
                        smoothScrollTo(clamp(Math.round(scrollOffset / (float) itemHeight()) * itemHeight()));
                    }
                }
                recycleTracker();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                smoothScrollTo(clamp(Math.round(scrollOffset / (float) itemHeight()) * itemHeight()));
                recycleTracker();
                return true;
        }
        return true;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int clamp(int offset) {
        return Math.max(0, Math.min(maxScroll(), offset));
    }

    private void smoothScrollTo(int target) {
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = clamp(scroller.getCurrY());
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    private void settle() {
        int itemH = itemHeight();
        int position = Math.max(0, Math.min(data.size() - 1, Math.round(scrollOffset / (float) itemH)));
        int aligned = position * itemH;
        if (aligned != scrollOffset) {
            smoothScrollTo(aligned);
            return;
        }
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
    }
}
