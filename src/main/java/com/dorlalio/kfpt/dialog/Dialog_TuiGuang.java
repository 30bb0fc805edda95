/*
 * Shows a centered dialog, 90% of the screen wide, built from the dialog_tuiguang layout with an
 * ok text button, an image cancel button, a text view and an image view. The view references are
 * held in fields of the outer class and are filled only when the inner Dialog's onCreate runs
 * during show(). As a result, setcontext works only after dialog() has been called. The type flag
 * and okStr are read at that same moment, so they must be set beforehand. Both buttons dismiss the
 * dialog and then notify the listener if one is set.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_TuiGuang {

    private Context context;
    /**
     * Assigned in Dialog.onCreate; null until dialog() has shown the dialog.
     */
    private TextView ok,tv_content;
    private ImageView cancel,ig_erweima;
    private String cancelStr;
    private String okStr;
    private String type;
    private String str;

    public Dialog_TuiGuang(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void setButtonText(String cancelStr, String okStr) {
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }

    public void dialog() {
        // Returns early for a finishing activity; context must be an Activity because of the cast.
        if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
            return;
        }
        // Dialog is the inner class below, not android.app.Dialog.
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
        // 90% of the display width, truncated: a 1080-pixel display gives 972.
        lp.width = (int) (d.widthPixels * 0.9);
        dialog.getWindow().setAttributes(lp);
    }

    private Dialog_Center.AlertListener listener;

    public interface AlertListener {
        String ok();

        void cancel();
    }

    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }

    /**
     * Writes straight into the shown dialog's text view, so dialog() must run first; tv_content is
     * null until then.
     */
    public void setcontext(String content) {
        tv_content.setText(content);
    }

    public void setImge(String text) {

    }

    class Dialog extends AlertDialog implements View.OnClickListener {


        public Dialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_tuiguang);
            ok = findViewById(R.id.yes);
            cancel = findViewById(R.id.cancel);
            tv_content = findViewById(R.id.tv_content);
            ig_erweima=findViewById(R.id.ig_erweima);
            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);
            // Type "0" hides the image cancel button; type must be non-null.
            if (type.equals("0")) {
                cancel.setVisibility(View.GONE);
            }
            if (!Utils.isEmpty(cancelStr)) {
            }
            // A non-empty okStr replaces the layout's default label on the ok button.
            if (!Utils.isEmpty(okStr)) {
                ok.setText(okStr);
            }
        }

        @Override
        public void onClick(View view) {
            // Cancel and ok each dismiss the dialog, then call the matching listener method when a
            // listener is set.
            if (view == cancel) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
            if (view == ok) {
                dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }
        }


    }
}
