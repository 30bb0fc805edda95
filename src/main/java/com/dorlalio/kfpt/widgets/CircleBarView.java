/*
 * Draws a square ring: a full grey circle with a round-capped blue arc on top, running clockwise
 * from 12 o'clock. setProgressNum stores the clamped percent and starts a ValueAnimator. Each
 * animation update writes sweepAngle and invalidates the view. onDraw only reads sweepAngle, so
 * the arc grows from zero to the target over the given time.
 */
package com.dorlalio.kfpt.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度条：灰色底环上按百分比画出蓝色圆弧，进度以动画方式增长
 */
public class CircleBarView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The target percent after clamping. getProgressNum returns this value, not the angle
     * currently drawn.
     */
    private float progressNum;
    /**
     * The angle in degrees that onDraw draws, moved from 0 toward the target by the animator.
     */
    private float sweepAngle;
    /**
     * Kept so a new call can cancel the animation still running.
     */
    private ValueAnimator animator;

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 8dp stroke shared by both paints; onDraw insets the ring by half of it.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#0287FF"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps an exact size and caps the 120dp default at an at-most size; the
        // smaller side is then used for both. For example, at density 2, exactly 200px wide and at
        // most 400px high gives min(200, 240) = 200 square.
        int def = (int) (120 * getResources().getDisplayMetrics().density);
        int w = resolveSize(def, widthMeasureSpec);
        int h = resolveSize(def, heightMeasureSpec);
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke plus padding keeps the stroke's outer edge inside the view,
        // where it would otherwise be clipped.
        float half = bgPaint.getStrokeWidth() / 2;
        rect.set(half + getPaddingLeft(), half + getPaddingTop(),
                getWidth() - half - getPaddingRight(), getHeight() - half - getPaddingBottom());
        canvas.drawArc(rect, 0, 360, false, bgPaint);
        canvas.drawArc(rect, -90, sweepAngle, false, progressPaint);
    }

    /**
     * @param progressNum 进度（0-100）
     * @param time        动画时长（毫秒）
     */
    public void setProgressNum(float progressNum, int time) {
        this.progressNum = Math.max(0, Math.min(100, progressNum));
        if (animator != null) {
            // Cancelling first stops two animators from writing sweepAngle in turn.
            animator.cancel();
        }
        // Every call restarts from 0 degrees, not from the current angle; 75 percent ends at 270
        // degrees. A negative time runs with zero duration.
        animator = ValueAnimator.ofFloat(0, this.progressNum * 360 / 100);
        animator.setDuration(Math.max(time, 0));
        animator.addUpdateListener(a -> {
            sweepAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public float getProgressNum() {
        return progressNum;
    }
}
