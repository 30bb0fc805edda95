/*
 * Shows a centred notice with one confirm button, taking its text, title and button label from one
 * of three dialog() overloads. Each overload stores its arguments in the outer fields before
 * show(), because UpdateDialog.onCreate runs during show() and reads them there. The fields stay
 * set on this instance, so a later call with fewer arguments shows the title or label left by an
 * earlier one. Tapping the button notifies OnMyUpdateListener and closes the dialog.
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
import android.widget.Button;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_GongGao {
    private Context context;
    private String content;
    private OnMyUpdateListener listener;
    private String title = "";
    private String str_ok = "";


    public Dialog_GongGao(Context context) {
        this.context = context;
    }

    /**
     * All three overloads follow the same steps: return if the activity is finishing, store the
     * text, show, then size the dialog to 75% of the screen width. For example, 1080 px gives 810
     * px. Touches outside do not close it.
     */
    public void dialog(String content) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (Utils.isEmpty(context + "")) {
            return;
        }
        this.content = content;
        UpdateDialog dialog = new UpdateDialog(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = (int) (dm.widthPixels * 0.75);
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);

    }

    public void dialog(String content, String title) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (Utils.isEmpty(context + "")) {
            return;
        }
        this.content = content;
        this.title = title;
        UpdateDialog dialog = new UpdateDialog(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = (int) (dm.widthPixels * 0.75);
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);

    }

    public void dialog(String content, String title,String str_ok) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (Utils.isEmpty(context + "")) {
            return;
        }
        this.content = content;
        this.title = title;
        this.str_ok = str_ok;
        UpdateDialog dialog = new UpdateDialog(context);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = (int) (dm.widthPixels * 0.75);
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);

    }

    class UpdateDialog extends AlertDialog implements View.OnClickListener {
        private TextView tv_content, tv_title;
        private Button ok;

        public UpdateDialog(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_gonggao);
            tv_content = findViewById(R.id.tv_content);
            tv_title = findViewById(R.id.tv_title);
            ok = (Button) findViewById(R.id.ok);
            ok.setOnClickListener(this);
            tv_content.setText(content);
            // The title and label are replaced only when Utils.isEmpty reports a value; otherwise
            // the layout's own text stays.
            if (!Utils.isEmpty(title+"")){
                tv_title.setText(title);
            }
            if (!Utils.isEmpty(str_ok+"")){
                ok.setText(str_ok);
            }
        }

        @Override
        public void onClick(View v) {
            // Only the button is wired here, so every call is a button tap; the dialog closes
            // after the callback in either case.
            if (v == ok) {
                if (listener != null) {
                    listener.ok();
                }
            }
            dismiss();
        }
    }

    /**
     * Must be set before the button is tapped for ok() to fire; it replaces any earlier listener.
     */
    public void setOnMyUpdateListener(OnMyUpdateListener listener) {
        this.listener = listener;
    }

    public interface OnMyUpdateListener {
        void ok();
    }
}
