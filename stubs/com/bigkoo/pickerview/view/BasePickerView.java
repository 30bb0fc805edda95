// Stand-in for com.bigkoo.pickerview.view.BasePickerView (Android-PickerView), which no Maven
// registry serves: the dialog that holds a picker, shown at the bottom of the screen or centred.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions options;
    protected Dialog dialog;
    protected LinearLayout wheelsLayout;
    /** The view given to show(View), handed back to the select listener. */
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
    }

    /**
     * Builds the dialog: the caller's layout (handed to its CustomListener) or a bar with cancel,
     * title and confirm, then a row of wheels.
     */
    protected void initDialog() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View top;
        if (options.layoutRes != 0) {
            top = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
        } else {
            top = buildDefaultBar();
        }
        // The caller's layout takes only its own height so the wheels below stay visible.
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        wheelsLayout.setBackgroundColor(Color.WHITE);
        int pad = dp(8);
        wheelsLayout.setPadding(pad, pad, pad, pad);
        root.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(options.outSideCancelable);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = options.isDialog ? (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f)
                    : ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = options.isDialog ? Gravity.CENTER : Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        if (options.layoutRes != 0 && options.customListener != null) {
            options.customListener.customLayout(top);
        }
    }

    private View buildDefaultBar() {
        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = new TextView(context);
        cancel.setText(options.cancelText);
        cancel.setTextColor(0xFF057DFF);
        cancel.setTextSize(16);
        cancel.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(cancel, lpCancel);

        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setTextColor(Color.BLACK);
        title.setTextSize(17);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lpTitle);

        TextView submit = new TextView(context);
        submit.setText(options.submitText);
        submit.setTextColor(0xFF057DFF);
        submit.setTextSize(16);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(submit, lpSubmit);
        return bar;
    }

    /** Adds one wheel column and styles it from the builder's settings. */
    protected NumberPicker addWheel(boolean cyclic) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(cyclic);
        float textPx = options.contentTextSize * context.getResources().getDisplayMetrics().scaledDensity;
        // NumberPicker has setTextColor and setTextSize only from API 29, so on older devices the
        // wheels keep the platform's text colour and size, whereas the library's own wheel applies
        // these settings on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (options.textColorCenter != 0) {
                picker.setTextColor(options.textColorCenter);
            }
            picker.setTextSize(textPx);
        }
        // The wheel shows three rows, each the text height times the line spacing.
        int height = (int) (3 * textPx * Math.max(1f, options.lineSpacingMultiplier));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, height, 1f);
        wheelsLayout.addView(picker, lp);
        return picker;
    }

    protected int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        if (dialog == null) {
            initDialog();
            onDialogCreated();
        }
        dialog.show();
    }

    public void show(View v) {
        this.clickView = v;
        show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Fills the wheels once the dialog exists. */
    protected abstract void onDialogCreated();

    /** Hands the current wheel values to the select listener. */
    public abstract void returnData();

    /** Settings collected by the builders. */
    public static class PickerOptions {
        public final Context context;
        public int layoutRes;
        public CustomListener customListener;
        public boolean isDialog;
        public boolean outSideCancelable = true;
        /**
         * dividerColor and textColorOut are kept but never read in this stub; the library uses
         * them to colour the wheel dividers and the rows away from the centre.
         */
        public int dividerColor;
        public int contentTextSize = 18;
        public int textColorCenter;
        public int textColorOut;
        public boolean cyclic1;
        public int option1;
        public float lineSpacingMultiplier = 1.6f;
        public String titleText = "";
        public String cancelText = "\u53d6\u6d88";
        public String submitText = "\u786e\u5b9a";

        public PickerOptions(Context context) {
            this.context = context;
        }
    }
}
