/*
 * Shows a centred message dialog with a confirm button, plus a cancel button when type is not "0".
 * The constructor stores the message and the type. setButtonText must be called before dialog(),
 * because NotDoneDialog.onCreate applies the texts during show(). Each button dismisses the
 * dialog, then reports ok() or cancel() to the alert listener if one is set.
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

public class Dialog_HaveNotDone_MeiRiYiLian {

    private Context context;
    private Dialog_Center.AlertListener listener;
    private String str = "";
    /**
     * Only the exact value "0" hides cancel; any other value shows both buttons, not just "1".
     */
    private String type = "0";//0时只有确定按钮，1时有取消和确定按钮。
    /**
     * Null unless setButtonText is called, in which case the layout's labels are kept.
     */
    private String cancelStr,okStr;//取消按钮文本，确定按钮文本

    public Dialog_HaveNotDone_MeiRiYiLian(Context context, String str, String type) {
        this.context = context;
        this.str = str;
        this.type = type;
    }

    public void setButtonText(String cancelStr,String okStr){
        this.cancelStr = cancelStr;
        this.okStr = okStr;
    }

    /**
     * Returns early for a finishing activity, then sizes the dialog after show() to 75% of the
     * screen width. For example, 720 px gives 540 px.
     */
    public void dialog() {
        if (((Activity) context).isFinishing()) {
            return;
        }

        if (Utils.isEmpty(context + "")) {
            return;

        }

        NotDoneDialog dialog = new NotDoneDialog(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = (int) (dm.widthPixels * 0.75);
        dialog.getWindow().setAttributes(params);
    }

    class NotDoneDialog extends AlertDialog implements View.OnClickListener {
        private TextView tv_content;
        private TextView ok;
        private TextView cancel;

        public NotDoneDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_dati_notdone);
            ok = findViewById(R.id.yes);
            cancel = findViewById(R.id.cancel);
            tv_content = findViewById(R.id.tv_content);
            tv_content.setText(str);
            ok.setOnClickListener(this);
            cancel.setOnClickListener(this);
            // GONE removes the cancel button from the layout entirely, leaving ok on its own.
            if (type.equals("0")){
                cancel.setVisibility(View.GONE);
            }
            // Labels are replaced only when Utils.isEmpty reports text; otherwise the layout's
            // defaults stay.
            if (!Utils.isEmpty(cancelStr)){
                cancel.setText(cancelStr);
            }
            if (!Utils.isEmpty(okStr)){
                ok.setText(okStr);
            }
        }

        @Override
        public void onClick(View v) {
            // Dismiss runs before the callback, so anything the listener opens appears after this
            // dialog is gone.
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

    /**
     * Replaces any earlier listener; with none set, the buttons only close the dialog.
     */
    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }

    public interface AlertListener {
        void ok();

        void cancel();
    }

}
