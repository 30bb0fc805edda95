// Stand-in for com.gcssloop.widget.PagerGridLayoutManager (GcsSloop pager-layoutmanager), which no
// Maven registry serves: a RecyclerView layout manager that fills pages of rows x columns cells and
// scrolls page after page, telling a listener the page count and the current page.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private int orientation;
    private boolean allowContinuousScroll = true;
    private PageListener pageListener;

    private int offsetX;
    private int offsetY;
    private int lastPageCount = -1;
    private int lastPageIndex = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        if (this.orientation == orientation) return;
        this.orientation = orientation;
        offsetX = 0;
        offsetY = 0;
        requestLayout();
    }

    public void setAllowContinuousScroll(boolean allow) {
        this.allowContinuousScroll = allow;
    }

    boolean isAllowContinuousScroll() {
        return allowContinuousScroll;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
        lastPageCount = -1;
        lastPageIndex = -1;
        notifyPageState();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    int getPageSize() {
        return orientation == HORIZONTAL ? usableWidth() : usableHeight();
    }

    private int usableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int usableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int itemsPerPage() {
        return rows * columns;
    }

    int getTotalPageCount() {
        int count = getItemCount();
        if (count <= 0) return 0;
        return (count + itemsPerPage() - 1) / itemsPerPage();
    }

    private int currentOffset() {
        return orientation == HORIZONTAL ? offsetX : offsetY;
    }

    /** Index of the page nearest to the current scroll offset. */
    int getCurrentPageIndex() {
        int size = getPageSize();
        if (size <= 0) return 0;
        return Math.round(currentOffset() / (float) size);
    }

    private int maxOffset() {
        int pages = getTotalPageCount();
        return pages <= 1 ? 0 : (pages - 1) * getPageSize();
    }

    /** Rect of the cell of this adapter position, in content coordinates (without scroll). */
    private Rect cellRect(int position) {
        int cellW = usableWidth() / columns;
        int cellH = usableHeight() / rows;
        int page = position / itemsPerPage();
        int inPage = position % itemsPerPage();
        int row = inPage / columns;
        int col = inPage % columns;
        int left = getPaddingLeft() + col * cellW;
        int top = getPaddingTop() + row * cellH;
        if (orientation == HORIZONTAL) {
            left += page * usableWidth();
        } else {
            top += page * usableHeight();
        }
        return new Rect(left, top, left + cellW, top + cellH);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            offsetY = 0;
            notifyPageState();
            return;
        }
        if (state.isPreLayout()) return;
        offsetX = Math.min(offsetX, orientation == HORIZONTAL ? maxOffset() : 0);
        offsetY = Math.min(offsetY, orientation == VERTICAL ? maxOffset() : 0);
        fill(recycler);
        notifyPageState();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(offsetX, offsetY, offsetX + getWidth(), offsetY + getHeight());
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Rect r = cellRect(i);
            if (!Rect.intersects(visible, r)) continue;
            View child = recycler.getViewForPosition(i);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect decor = new Rect();
            calculateItemDecorationsForChild(child, decor);
            int innerW = Math.max(0, r.width() - decor.left - decor.right - lp.leftMargin - lp.rightMargin);
            int innerH = Math.max(0, r.height() - decor.top - decor.bottom - lp.topMargin - lp.bottomMargin);
            child.measure(View.MeasureSpec.makeMeasureSpec(innerW, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(innerH, View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(child, r.left - offsetX, r.top - offsetY,
                    r.right - offsetX, r.bottom - offsetY);
        }
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffset(), offsetX + dx));
        int consumed = target - offsetX;
        if (consumed == 0) return 0;
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffset(), offsetY + dy));
        int consumed = target - offsetY;
        if (consumed == 0) return 0;
        offsetY = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPageState();
        }
    }

    private void notifyPageState() {
        if (pageListener == null) return;
        int pages = getTotalPageCount();
        if (pages != lastPageCount) {
            lastPageCount = pages;
            pageListener.onPageSizeChanged(pages);
        }
        int index = Math.min(getCurrentPageIndex(), Math.max(0, pages - 1));
        if (index != lastPageIndex) {
            lastPageIndex = index;
            pageListener.onPageSelect(index);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPage(position / itemsPerPage());
    }

    private void scrollToPage(int page) {
        int pages = getTotalPageCount();
        if (pages == 0) return;
        page = Math.max(0, Math.min(pages - 1, page));
        if (orientation == HORIZONTAL) {
            offsetX = page * getPageSize();
        } else {
            offsetY = page * getPageSize();
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        if (view == null) return;
        int dist = pageStartOffset(position / itemsPerPage()) - currentOffset();
        if (orientation == HORIZONTAL) {
            view.smoothScrollBy(dist, 0);
        } else {
            view.smoothScrollBy(0, dist);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int dist = pageStartOffset(targetPosition / itemsPerPage()) - currentOffset();
        int sign = Integer.signum(dist);
        return orientation == HORIZONTAL ? new PointF(sign, 0) : new PointF(0, sign);
    }

    /** Scroll offset at which the given page is fully shown. */
    int pageStartOffset(int page) {
        return page * getPageSize();
    }

    /** Distance from the current offset to the start of the given page. */
    int distanceToPage(int page) {
        return pageStartOffset(page) - currentOffset();
    }

    int firstPositionOfPage(int page) {
        return page * itemsPerPage();
    }

    int pageOfPosition(int position) {
        return position / itemsPerPage();
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return orientation == HORIZONTAL ? getTotalPageCount() * usableWidth() : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return usableWidth();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return offsetY;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return orientation == VERTICAL ? getTotalPageCount() * usableHeight() : 0;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return usableHeight();
    }
}
