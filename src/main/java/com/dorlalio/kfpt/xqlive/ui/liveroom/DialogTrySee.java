/*
 * Shows a centered 300 dp dialog from a fixed layout whose OK button closes it and then notifies
 * an optional listener. The outer class holds the listener and sizes the window after show(); the
 * inner dialog only wires OK in onCreate.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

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
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

public class DialogTrySee {

    private Context context;
    private OnBtnClickListener mOnBtnClickListener;

    public DialogTrySee(Context context) {
        this.context = context;
    }

    public void dialog() {
        // The context is cast to Activity, so it must be one; a finishing activity gets no dialog.
        if (!((Activity) context).isFinishing()) {
            if (!Utils.isEmpty(context + "")) {
                UpdateDialog updateDialog = new UpdateDialog(context);
                Window dialogWindow = updateDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                updateDialog.show();// 显示Dialog
                WindowManager.LayoutParams lp = updateDialog.getWindow().getAttributes();
                DisplayMetrics outMetrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                lp.width = Utils.dp2px(300);
                updateDialog.getWindow().setAttributes(lp);
                // Only OK closes the dialog; outside taps are ignored.
                updateDialog.setCanceledOnTouchOutside(false);
            }

        }
    }

    /**
     * May be set before or after dialog(), since the inner dialog reads the field at click time.
     */
    public void setOnBtnClickListener(OnBtnClickListener lis) {
        mOnBtnClickListener = lis;
    }

    public interface OnBtnClickListener {
        void onClick();
    }

    class UpdateDialog extends AlertDialog implements View.OnClickListener {
        public UpdateDialog(Context context) {
            super(context, R.style.Theme_dialog); // theme是应用到此对话框Dialog的Context上的
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_trysee);
            TextView tv_content = (TextView) findViewById(R.id.tv_content);
            Button ok = (Button) findViewById(R.id.ok);
            ok.setOnClickListener(this);
        }

        public void onClick(View v) {
            // Dismissed before the callback, so the listener runs with the dialog already closing.
            dismiss();
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.onClick();
            }
        }
    }

}
