/*
 * Draws a drawable inline and centers it on the text: getSize widens the line's font metrics so a
 * tall image fits, and draw shifts the drawable so its middle meets the middle of the text.
 */
package com.learn.base.imagespan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的 ImageSpan
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        android.graphics.Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Example: ascent -30 and descent 10 give fontHeight 40 and centerY -10; a 60 px
            // drawable then sets ascent to -40 and descent to 20, so the line grows and the image
            // is not clipped.
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = pfm.ascent + fontHeight / 2;
            fm.ascent = Math.min(pfm.ascent, centerY - drHeight / 2);
            fm.descent = Math.max(pfm.descent, centerY + drHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is the right bound, which equals the drawable's width when its bounds start at
        // 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and (descent + ascent) / 2 is the text's middle relative to it; with
        // the example above and y 100, the top lands at 100 - 10 - 30 = 60.
        int transY = y + (fm.descent + fm.ascent) / 2 - (d.getBounds().bottom - d.getBounds().top) / 2;
        // Restore undoes the translate so that later drawing on this canvas is not offset.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
