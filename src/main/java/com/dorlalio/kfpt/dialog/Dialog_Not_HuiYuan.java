/*
 * Shows a centered dialog with a title, a message, a main button, a cancel button and a third
 * action. The if_only and type strings decide which of these appear and which part of the message
 * turns red. The caller builds it with an Activity context, a title, a message and both flags, may
 * set button labels and a listener, then calls dialog(). onCreate reads those outer fields when
 * the dialog is shown. Each button dismisses the dialog before calling its own listener method.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_Not_HuiYuan {

    private Context context;
    private String cancelStr;
    private String okStr;
    private String str;
    private String if_only;
    private String title;
    private String type;//单个按钮为0，按钮为1

    public Dialog_Not_HuiYuan(Context context, String title, String str, String if_only, String type) {
        this.context = context;
        this.str = str;
        this.title = title;
        this.if_only = if_only;
        this.type = type;
    }


    public void setButtonText(String cancelStr, String okStr) {
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }


    /**
     * Returns early while the Activity is finishing. Otherwise the window width is 75% of the
     * screen width, so 1440 pixels gives 1080.
     */
    public void dialog() {
        if (((Activity) context).isFinishing() || Utils.isEmpty("" + context)) {
            return;
        }
        FindPassword dialog = new FindPassword(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();                // 获取对话框当前的参数值
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = (int) (dm.widthPixels * 0.75);
        dialog.getWindow().setAttributes(params);                    //设置对话框的参数
    }

    private TextView ok;
    private TextView cancel;
    private TextView tv_content;

    class FindPassword extends AlertDialog implements View.OnClickListener {


        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        private TextView tv_zhuli;
        private TextView tv_title;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_not_huiyuan);
            ok = findViewById(R.id.tv_vip);
            cancel = findViewById(R.id.cancel);
            tv_content = findViewById(R.id.tv_content);
            tv_title = findViewById(R.id.tv_title);
            tv_zhuli = findViewById(R.id.tv_zhuli);
            tv_title.setText(title);
            // "1" makes characters 21 to 26 red and hides the third action. "0" makes 21 to 31 red
            // and shows it. "3" makes 21 to 26 red, hides the main button and shows the third
            // action. Any other value shows plain text and hides the third action.
            if (if_only.equals("1")) {
                SpannableString styledText = new SpannableString(str);
                // With SPAN_EXCLUSIVE_EXCLUSIVE and an end of 27, indices 21 through 26 are
                // colored. str must be at least 27 characters long, or setSpan throws
                // IndexOutOfBoundsException.
                styledText.setSpan(new ForegroundColorSpan((Color.parseColor("#FF0000"))), 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(styledText);
                tv_zhuli.setVisibility(View.GONE);
            } else if (if_only.equals("0")) {
                SpannableString styledText = new SpannableString(str);
                // Here the end is 32, so str needs at least 32 characters.
                styledText.setSpan(new ForegroundColorSpan((Color.parseColor("#FF0000"))), 21, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(styledText);
                tv_zhuli.setVisibility(View.VISIBLE);
            } else if (if_only.equals("3")) {
                SpannableString styledText = new SpannableString(str);
                styledText.setSpan(new ForegroundColorSpan((Color.parseColor("#FF0000"))), 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(styledText);
                ok.setVisibility(View.GONE);
                tv_zhuli.setVisibility(View.VISIBLE);
            } else {
                tv_content.setText(str);
                tv_zhuli.setVisibility(View.GONE);
            }
            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);
            tv_zhuli.setOnClickListener(this);
            // type "0" hides cancel regardless of if_only, so with if_only "3" and type "0" only
            // the third action remains.
            if (type.equals("0")) {
                cancel.setVisibility(View.GONE);
            }
            // Labels are applied after visibility, so a hidden button still gets its text; empty
            // values keep the layout's labels.
            if (!Utils.isEmpty(cancelStr)) {
                cancel.setText(cancelStr);
            }
            if (!Utils.isEmpty(okStr)) {
                ok.setText(okStr);
            }
        }

        @Override
        public void onClick(View v) {
            if (v == cancel) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
            if (v == ok) {
                dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }
            // The third action calls zhuli(), so the caller can tell it apart from ok() and
            // cancel().
            if (v == tv_zhuli) {
                dismiss();
                if (listener != null) {
                    listener.zhuli();
                }
            }
        }
    }

    private AlertListener listener;

    public interface AlertListener {
        void cancel();

        void ok();

        void zhuli();
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }
}
