/*
 * Shows a centered single-button dialog, three quarters of the screen wide, whose ok button
 * dismisses it and then notifies a listener. dialog() creates and shows the inner TransferDialog.
 * TransferDialog reads the outer okStr and type in onCreate during show(), so setButtonText must
 * come before dialog() to change the button label. The listener is read on each click, so it can
 * be set at any time before the tap.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_TiKu_ZhuanFa {

    private Context context;
    private String str;
    private String type;
    private String cancelStr;
    private String okStr;

    public Dialog_TiKu_ZhuanFa(Context context, String str, String type) {
        this.context = context;
        this.str = str;
        this.type = type;
    }

    public void setButtonText(String cancelStr, String okStr) {
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }

    public void dialog() {
        // Returns without showing when the activity is finishing; context is cast to Activity, so
        // it must be one.
        if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
            return;
        }
        com.dorlalio.kfpt.dialog.Dialog_TiKu_ZhuanFa.TransferDialog dialog = new com.dorlalio.kfpt.dialog.Dialog_TiKu_ZhuanFa.TransferDialog(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // show() triggers onCreate, which inflates the layout before the width is adjusted.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
        // 75% of the display width, truncated: a 720-pixel display gives 540.
        lp.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Checked for null on each click, so leaving it unset only skips the callback.
     */
    private Dialog_Center.AlertListener listener;

    public interface AlertListener {
        void ok();
    }

    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }

    class TransferDialog extends AlertDialog implements View.OnClickListener {
        private TextView ok;

        public TransferDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_tiku_zhuanfa);

            ok = findViewById(R.id.yes);
            ok.setOnClickListener(this);
            // type must be non-null here, since equals is called on it.
            if (type.equals("0")) {
            }
            if (!Utils.isEmpty(cancelStr)) {
            }
            // Only a non-empty okStr replaces the layout's default ok label.
            if (!Utils.isEmpty(okStr)) {
                ok.setText(okStr);
            }
        }

        @Override
        public void onClick(View view) {
            // Dismisses the dialog before calling listener.ok(), so the callback runs with the
            // dialog already closing.
            if (view == ok) {
                dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }
        }
    }


}
