/*
 * Lets code set both the option list and the chosen index directly. Unlike a popup tap, this never
 * calls the select listener.
 */
package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * 下拉筛选按钮，可由代码直接设定选中项（不触发回调）
 */
public class DropdownButton_Hide extends DropdownButton {

    public DropdownButton_Hide(Context context) {
        this(context, null);
    }

    public DropdownButton_Hide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setposiotion(List<DropBean> list, int position) {
        // Passing the button's own list skips the clear, which would otherwise empty drops before
        // copying from that same, now empty, list.
        if (list != drops) {
            drops.clear();
            if (list != null) {
                drops.addAll(list);
            }
        }
        select(position);
    }
}
