/*
 * Shows an update prompt with release notes and a version title, three quarters of the screen
 * wide. dialog() shows it with a visible close icon and allows dismissal by touching outside.
 * dialog_not_close() hides the close icon and ignores outside touches. Both store content and
 * versoncode in the outer fields first, because the inner UpdateDialog reads them in onCreate
 * during show(). Taps on either button go to the OnMyUpdateListener, which must be set before the
 * dialog is used.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_Update {
    private Context context;
    private OnMyUpdateListener listener;
    /**
     * Starts empty and is overwritten by each dialog or dialog_not_close call.
     */
    private String versoncode = "";
    private String content;


    public Dialog_Update(Context context) {
        this.context = context;
    }

    public void dialog(final String content, String versoncode) {
        if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
            return;
        }
        // Stored before construction, because UpdateDialog.onCreate reads these fields when show()
        // runs.
        this.content = content;
        this.versoncode = versoncode;
        // true makes the close icon visible.
        UpdateDialog dialog = new UpdateDialog(context,true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
        // 75% of the display width, truncated: 1080 pixels gives 810.
        lp.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(lp);
        // Set after show(); an outside tap dismisses the dialog without calling the listener,
        // since no cancel callback is attached here.
        dialog.setCanceledOnTouchOutside(true);
    }
    public void dialog_not_close(final String content, String versoncode) {
        if (((Activity) context).isFinishing() || Utils.isEmpty(context + "")) {
            return;
        }
        this.content = content;
        this.versoncode = versoncode;
        // false hides the close icon in onCreate.
        UpdateDialog dialog = new UpdateDialog(context,false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
        lp.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(lp);
        // Outside touches do not close this variant.
        dialog.setCanceledOnTouchOutside(false);
    }

    public interface OnMyUpdateListener {
        void ok();

        void cancel();
    }

    public void setOnMyUpdateListener(OnMyUpdateListener listener) {
        this.listener = listener;
    }


    class UpdateDialog extends AlertDialog implements View.OnClickListener {
        private TextView title, tv_up_title;
        private Button ok;
        private ImageView cancel;
        private TextView update_content;
        /**
         * true shows the close icon and false hides it; the value is fixed at construction.
         */
        private boolean is_close;

        public UpdateDialog(Context context,boolean is_close) {
            super(context, R.style.Theme_dialog);
            this.is_close=is_close;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_update);
            title = findViewById(R.id.tv_content);
            ok = findViewById(R.id.ok);
            cancel = findViewById(R.id.cancel);
            update_content = findViewById(R.id.update_content);
            tv_up_title = findViewById(R.id.tv_up_title);
            cancel.setVisibility(View.VISIBLE);
            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);
            update_content.setText(content);
            // The title is the fixed prefix followed by versoncode, so callers pass the version
            // without a leading V.
            tv_up_title.setText("发现新版本 V" + versoncode);

            if (!is_close) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // listener is called without a null check, so setOnMyUpdateListener must run before
            // any tap; the dialog is dismissed after the callback for either button.
            if (view == cancel) {
                listener.cancel();
            }
            if (view == ok) {
                listener.ok();
            }
            dismiss();
        }
    }
}
