/*
 * Shows a centered themed dialog that displays the given amount prefixed with "¥" and a single
 * confirm button. The caller builds it with an Activity context and the amount string, may
 * register an AlertListener, then calls dialog(). The inner dialog inflates its layout when it is
 * shown. A tap on the button dismisses the dialog before notifying the listener. The listener and
 * the amount view are fields of the outer object, so the inner dialog reads and writes them
 * directly.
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

public class Dialog_HongBao {

    private Context context;
    private String count;

    public Dialog_HongBao(Context context, String count) {
        this.context = context;
        this.count = count;
    }

    /**
     * Does nothing while the Activity is finishing, so no window is shown for it then. The context
     * must be an Activity, or the cast fails.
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
        // The width is 75% of the screen width, truncated, so a 1080-pixel-wide display gives 810.
        params.width = (int) (dm.widthPixels * 0.75);
        dialog.getWindow().setAttributes(params);                    //设置对话框的参数
    }

    class FindPassword extends AlertDialog implements View.OnClickListener {
        private TextView ok;

        public FindPassword(Context context) {
            super(context, R.style.Theme_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_hongbao);
            ok = findViewById(R.id.ok);
            tv_count = findViewById(R.id.tv_count);
            ok.setOnClickListener(this);
            tv_count.setText("¥" + count);
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed first, so the listener runs after it is closed.
            if (v == ok) {
                dismiss();
                if (listener != null) {
                    listener.ok();
                }
            }
        }
    }

    private AlertListener listener;
    private TextView tv_count;

    public interface AlertListener {
        void ok();
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }
}
