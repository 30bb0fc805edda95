/*
 * Shows a centered dialog with a text view, a confirm button and, unless type is "0", a cancel
 * button, and asks for the soft keyboard to stay visible while it is shown. The caller builds it
 * with an Activity context and a type, may set button labels and a listener, then calls dialog().
 * onCreate reads those fields when the dialog is shown. Either button dismisses the dialog before
 * calling the matching listener method.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_MiMa {

    private Context context;
    private String type;//确认：0，确定取消：1
    private String str;
    private String cancelStr;
    private String okStr;

    public Dialog_MiMa(Context context, String type) {
        this.context = context;
        this.type = type;
    }


    /**
     * Must be set before dialog(); an empty value keeps the layout's label for that button.
     */
    public void setButtonText(String cancelStr, String okStr) {
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }


    /**
     * Returns early while the Activity is finishing. Otherwise the width becomes 75% of the screen
     * width, so 1080 pixels gives 810.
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
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the input method.
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard to be shown when the window gains
        // focus.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private TextView ok;
    private TextView cancel;
    private TextView tv_content;

    class FindPassword extends AlertDialog implements View.OnClickListener {


        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_mima);
            ok = findViewById(R.id.yes);
            cancel = findViewById(R.id.cancel);
            tv_content = findViewById(R.id.tv_content);
            tv_content.setText(str);
            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);
            // Only the exact string "0" hides cancel; a null type throws NullPointerException
            // here.
            if (type.equals("0")) {
                cancel.setVisibility(View.GONE);
            }
            if (!Utils.isEmpty(cancelStr)) {
                cancel.setText(cancelStr);
            }
            if (!Utils.isEmpty(okStr)) {
                ok.setText(okStr);
            }
        }

        @Override
        public void onClick(View v) {
            // The two checks are separate ifs, but a view can match only one of them, so each tap
            // triggers at most one callback.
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
        }
    }

    private Dialog_Center.AlertListener listener;

    public interface AlertListener {
        void cancel();

        String ok();
    }

    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the text view, so it works only after the dialog has been shown and onCreate has found
     * the view.
     */
    public String getcontext() {
        return tv_content.getText().toString();
    }
}
