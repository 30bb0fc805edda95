/*
 * Shows the chosen entry of a DropBean list as one centred label. Clicking the button opens a
 * popup list of every entry name below it. setData copies the caller's beans into drops. select
 * then rewrites each bean's flag so that at most one is set, and updates the label. A tap in the
 * popup dismisses it, runs select, and only then passes the tapped index to the listener. The
 * flags change on the caller's own bean objects, because addAll copies references rather than the
 * beans themselves.
 */
package com.dorlalio.kfpt.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选按钮：显示当前选中项，点击弹出选项列表，选中后回调 OnDropItemSelectListener
 */
public class DropdownButton extends LinearLayout {

    protected final TextView textView;
    protected final List<DropBean> drops = new ArrayList<>();
    protected OnDropItemSelectListener onDropItemSelectListener;
    protected PopupWindow popupWindow;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        // Converts 8 dp to pixels using the screen density, e.g. 16 px at density 2.0.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The whole layout is clickable, not only the text, so any tap on the button opens the
        // popup.
        setOnClickListener(v -> showPopup());
    }

    public void setData(List<DropBean> list) {
        drops.clear();
        if (list != null) {
            drops.addAll(list);
        }
        // If several beans arrive flagged, the last one wins. If none are flagged, index 0 is
        // used. For an empty or null list, select(0) is out of range and shows an empty label.
        int sel = 0;
        for (int i = 0; i < drops.size(); i++) {
            if (drops.get(i).isChoiced()) {
                sel = i;
            }
        }
        select(sel);
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        this.onDropItemSelectListener = listener;
    }

    public String getText() {
        return textView.getText().toString();
    }

    /**
     * An out-of-range position such as -1 clears every flag and blanks the label instead of
     * throwing.
     */
    protected void select(int position) {
        for (int i = 0; i < drops.size(); i++) {
            drops.get(i).setChoiced(i == position);
        }
        textView.setText(position >= 0 && position < drops.size() ? drops.get(position).getName() : "");
    }

    protected void showPopup() {
        // A disabled button or an empty list opens nothing.
        if (!isEnabled() || drops.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (DropBean bean : drops) {
            names.add(bean.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // A new focusable popup is built on each open, so list changes appear the next time it
        // opens. The field keeps the latest popup so the item click can dismiss it.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The popup is dismissed first. The label and flags are updated before the listener
            // runs, so getText already returns the new choice inside the callback.
            popupWindow.dismiss();
            select(position);
            if (onDropItemSelectListener != null) {
                onDropItemSelectListener.onDropItemSelect(position);
            }
        });
        popupWindow.showAsDropDown(this);
    }

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position);
    }
}
