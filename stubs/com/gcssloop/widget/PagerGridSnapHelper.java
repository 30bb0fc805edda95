// Stand-in for com.gcssloop.widget.PagerGridSnapHelper (GcsSloop pager-layoutmanager), which no
// Maven registry serves: makes a RecyclerView laid out by PagerGridLayoutManager settle on whole pages.
package com.gcssloop.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {
    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
            int page = lm.pageOfPosition(lm.getPosition(targetView));
            int dist = lm.distanceToPage(page);
            if (lm.canScrollHorizontally()) {
                out[0] = dist;
            } else {
                out[1] = dist;
            }
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return null;
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        int first = lm.firstPositionOfPage(lm.getCurrentPageIndex());
        View view = lm.findViewByPosition(first);
        if (view == null && lm.getChildCount() > 0) {
            // The first cell of the nearest page is always on screen once the pager is at rest
            // near it; fall back to any child of that page.
            for (int i = 0; i < lm.getChildCount(); i++) {
                View child = lm.getChildAt(i);
                if (lm.pageOfPosition(lm.getPosition(child)) == lm.getCurrentPageIndex()) {
                    return child;
                }
            }
        }
        return view;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return RecyclerView.NO_POSITION;
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        int pages = lm.getTotalPageCount();
        if (pages == 0) return RecyclerView.NO_POSITION;
        int velocity = lm.canScrollHorizontally() ? velocityX : velocityY;
        int size = lm.getPageSize();
        int offset = lm.pageStartOffset(0) - lm.distanceToPage(0);
        int page = size <= 0 ? 0 : offset / size;
        int target;
        if (velocity > 0) {
            target = page + 1;
        } else if (velocity < 0) {
            target = page;
        } else {
            target = lm.getCurrentPageIndex();
        }
        if (lm.isAllowContinuousScroll() && size > 0 && recyclerView != null) {
            // A strong fling may cross more than one page when continuous scrolling is allowed.
            int extra = Math.abs(velocity) / (recyclerView.getMinFlingVelocity() * 20 + 1);
            target += velocity > 0 ? extra : -extra;
        }
        target = Math.max(0, Math.min(pages - 1, target));
        return lm.firstPositionOfPage(target);
    }
}
