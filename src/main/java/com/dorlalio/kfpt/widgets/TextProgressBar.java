/*
 * Draws a caption centred over a progress bar. It defaults to the platform horizontal bar style
 * with a range of 0 to 100.
 */
package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that draws a text (e.g. "学习进度40%") centred over the bar.
 */
public class TextProgressBar extends ProgressBar {

    private String text = "";
    private Paint mPaint;
    private final Rect bounds = new Rect();

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#333333"));
        // Converts 12 sp to pixels with scaledDensity, so the caption follows the user's font size
        // setting.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        setMax(100);
    }

    public synchronized void setText(String text) {
        // null is stored as empty, so onDraw never measures a null string.
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.getTextBounds(text, 0, text.length(), bounds);
        // Centring uses the text's ink bounds. x shifts by half the leftover width. y subtracts
        // centerY, which is negative above the baseline, so the glyphs' middle lands on the view's
        // middle, e.g. height 40 and centerY -6 give a baseline of 26.
        float x = (getWidth() - bounds.width()) / 2f;
        float y = getHeight() / 2f - bounds.centerY();
        canvas.drawText(text, x, y, mPaint);
    }
}
