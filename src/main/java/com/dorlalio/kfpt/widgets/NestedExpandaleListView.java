package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 嵌套在滚动布局中的 ExpandableListView：高度展开为全部内容
 */
public class NestedExpandaleListView extends ExpandableListView {

    public NestedExpandaleListView(Context context) {
        super(context);
    }

    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedExpandaleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
