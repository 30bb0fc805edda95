/*
 * ViewGroup that places children left to right and wraps to a new line when the next one would
 * pass the right padding edge. onMeasure and onLayout run the same wrapping walk over visible
 * children, one to size the view and one to position them, so any spacing or wrapping change must
 * go into both. addTags builds rounded TextView tags, and selectPos drives single selection:
 * refreshSelect repaints every tag from it after setSelectPos, addTags or a tag click.
 */
package com.learn.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 流式标签布局：子 View 按行排列，一行放不下时换行
 * addTags 生成文字标签；setSelectPos 后标签可单选，选中项高亮
 */
public class FlowLayout extends ViewGroup {

    /**
     * Gaps between tags on one line and between lines, both fixed at 10dp by the constructor.
     */
    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * 选中的位置，-1 表示标签不可选
     */
    private int selectPos = -1;
    private OnTagClickListener tagClickListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = dp(10);
        verticalSpacing = dp(10);
    }

    public void setTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * Any value of 0 or more turns on selection mode; refreshSelect highlights the child at that
     * index, and an index past the end highlights nothing.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        refreshSelect();
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * 用文字列表替换现有标签，传空列表即清空
     */
    public void addTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(tags.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            // A click moves the selection only in selection mode; the listener gets the index
            // either way.
            tv.setOnClickListener(v -> {
                if (selectPos >= 0) {
                    selectPos = position;
                    refreshSelect();
                }
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(position);
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Applies the current selectPos to the new tags, so the same index can now point at a
        // different tag.
        refreshSelect();
    }

    private void refreshSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Non-TextView children keep their own look but still take an index, so selectPos
            // counts every child.
            if (!(child instanceof TextView)) {
                continue;
            }
            boolean selected = i == selectPos;
            // Each child gets a new drawable, so no two tags share one background.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(15));
            if (selected) {
                bg.setColor(Color.parseColor("#EAF3FF"));
                bg.setStroke(dp(1), Color.parseColor("#298DFF"));
                ((TextView) child).setTextColor(Color.parseColor("#298DFF"));
            } else {
                bg.setColor(Color.parseColor("#F4F4F4"));
                ((TextView) child).setTextColor(Color.parseColor("#333333"));
            }
            child.setBackground(bg);
            child.setSelected(selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Without a width limit, every child fits on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The first child of a line has no leading gap. Example: with width 300, spacing 10
            // and children 120, 120 and 80, the line grows to 120, then 250, then 340; that
            // exceeds 300, so the 80 opens a second line.
            int needed = lineWidth == 0 ? cw : lineWidth + horizontalSpacing + cw;
            // A line always takes at least one child, even one wider than the limit.
            if (lineWidth > 0 && needed > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY uses the parent size; AT_MOST shrinks to the widest line plus padding, capped by
        // the parent; UNSPECIFIED uses the content width.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Mirrors the wrap rule in onMeasure against the actual right edge; x past the left
            // padding means the line already holds a child.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            // Spacing is added after every child but only matters if another child follows on the
            // same line.
            x += cw + horizontalSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
