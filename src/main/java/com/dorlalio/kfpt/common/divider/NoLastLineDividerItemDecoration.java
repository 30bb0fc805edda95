/*
 * Draws a divider between the items of a vertical or horizontal list and reserves room for it.
 * getItemOffsets adds space after each item, and onDraw paints the divider into that space. Both
 * use isLast to skip the final adapter item, so no space or line follows it. If the divider
 * drawable is null, both steps do nothing.
 */
package com.dorlalio.kfpt.common.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the items of a LinearLayoutManager list, like DividerItemDecoration, but with
 * no divider after the last item.
 */
public class NoLastLineDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;
    private final Rect mBounds = new Rect();

    public NoLastLineDividerItemDecoration(Context context, int orientation) {
        // Reads the theme's listDivider from the given context; the TypedArray is recycled right
        // after use.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only LinearLayout's two orientation constants are accepted; any other int throws.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        // Null is also rejected at run time, because the annotation alone does not stop a null
        // argument.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    private boolean isLast(View child, RecyclerView parent) {
        // Example: with 5 items, position 4 counts as last. A missing adapter or a child whose
        // adapter position is NO_POSITION also counts as last and gets no divider.
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        c.save();
        final int childCount = parent.getChildCount();
        if (mOrientation == VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (isLast(child, parent)) {
                    continue;
                }
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Adding translationY lets the divider move with an animating item.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                // The divider fills the bottom strip of the decorated bounds, which is the gap
                // getItemOffsets reserved.
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (isLast(child, parent)) {
                    continue;
                }
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                final int right = mBounds.right + Math.round(child.getTranslationX());
                final int left = right - mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent)) {
            // The last item gets zero offsets, so no empty gap is left after it.
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == VERTICAL) {
            // The offset equals the divider's intrinsic height (its width when horizontal),
            // matching the strip onDraw paints.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
