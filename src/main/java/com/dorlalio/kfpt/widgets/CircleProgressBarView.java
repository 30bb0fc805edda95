/*
 * Draws a pale full circle and a round-capped blue arc of 360 times progress degrees, running
 * clockwise from 12 o'clock. setProgress clamps the fraction and invalidates the view. onDraw
 * reads the value directly, so changes show on the next frame without animation. There is no
 * onMeasure override, so the size comes from the layout.
 */
package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top by a fraction between 0 and 1 (setProgress).
 */
public class CircleProgressBarView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress = 0f;

    public CircleProgressBarView(Context context) {
        this(context, null);
    }

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * context.getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.parseColor("#E6F2FF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#007DFF"));
    }

    public void setProgress(float progress) {
        // NaN and negative values become 0 and values over 1 become 1, so the arc never passes a
        // full turn; for example, 0.25 draws 90 degrees.
        if (Float.isNaN(progress) || progress < 0) {
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke plus padding keeps the whole stroke inside the view bounds.
        float half = bgPaint.getStrokeWidth() / 2;
        rect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(rect, 0, 360, false, bgPaint);
        canvas.drawArc(rect, -90, 360 * progress, false, progressPaint);
    }
}
