/*
 * Shows a centered notice dialog with a message and up to two buttons; dialog() sizes it to three
 * quarters of the display width after showing it. The type string given at construction decides
 * whether the cancel button appears, and setButtonText can replace the default labels. A click
 * dismisses the dialog before calling the AlertListener set through setOnAlertListener, if one is
 * set. Every setting is read when the inner dialog's onCreate runs during show, so setButtonText
 * must be called before dialog().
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

public class Dialg_NoLogin_Notice {
    private String str;
    /**
     * "0" hides the cancel button so only ok remains; any other value shows both; onCreate calls
     * equals on it, so it must not be null.
     */
    private String type;
    private Context context;
    private AlertListener listener;
    private String cancelStr;
    private String okStr;

    public Dialg_NoLogin_Notice(Context context, String str, String type) {
        this.context = context;
        this.str = str;
        this.type = type;
    }

    /**
     * Either argument may be null or empty to keep that button's label from the layout.
     */
    public void setButtonText(String cancelStr,String okStr){
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }

    public void dialog() {
        try {
            if (!((Activity) context).isFinishing() && !Utils.isEmpty("" + context)) {

                FindPassword dialog = new FindPassword(context);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();

                WindowManager.LayoutParams l = dialog.getWindow().getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

                // For a 720-pixel-wide display this gives 540 pixels.
                l.width = (int) (dm.widthPixels * 0.75);
                dialog.getWindow().setAttributes(l);
            }
        } catch (Exception e) {
        }
    }


    class FindPassword extends AlertDialog implements View.OnClickListener {

        private TextView cancel, ok;
        private TextView tv_content;

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.nologin_notice);
            ok = (TextView) findViewById(R.id.yes);
            cancel = (TextView) findViewById(R.id.cancel);

            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_content.setText(str);
            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);

            // The cancel button is set to GONE, not just invisible, so it takes no space in the
            // layout.
            if (type.equals("0")) {
                cancel.setVisibility(View.GONE);
            }

            if(!Utils.isEmpty(cancelStr)){
                cancel.setText(cancelStr);
            }

            if(!Utils.isEmpty(okStr)){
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
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // Losing focus to another window closes the notice without calling the listener.
            if (!hasFocus) {
                dismiss();
            }
        }
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }

    public interface AlertListener {
        void ok();

        void cancel();
    }
}
