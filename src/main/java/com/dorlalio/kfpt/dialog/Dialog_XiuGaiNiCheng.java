/*
 * Shows a two-button dialog at 75% of the screen width that displays xname, and reports button
 * clicks to a listener. The inner FindPassword window assigns the shared view fields, so
 * getcontext() works only after dialog() has built the window. Any loss of window focus dismisses
 * the dialog.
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

public class Dialog_XiuGaiNiCheng {

    private TextView ok, cancel, tv_content;
    private String okStr;
    private String cancelStr;
    private Context context;
    private AlertListener listener;
    private String xname = "";
    private String type;

    /**
     * Note the argument order: type comes before xname.
     */
    public Dialog_XiuGaiNiCheng(Context context, String type, String xname) {
        this.context = context;
        this.xname = xname;
        this.type = type;

    }

    public void setButtonText(String cancelStr, String okStr) {
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }

    /**
     * Returns early if the Activity is finishing, and swallows any exception raised while building
     * or showing the window.
     */
    public void dialog() {
        try {
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (Utils.isEmpty("" + context)) {
                return;
            }
            FindPassword mQidongdialog = new FindPassword(context);
            mQidongdialog.getWindow().setGravity(Gravity.CENTER);
            mQidongdialog.show();
            WindowManager.LayoutParams params = mQidongdialog.getWindow().getAttributes();
            DisplayMetrics metric = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
            // For example, a 1080 px wide screen gives a 810 px dialog.
            params.width = (int) (metric.widthPixels * 0.75); //设置dialog的宽度为当前手机屏幕的75%
            mQidongdialog.getWindow().setAttributes(params);
            mQidongdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            mQidongdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception e) {
        }
    }

    class FindPassword extends AlertDialog implements View.OnClickListener {

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);

        }

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_xiugainicheng);
            ok = (TextView) findViewById(R.id.yes);
            cancel = (TextView) findViewById(R.id.cancel);
            tv_content = (TextView) findViewById(R.id.tv_content);
            // An empty name leaves whatever text the layout defines.
            if (!Utils.isEmpty("" + xname)) {
                tv_content.setText(xname);
            }


            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);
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
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            if (!hasFocus) {
                dismiss();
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

            // The window is dismissed only when the shown text is non-empty, but listener.ok() is
            // called in either case.
            if (v == ok) {
                if (!Utils.isEmpty("" + tv_content.getText().toString())) {
                    dismiss();
                }

                if (listener != null) {
                    listener.ok();
                }
            }
        }

    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }

    /**
     * Reads tv_content, which is assigned in onCreate, so call this only after dialog() has shown
     * the window.
     */
    public String getcontext() {
        return tv_content.getText().toString();
    }


    public interface AlertListener {
        void ok();

        void cancel();
    }

}
