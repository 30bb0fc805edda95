/*
 * Lays out every adapter item side by side in one row and scrolls them horizontally with its own
 * offset, mScrollX, rather than View scrolling. A data change only sets mDataChanged. The next
 * onMeasure or onLayout then rebuilds every child from the adapter and measures it. onLayout
 * places the children left to right, shifted by mScrollX, and recomputes the scroll range
 * mMaxScrollX. Touches feed a GestureDetector: drags shift the children directly, flings drive an
 * OverScroller that computeScroll polls, and a confirmed tap is matched to a child and reported as
 * an item click.
 */
package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * 横向排列的列表：子项从左到右排开，内容超出宽度时可左右滑动，点击回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Pixels by which the content is shifted left. onLayout and scrollByX keep it between 0 and
     * mMaxScrollX.
     */
    private int mScrollX;
    /**
     * Content width minus visible width, never below 0. It is only current after a layout pass.
     */
    private int mMaxScrollX;
    private final OverScroller mScroller;
    private final GestureDetector mGesture;
    /**
     * Starts true so that the first measure pass builds the children.
     */
    private boolean mDataChanged = true;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            // Invalidated data also returns the row to its start. A plain change keeps the offset,
            // which the next layout clamps again.
            mScrollX = 0;
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops a running fling so the finger takes over at once.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so dragging left gives a
                // positive value, a larger offset, and content moving left.
                scrollByX((int) distanceX);
                // The parent is blocked from taking the gesture only when there is something to
                // scroll. A row that fits leaves the gesture to the parent.
                if (mMaxScrollX > 0 && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a rightward fling (positive velocity) must lower the
                // offset. The fling stays within 0 to mMaxScrollX.
                mScroller.fling(mScrollX, 0, (int) -velocityX, 0, 0, mMaxScrollX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Hit-tests in this view's coordinates. The child index works as the adapter
                // position because fillChildren adds one child per item, in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        // A disabled view still consumes the tap but reports no click.
                        if (isEnabled()) {
                            performItemClick(child, i, mAdapter.getItemId(i));
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering stops the old adapter's changes from triggering layouts here.
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mScrollX = 0;
        mDataChanged = true;
        // Old children are dropped at once. The new ones are built on the next measure pass.
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // A child's left edge already includes the current shift. Adding mScrollX back and
            // subtracting the left padding gives the offset that puts the child at the left edge,
            // e.g. left 120, mScrollX 40 and padding 10 give 150, capped at mMaxScrollX.
            mScrollX = Math.min(getChildAt(position).getLeft() + mScrollX - getPaddingLeft(), mMaxScrollX);
            requestLayout();
        }
    }

    /**
     * Builds a fresh view for every adapter item, passing no convert view. Items without layout
     * params get wrap-content width and match-parent height.
     */
    private void fillChildren() {
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // addViewInLayout is used because it does not request another layout while a measure
            // or layout pass is running.
            addViewInLayout(child, -1, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            fillChildren();
            mDataChanged = false;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children may take at most the parent's height minus the vertical padding. Under an
        // unspecified parent they measure freely.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - getPaddingTop() - getPaddingBottom()), MeasureSpec.AT_MOST);
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only a positive fixed width is applied exactly. Any other width, wrap or match, is
            // measured unconstrained, so the child takes its natural width.
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childHeightSpec;
            child.measure(widthSpec, heightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // An exact parent decides the height. Otherwise the height is the tallest child plus
        // vertical padding, capped by an AT_MOST limit, e.g. tallest child 80, padding 8+8 and
        // limit 90 give 90.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : maxChildHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        // The width always takes the offered size, whatever the mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mDataChanged) {
            fillChildren();
            mDataChanged = false;
            // If the data changed after measuring, the children are rebuilt here and measured at
            // the final size, so each has a measured width before placement.
            measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        int visibleWidth = right - left - getPaddingLeft() - getPaddingRight();
        // E.g. five 100 px children in a 300 px view with no padding give a range of 200.
        mMaxScrollX = Math.max(0, contentWidth - visibleWidth);
        mScrollX = Math.max(0, Math.min(mScrollX, mMaxScrollX));

        // Children start at the left padding minus the offset. Each is placed right after the
        // previous one, at the top padding.
        int x = getPaddingLeft() - mScrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + h);
            x += w;
        }
    }

    private void scrollByX(int dx) {
        int newX = Math.max(0, Math.min(mScrollX + dx, mMaxScrollX));
        if (newX != mScrollX) {
            // Clamps the new offset, then moves the existing children by the difference instead of
            // laying out again, e.g. offset 50, dx 30 and max 60 give 60, shifting the children 10
            // px left.
            int offset = mScrollX - newX;
            mScrollX = newX;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(offset);
            }
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // The scroller reports an absolute position. Turning it into a delta lets scrollByX
            // apply the same clamping.
            scrollByX(mScroller.getCurrX() - mScrollX);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The detector sees every event, including those a child already handled, so drags that
        // start on a child still scroll the row.
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }
}
