package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯 TextView：单行，不需要焦点也一直滚动
 */
public class PaoMaTextView extends AppCompatTextView {

    public PaoMaTextView(Context context) {
        super(context);
        init();
    }

    public PaoMaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaoMaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
