/*
 * Shows a short message in a full-width, centered dialog that closes itself one second after it is
 * created. dialog() stores the context and message, then shows the inner dialog. The inner
 * dialog's onCreate puts the message in the text view and posts the delayed dismiss, and cancel()
 * closes the dialog early. Only the last shown dialog is kept in findpw, so each dialog() call
 * replaces the dialog that cancel() acts on.
 */
package com.dorlalio.kfpt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

/**
 * 黑色提示弹框
 */

public class Dialog_Alert_Black {
    private TextView textAlert;
    /**
     * Set only by dialog(), so cancel() needs an earlier dialog() call that got past the finishing
     * check.
     */
    private FindPassword findpw;
    private Context context;
    private String message;

    /**
     *
     * @param context
     * @param message    显示的内容
     */
    public void dialog(final Context context, String message) {
        //当窗口正在finishing。还打开了个对话框
        if (((Activity) context).isFinishing() || Utils.isEmpty("" + context)) {
            //压制
        } else {
            this.context = context;
            this.message = message;
            findpw = new Dialog_Alert_Black.FindPassword(context);
            findpw.getWindow().setGravity(Gravity.CENTER);
            findpw.show();
            WindowManager.LayoutParams params = findpw.getWindow().getAttributes();
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Multiplying by 1 keeps the full display width, so 1080 pixels stays 1080.
            params.width = ((metrics.widthPixels) * 1);
            findpw.getWindow().setAttributes(params);
        }
    }

    /**
     * 隐藏dialog
     *
     */
    public void cancel() {
        findpw.dismiss();
    }

    /**
     * 黑色提示的dialog，显示一秒后自动关闭
     *
     */
    class FindPassword extends AlertDialog implements View.OnClickListener {
        public FindPassword(Context context) {
            super(context, R.style.style_dialog_loading);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_alert_black);
            try {
                textAlert = (TextView) findViewById(R.id.textAlert);
                textAlert.setText(message);
                // A Handler built with no Looper binds to the thread running onCreate, so the
                // dismiss runs on that same thread after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Dismissing after the window has been detached can raise
                        // IllegalArgumentException; it is ignored so the delayed task does not
                        // crash.
                        try {
                            dismiss();
                        }catch(IllegalArgumentException e){

                        }
                    }
                }, 1000);
            }catch (IllegalArgumentException e){

            }
        }

        @Override
        public void onClick(View view) {
        }
    }

}
