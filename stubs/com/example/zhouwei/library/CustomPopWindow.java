// Stand-in for com.example.zhouwei.library.CustomPopWindow (pinguo-zhouwei CustomPopwindow), which
// no Maven registry serves: a builder over android.widget.PopupWindow that can dim the window
// behind the popup while it shows.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final Context context;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private boolean backgroundDark;
    private float bgDarkAlpha = 0.7f;
    private PopupWindow popupWindow;
    private Window dimmedWindow;
    private float previousAlpha = 1f;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    private CustomPopWindow build() {
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        // Outside touches only close a PopupWindow that has a background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this::restoreBackground);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        dimBackground();
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void dimBackground() {
        if (!backgroundDark) return;
        Activity activity = findActivity(context);
        if (activity == null) return;
        dimmedWindow = activity.getWindow();
        WindowManager.LayoutParams lp = dimmedWindow.getAttributes();
        previousAlpha = lp.alpha;
        lp.alpha = bgDarkAlpha;
        dimmedWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dimmedWindow.setAttributes(lp);
    }

    private void restoreBackground() {
        if (dimmedWindow == null) return;
        WindowManager.LayoutParams lp = dimmedWindow.getAttributes();
        lp.alpha = previousAlpha;
        dimmedWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dimmedWindow.setAttributes(lp);
        dimmedWindow = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            window.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            window.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            window.outsideTouchable = touchable;
            return this;
        }

        public CustomPopWindow create() {
            return window.build();
        }
    }
}
