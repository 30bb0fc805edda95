/*
 * Shows a dialog with one line of text and one or two buttons. Either button dismisses the window,
 * then calls the matching listener method. dialog() builds and shows the inner FindPassword window
 * at 75% of the screen width, and its onCreate assigns the view fields that getcontext() later
 * reads. The stored listener is typed as Dialog_Center.AlertListener, not as the AlertListener
 * nested here.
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

public class Dialog_YQM {

    private TextView ok, cancel, tv_content;
    private String okStr;
    private String cancelStr;
    private String str;
    private Context context;
    private Dialog_Center.AlertListener listener;
    private String type;

    public Dialog_YQM(Context context, String type) {
        this.context = context;
        this.type = type;

    }

    public void setButtonText(String cancelStr, String okStr) {
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }

    /**
     * There is no exception handling here, so a context that is not an Activity throws
     * ClassCastException to the caller.
     */
    public void dialog() {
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
        // For example, a 720 px wide screen gives a 540 px dialog.
        params.width = (int) (metric.widthPixels * 0.75); //设置dialog的宽度为当前手机屏幕的75%
        mQidongdialog.getWindow().setAttributes(params);
        mQidongdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mQidongdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


    }

    class FindPassword extends AlertDialog implements View.OnClickListener {

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);

        }


        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_yqm);
            ok = (TextView) findViewById(R.id.yes);
            cancel = (TextView) findViewById(R.id.cancel);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_content.setText(str);


            // Both buttons share one click handler, which tells them apart by identity.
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

    }

    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }

    /**
     * Valid only after dialog() has run onCreate, which assigns tv_content.
     */
    public String getcontext() {
        return tv_content.getText().toString();
    }


    public interface AlertListener {
        String ok();

        void cancel();
    }

}
