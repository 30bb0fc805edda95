/*
 * Shows a centered confirmation dialog with a cancel button and an OK button, and renders the
 * constructor's content string as HTML for its message. dialog() builds and shows the inner
 * AlertDialog, widens its window to three quarters of the screen width, and keeps a reference so
 * that dismiss() can close it later. The inner dialog reads the outer context, content and
 * listener when it is created and when a button is clicked, so setOnAlertListener works whether it
 * is called before or after dialog().
 */
package com.dorlalio.kfpt.offlinecourse.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.learn.base.listener.OnDialogBtnListener;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.DialogOfflinecourseConfirmCourseclassBinding;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

/**
 * 线下课 课程轮次班级选择结果确认弹框
 */
public class DialogOCCourseConfirmClass {

    private Context context;
    /**
     * Set only after dialog() has shown the window successfully. It stays null before that, so
     * calling dismiss() earlier does nothing.
     */
    private Dialog_Confirm dialogConfirm;

    private OnDialogBtnListener listener;

    private String content = "";

    public DialogOCCourseConfirmClass(Context context, String content) {
        this.context = context;
        this.content = content;
    }

    public void dialog() {
        try {
            // The context must be an Activity. Any other Context fails this cast, and the empty
            // catch below then returns without showing anything. A finishing Activity also gets no
            // dialog.
            if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
                return;
            }

            Dialog_Confirm dialog = new Dialog_Confirm(context);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            // The window attributes are changed after show(), once the window exists. The width
            // becomes 75% of the display width, so a 1080 px screen gives an 810 px dialog.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            DisplayMetrics dpInfo = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dpInfo);

            lp.width = (int) (dpInfo.widthPixels * 0.75); // 弹框宽度为屏幕宽度的75%

            dialog.getWindow().setAttributes(lp);
            this.dialogConfirm = dialog;
        } catch (Exception e) {

        }
    }

    public void dismiss() {
        if (dialogConfirm != null) {
            dialogConfirm.dismiss();
        }
    }

    class Dialog_Confirm extends AlertDialog {

        public Dialog_Confirm(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            DialogOfflinecourseConfirmCourseclassBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_offlinecourse_confirm_courseclass, null, false);
            setContentView(dataBinding.getRoot());

            dataBinding.lyRoot.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(context, 5)));
            dataBinding.tvCancel.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#A6A6A6"), UnitConvert.dp2px(1), Color.parseColor("#FFFFFF"), Utils.dp2px(context, 5)));
            dataBinding.tvOk.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#0287FF"), 0, Color.parseColor("#0287FF"), Utils.dp2px(context, 5)));

            // Html.fromHtml interprets markup, so tags in the caller's string style the message,
            // and characters special to HTML are not shown literally.
            dataBinding.tvContent.setText(Html.fromHtml(content));

            //取消
            dataBinding.tvCancel.setOnClickListener(view -> {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            });

            //确认
            dataBinding.tvOk.setOnClickListener(view -> {
                // Unlike cancel, OK does not dismiss the dialog itself. The dialog stays open
                // until the outer dismiss() is called or it loses focus.
                if (listener != null) {
                    listener.ok("");
                }
            });
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);

            // Any loss of window focus, such as another window coming on top, closes the dialog
            // without calling the listener.
            if (!hasFocus) {
                dismiss();
            }
        }
    }

    public void setOnAlertListener(OnDialogBtnListener listener) {
        this.listener = listener;
    }

}
