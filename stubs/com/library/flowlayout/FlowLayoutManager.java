// Stand-in for com.library.flowlayout.FlowLayoutManager (LayoutManager-FlowLayout), which no Maven
// registry serves: a RecyclerView layout manager that places items left to right and starts a new
// row when the next item no longer fits the width; scrolls vertically when the rows are taller.
package com.library.flowlayout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final List<Rect> itemRects = new ArrayList<>();
    private int contentHeight;
    private int scrollY;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            itemRects.clear();
            contentHeight = 0;
            scrollY = 0;
            return;
        }
        if (state.isPreLayout()) return;
        detachAndScrapAttachedViews(recycler);
        itemRects.clear();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child) + margins(child, true);
            int h = getDecoratedMeasuredHeight(child) + margins(child, false);
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            Rect r = new Rect(x, y, x + w, y + h);
            itemRects.add(r);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        scrollY = Math.max(0, Math.min(scrollY, maxScroll()));
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
    }

    private int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int height = getHeight() > 0 ? getHeight() : contentHeight;
        for (int i = 0; i < itemRects.size() && i < getItemCount(); i++) {
            Rect r = itemRects.get(i);
            if (r.bottom - scrollY < 0 || r.top - scrollY > height) continue;
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, r.left, r.top - scrollY, r.right, r.bottom - scrollY);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollVertically() {
        // Only rows taller than the view scroll, so a list holding this view keeps its own drags.
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxScroll(), scrollY + dy));
        int consumed = target - scrollY;
        if (consumed == 0) return 0;
        scrollY = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollY;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }
}
