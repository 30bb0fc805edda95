/*
 * Shows a centered confirm dialog with a message and up to two text buttons, sized to three
 * quarters of the activity's screen width. The constructor stores the message and a type flag, and
 * setButtonText and setOnAlertListener store optional labels and a callback. dialog() then builds
 * and shows the inner BuyDialog. BuyDialog reads the labels and type in onCreate, which runs
 * during show(), so setButtonText must be called before dialog(). The listener is read only at
 * click time, so it may be set before or after dialog().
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

public class Dialog_TiKu_GouMai {

    private Context context;
    private String str;
    private String type;
    private String cancelStr;
    private String okStr;

    public Dialog_TiKu_GouMai(Context context, String str, String type) {
        this.context = context;
        this.str = str;
        this.type = type;
    }

    public void setButtonText(String cancelStr, String okStr) {
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }

    public void dialog() {
        // Returns without showing when the activity is finishing; context must be an Activity,
        // since it is cast here and again below.
        if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
            return;
        }
        com.dorlalio.kfpt.dialog.Dialog_TiKu_GouMai.BuyDialog dialog = new com.dorlalio.kfpt.dialog.Dialog_TiKu_GouMai.BuyDialog(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // show() runs BuyDialog.onCreate, so the content view exists before the window width is
        // changed.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
        // The width is 75% of the display width in pixels, truncated: a 1080-pixel-wide display
        // gives 810.
        lp.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Holds a Dialog_Center.AlertListener rather than the nested AlertListener declared below.
     */
    private Dialog_Center.AlertListener listener;

    public interface AlertListener {
        void ok();

        void cancel();
    }

    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }

    /**
     * A non-static inner class, so it reads str, type, cancelStr, okStr and listener from the
     * enclosing instance.
     */
    class BuyDialog extends AlertDialog implements View.OnClickListener {
        private TextView ok;
        private TextView cancel;
        private TextView tv_content;

        public BuyDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_tiku_goumai);

            ok = findViewById(R.id.yes);
            cancel = findViewById(R.id.cancel);
            tv_content = findViewById(R.id.tv_content);
            tv_content.setText(str);
            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);
            // Type "0" hides the cancel button, leaving only ok; type must be non-null, since
            // equals is called on it.
            if (type.equals("0")) {
                cancel.setVisibility(View.GONE);
            }
            // A custom label replaces the layout's default only when it is non-empty.
            if (!Utils.isEmpty(cancelStr)) {
                cancel.setText(cancelStr);
            }
            if (!Utils.isEmpty(okStr)) {
                ok.setText(okStr);
            }
        }

        @Override
        public void onClick(View view) {
            // Each button dismisses the dialog first, then notifies the listener if one is set.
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
