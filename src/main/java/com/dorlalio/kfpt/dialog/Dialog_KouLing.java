/*
 * Shows a centered dialog with a text message, a confirm button whose label can be replaced, and a
 * close icon. The caller builds it with an Activity context and the message, may set the button
 * text and a listener, then calls dialog(). onCreate reads those outer fields when the dialog is
 * shown. The close icon only dismisses the dialog, while the confirm button dismisses it and then
 * calls the listener's ok().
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class Dialog_KouLing {

    private Context context;
    private String str;
    private String okStr;

    public Dialog_KouLing(Context context, String str) {
        this.context = context;
        this.str = str;
    }


    /**
     * Must be called before dialog() to take effect; an empty value keeps the layout's default
     * label.
     */
    public void setButtonText(String okStr) {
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
    }


    private TextView ok;
    private TextView tv_content;
    private ImageView ig_guanbi;

    class FindPassword extends AlertDialog implements View.OnClickListener {


        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_kouling);
            ok = findViewById(R.id.yes);
            tv_content = findViewById(R.id.tv_content);
            tv_content.setText(str);
            ig_guanbi = findViewById(R.id.ig_guanbi);
            // Closing through the icon calls no listener method, so the caller gets no callback.
            ig_guanbi.setOnClickListener(view -> {
                dismiss();
            });
            ok.setOnClickListener(this);
            if (!Utils.isEmpty(okStr)) {
                ok.setText(okStr);
            }
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before ok() runs.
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
        void ok();
    }

    public void setOnAlertListener(Dialog_Center.AlertListener listener) {
        this.listener = listener;
    }
}
